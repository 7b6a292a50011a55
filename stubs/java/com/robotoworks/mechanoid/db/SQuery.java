/*
 * Loads URI columns with no selection or sort.
 */
package com.robotoworks.mechanoid.db;

import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.Loader;

import com.robotoworks.mechanoid.Mechanoid;

/** Stand-in for Mechanoid's query builder. */
public class SQuery {
	public static SQuery newQuery() { return new SQuery(); }

	public Loader<Cursor> createSupportLoader(Uri uri, String[] projection) {
		return new Loader<Cursor>(new CursorLoader(Mechanoid.getApplicationContext(), uri, projection, null, null, null));
	}
}
