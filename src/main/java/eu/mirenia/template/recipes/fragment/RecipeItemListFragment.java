/*
 * Shows recipe titles through one cursor loader, id 0, whose query is built from three filters:
 * category, favourites only, and a title search. Each setter changes its filter and restarts the
 * loader. setCategory and showFavorites clear each other. Taps go to the activity, which the cast
 * requires to implement Callbacks. selectedId remembers the checked recipe so each new cursor can
 * check it again.
 */
package eu.mirenia.template.recipes.fragment;

import android.app.Activity;
import android.app.ListFragment;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import eu.mirenia.template.recipes.content.RecipesContract.Recipes;

/** The recipe titles, of a category or the favourites, that hold the search query. */
public class RecipeItemListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	public interface Callbacks {
		void onRecipeSelected(long id);
	}

	private SimpleCursorAdapter adapter;
	private String category;
	private boolean favorites;
	private String searchQuery;
	/**
	 * Stays -1 until a recipe is selected.
	 */
	private long selectedId = -1;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_activated_1, null,
				new String[]{Recipes.TITLE}, new int[]{android.R.id.text1}, 0);
		setListAdapter(adapter);
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		((Callbacks) getActivity()).onRecipeSelected(id);
	}

	public void setActivateOnItemClick(boolean activateOnItemClick) {
		getListView().setChoiceMode(activateOnItemClick ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
	}

	/** Checks that recipe's row, now or once loaded. */
	public void selectRecipe(long id) {
		selectedId = id;
		// Before onActivityCreated the adapter is null, so the id is only stored, and
		// onLoadFinished applies it later. Every row whose id matches gets checked.
		for (int position = 0; adapter != null && position < adapter.getCount(); position++) {
			if (adapter.getItemId(position) == id) {
				getListView().setItemChecked(position, true);
			}
		}
	}

	/** Null shows every category. */
	public void setCategory(String category) {
		this.category = category;
		favorites = false;
		getLoaderManager().restartLoader(0, null, this);
	}

	public void showFavorites() {
		category = null;
		favorites = true;
		getLoaderManager().restartLoader(0, null, this);
	}

	/** Null shows every title. */
	public void setSearchQuery(String searchQuery) {
		this.searchQuery = searchQuery;
		getLoaderManager().restartLoader(0, null, this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// With no category, favourites off and query "mush", the args are "%", "0" and "%mush%".
		// That matches any category, favorite of 0 or 1 (since >= 0), and titles containing mush.
		// Favourites on makes the second test >= 1. SQLite LIKE ignores ASCII case, so "mush"
		// finds Mushroom Lasagna.
		String[] selectionArgs = {category == null ? "%" : category, favorites ? "1" : "0",
				"%" + (searchQuery == null ? "" : searchQuery) + "%"};
		// Only _id and title are fetched, and rows are sorted by title.
		return new CursorLoader(getActivity(), Recipes.CONTENT_URI, new String[]{Recipes._ID, Recipes.TITLE},
				Recipes.CATEGORY + " LIKE ? AND " + Recipes.FAVORITE + " >= ? AND " + Recipes.TITLE + " LIKE ?",
				selectionArgs, Recipes.TITLE);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		adapter.swapCursor(data);
		// Checks the remembered recipe again, since the new cursor may hold it at another position
		// or not at all.
		selectRecipe(selectedId);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		adapter.swapCursor(null);
	}
}
