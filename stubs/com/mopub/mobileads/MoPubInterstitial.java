// Stand-in for MoPub's full-screen ad, no network: ready for a non-empty ad unit id, closed at once.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial
{
	public interface InterstitialAdListener
	{
		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	String adUnitId;
	boolean ready;
	InterstitialAdListener listener;

	public MoPubInterstitial(Activity activity, String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener adListener)
	{
		listener = adListener;
	}

	public void load()
	{
		ready = !adUnitId.isEmpty();
	}

	public boolean isReady()
	{
		return ready;
	}

	public void show()
	{
		ready = false;
		listener.onInterstitialDismissed(this);
	}
}
