package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the ads SDK's banner: a placeholder. */
public class AdView extends TextView {
	public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

	public void loadAd(AdRequest request) { setText("Ad"); }
}
