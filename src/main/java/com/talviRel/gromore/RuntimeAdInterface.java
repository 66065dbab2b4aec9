/*
 * Connects the game's AdInterface to the GroMore mediation SDK for reward videos. Init parses a
 * JSON config, initializes the SDK and registers "id:code" slots in mSlots. LoadRewardVideo and
 * ShowRewardVideo map a business id to an ad unit code and reuse one AdRequest per code from
 * mRequests. They post that request to a main-looper Handler, which then runs LoadVideoAd or
 * ShowVideoAd. The load callback marks the request Loaded once the video is cached, and showing
 * requires that flag and forwards playback events to the request's show listener. Init must run
 * first, because slots and mActivity come from it.
 */
package com.talviRel.gromore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.ValueCallback;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.talviRel.AdInterface;
import com.talviRel.AdLoadListener;
import com.talviRel.AdShowListener;
import com.talviRel.GamePlugin;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RuntimeAdInterface implements AdInterface {
    //日志TAG
    public static String TAG = "TTMediationSDK";
    //请求加载视频
    private final int REQ_LOAD_VIDEO = 1001;
    //请求显示视频
    private final int REQ_SHOW_VIDEO = 1002;
    //用户id
    private String mUserId;
    //应用
    private Application mApplication;
    //活动
    private Activity mActivity;
    //广告位
    private Dictionary<String, String> mSlots = new Hashtable<>();
    //广告请求
    private final Dictionary<String, AdRequest> mRequests = new Hashtable<>();
    //请求处理器
    private final Handler mAdRequestHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so the SDK load and show calls happen on the UI thread
        // whichever thread called LoadRewardVideo or ShowRewardVideo; msg.obj is the shared
        // AdRequest for one ad unit code.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQ_LOAD_VIDEO:
                    LoadVideoAd((AdRequest) msg.obj);
                    break;
                case REQ_SHOW_VIDEO:
                    ShowVideoAd((AdRequest) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /// <summary>
    /// 初始化
    /// </summary>
    /// <param name="application">应用</param>
    /// <param name="activity">活动</param>
    /// <param name="data">数据</param>
    /// <param name="config">配置</param>
    /// <param name="callback">回调</param>
    @Override
    public void Init(Application application, Activity activity, Bundle data, String config, ValueCallback<Integer> callback) {
        mApplication = application;
        mActivity = activity;

        // All six keys are required; a missing key or wrong type throws JSONException, which is
        // only logged, so the SDK is not initialized, no slots are added and callback is never
        // called.
        try {
            JSONObject jsonObject = new JSONObject(config);
            String appId = jsonObject.getString("AppId");
            String appName = jsonObject.getString("AppName");
            String adSlots = jsonObject.getString("Slots");
            boolean adDebug = jsonObject.getBoolean("DebugEnable");
            boolean adTest = jsonObject.getBoolean("AdnTest");
            boolean requestPermissions = jsonObject.getBoolean("RequestPermissions");
            GMAdConfig ttAdConfig = new GMAdConfig.Builder()
                    .setAppId(appId)
                    .setAppName(appName)
                    .setDebug(adDebug)
                    .setOpenAdnTest(adTest)
                    .build();
            // Permission prompting happens only when RequestPermissions is true, and before the
            // SDK is initialized.
            if (requestPermissions)
                GMMediationAdSdk.requestPermissionIfNecessary(mApplication, new int[]{1, 2, 3});
            GMMediationAdSdk.initialize(mApplication, ttAdConfig);
            AddSlots(adSlots);
            // The callback receives 0 only after the whole config parsed and the SDK initialize
            // call returned.
            callback.onReceiveValue(0);
            Log.d(TAG, "Init");
        } catch (JSONException ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    /// <summary>
    /// 添加广告位
    /// </summary>
    /// <param name="slots">广告位</param>
    private void AddSlots(String slots) {
        // Expects "id:code" pairs joined by commas: "a:101,b:202" maps a to 101 and b to 202.
        // An entry without a code is skipped.
        String[] slotArray = slots.split(",");
        if (slotArray == null || slotArray.length <= 0)
            return;
        for (int i = 0; i < slotArray.length; ++i) {
            // Extra parts after the code are ignored, so "a:101:x" registers a with code 101.
            String[] slot = slotArray[i].split(":");
            if (slot.length > 1)
                AddSlot(slot[0], slot[1]);
        }
    }

    /// <summary>
    /// 添加广告位
    /// </summary>
    /// <param name="id">标识</param>
    /// <param name="code">代码</param>
    @Override
    public void AddSlot(String id, String code) {
        // The first registration wins: a repeated id keeps its original code and only logs;
        // Hashtable rejects null keys and values, so a null id or code throws
        // NullPointerException.
        if (mSlots.get(id) == null)
            mSlots.put(id, code);
        else
            Log.d(TAG, "重复添加广告位->" + id);
    }

    /// <summary>
    /// 更新隐私配置
    /// </summary>
    /// <param name="config">配置</param>
    @Override
    public void UpdatePrivacyConfig(String config) {
        // The three flags are all-or-nothing: if any key is missing the JSONException is logged
        // and no privacy config reaches the SDK.
        try {
            JSONObject jsonObject = new JSONObject(config);
            // Declared final so the anonymous GMPrivacyConfig can capture them; the SDK's getters
            // return the values as read at this call.
            final boolean canUseLocation = jsonObject.getBoolean("CanUseLocation");
            final boolean canUsePhoneState = jsonObject.getBoolean("CanUsePhoneState");
            final boolean canUseWriteExternal = jsonObject.getBoolean("CanUseWriteExternal");
            GMMediationAdSdk.updatePrivacyConfig(new GMPrivacyConfig() {
                @Override
                public boolean isCanUseLocation() {
                    return canUseLocation;
                }

                @Override
                public boolean isCanUsePhoneState() {
                    return canUsePhoneState;
                }

                @Override
                public boolean isCanUseWriteExternal() {
                    return canUseWriteExternal;
                }
            });
        } catch (JSONException ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    /// <summary>
    /// 设置用户
    /// </summary>
    /// <param name="user">用户</param>
    private void SetUserForSegment(String user) {
        // Segment info is pushed to the SDK only when the user changes: "u1" pushes, a second "u1"
        // returns early, then "u2" pushes again.
        if (mUserId != null && mUserId.equals(user))
            return;
        Log.e(TAG, "SetUserForSegment---------->" + user);
        mUserId = user;
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        userInfoForSegment.setUserId(user);
        // The channel is built from GamePlugin.Channel, so a channel value of 7 becomes
        // "msdk-channel-7".
        userInfoForSegment.setChannel("msdk-channel-" + GamePlugin.Channel);
        userInfoForSegment.setUserValueGroup("msdk-default-user-value-group");
        GMMediationAdSdk.setUserInfoForSegment(userInfoForSegment);
    }


    /// <summary>
    /// 显示视频
    /// </summary>
    /// <param name="request">请求</param>
    private void ShowVideoAd(AdRequest request) {
        // The cast holds because LoadVideoAd is the only place that assigns request.Ad, and it
        // always stores a GMRewardAd.
        GMRewardAd ad = null;
        if (request.Ad != null)
            ad = (GMRewardAd) request.Ad;
        // Requires onRewardVideoCached to have fired and the SDK to report ready. Otherwise it
        // keeps the ad, so a load still in progress can be shown once cached.
        if (!request.Loaded || ad == null || !ad.isReady()) {
            Log.d(TAG, "OnShowBeforeLoad->" + request.Code);
            // ShowRewardVideo sets ShowListener before posting the message, so the listener it was
            // given receives this not-ready notice.
            request.ShowListener.OnShowBeforeLoad(request.Id);
            return;
        }

        // The listener is replaced on each show, and every callback reads request.ShowListener
        // when it fires, so a later ShowRewardVideo for the same code redirects events to the
        // newer listener.
        ad.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                Log.d(TAG, "onRewardedAdShow->" + request.Code);
                if (request.ShowListener != null)
                    request.ShowListener.OnShow(request.Id);
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                Log.d(TAG, "onRewardedAdShowFail->" + request.Code);
                if (request.ShowListener != null)
                    request.ShowListener.OnError(request.Id, adError.code);
            }

            @Override
            public void onRewardClick() {
                Log.d(TAG, "onRewardClick->" + request.Code);
                if (request.ShowListener != null)
                    request.ShowListener.OnClick(request.Id);
            }

            @Override
            public void onRewardedAdClosed() {
                Log.d(TAG, "onRewardedAdClosed->" + request.Code);
                if (request.ShowListener != null)
                    request.ShowListener.OnClose(request.Id);
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete->" + request.Code);
                if (request.ShowListener != null)
                    request.ShowListener.OnComplete(request.Id);
            }

            @Override
            public void onVideoError() {
                // This callback carries no AdError, so a fixed code 90000001 is reported through
                // OnError instead of an SDK code.
                Log.d(TAG, "onVideoError->" + request.Code);
                if (request.ShowListener != null)
                    request.ShowListener.OnError(request.Id, 90000001);
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Log.d(TAG, "onRewardVerify->" + request.Code);
                // Passes the SDK's verification result along, so the listener learns whether the
                // reward was verified and not only that the callback fired.
                if (request.ShowListener != null)
                    request.ShowListener.OnReward(request.Id, rewardItem.rewardVerify());
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "onSkippedVideo->" + request.Code);
                if (request.ShowListener != null)
                    request.ShowListener.OnSkip(request.Id);
            }
        });
        // Shows on the Activity saved by Init.
        ad.showRewardAd(mActivity);
    }

    /// <summary>
    /// 创建请求
    /// </summary>
    /// <param name="code">代码</param>
    /// <returns>请求</returns>
    private AdRequest CreateVideoRequest(String code) {
        // There is one AdRequest per ad unit code, so two business ids mapped to the same code
        // share it, and the latest load or show call's Id, User and listeners overwrite the
        // earlier ones.
        AdRequest request = mRequests.get(code);
        if (request == null) {
            request = new AdRequest();
            request.Code = code;
            request.Type = "Video";
            request.Loaded = false;
            mRequests.put(code, request);
        }
        return request;
    }

    /// <summary>
    /// 加载视频
    /// </summary>
    /// <param name="request">请求</param>
    private void LoadVideoAd(AdRequest request) {
        // Each load creates a new GMRewardAd on the Activity saved by Init, keyed by the request's
        // ad unit code.
        GMRewardAd ad = new GMRewardAd(mActivity, request.Code);
        Map<String, String> map = new HashMap<>();
        map.put("pangle", "pangle media_extra");
        // Configures a muted, zero-volume video with a reward of one item, tagged with the
        // request's user id and the custom data map.
        GMAdSlotRewardVideo adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(map)
                .setRewardName("通用奖励") // 奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(request.User)//用户id
                .setOrientation(1)//期望视频的播放方向
                .build();
        // Destroys the previous ad before it is replaced; a failure there is only logged so the
        // new load still proceeds.
        try {
            if (request.Ad != null) {
                ((GMRewardAd) request.Ad).destroy();
            }
        } catch (Exception ex) {
            Log.d(TAG, ex.getMessage());
        }
        // Clears Loaded before swapping in the new ad so ShowVideoAd rejects shows until this ad
        // reports cached.
        request.Loaded = false;
        request.Ad = ad;
        ad.loadAd(adSlotRewardVideo, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                // A finished load is only logged; readiness waits for the cache callback.
                Log.d(TAG, "onRewardVideoAdLoad->" + request.Code);
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached->" + request.Code);
                // Loaded is set only here; a load failure leaves it false, so a later show reports
                // OnShowBeforeLoad.
                request.Loaded = true;
                if (request.LoadListener != null)
                    request.LoadListener.OnComplete(request.Id);
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                Log.d(TAG, "onRewardVideoLoadFail->" + request.Code);
                if (request.LoadListener != null)
                    request.LoadListener.OnError(request.Id, adError.code);
            }
        });
    }

    /// <summary>
    /// 加载视频
    /// </summary>
    /// <param name="id">标识</param>
    /// <param name="user">用户标识</param>
    /// <param name="listener">请求监听</param>
    @Override
    public void LoadRewardVideo(String id, String user, AdLoadListener listener) {
        // An unknown id reports -1 to the listener synchronously and posts nothing.
        String code = mSlots.get(id);
        if (code == null) {
            listener.OnError(id, -1);
            return;
        }
        // The segment user is updated before the load is queued, so the SDK has it when
        // LoadVideoAd runs.
        SetUserForSegment(user);
        AdRequest request = CreateVideoRequest(code);
        // The request fields below are set before sendMessage, and the handler runs later on the
        // main looper and reads them. Even when called on the main thread, the load starts only
        // after this method returns.
        Message message = new Message();
        message.what = REQ_LOAD_VIDEO;
        message.obj = request;
        request.Id = id;
        request.User = user;
        request.Code = code;
        request.LoadListener = listener;
        mAdRequestHandler.sendMessage(message);
    }

    /// <summary>
    /// 显示视频
    /// </summary>
    /// <param name="id">标识</param>
    /// <param name="user">用户标识</param>
    /// <param name="listener">请求监听</param>
    @Override
    public void ShowRewardVideo(String id, String user, AdShowListener listener) {
        String code = mSlots.get(id);
        if (code == null) {
            listener.OnError(id, -1);
            return;
        }
        // This reuses the request that LoadVideoAd filled, so the show sees its Ad and Loaded
        // flag. No load is triggered here.
        AdRequest request = CreateVideoRequest(code);
        if (request == null)
            return;
        Message message = new Message();
        message.what = REQ_SHOW_VIDEO;
        message.obj = request;
        request.Id = id;
        // User is stored on the request, but unlike in LoadRewardVideo it does not update the
        // segment user.
        request.User = user;
        request.Code = code;
        request.ShowListener = listener;
        mAdRequestHandler.sendMessage(message);
    }
}
