/*
 * Only these setters exist, each passed to the framework's bar; the support library's abstract
 * class has many more.
 */
package android.support.v7.app;

import android.widget.SpinnerAdapter;

/** Stand-in for the support library's action bar: holds the framework's. */
public class ActionBar {
	public static final int NAVIGATION_MODE_LIST = android.app.ActionBar.NAVIGATION_MODE_LIST;

	public interface OnNavigationListener extends android.app.ActionBar.OnNavigationListener {}

	private final android.app.ActionBar bar;

	ActionBar(android.app.ActionBar bar) { this.bar = bar; }
	public void setDisplayHomeAsUpEnabled(boolean homeAsUp) { bar.setDisplayHomeAsUpEnabled(homeAsUp); }
	public void setHomeButtonEnabled(boolean homeButton) { bar.setHomeButtonEnabled(homeButton); }
	public void setDisplayShowTitleEnabled(boolean showTitle) { bar.setDisplayShowTitleEnabled(showTitle); }
	public void setNavigationMode(int navigationMode) { bar.setNavigationMode(navigationMode); }
	public void setTitle(CharSequence title) { bar.setTitle(title); }
	public void setListNavigationCallbacks(SpinnerAdapter adapter, OnNavigationListener callback) { bar.setListNavigationCallbacks(adapter, callback); }
}
