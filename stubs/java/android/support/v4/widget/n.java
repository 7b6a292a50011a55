package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

/** Stand-in for the support library's simple cursor adapter. */
public class n extends SimpleCursorAdapter {
	public n(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) { super(context, layout, cursor, from, to, flags); }
	public void a(int dropDownLayout) { setDropDownViewResource(dropDownLayout); }
	public Cursor b(Cursor cursor) { return swapCursor(cursor); }
}
