package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener: AdView calls onAdLoaded when a load is done.
 */
public abstract class AdListener {
	/**
	 * The real Mobile Ads listener also has callbacks such as onAdFailedToLoad and onAdClosed, but
	 * only this one exists here.
	 */
	public void onAdLoaded() {
	}
}
