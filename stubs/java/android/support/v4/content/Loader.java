package android.support.v4.content;

/** Stand-in for the support library's loader: holds the framework's. */
public class Loader<D> {
	public final android.content.Loader<D> loader;

	public Loader(android.content.Loader<D> loader) { this.loader = loader; }
}
