package com.pollfish.main;

import android.app.Activity;
import android.util.Log;

import com.pollfish.constants.Position;

/** Stand-in for the survey SDK: logs what it is asked. */
public class PollFish {
	public static void init(Activity activity, String apiKey, Position position, int padding) { Log.i("PollFish", "init " + apiKey); }
}
