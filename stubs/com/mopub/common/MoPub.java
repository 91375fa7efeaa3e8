// Stand-in for the MoPub SDK (an ad service whose server is gone, not rebuilt): initialization, the
// consent manager it then holds, and the lifecycle calls, each logged under the tag "MoPub".
package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {
    private static final String TAG = "MoPub";
    private static PersonalInfoManager sPersonalInfoManager;

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        Log.i(TAG, "initializeSdk " + configuration.adUnitId);
        sPersonalInfoManager = new PersonalInfoManager();
        listener.onInitializationFinished();
    }

    /** Null until the SDK is initialized. */
    public static PersonalInfoManager getPersonalInformationManager() {
        return sPersonalInfoManager;
    }

    /** For tests: the SDK is not initialized again. */
    public static void reset() {
        sPersonalInfoManager = null;
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }
}
