package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the support library's DrawerLayout: its last child is the drawer, shown over the content while open. */
public class DrawerLayout extends FrameLayout {
	public interface DrawerListener {
		void a(View drawerView);
		void b(View drawerView);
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
		if (drawer.getVisibility() == VISIBLE) {
			drawer.setVisibility(GONE);
			listener.b(drawer);
		} else {
			drawer.setVisibility(VISIBLE);
			listener.a(drawer);
		}
	}
}
