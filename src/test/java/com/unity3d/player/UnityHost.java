/*
 * Replays calls from the semicolon-separated calls property on the shared DeviceManager instance,
 * printing each result and any page it opened, with logs echoed to standard output.
 */
package com.unity3d.player;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import android.app.Activity;

import com.evsanex.android.device.DeviceManager;

// The start: plays Unity's part (README).
@RunWith(RobolectricTestRunner.class)
public class UnityHost
{
	@Test
	public void run() throws Exception
	{
		Activity activity = UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
		org.robolectric.shadows.ShadowLog.stream = System.out;
		for (String call : System.getProperty("calls").split(";"))
		{
			// Splitting at the first space keeps spaces inside the argument, e.g. "OpenGameLink my
			// game" passes "my game".
			String[] part = call.split(" ", 2);
			for (Method method : DeviceManager.class.getMethods())
				if (method.getName().equals(part[0]))
				{
					Class<?>[] types = method.getParameterTypes();
					// Only the first parameter is filled, parsed as int or boolean when declared
					// so and passed as text otherwise; methods with no parameters get null.
					Object[] args = types.length == 0 ? null : new Object[] { types[0] == int.class ? Integer.valueOf(part[1])
						: types[0] == boolean.class ? Boolean.valueOf(part[1]) : part[1] };
					System.out.println(call + " -> " + method.invoke(DeviceManager.Instance(), args));
				}
			android.content.Intent page = Shadows.shadowOf(activity).getNextStartedActivity();
			if (page != null)
				System.out.println("opened " + page.getData());
		}
	}
}
