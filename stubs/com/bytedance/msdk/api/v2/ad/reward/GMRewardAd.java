package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * Stand-in for the GroMore ad SDK (an ad service, not rebuilt): only what RuntimeAdInterface calls.
 * A load succeeds at once when the SDK was initialized for the activity's application; a show of a
 * ready ad plays it through to its reward and close.
 */
public class GMRewardAd extends GMBaseAd {
    // The stand-in's error codes: a load before initialize, a show of an ad that is not ready.
    public static final int NOT_INITIALIZED = 40000;
    public static final int NOT_READY = 40001;
    private final Activity mActivity;
    private final String mCode;
    private boolean mReady;
    private GMRewardedAdListener mListener;

    public GMRewardAd(Activity activity, String code) {
        mActivity = activity;
        mCode = code;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        Log.d(GMMediationAdSdk.TAG, "loadAd code=" + mCode + " userId=" + slot.getUserID());
        if (!GMMediationAdSdk.isInitialized(mActivity)) {
            callback.onRewardVideoLoadFail(new AdError(NOT_INITIALIZED, "sdk not initialized"));
            return;
        }
        callback.onRewardVideoAdLoad();
        mReady = true;
        callback.onRewardVideoCached();
    }

    public boolean isReady() {
        return mReady;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    public void showRewardAd(Activity activity) {
        if (!mReady) {
            mListener.onRewardedAdShowFail(new AdError(NOT_READY, "ad not ready"));
            return;
        }
        mReady = false;
        mListener.onRewardedAdShow();
        mListener.onVideoComplete();
        mListener.onRewardVerify(new RewardItem(true));
        mListener.onRewardedAdClosed();
    }

    public void destroy() {
        mReady = false;
    }
}
