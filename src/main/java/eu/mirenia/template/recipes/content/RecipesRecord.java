package eu.mirenia.template.recipes.content;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.robotoworks.mechanoid.Mechanoid;

import eu.mirenia.template.recipes.content.RecipesContract.Recipes;

public class RecipesRecord {

	private String[] idArgs;
	private String title;
	private String ingredients;
	private String directions;
	private String imageUrl;
	private boolean favorite;

	private static ContentResolver resolver() {
		return Mechanoid.getApplicationContext().getContentResolver();
	}

	/** The recipe with that id, or null where there is none. */
	public static RecipesRecord get(long id) {
		RecipesRecord record = new RecipesRecord();
		record.idArgs = new String[]{String.valueOf(id)};
		try (Cursor c = resolver().query(Recipes.CONTENT_URI, new String[]{Recipes.TITLE, Recipes.INGREDIENTS,
				Recipes.DIRECTIONS, Recipes.IMAGE_URL, Recipes.FAVORITE}, Recipes._ID + " = ?", record.idArgs, null)) {
			if (!c.moveToFirst()) {
				return null;
			}
			record.title = c.getString(0);
			record.ingredients = c.getString(1);
			record.directions = c.getString(2);
			record.imageUrl = c.getString(3);
			record.favorite = c.getInt(4) != 0;
			return record;
		}
	}

	public String getTitle() {
		return title;
	}

	public String getIngredients() {
		return ingredients;
	}

	public String getDirections() {
		return directions;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public boolean isFavorite() {
		return favorite;
	}

	/** Stores the flag through the provider. */
	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
		ContentValues values = new ContentValues();
		values.put(Recipes.FAVORITE, favorite);
		resolver().update(Recipes.CONTENT_URI, values, Recipes._ID + " = ?", idArgs);
	}
}
