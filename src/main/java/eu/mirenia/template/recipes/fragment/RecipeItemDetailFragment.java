/*
 * Builds the detail view for the recipe whose id newInstance stores under item_id. onCreateView
 * loads the record on the calling thread, fills the texts and image, and wires the checkbox to
 * write every change straight to the provider. When no recipe has that id, the layout comes back
 * unfilled.
 */
package eu.mirenia.template.recipes.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.freerecipes.lasagnarecipes.R;

import eu.mirenia.template.recipes.content.RecipesRecord;
import eu.mirenia.template.recipes.util.ImageUtils;

/** One recipe: title, image, ingredients, directions, and whether it is a favourite. */
public class RecipeItemDetailFragment extends Fragment {

	public static RecipeItemDetailFragment newInstance(long id) {
		RecipeItemDetailFragment fragment = new RecipeItemDetailFragment();
		Bundle args = new Bundle();
		args.putLong("item_id", id);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recipeitem_detail, container, false);
		final RecipesRecord recipe = RecipesRecord.get(getArguments().getLong("item_id"));
		if (recipe != null) {
			((TextView) view.findViewById(R.id.recipe_title)).setText(recipe.getTitle());
			((TextView) view.findViewById(R.id.recipe_ingredients)).setText(recipe.getIngredients());
			((TextView) view.findViewById(R.id.recipe_directions)).setText(recipe.getDirections());
			ImageUtils.displayImage(getActivity(), view.findViewById(R.id.recipe_image), recipe.getImageUrl());
			CheckBox favorite = view.findViewById(R.id.recipe_favorite);
			// The stored state is applied before the listener is attached, so filling the view
			// does not write the flag back.
			favorite.setChecked(recipe.isFavorite());
			// Each toggle updates the row, and the provider's notification then reloads any list
			// that shows favourites. The large-screen test relies on this.
			favorite.setOnCheckedChangeListener((button, isChecked) -> recipe.setFavorite(isChecked));
		}
		return view;
	}
}
