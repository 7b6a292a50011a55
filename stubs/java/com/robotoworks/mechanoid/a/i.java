package com.robotoworks.mechanoid.a;

import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;

import com.robotoworks.mechanoid.Mechanoid;

/** Stand-in for Mechanoid's query builder. */
public class i {
	public static i b() { return new i(); }

	public android.support.v4.a.i<Cursor> a(Uri uri, String[] projection) {
		return new android.support.v4.a.i<Cursor>(new CursorLoader(Mechanoid.getApplicationContext(), uri, projection, null, null, null));
	}
}
