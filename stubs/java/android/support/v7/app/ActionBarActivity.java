package android.support.v7.app;

import android.app.Activity;
import android.app.FragmentManager;
import android.support.v4.app.LoaderManager;

/** Stand-in for the support library's activity base: the framework's fragment manager serves. */
public class ActionBarActivity extends Activity {
	public ActionBar getSupportActionBar() { return new ActionBar(getActionBar()); }
	public FragmentManager getSupportFragmentManager() { return getFragmentManager(); }
	public LoaderManager getSupportLoaderManager() { return new LoaderManager(getLoaderManager()); }
	public void supportInvalidateOptionsMenu() { invalidateOptionsMenu(); }
}
