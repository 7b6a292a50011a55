/*
 * Runs Robolectric tests of RecipeItemListActivity against the real provider, seeded from the
 * asset. They check what the list, action bar, drawer, dialogs, ad log and notification show.
 * setUp starts SettingsServer and runs async tasks inline. launch builds the activity and idles
 * the main looper. The static helpers read rows through the adapters, tap rows and pick navigation
 * items, idling afterwards so loaders finish before each assertion. StartApp reuses these helpers.
 */
package eu.mirenia.template.recipes.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.database.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.freerecipes.lasagnarecipes.R;

import eu.mirenia.template.recipes.content.*;
import eu.mirenia.template.recipes.service.NotificationService;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

import stubs.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class RecipeItemListActivityTest {
	/**
	 * The asset's five titles, in the title order the list loader sorts by.
	 */
	static final List<String> ALL = asList("Lasagna Bolognese", "Meat Lasagna", "Mushroom Lasagna", "Salmon Lasagna", "Spinach Lasagna");

	@Before
	public void setUp() throws Exception {
		SettingsServer.start();
		// Async work runs on the calling thread, so loads started by a change have finished by the
		// next idle().
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ActivityController<RecipeItemListActivity> launch(Intent intent) {
		ActivityController<RecipeItemListActivity> controller = Robolectric.buildActivity(RecipeItemListActivity.class, intent).setup();
		idle();
		return controller;
	}

	static List<String> texts(AdapterView<?> parent) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < parent.getCount(); i++) {
			// getView gets no recycled view, so each row is built fresh.
			View row = parent.getAdapter().getView(i, null, parent);
			// List rows are plain TextViews, while drawer rows keep their text in drawer_app_text.
			texts.add(((TextView) (row instanceof TextView ? row : row.findViewById(R.id.drawer_app_text))).getText().toString());
		}
		return texts;
	}

	static List<String> titles(Activity activity) {
		return texts(activity.findViewById(android.R.id.list));
	}

	static void tap(Activity activity, String title) {
		shadowOf((ListView) activity.findViewById(android.R.id.list)).performItemClick(titles(activity).indexOf(title));
		idle();
	}

	static void choose(Activity activity, int navigationItem) {
		activity.getActionBar().setSelectedNavigationItem(navigationItem);
		idle();
	}

	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void startShowsEveryRecipeAndTheCategories() {
		RecipeItemListActivity activity = launch(null).get();
		assertEquals(ALL, titles(activity));
		// Five navigation items, where item 0 lists every recipe, as the next test shows.
		assertEquals(5, activity.getActionBar().getNavigationItemCount());
	}

	@Test
	public void categoryShowsOnlyItsRecipes() {
		RecipeItemListActivity activity = launch(null).get();
		// Item 4 is the category holding the mushroom and spinach recipes, and choosing item 0
		// afterwards restores the full list.
		choose(activity, 4);
		assertEquals(asList("Mushroom Lasagna", "Spinach Lasagna"), titles(activity));
		choose(activity, 0);
		assertEquals(ALL, titles(activity));
	}

	@Test
	public void tapOnPhoneOpensTheRecipeAndUpGoesBack() {
		tap(launch(null).get(), "Salmon Lasagna");
		// On a phone the tap only starts the detail activity, so the test builds that activity
		// from the started intent.
		Activity activity = Robolectric.buildActivity(RecipeItemDetailActivity.class, started()).setup().get();
		idle();
		assertEquals("Salmon Lasagna", ((TextView) activity.findViewById(R.id.recipe_title)).getText().toString());
		// Up should start the list activity again and finish the detail.
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertEquals(RecipeItemListActivity.class.getName(), started().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	/**
	 * The large qualifier gives the two-pane layout, so the tapped recipe appears beside the list
	 * and the empty view hides.
	 */
	@Test
	@Config(qualifiers = "large")
	public void tapOnLargeScreenShowsTheRecipeBesideTheListAndItsToggleDecidesFavorites() {
		RecipeItemListActivity activity = launch(null).get();
		tap(activity, "Spinach Lasagna");
		assertEquals(View.GONE, activity.findViewById(R.id.detail_empty_view).getVisibility());
		// After choosing item 1, the list follows the favourite flag, as the assertions below
		// show.
		choose(activity, 1);
		View favorite = activity.findViewById(R.id.recipe_favorite);
		// The first click marks Spinach Lasagna as a favourite and the second clears it. Each
		// write notifies the provider uri, and the reloaded list reflects it.
		favorite.performClick();
		idle();
		assertEquals(asList("Spinach Lasagna"), titles(activity));
		favorite.performClick();
		idle();
		assertEquals(asList(), titles(activity));
	}

	@Test
	public void searchFiltersByTitleSavesNonEmptyQueriesAsSuggestionsAndCollapseShowsAll() throws Exception {
		ActivityController<RecipeItemListActivity> controller = launch(null);
		RecipeItemListActivity activity = controller.get();
		// An empty query and then "mush" are sent. The list shows the last filter, and only the
		// non-empty query is expected as a saved suggestion.
		for (String query : new String[]{"", "mush"}) {
			controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
		}
		idle();
		assertEquals(asList("Mushroom Lasagna"), titles(activity));
		Uri uri = Uri.parse("content://" + SearchRecipeSuggestionsProvider.AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
		Cursor saved;
		// Recent suggestions are saved off the main thread, so this polls up to 100 times, 20 ms
		// apart (about 2 s), until a row appears.
		for (int i = 0; (saved = activity.getContentResolver().query(uri, null, null, new String[]{""}, null)).getCount() == 0 && i < 100; i++) {
			saved.close();
			Thread.sleep(20);
		}
		assertEquals(1, saved.getCount());
		MenuItem item = shadowOf(activity).getOptionsMenu().findItem(R.id.action_search);
		SearchView view = (SearchView) item.getActionView();
		// Backs the search view with the saved cursor so onSuggestionClick(0) can read row 0 into
		// the query.
		view.setSuggestionsAdapter(new SimpleCursorAdapter(activity, 0, saved, new String[0], new int[0], 0));
		activity.onSuggestionClick(0);
		assertEquals("mush", view.getQuery().toString());
		assertEquals("mush", activity.searchParams.get(0).getValue());
		// Expanding and then collapsing the search item should clear the filter and list all
		// titles again.
		item.expandActionView();
		item.collapseActionView();
		idle();
		assertEquals(ALL, titles(activity));
	}

	@Test
	public void drawerListsTheServedAppsAndOpensTheirLinks() {
		RecipeItemListActivity activity = launch(null).get();
		ListView drawer = activity.findViewById(R.id.left_drawer);
		// The drawer shows a header row and then the two apps that SettingsServer serves. Position
		// 2 is the second app.
		assertEquals(asList("Other apps", "Pasta Timer", "Shopping List"), texts(drawer));
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(drawer.isShown());
		shadowOf(drawer).performItemClick(2);
		// Intents are compared through toUri strings because Intent does not override equals.
		assertEquals(new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/list")).toUri(0), started().toUri(0));
	}

	@Test
	public void withoutServerTheAppStartsWithAnEmptyDrawer() {
		SettingsServer.stop();
		// With the server stopped, the drawer never gets an adapter.
		assertNull(((ListView) launch(null).get().findViewById(R.id.left_drawer)).getAdapter());
	}

	@Test
	public void interstitialShowsOnSelectionsOneFiveAndNine() {
		RecipeItemListActivity activity = launch(null).get();
		List<Integer> shown = new ArrayList<Integer>();
		// The interstitial shows on selections 1, 5 and 9, four apart. Every show writes one
		// InterstitialAd log line, so a new line marks that selection.
		for (int selection = 1; selection <= 9; selection++) {
			activity.onRecipeSelected(1);
			if (ShadowLog.getLogsForTag("InterstitialAd").size() > shown.size()) shown.add(selection);
		}
		assertEquals(asList(1, 5, 9), shown);
	}

	@Test
	public void rateDialogShowsOnStartsThreeAndSixAndOpensTheStore() {
		ActivityController<RecipeItemListActivity> controller = launch(null);
		List<Integer> shown = new ArrayList<Integer>();
		// Each pause, stop, restart and resume counts as a new start, numbered from 2 because
		// launch was the first. The dialog is expected on starts 3 and 6.
		for (int start = 2; start <= 7; start++) {
			controller.pause().stop().restart().resume();
			if (ShadowDialog.getShownDialogs().size() > shown.size()) shown.add(start);
		}
		assertEquals(asList(3, 6), shown);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("market://details?id=com.freerecipes.lasagnarecipes", started().getDataString());
	}

	@Test
	public void notificationOpensItsRecipeAndNotifiesAgain() {
		// Start id 1 matches the stopSelf(startId) call, so the service stops after posting.
		Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
		Application app = RuntimeEnvironment.getApplication();
		Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		// The tap intent carries the recipe id as recipeID. Launching the list with it starts the
		// detail with item_id and starts the notification service again.
		long id = open.getLongExtra("recipeID", -1);
		assertEquals(RecipesRecord.get(id).getTitle(), notification.extras.getString(Notification.EXTRA_TEXT));
		launch(open);
		assertEquals(id, started().getLongExtra("item_id", -1));
		assertEquals(NotificationService.createIntent(app).getComponent(), shadowOf(app).getNextStartedService().getComponent());
	}
}
