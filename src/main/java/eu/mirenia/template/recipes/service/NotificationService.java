/*
 * Started through createIntent, the service asks the provider for one recipe in random order. It
 * posts a notification in the recipes channel showing that recipe's title, then stops. Tapping the
 * notification sends RecipeItemListActivity.createIntent with the recipe id, which the list passes
 * on to the detail screen.
 */
package eu.mirenia.template.recipes.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import com.freerecipes.lasagnarecipes.R;

import eu.mirenia.template.recipes.content.RecipesContract.Recipes;
import eu.mirenia.template.recipes.ui.RecipeItemListActivity;

/** Posts a notification suggesting a recipe picked at random; a tap opens it. */
public class NotificationService extends Service {

	public static Intent createIntent(Context context) {
		return new Intent(context, NotificationService.class);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The LIMIT rides in the sort order, which the provider passes into ORDER BY, so SQLite
		// returns a single random row.
		try (Cursor c = getContentResolver().query(Recipes.CONTENT_URI, new String[]{Recipes._ID, Recipes.TITLE},
				null, null, "RANDOM() LIMIT 1")) {
			c.moveToFirst();
			NotificationManager manager = getSystemService(NotificationManager.class);
			// Creating a channel that already exists is allowed, so every start can make this
			// call.
			manager.createNotificationChannel(new NotificationChannel("recipes", getString(R.string.app_name),
					NotificationManager.IMPORTANCE_DEFAULT));
			// Using id 1 every time makes each suggestion replace the last one.
			// FLAG_UPDATE_CURRENT with request code 0 puts the newest recipe id into the same
			// pending intent.
			manager.notify(1, new Notification.Builder(this, "recipes")
					.setSmallIcon(R.drawable.ic_launcher_web)
					.setContentTitle(getString(R.string.recipe_suggestion))
					.setContentText(c.getString(1))
					.setContentIntent(PendingIntent.getActivity(this, 0, RecipeItemListActivity.createIntent(this,
							c.getLong(0)), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
					.build());
		}
		// stopSelf(startId) stops only if no later start has arrived. START_NOT_STICKY keeps the
		// system from restarting the service after it is killed.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
