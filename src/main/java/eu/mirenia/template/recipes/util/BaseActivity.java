/*
 * Shows an action bar activity whose navigation drawer lists applications described by a remote
 * JSON settings document. onCreate inflates the drawer layout, starts SettingsLoader in the
 * background and wires an ActionBarDrawerToggle, which the lifecycle and menu callbacks keep in
 * sync. SettingsLoader downloads the JSON and fills the shared apps list. Back on the UI thread it
 * attaches an AppListAdapter over that same list and a click listener that opens each entry's
 * link. When loading fails the loader returns null and the drawer list is left without content.
 */
package eu.mirenia.template.recipes.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.freerecipes.lasagnarecipes.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends ActionBarActivity {

	/**
	 * Filled by SettingsLoader while parsing; the adapter and the click handler read this same
	 * instance, so drawer positions map to indexes here after the header offset.
	 */
	private ArrayList<AppEntry> apps = new ArrayList<AppEntry>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.drawer_layout);

		DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
		new SettingsLoader(this).execute();

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		// On each open or close the callbacks retitle the action bar and invalidate the options
		// menu so it is rebuilt.
		mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.drawable.drawer,
				R.string.open_drawer, R.string.close_drawer) {

			@Override
			public void onDrawerClosed(View view) {
				getSupportActionBar().setTitle("Drawer Closed");
				supportInvalidateOptionsMenu();
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				getSupportActionBar().setTitle("Drawer Opened");
				supportInvalidateOptionsMenu();
			}
		};

		drawerLayout.setDrawerListener(mDrawerToggle);
	}

	/**
	 * Assigned in onCreate; onPostCreate, onConfigurationChanged and onOptionsItemSelected all
	 * rely on onCreate having run first.
	 */
	private ActionBarDrawerToggle mDrawerToggle;

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has
		// occurred.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggles
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar home/up action should open or close the
		// drawer.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			// The toggle consumed the event by opening or closing the drawer, so it goes no
			// further.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void setTitle(CharSequence title) {
		// Titles go to the support action bar, the same bar the drawer callbacks retitle.
		getSupportActionBar().setTitle(title);
	}

	private class SettingsLoader extends AsyncTask<Void, Void, String> {

		private Context context;

		public SettingsLoader(Context context) {
			this.context = context;
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				HttpClient client = new DefaultHttpClient();
				HttpGet httpGetRequest = new HttpGet();
				httpGetRequest.setURI(new URI(
						"http://apps.example/_android/settings.json"));

				HttpResponse response = client.execute(httpGetRequest);

				String jsonResult = readStream(response.getEntity().getContent());
				client.getConnectionManager().shutdown();

				JSONObject jObject = new JSONObject(jsonResult);
				JSONArray jsonArray = jObject.getJSONArray("applications");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject item = jsonArray.getJSONObject(i);
					AppEntry entry = new AppEntry();
					entry.name = item.getString("name");
					// A failed icon download is logged and leaves image null, so the entry is
					// still added; a missing image_url key instead throws JSONException and ends
					// the whole load.
					try (InputStream icon = (InputStream) new URL(item
							.getString("image_url")).getContent()) {
						entry.image = Drawable.createFromStream(icon, "src name");
					} catch (IOException e) {
						e.printStackTrace();
					}
					entry.link = item.getString("link");
					apps.add(entry);
				}

				// The raw JSON serves only as a success marker and for logging; the parsed data
				// lives in apps.
				return jsonResult;
			} catch (URISyntaxException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			showApps(result);
		}

		protected void showApps(String jsonResult) {
			super.onPostExecute(jsonResult);

			final ListView lv = findViewById(R.id.left_drawer);
			// On failure nothing is attached: no header, adapter or listener.
			if (jsonResult != null) {
				Log.d("jsonResult", jsonResult);
				// The header takes position 0, which is why click positions are shifted by
				// getHeaderViewsCount.
				lv.addHeaderView(getLayoutInflater().inflate(
						R.layout.drawer_list_header, null));
				lv.setAdapter(new AppListAdapter(apps));
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Positions include the header row
						int index = position - lv.getHeaderViewsCount();
						// Example: with one header and three apps, position 0 gives index -1 (the
						// header) and is ignored, while position 3 gives index 2, the last app.
						if (index < 0 || index >= apps.size()) {
							return;
						}
						AppEntry appEntry = apps.get(index);
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse(appEntry.link)));
					}
				});
			}
		}

		/**
		 * Reads the whole stream as UTF-8 in 1024-char chunks and closes it even if reading
		 * throws; a null stream gives the empty string.
		 */
		public String readStream(InputStream is) throws IOException {
			String result = "";
			if (is != null) {
				Writer writer = new StringWriter();

				char[] buffer = new char[1024];
				try {
					Reader reader = new BufferedReader(new InputStreamReader(
							is, "UTF-8"), 1024);
					int n;
					while ((n = reader.read(buffer)) != -1) {
						writer.write(buffer, 0, n);
					}
				} finally {
					is.close();
				}

				result = writer.toString();
			}
			return result;
		}
	}

	private class AppListAdapter extends ArrayAdapter<AppEntry> {

		public AppListAdapter(ArrayList<AppEntry> apps) {
			// Resource id 0 is passed because getView inflates its own row layout.
			super(BaseActivity.this, 0, apps);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Get the data item for this position
			AppEntry app = getItem(position);
			// Check if an existing view is being reused, otherwise inflate the
			// view
			if (convertView == null) {
				// Rows are inflated only when no recycled view is offered; recycled rows are
				// refilled below.
				convertView = getLayoutInflater().inflate(
						R.layout.drawer_list_item, null);
			}
			// Lookup view for data population
			TextView tvName = convertView
					.findViewById(R.id.drawer_app_text);
			ImageView ivIcon = convertView
					.findViewById(R.id.drawer_app_icon);
			// Populate the data into the template view using the data object
			tvName.setText(app.name);
			// A null image clears the icon, so a recycled row does not keep another app's picture.
			ivIcon.setImageDrawable(app.image);
			// Return the completed view to render on screen
			return convertView;
		}
	}

	/**
	 * Holds one drawer entry: its display name, an icon that may be null, and the URI string
	 * opened on click.
	 */
	class AppEntry {
		String name;
		Drawable image;
		String link;
	}
}
