/*
 * Tests RuntimeAdInterface on its own, reading both the events TestEngine records and the lines
 * the SDK logs under GMMediationAdSdk.TAG. It covers config checks in Init, privacy updates, slot
 * registration, the load-before-show rule and a load before the SDK is initialized. Each test gets
 * a fresh activity from setUp. Listener calls for known slots show up only after Idle runs the
 * main looper.
 */
package com.talviRel.gromore;

import static com.talviRel.TestEngine.CONFIG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.talviRel.TestEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RuntimeAdInterfaceTest {
    private final TestEngine mEngine = new TestEngine();
    private final RuntimeAdInterface mAd = new RuntimeAdInterface();
    private Activity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void Init(String config) {
        // An empty Bundle is passed, so no channel is given, and each Init callback value is
        // recorded as "Init value".
        mAd.Init(mActivity.getApplication(), mActivity, new Bundle(), config, value -> mEngine.Events.add("Init " + value));
    }

    private static List<String> SdkLog() {
        // Keeps only the message text of each SDK log line, in logging order, so whole sequences
        // can be compared.
        return ShadowLog.getLogsForTag(GMMediationAdSdk.TAG).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static void Idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initCallsBackOnlyWithEveryKey() {
        // A config lacking AdnTest is expected to give no callback and no SDK call, not even the
        // permission request.
        Init(CONFIG.replace("\"AdnTest\":false,", ""));
        assertEquals(Collections.emptyList(), mEngine.Events);
        assertEquals(Collections.emptyList(), SdkLog());

        Init(CONFIG);
        assertEquals(Arrays.asList("Init 0"), mEngine.Events);
        // The permission request comes before initialize, whose appId 5001 and appName hy are
        // taken from the config.
        assertEquals(Arrays.asList("requestPermissionIfNecessary [1, 2, 3]", "initialize appId=5001 appName=hy"), SdkLog());

        // Slot entries without a code are skipped; the others still register.
        Init(CONFIG.replace("a:101,b:202", "c,,d:303"));
        mAd.LoadRewardVideo("d", "u1", mEngine);
        Idle();
        // The first Init added nothing, so the two Init entries come from the second and third
        // calls, and "d" loads with code 303.
        assertEquals(Arrays.asList("Init 0", "Init 0", "OnComplete d"), mEngine.Events);
    }

    @Test
    public void updatePrivacyConfigHandsOnAllThreeAnswersOrNone() {
        mAd.UpdatePrivacyConfig("{\"CanUseLocation\":true,\"CanUsePhoneState\":false}");
        assertEquals(Collections.emptyList(), SdkLog());
        mAd.UpdatePrivacyConfig("{\"CanUseLocation\":true,\"CanUsePhoneState\":false,\"CanUseWriteExternal\":true}");
        assertEquals(Arrays.asList("updatePrivacyConfig location=true phoneState=false writeExternal=true"), SdkLog());
    }

    @Test
    public void slotsKeepTheirFirstCodeAndUnknownIdsFailAtOnce() {
        Init(CONFIG);
        // Re-adding "a" keeps its first code: the later load logs code=101, not 999.
        mAd.AddSlot("a", "999");
        mAd.LoadRewardVideo("zz", "u1", mEngine);
        mAd.ShowRewardVideo("zz", "u1", mEngine);
        // Unknown ids fail with code -1 at once, before any Idle, unlike known slots.
        assertEquals(Arrays.asList("Init 0", "OnError zz -1", "OnError zz -1"), mEngine.Events);
        mAd.LoadRewardVideo("a", "u1", mEngine);
        Idle();
        assertTrue(SdkLog().contains("loadAd code=101 userId=u1"));
    }

    @Test
    public void loadThenShowPlaysOnceAndShowWithoutLoadIsRefused() {
        Init(CONFIG);
        // A show before any load is refused with OnShowBeforeLoad, and so is the second show after
        // load, since the played ad is no longer ready.
        mAd.ShowRewardVideo("b", "u1", mEngine);
        mAd.LoadRewardVideo("b", "u1", mEngine);
        mAd.ShowRewardVideo("b", "u1", mEngine);
        mAd.ShowRewardVideo("b", "u1", mEngine);
        Idle();
        assertEquals(Arrays.asList("Init 0", "OnShowBeforeLoad b", "OnComplete b", "OnShow b", "OnComplete b",
                "OnReward b true", "OnClose b", "OnShowBeforeLoad b"), mEngine.Events);
    }

    @Test
    public void loadBeforeTheSdkIsInitializedReportsTheSdkError() {
        // Init never runs here, so the SDK is not initialized for this application and the load
        // reports NOT_INITIALIZED (40000) through OnError.
        mAd.AddSlot("a", "101");
        mAd.LoadRewardVideo("a", "u1", mEngine);
        Idle();
        assertEquals(Arrays.asList("OnError a " + GMRewardAd.NOT_INITIALIZED), mEngine.Events);
    }
}
