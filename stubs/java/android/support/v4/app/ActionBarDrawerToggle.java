/*
 * Ignores the description ids and drawer events, which the support library's toggle uses for its
 * indicator.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

/** Stand-in for the support library's drawer toggle: home opens and closes the drawer. */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
	private final Activity activity;
	private final DrawerLayout drawerLayout;
	private final int drawerImage;

	public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImage, int openDescription, int closeDescription) {
		this.activity = activity;
		this.drawerLayout = drawerLayout;
		this.drawerImage = drawerImage;
	}

	public void onDrawerOpened(View drawerView) {}
	public void onDrawerClosed(View drawerView) {}
	public void syncState() { activity.getActionBar().setHomeAsUpIndicator(drawerImage); }
	public void onConfigurationChanged(Configuration newConfig) { syncState(); }

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != android.R.id.home) return false;
		drawerLayout.toggleDrawer();
		return true;
	}
}
