/*
 * Holds one full-screen ad slot and one banner slot per ad unit id, indexed by the order the ids
 * were added. InitParamater collects the ids, then InitialAdManager sizes both arrays, so it must
 * run after the last id and before any other call. Full-screen and reward requests share the same
 * slot and differ only in the callback name passed to DeviceManager when the ad is dismissed.
 */
package com.evsanex.android.ad;

import java.util.ArrayList;

import android.view.*;
import android.widget.FrameLayout;

import com.evsanex.android.device.DeviceManager;
import com.mopub.custom.api.CustomAPI;
import com.mopub.mobileads.*;
import com.unity3d.player.UnityPlayer;

public class AdManager
{
	DeviceManager deviceManager;
	ArrayList<String> adUnitIds = new ArrayList<>();
	MoPubInterstitial[] ads;
	MoPubView[] bannerAds;

	public AdManager(DeviceManager manager)
	{
		deviceManager = manager;
	}

	public void enableTestAd()
	{
		CustomAPI.isTestMode = true;
	}

	public void InitParamater(String data)
	{
		adUnitIds.add(data);
	}

	public void InitialAdManager()
	{
		ads = new MoPubInterstitial[adUnitIds.size()];
		bannerAds = new MoPubView[adUnitIds.size()];
	}

	public void ShowBannerAd(int number)
	{
		// A banner already present at this index makes repeat calls do nothing.
		if (bannerAds[number] == null)
		{
			bannerAds[number] = new MoPubView(UnityPlayer.currentActivity);
			UnityPlayer.currentActivity.addContentView(bannerAds[number], new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
	}

	public void RemoveBannerAd(int number)
	{
		((ViewGroup) bannerAds[number].getParent()).removeView(bannerAds[number]);
		// Clearing the slot lets ShowBannerAd create and attach a new banner later.
		bannerAds[number] = null;
	}

	private void loadAd(int number, String callBack)
	{
		ads[number] = new MoPubInterstitial(UnityPlayer.currentActivity, adUnitIds.get(number));
		// Runs on dismissal and passes the index as text, e.g. slot 1 sends "1".
		ads[number].setInterstitialAdListener(closed -> deviceManager.CallBackFunction(callBack, "" + number));
		ads[number].load();
	}

	public void LoadFullScreenAd(int number)
	{
		loadAd(number, "OnFullScreenAdClosed");
	}

	public boolean IsFullScreenAdAvailable(int number)
	{
		return ads[number] != null && ads[number].isReady();
	}

	public void ShowFullScreenAd(int number)
	{
		if (IsFullScreenAdAvailable(number))
			ads[number].show();
	}

	public void LoadReward(int number)
	{
		loadAd(number, "OnRewardAdCompleted");
	}

	public boolean IsRewardAvailable(int number)
	{
		return IsFullScreenAdAvailable(number);
	}

	public void PlayReward(int number)
	{
		ShowFullScreenAd(number);
	}
}
