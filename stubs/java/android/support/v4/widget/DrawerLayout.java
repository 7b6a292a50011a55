/*
 * Shows or hides child 1 instantly; the library slides drawers in by gravity and lacks
 * toggleDrawer.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the support library's DrawerLayout: child 1 is the drawer. */
public class DrawerLayout extends FrameLayout {
	public interface DrawerListener {
		void onDrawerOpened(View drawerView);
		void onDrawerClosed(View drawerView);
	}

	private DrawerListener listener;

	public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }
	public void setDrawerListener(DrawerListener listener) { this.listener = listener; }

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		getChildAt(1).setVisibility(GONE);
	}

	public void toggleDrawer() {
		View drawer = getChildAt(1);
		boolean open = drawer.getVisibility() != VISIBLE;
		drawer.setVisibility(open ? VISIBLE : GONE);
		if (open) listener.onDrawerOpened(drawer); else listener.onDrawerClosed(drawer);
	}
}
