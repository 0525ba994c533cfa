// Stand-in for Unity: messages to the game go to the log.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String parameter)
	{
		Log.i("Unity", gameObject + "." + method + "(" + parameter + ")");
	}
}
