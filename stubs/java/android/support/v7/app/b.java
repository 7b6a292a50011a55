package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.p;
import android.support.v4.app.q;

/** Stand-in for the support library's activity base. */
public class b extends Activity {
	public a i() { return new a(getActionBar()); }
	public q g() { return new q(getFragmentManager()); }
	public p h() { return new p(getLoaderManager()); }
	public void e() { invalidateOptionsMenu(); }
}
