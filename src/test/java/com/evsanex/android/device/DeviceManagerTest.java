/*
 * Robolectric tests that drive DeviceManager against a live activity and check results in the log
 * and in started intents: debug logging, store and Facebook links, ad callbacks and banner views.
 * JUnit builds a new instance for each test, so each test gets its own activity and DeviceManager.
 */
package com.evsanex.android.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import android.app.Activity;
import android.content.Intent;

import com.mopub.custom.api.CustomAPI;
import com.unity3d.player.UnityPlayer;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest
{
	/**
	 * Set before device is built, so the activity is already current when DeviceManager is
	 * created.
	 */
	Activity activity = UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
	DeviceManager device = new DeviceManager();

	static String log(String tag, int index)
	{
		return org.robolectric.shadows.ShadowLog.getLogsForTag(tag).get(index).msg;
	}

	String nextPage()
	{
		// Each call takes the next started intent off the queue, so repeated calls see successive
		// pages.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void printLogOnlyWhenDebugEnabled()
	{
		device.PrintLog("hidden");
		DeviceManager.DebugEnable(true);
		device.PrintLog("shown");
		assertEquals("shown", log("Debug", 0));
	}

	@Test
	public void linksOpenStorePagesAndFacebookOrItsWebPage() throws Exception
	{
		device.OpenGameLink("game");
		assertEquals("market://details?id=game", nextPage());
		device.ShowMoreGames();
		assertTrue(nextPage().contains("/store/apps/dev?id="));
		device.OpenFacebookLink();
		assertTrue(nextPage().startsWith("fb://page/"));
		String web = "http://www.facebook.com/SampleGamePage";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(Intent.parseUri(web, 0), new android.content.pm.ResolveInfo());
		shadowOf(activity.getApplication()).checkActivities(true);
		device.OpenFacebookLink();
		assertEquals(web, nextPage());
	}

	@Test
	public void fullScreenAndRewardAdsCallBackWhenClosed()
	{
		DeviceManager.EnableTestAd();
		device.SendGameObjectName("Ads");
		// An empty ad unit id never becomes ready, so slot 0 stays unavailable throughout.
		device.InitParamater("");
		device.InitParamater("b");
		assertFalse(device.IsFullScreenAdAvailable(0) || device.IsRewardAdAvailable(0));
		device.InitSetup();
		assertTrue(CustomAPI.isTestMode);
		assertFalse(device.IsFullScreenAdAvailable(1));
		device.LoadFullScreenAd(1);
		assertTrue(device.IsFullScreenAdAvailable(1));
		device.ShowFullScreenAd(1);
		device.LoadRewardAd(0);
		device.LoadRewardAd(1);
		assertFalse(device.IsRewardAdAvailable(0));
		// Slot 0 has nothing ready, so only the play on slot 1 logs, which leaves the reward
		// callback as the second entry.
		device.PlayRewardAd(0);
		device.PlayRewardAd(1);
		assertEquals("Ads.OnFullScreenAdClosed(1)", log("Unity", 0));
		assertEquals("Ads.OnRewardAdCompleted(1)", log("Unity", 1));
	}

	@Test
	public void bannerShownOnceThenRemoved()
	{
		device.InitParamater("a");
		device.InitSetup();
		android.view.ViewGroup content = activity.findViewById(android.R.id.content);
		device.ShowBannerAd(0);
		device.ShowBannerAd(0);
		assertEquals(1, content.getChildCount());
		device.RemoveBannerAd(0);
		assertEquals(0, content.getChildCount());
	}
}
