package eu.mirenia.template.recipes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class RecipeItemListActivityTest {

	@Before
	public void setUp() throws Exception {
		SettingsServer.start();
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static RecipeItemListActivity start(Intent intent) {
		RecipeItemListActivity activity = Robolectric.buildActivity(RecipeItemListActivity.class, intent).setup().get();
		idle();
		return activity;
	}

	static List<String> texts(Adapter adapter, ViewGroup parent) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			texts.add(((TextView) adapter.getView(i, null, parent)).getText().toString());
		}
		return texts;
	}

	static List<String> titles(Activity activity) {
		ListView list = activity.findViewById(android.R.id.list);
		return texts(list.getAdapter(), list);
	}

	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void startShowsEveryRecipeAndTheCategories() {
		RecipeItemListActivity activity = start(null);
		assertEquals(Arrays.asList("Lasagna Bolognese", "Meat Lasagna", "Mushroom Lasagna", "Salmon Lasagna",
				"Spinach Lasagna"), titles(activity));
		Spinner spinner = find(activity.getWindow().getDecorView(), Spinner.class);
		assertEquals(Arrays.asList("All recipes", "Favorites", "Meat", "Seafood", "Vegetarian"),
				texts(spinner.getAdapter(), spinner));
	}

	@Test
	public void categoryShowsOnlyItsRecipes() {
		RecipeItemListActivity activity = start(null);
		activity.getActionBar().setSelectedNavigationItem(4);
		idle();
		assertEquals(Arrays.asList("Mushroom Lasagna", "Spinach Lasagna"), titles(activity));
		activity.getActionBar().setSelectedNavigationItem(0);
		idle();
		assertEquals(5, titles(activity).size());
		activity.getActionBar().setSelectedNavigationItem(1);
		idle();
		assertEquals(0, titles(activity).size());
	}
}
