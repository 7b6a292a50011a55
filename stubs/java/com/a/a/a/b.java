package com.a.a.a;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

/** Stand-in for a merge adapter: the rows of all its parts, in the order they were added. */
public class b extends BaseAdapter {
	private final ArrayList<ListAdapter> parts = new ArrayList<ListAdapter>();

	public void a(ListAdapter part) {
		parts.add(part);
		part.registerDataSetObserver(new DataSetObserver() {
			public void onChanged() { notifyDataSetChanged(); }
		});
	}

	/** The part that holds the row at position[0], which becomes the row's position in that part. */
	private ListAdapter part(int[] position) {
		for (ListAdapter part : parts) {
			if (position[0] < part.getCount()) return part;
			position[0] -= part.getCount();
		}
		throw new IndexOutOfBoundsException();
	}

	public int getCount() {
		int count = 0;
		for (ListAdapter part : parts) count += part.getCount();
		return count;
	}

	public Object getItem(int position) { int[] p = {position}; return part(p).getItem(p[0]); }
	public long getItemId(int position) { int[] p = {position}; return part(p).getItemId(p[0]); }
	public View getView(int position, View convertView, ViewGroup parent) { int[] p = {position}; return part(p).getView(p[0], convertView, parent); }
	public View getDropDownView(int position, View convertView, ViewGroup parent) { int[] p = {position}; return ((SpinnerAdapter) part(p)).getDropDownView(p[0], convertView, parent); }
}
