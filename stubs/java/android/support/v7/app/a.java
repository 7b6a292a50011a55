package android.support.v7.app;

import android.app.ActionBar;
import android.widget.SpinnerAdapter;

/** Stand-in for the support library's action bar. */
public class a {
	public interface c { boolean a(int position, long id); }

	private final ActionBar bar;

	a(ActionBar bar) { this.bar = bar; }
	public void a(boolean homeAsUp) { bar.setDisplayHomeAsUpEnabled(homeAsUp); }
	public void c(boolean homeButton) { bar.setHomeButtonEnabled(homeButton); }
	public void b(boolean showTitle) { bar.setDisplayShowTitleEnabled(showTitle); }
	public void a(int navigationMode) { bar.setNavigationMode(navigationMode); }
	public void a(CharSequence title) { bar.setTitle(title); }
	public void a(SpinnerAdapter adapter, c callback) { bar.setListNavigationCallbacks(adapter, callback::a); }
}
