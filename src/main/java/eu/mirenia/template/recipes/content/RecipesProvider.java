/*
 * Creates a SQLite database the first time it is opened, with a recipes table, a categories view
 * and rows filled from a tab-separated asset. It then runs query and update against whichever
 * table or view the uri's last path segment names. Query cursors watch their uri and update
 * notifies it, so a loader showing recipes reloads after a favourite changes.
 */
package eu.mirenia.template.recipes.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** Serves the tables that the uris name, from a database seeded with assets/recipes.tsv. */
public class RecipesProvider extends ContentProvider {

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "recipes.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE recipes (_id INTEGER PRIMARY KEY, title, category, image_url, ingredients,"
						+ " directions, favorite INTEGER DEFAULT 0)");
				// Each category row takes the smallest recipe id in its group as _id, since cursor
				// adapters need an _id column. For example, recipes 3 and 7 in one category give
				// that row _id 3.
				db.execSQL("CREATE VIEW categories AS SELECT MIN(_id) AS _id, category FROM recipes GROUP BY category");
				try (BufferedReader in = new BufferedReader(new InputStreamReader(getContext().getAssets().open("recipes.tsv"), "UTF-8"))) {
					for (String line; (line = in.readLine()) != null;) {
						// Fields map in order to title, category, image url, ingredients and
						// directions, and favorite keeps its default 0. String.split drops
						// trailing empty fields, so a line ending in empty fields yields fewer
						// values.
						db.execSQL("INSERT INTO recipes (title, category, image_url, ingredients, directions) VALUES (?, ?, ?, ?, ?)",
								line.split("\t"));
					}
				} catch (IOException e) {
					// onCreate runs inside the helper's transaction, so a missing or unreadable
					// asset leaves no half-built database, and the next open tries again.
					throw new IllegalStateException(e);
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Selection, arguments and sort order go straight to SQLite. NotificationService relies on
		// this by putting a LIMIT inside sortOrder.
		Cursor cursor = helper.getReadableDatabase().query(uri.getLastPathSegment(), projection, selection,
				selectionArgs, null, null, sortOrder);
		// Ties the cursor to the request uri, so the notifyChange in update makes any loader
		// holding it reload.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Notifies the uri it was given. RecipesRecord.setFavorite passes Recipes.CONTENT_URI, the
		// same uri the list's loader queries, so the list refreshes.
		int count = helper.getWritableDatabase().update(uri.getLastPathSegment(), values, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
