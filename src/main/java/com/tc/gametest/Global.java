/*
 * Holds the constant flag that every FlurryUtil method checks.
 */
package com.tc.gametest;

public class Global {
	public static final boolean ENABLE = true;	//后台开启状态
}
