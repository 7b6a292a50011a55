package android.support.v4.app;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.support.v4.a.i;

/** Stand-in for the support library's loader manager. */
public class p {
	public interface a<D> {
		i<D> a(int id, Bundle args);
		void a(i<D> loader, D data);
		void a(i<D> loader);
	}

	private final LoaderManager manager;

	public p(LoaderManager manager) { this.manager = manager; }

	public <D> void a(int id, Bundle args, final a<D> callbacks) {
		manager.initLoader(id, args, new LoaderManager.LoaderCallbacks<D>() {
			public Loader<D> onCreateLoader(int id, Bundle args) { return callbacks.a(id, args).loader; }
			public void onLoadFinished(Loader<D> loader, D data) { callbacks.a(new i<D>(loader), data); }
			public void onLoaderReset(Loader<D> loader) { callbacks.a(new i<D>(loader)); }
		});
	}
}
