package com.b.a.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Stand-in for an image loader: loads a url's image off the main thread. */
public class d_2 {
	private static final d_2 instance = new d_2();

	public static d_2 a() { return instance; }

	public void a(final String url, final ImageView view, c_2 options) {
		view.setImageResource(options.loadingImage);
		new AsyncTask<Void, Void, Bitmap>() {
			protected Bitmap doInBackground(Void... params) {
				try (InputStream in = new URL(url).openStream()) {
					return BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					return null;
				}
			}

			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) view.setImageBitmap(bitmap);
			}
		}.execute();
	}
}
