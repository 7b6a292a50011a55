package com.robotoworks.mechanoid;

import android.app.ActivityThread;
import android.content.Context;

/** Stand-in for Mechanoid: gives the application's context. */
public class Mechanoid {
	public static Context getApplicationContext() { return ActivityThread.currentApplication(); }
}
