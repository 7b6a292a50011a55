/*
 * Has only initLoader, wrapping each framework loader anew; the support library's manager also
 * restarts and destroys loaders.
 */
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.Loader;

/** Stand-in for the support library's loader manager. */
public class LoaderManager {
	public interface LoaderCallbacks<D> {
		Loader<D> onCreateLoader(int id, Bundle args);
		void onLoadFinished(Loader<D> loader, D data);
		void onLoaderReset(Loader<D> loader);
	}

	private final android.app.LoaderManager manager;

	public LoaderManager(android.app.LoaderManager manager) { this.manager = manager; }

	public <D> void initLoader(int id, Bundle args, final LoaderCallbacks<D> callbacks) {
		manager.initLoader(id, args, new android.app.LoaderManager.LoaderCallbacks<D>() {
			public android.content.Loader<D> onCreateLoader(int id, Bundle args) { return callbacks.onCreateLoader(id, args).loader; }
			public void onLoadFinished(android.content.Loader<D> loader, D data) { callbacks.onLoadFinished(new Loader<D>(loader), data); }
			public void onLoaderReset(android.content.Loader<D> loader) { callbacks.onLoaderReset(new Loader<D>(loader)); }
		});
	}
}
