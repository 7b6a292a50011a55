package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;

/** Stand-in for the support library's simple cursor adapter. */
public class SimpleCursorAdapter extends android.widget.SimpleCursorAdapter {
	public SimpleCursorAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) { super(context, layout, cursor, from, to, flags); }
}
