/*
 * Stand-in for the ad network's interstitial ad, which can't be had here. It shows no ad and only
 * counts the interstitials asked for.
 */
package com.dalravio.solitairecollection.ads;

public class InterstitialAd {
	private int mShowCount;

	public void show() {
		mShowCount++;
	}

	public int GetShowCount() {
		return mShowCount;
	}
}
