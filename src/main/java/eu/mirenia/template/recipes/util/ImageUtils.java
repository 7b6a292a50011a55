package eu.mirenia.template.recipes.util;

import android.app.Activity;
import android.widget.ImageView;

import com.freerecipes.lasagnarecipes.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Helper class with common images displaying methods.
 ****/
public class ImageUtils {

	private static final DisplayImageOptions options = new DisplayImageOptions.Builder()
														   .cacheInMemory(true)
														   .cacheOnDisk(true)
														   .resetViewBeforeLoading(true)
														   .showImageOnLoading(R.drawable.empty)
			                                               .build();

	/**
	 * Adds image at given URL to given image view.
	 *
	 * @param activity
	 * @param imageView
	 * @param url
	 */
	public static void displayImage( final Activity activity, final ImageView imageView, final String url )
	{
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
		}
		ImageLoader.getInstance().displayImage( url, imageView, options );
	}

}
