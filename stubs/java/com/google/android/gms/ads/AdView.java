package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

/** Stand-in for the ads SDK's banner: a plain placeholder once an ad is asked for. */
public class AdView extends TextView {
	public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner loadAd");
		setText("Ad");
	}
}
