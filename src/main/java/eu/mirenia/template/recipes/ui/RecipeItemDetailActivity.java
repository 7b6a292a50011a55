package eu.mirenia.template.recipes.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.freerecipes.lasagnarecipes.R;
import com.pollfish.constants.Position;
import com.pollfish.main.PollFish;
import com.startapp.android.publish.StartAppAd;

import eu.mirenia.template.recipes.fragment.RecipeItemDetailFragment;

public class RecipeItemDetailActivity extends ActionBarActivity {

	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recipeitem_detail);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// On first creation, add the detail fragment for the requested item.
		if (savedInstanceState == null) {
			// Read only on first creation, because after a restore the framework brings back the
			// fragment already added, and adding it again would stack a second copy. A missing or
			// non-long "item_id" extra gives -1.
			long id = getIntent().getLongExtra("item_id", -1);
			RecipeItemDetailFragment fragment = RecipeItemDetailFragment.newInstance(id);

			getSupportFragmentManager().beginTransaction().add(R.id.recipeitem_detail_container, fragment).commit();
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case android.R.id.home:
			// This ID represents the Home or Up button; navigate up to the
			// recipe list.
			NavUtils.navigateUpTo(this, new Intent(this,RecipeItemListActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	public void onPause() {
		super.onPause();
		// Kept paired with the onResume call below so the ad object follows this activity's pause
		// and resume.
		startAppAd.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not once, so coming back to this screen initializes the survey SDK
		// again.
		PollFish.init(this, getString(R.string.pollfish_api), Position.MIDDLE_RIGHT, 5);
		startAppAd.onResume();
	}

}
