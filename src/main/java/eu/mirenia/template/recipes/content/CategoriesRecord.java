/*
 * Turns one cursor row from the categories view into a record that holds only its name. fromCursor
 * throws when the row lacks the category column, which PROJECTION includes.
 */
package eu.mirenia.template.recipes.content;

import android.database.Cursor;

import eu.mirenia.template.recipes.content.RecipesContract.Categories;

public class CategoriesRecord {

	public static final String[] PROJECTION = {Categories._ID, Categories.CATEGORY};

	private String name;

	public static CategoriesRecord fromCursor(Cursor cursor) {
		CategoriesRecord record = new CategoriesRecord();
		record.name = cursor.getString(cursor.getColumnIndexOrThrow(Categories.CATEGORY));
		return record;
	}

	public String getName() {
		return name;
	}
}
