package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for the support library's navigation helper: up finishes this activity for that one. */
public class NavUtils {
	public static void navigateUpTo(Activity activity, Intent upIntent) {
		activity.startActivity(upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		activity.finish();
	}
}
