package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/** Stand-in for the GroMore ad SDK (an ad service, not rebuilt): only what RuntimeAdInterface calls. */
public class GMMediationAdSdk {
    // The tag of every line the stand-in logs.
    public static final String TAG = "GMStandIn";
    // The application the SDK was last initialized for.
    private static Context sApplication;

    public static void initialize(Context context, GMAdConfig config) {
        sApplication = context.getApplicationContext();
        Log.d(TAG, "initialize appId=" + config.mAppId + " appName=" + config.mAppName);
    }

    /** Whether initialize ran for this context's application; a load with no context has none. */
    public static boolean isInitialized(Context context) {
        return context != null && sApplication == context.getApplicationContext();
    }

    public static void requestPermissionIfNecessary(Context context, int[] permissions) {
        Log.d(TAG, "requestPermissionIfNecessary " + Arrays.toString(permissions));
    }

    public static void updatePrivacyConfig(GMPrivacyConfig config) {
        Log.d(TAG, "updatePrivacyConfig location=" + config.isCanUseLocation()
                + " phoneState=" + config.isCanUsePhoneState()
                + " writeExternal=" + config.isCanUseWriteExternal());
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
        Log.d(TAG, "setUserInfoForSegment userId=" + userInfo.mUserId + " channel=" + userInfo.mChannel
                + " valueGroup=" + userInfo.mUserValueGroup);
    }
}
