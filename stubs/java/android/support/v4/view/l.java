package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

/** Stand-in for the support library's menu item helper. */
public class l {
	public interface e {
		boolean a(MenuItem item);
		boolean b(MenuItem item);
	}

	public static View a(MenuItem item) { return item.getActionView(); }

	public static MenuItem a(MenuItem item, final e listener) {
		return item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
			public boolean onMenuItemActionExpand(MenuItem item) { return listener.a(item); }
			public boolean onMenuItemActionCollapse(MenuItem item) { return listener.b(item); }
		});
	}
}
