/*
 * Bridges a Unity game to Android: Unity calls methods on the shared instance, and
 * CallBackFunction sends results back through UnitySendMessage to the game object named in
 * SendGameObjectName. Ad setup happens in two steps: InitParamater queues strings, then InitSetup
 * builds the AdManager on the UI thread and passes it the test flag and the queued strings in
 * order. Ad show and load calls are posted to the UI thread. The availability checks read the
 * volatile adManager directly. Link methods open store or page addresses through ACTION_VIEW
 * intents.
 */
package com.evsanex.android.device;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evsanex.android.ad.AdManager;
import com.unity3d.player.UnityPlayer;

public class DeviceManager
{
	/**
	 * Created on first use by Instance(); later calls return the same object.
	 */
	public static DeviceManager sharedDeviceManager = null;
	String nameOfUnityGameObject;
	boolean isInitial;
	/**
	 * Static, so calling EnableTestAd before InitSetup's runnable runs turns on test ads for the
	 * AdManager that runnable builds.
	 */
	private static boolean testAdEnable = false;
	
	//Ad Manager
	volatile AdManager adManager = null;
	
	/**
	 * Count of filled slots in parameterData, and also the next index InitParamater writes to.
	 */
	int dataCount;
	String[] parameterData;
	
	public DeviceManager()
	{
		isInitial = false;
		
		DebugLog.print("----------------------");
		DebugLog.print("Android Device Manager");
		
		dataCount = 0;
		parameterData = new String[10];
	}
	
	private Activity currentActivity() {
		return UnityPlayer.currentActivity;
	}
	
	// Init
	public static DeviceManager Instance()
	{
		if (sharedDeviceManager == null)
			sharedDeviceManager = new DeviceManager();
		
		return sharedDeviceManager;
	}
	
	public static void DebugEnable(boolean state)
	{
		DebugLog.isDebugEnable = state;
	}
	
	public static void EnableTestAd()
	{
		testAdEnable = true;
	}
	
	public void CallBackFunction(final String functionName, final String parameter)
	{
		
		UnityPlayer.UnitySendMessage(nameOfUnityGameObject, functionName, parameter);
	}
	
	public void SendGameObjectName(String data)
	{
		nameOfUnityGameObject = data;
	}
	
	public void PrintLog(String data)
	{
		DebugLog.print(data);
	}
	
	/**
	 * Values are kept in call order and replayed in that order by InitSetup; the array has ten
	 * slots, so an eleventh call throws ArrayIndexOutOfBoundsException.
	 */
	public void InitParamater(String data)
	{
		parameterData[dataCount] = data;
		dataCount++;
	}
	
	public void InitSetup()
	{
		// The work runs later on the UI thread, so adManager stays null until the runnable
		// executes, and strings queued after it runs are not passed on.
		currentActivity().runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				adManager = new AdManager(DeviceManager.this);
				if(testAdEnable)
					adManager.enableTestAd();
				
				for(int i=0; i<dataCount; i++)
					adManager.InitParamater(parameterData[i]);
				
				adManager.InitialAdManager();
			}
		});
	}
	
	// Link
	public void OpenGameLink(final String openAddress)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + openAddress));
		// If no activity handles the market scheme, startActivity throws and the exception is
		// swallowed, so nothing opens.
		try{
			currentActivity().startActivity(intent);
		}
		catch(Exception e)
		{
		}
	}
	
	public void ShowMoreGames()
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
		currentActivity().startActivity(intent);
	}
	
	public void OpenFacebookLink()
	{
		// Tries the page in its native app first; if no activity handles that scheme, the catch
		// opens the web address instead.
		try{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")); 
			currentActivity().startActivity(intent);
		}
		catch(Exception e)
		{
			currentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/SampleGamePage")));
		}
	}

	// Ad
	public void ShowBannerAd(final int number)
	{
		currentActivity().runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				adManager.ShowBannerAd(number);
			}
		});
	}
	
	public void RemoveBannerAd(final int number)
	{
		currentActivity().runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				adManager.RemoveBannerAd(number);
			}
		});
	}
	
	public void ShowFullScreenAd(final int number)
	{
		currentActivity().runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				adManager.ShowFullScreenAd(number);
			}
		});
	}
	
	public void LoadFullScreenAd(final int number)
	{
		currentActivity().runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				adManager.LoadFullScreenAd(number);
			}
		});
	}
	
	public boolean IsFullScreenAdAvailable(final int number)
	{
		// Returns false without calling the manager until InitSetup's runnable has created it.
		return adManager != null && adManager.IsFullScreenAdAvailable(number);
	}
	
	public void LoadRewardAd(final int number)
	{
		currentActivity().runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				adManager.LoadReward(number);
			}
		});
	}
	
	public boolean IsRewardAdAvailable(final int number)
	{
		return adManager != null && adManager.IsRewardAvailable(number);
	}
	
	public void PlayRewardAd(final int number)
	{
		currentActivity().runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				adManager.PlayReward(number);
			}
		});
	}
	
	public String GetPackageName()
	{
		return currentActivity().getPackageName();
	}
	
}
