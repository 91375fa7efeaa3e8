/*
 * Unity player activity that starts Flurry, ties a Flurry session and a timed event to each
 * start/stop cycle, and offers static helpers for events and vibration.
 */
package com.tc.gametest;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayerActivity;

public class SuperRopeMan extends UnityPlayerActivity {
	/**
	 * Static so the static vibrator method can reach a Context; vibrator must not run before
	 * onCreate sets it.
	 */
	private static Context mContext = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// call UnityPlayerActivity.onCreate()
		super.onCreate(savedInstanceState);
		mContext = this;
		FlurryAgent.Builder builder = new FlurryAgent.Builder().withLogEnabled(true);
		builder.build(this,"YOUR_FLURRY_API_KEY");
	
	}

	@Override 
	protected void onStart()
	{
		super.onStart();
		FlurryUtil.onStartSession(this);
		// true makes this a timed event, which onStop ends by the same name, so each pair measures
		// one visible span.
		FlurryAgent.logEvent("second test!", true);
	}
	@Override
	protected void onStop()
	{
		super.onStop();
		FlurryUtil.onEndSession(this);
		FlurryAgent.endTimedEvent("second test!");
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	public static void onEvent(String eventID, String paramKey, String paramValue)
	{
		// Forwards unchanged, so Global.ENABLE and FlurryUtil's error swallowing apply.
		FlurryUtil.onEvent(eventID, paramKey, paramValue);
	}
	
	public static void vibrator(int time, int value) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Vibrator myVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
			// 只针对8.0以上的机型定义振动幅度
			VibrationEffect vibrationEffect;
			// 如果amplitude大于0并且不大于255
			if (value > 0 && value < 256) {
				vibrationEffect = VibrationEffect.createOneShot(time, value);
			} else {
				vibrationEffect = VibrationEffect.createOneShot(time, 1);
			}
			myVibrator.vibrate(vibrationEffect);
		}
		else
		{
			Vibrator myVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
			// Before API 26 only the duration in milliseconds is used; value is ignored.
			myVibrator.vibrate(time);
		}
	}
}
