/*
 * Sends Flurry analytics calls only while Global.ENABLE is set, and swallows any Throwable so
 * analytics errors never reach the caller.
 */
package com.tc.gametest;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryUtil {
	public static void onStartSession(Context context)
	{
		try {
			if (Global.ENABLE) {
				FlurryAgent.onStartSession(context);					
			}
		} catch (Throwable e) {
			
		}
	}
	
	public static void onEndSession(Context context)
	{
		try {
			if (Global.ENABLE) {
				FlurryAgent.onEndSession(context);					
			}
		} catch (Throwable e) {
			
		}
	}
	
	public static void onEvent(String key) 
	{
		try {
			if (Global.ENABLE) {
				Map<String,String> params = new HashMap<String, String>();
				// Logs the event with an empty parameter map rather than with no map.
				FlurryAgent.logEvent(key, params);					
			}
		} catch (Throwable e) {
			
		}
	}

	public static void onEventUseMap(String key,Map<String,String> params) 
	{
		try {
			if (Global.ENABLE) {
				FlurryAgent.logEvent(key, params);					
			}
		} catch (Throwable e) {
			
		}
	}

	public static void onEvent(String key,String value)
	{
		try {
			if(Global.ENABLE)
			{
				HashMap<String,String> params = new HashMap<String,String>();
				// The event name is also used as the parameter key, so onEvent("level", "3") logs
				// event "level" with {level=3}.
				params.put(key, value);
				FlurryAgent.logEvent(key, params);
			}
		} catch(Throwable e){
			
		}
	}
	
	// 事件
		public static void onEvent(String eventID, String paramKey,
				String paramValue) {
			// Here the flag check sits outside the try, so only building the map and logging are
			// guarded.
			if (Global.ENABLE) {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put(paramKey, paramValue);

					FlurryAgent.logEvent(eventID, params);
				} catch (Throwable e) {

				}
			}
		}
	}
