/*
 * Checks the path the engine takes. GamePlugin.Init reads the channel from the bundle and sets up
 * Ad, whose load and show calls then reach the listener. The check also covers that the channel
 * and user id reach the SDK's segment call in prefixed form.
 */
package com.talviRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GamePluginTest {
    @Test
    public void initStartsTheAdInterfaceWithTheChannel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle data = new Bundle();
        data.putString("Channel", "c1");
        TestEngine engine = new TestEngine();
        GamePlugin.Init(activity.getApplication(), activity, data, TestEngine.CONFIG,
                value -> engine.Events.add("Init " + value));
        GamePlugin.Ad.LoadRewardVideo("a", "u1", engine);
        GamePlugin.Ad.ShowRewardVideo("a", "u1", engine);
        shadowOf(Looper.getMainLooper()).idle();
        // Init reports 0, and the load reports OnComplete. The single show plays OnShow,
        // OnComplete, OnReward with verify true, and OnClose, in that order.
        assertEquals(Arrays.asList("Init 0", "OnComplete a", "OnShow a", "OnComplete a", "OnReward a true",
                "OnClose a"), engine.Events);
        // The bundle's channel "c1" shows up as msdk-channel-c1 next to the user id u1, with a
        // fixed value group.
        assertTrue(ShadowLog.getLogsForTag(GMMediationAdSdk.TAG).stream().anyMatch(
                log -> log.msg.equals("setUserInfoForSegment userId=u1 channel=msdk-channel-c1"
                        + " valueGroup=msdk-default-user-value-group")));
    }
}
