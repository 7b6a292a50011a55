package com.robotoworks.mechanoid;

import android.app.ActivityThread;
import android.content.Context;

/** Stand-in for the Mechanoid library's entry point: gives the running application's context. */
public class Mechanoid {
	public static Context getApplicationContext() { return ActivityThread.currentApplication(); }
}
