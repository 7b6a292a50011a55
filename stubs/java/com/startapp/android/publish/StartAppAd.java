package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

/** Stand-in for the StartApp ads SDK's ad: logs what it is asked. */
public class StartAppAd {
	public StartAppAd(Context context) {}
	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) { Log.i("StartApp", "showSplash"); }
	public void onPause() { Log.i("StartApp", "onPause"); }
	public void onResume() { Log.i("StartApp", "onResume"); }
}
