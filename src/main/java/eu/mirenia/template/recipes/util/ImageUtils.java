package eu.mirenia.template.recipes.util;

import android.app.Activity;
import android.widget.ImageView;

import com.b.a.b.c_2;
import com.b.a.b.d_2;
import com.freerecipes.lasagnarecipes.R;

/**
 * Helper class with common images displaying methods.
 ****/
public class ImageUtils {

	private static final c_2 options = new c_2.a()
														   .b(true)
														   .c(true)
														   .a(true)
														   .a(R.drawable.empty)
			                                               .a();

	/**
	 * Adds image at given URL to given image view.
	 *
	 * @param activity
	 * @param imageView
	 * @param url
	 */
	public static void displayImage( final Activity activity, final ImageView imageView, final String url )
	{
		d_2.a().a( url, imageView, options );
	}

}
