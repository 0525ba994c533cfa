// Stand-in for MoPub's banner: a plain bar, yellow in test mode.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.mopub.custom.api.CustomAPI;

public class MoPubView extends View
{
	public MoPubView(Context context)
	{
		super(context);
		setBackgroundColor(CustomAPI.isTestMode ? Color.YELLOW : Color.DKGRAY);
	}

	protected void onMeasure(int widthSpec, int heightSpec)
	{
		setMeasuredDimension(getDefaultSize(0, widthSpec), (int) (50 * getResources().getDisplayMetrics().density));
	}
}
