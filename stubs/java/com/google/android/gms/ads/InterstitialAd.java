package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ads SDK's interstitial: logs when shown. */
public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {}
	public void setAdUnitId(String adUnitId) {}
	public void loadAd(AdRequest request) { loaded = true; }
	public boolean isLoaded() { return loaded; }
	public void show() { loaded = false; Log.i("InterstitialAd", "show"); }
}
