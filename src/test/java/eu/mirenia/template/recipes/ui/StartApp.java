package eu.mirenia.template.recipes.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.freerecipes.lasagnarecipes.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start: launches the launcher intent, prints what the screen shows and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		new RecipeItemListActivityTest().setUp();
		String app = RuntimeEnvironment.getApplication().getPackageName();
		RecipeItemListActivity activity = RecipeItemListActivityTest.start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
		System.out.println("Recipes: " + RecipeItemListActivityTest.titles(activity));
		ListView drawer = activity.findViewById(R.id.left_drawer);
		for (int i = drawer.getHeaderViewsCount(); i < drawer.getCount(); i++) {
			System.out.println("Other app: " + ((TextView) drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.drawer_app_text)).getText());
		}
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
