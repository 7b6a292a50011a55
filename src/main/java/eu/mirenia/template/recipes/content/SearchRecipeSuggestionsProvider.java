package eu.mirenia.template.recipes.content;

import android.content.SearchRecentSuggestionsProvider;

/** The recent search queries, offered as suggestions in the search view. */
public class SearchRecipeSuggestionsProvider extends SearchRecentSuggestionsProvider {

	public static final String AUTHORITY = "com.freerecipes.lasagnarecipes.suggestions";

	public SearchRecipeSuggestionsProvider() {
		setupSuggestions(AUTHORITY, DATABASE_MODE_QUERIES);
	}
}
