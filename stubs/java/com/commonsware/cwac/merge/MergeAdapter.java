/*
 * Unlike the cwac adapter, takes no views and keeps one view type; part() leaves the row's index
 * within its part in offset.
 */
package com.commonsware.cwac.merge;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

/** Stand-in for a merge adapter: the rows of its parts, in order. */
public class MergeAdapter extends BaseAdapter {
	private final ArrayList<ListAdapter> parts = new ArrayList<ListAdapter>();
	private int offset;

	public void addAdapter(ListAdapter part) {
		parts.add(part);
		part.registerDataSetObserver(new DataSetObserver() {
			public void onChanged() { notifyDataSetChanged(); }
		});
	}

	/** Sets offset to the row's place in the part it returns. */
	private ListAdapter part(int position) {
		offset = position;
		for (ListAdapter part : parts) {
			if (offset < part.getCount()) return part;
			offset -= part.getCount();
		}
		throw new IndexOutOfBoundsException();
	}

	public int getCount() {
		int count = 0;
		for (ListAdapter part : parts) count += part.getCount();
		return count;
	}

	public Object getItem(int position) { return part(position).getItem(offset); }
	public long getItemId(int position) { return part(position).getItemId(offset); }
	public View getView(int position, View convertView, ViewGroup parent) { return part(position).getView(offset, convertView, parent); }
	public View getDropDownView(int position, View convertView, ViewGroup parent) { return ((SpinnerAdapter) part(position)).getDropDownView(offset, convertView, parent); }
}
