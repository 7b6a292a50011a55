package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/** Stand-in for the StartApp ads SDK: logs what it is asked. */
public class StartAppSDK {
	public static void init(Context context, String developerId, String appId, boolean returnAds) { Log.i("StartApp", "init " + appId); }
}
