/*
 * Loads one recipe row through the content resolver into a ContentValues snapshot, and the getters
 * read from that snapshot. setFavorite writes the flag through the provider and then into the
 * snapshot, so the record matches the row afterwards.
 */
package eu.mirenia.template.recipes.content;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.robotoworks.mechanoid.Mechanoid;

import eu.mirenia.template.recipes.content.RecipesContract.Recipes;

public class RecipesRecord {

	private final ContentValues values = new ContentValues();

	/** The recipe with that id, or null where there is none. */
	public static RecipesRecord get(long id) {
		// A null projection brings every column, including _ID, which setFavorite needs later to
		// address the row.
		try (Cursor c = Mechanoid.getApplicationContext().getContentResolver().query(Recipes.CONTENT_URI, null,
				Recipes._ID + " = ?", new String[]{String.valueOf(id)}, null)) {
			if (!c.moveToFirst()) {
				return null;
			}
			RecipesRecord record = new RecipesRecord();
			DatabaseUtils.cursorRowToContentValues(c, record.values);
			return record;
		}
	}

	public String getTitle() {
		return values.getAsString(Recipes.TITLE);
	}

	public String getIngredients() {
		return values.getAsString(Recipes.INGREDIENTS);
	}

	public String getDirections() {
		return values.getAsString(Recipes.DIRECTIONS);
	}

	public String getImageUrl() {
		return values.getAsString(Recipes.IMAGE_URL);
	}

	public boolean isFavorite() {
		// cursorRowToContentValues copies non-blob columns as strings, so favorite holds "0" or
		// "1" until setFavorite stores a Boolean. getAsBoolean reads the text "1" or "true" as
		// true.
		return values.getAsBoolean(Recipes.FAVORITE);
	}

	public void setFavorite(boolean favorite) {
		ContentValues update = new ContentValues();
		update.put(Recipes.FAVORITE, favorite);
		// The snapshot is updated only after the provider update returns, and it changes even when
		// no row matched the id.
		Mechanoid.getApplicationContext().getContentResolver().update(Recipes.CONTENT_URI, update,
				Recipes._ID + " = ?", new String[]{values.getAsString(Recipes._ID)});
		values.putAll(update);
	}
}
