/*
 * Names the content uris and columns that the provider, the records and the fragments share. Both
 * uris sit under one authority, and the provider picks its table or view from the last path
 * segment, recipes or categories.
 */
package eu.mirenia.template.recipes.content;

import android.net.Uri;
import android.provider.BaseColumns;

public class RecipesContract {

	public static final String AUTHORITY = "com.freerecipes.lasagnarecipes.recipes";

	public static class Recipes implements BaseColumns {
		public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/recipes");
		public static final String TITLE = "title";
		public static final String CATEGORY = "category";
		public static final String INGREDIENTS = "ingredients";
		public static final String DIRECTIONS = "directions";
		public static final String IMAGE_URL = "image_url";
		public static final String FAVORITE = "favorite";
	}

	public static class Categories implements BaseColumns {
		public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/categories");
		public static final String CATEGORY = "category";
	}
}
