package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner view: ads are not rebuilt; a load reports a blank ad
 * as loaded at once.
 */
public class AdView extends View {
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	/**
	 * This calls onAdLoaded synchronously and never fails. The real AdView loads over the network
	 * asynchronously and can report onAdFailedToLoad instead.
	 */
	public void loadAd(AdRequest request) {
		if (adListener != null)
			adListener.onAdLoaded();
	}
}
