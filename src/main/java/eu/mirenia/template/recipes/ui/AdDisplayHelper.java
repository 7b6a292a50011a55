/*
 * Builds a rating dialog in init and keeps it in a static field for show to display, so init must
 * run first. The positive button opens the market page for the activity's own package name.
 */
package eu.mirenia.template.recipes.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.freerecipes.lasagnarecipes.R;

/** Asks the user to rate the app; yes opens its store page. */
public class AdDisplayHelper {

	private static AlertDialog dialog;

	public static void init(final Activity activity) {
		dialog = new AlertDialog.Builder(activity).setMessage(R.string.rate_us).setNegativeButton(R.string.later, null)
				.setPositiveButton(R.string.rate, (d, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + activity.getPackageName())))).create();
	}

	public static void show(Activity activity) {
		dialog.show();
	}
}
