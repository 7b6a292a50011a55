package android.support.v4.a;

import android.content.Loader;

/** Stand-in for the support library's loader: holds the framework's. */
public class i<D> {
	public final Loader<D> loader;

	public i(Loader<D> loader) { this.loader = loader; }
}
