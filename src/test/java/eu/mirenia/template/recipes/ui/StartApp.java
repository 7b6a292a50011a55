/*
 * Not a check but a run: it launches the app from its launcher intent using the setup and helpers
 * of RecipeItemListActivityTest. It prints the list and drawer texts and renders the window into
 * target/screen.png.
 */
package eu.mirenia.template.recipes.ui;

import static eu.mirenia.template.recipes.ui.RecipeItemListActivityTest.*;

import android.app.*;
import android.graphics.*;
import android.view.View;

import com.freerecipes.lasagnarecipes.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

/** The start: launches the app, prints what it shows and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// setUp is called by hand because JUnit runs @Before only within the test's own class.
		new RecipeItemListActivityTest().setUp();
		Application app = RuntimeEnvironment.getApplication();
		Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
		System.out.println("Recipes: " + titles(activity));
		System.out.println("Drawer: " + texts(activity.findViewById(R.id.left_drawer)));
		View screen = activity.getWindow().getDecorView();
		// Native graphics mode makes draw produce real pixels. The bitmap takes the decor view's
		// laid-out size.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// FileOutputStream creates no folders, so target must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
