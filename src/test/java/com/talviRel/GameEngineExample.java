/*
 * Drives the plug-in the way the game engine does and prints what happens instead of asserting it.
 * It starts GamePlugin with a channel and TestEngine's two-slot config, then sets the privacy
 * answers. It loads and shows slot "a", shows an unknown id, then prints the recorded listener
 * events and the SHA-1 of the test-signed package.
 */
package com.talviRel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game engine, as the README says: mvn -q test -Dtest=GameEngineExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameEngineExample {
    @Test
    public void run() throws Exception {
        // The plug-in's and the SDK stand-in's log lines
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle data = new Bundle();
        data.putString("Channel", "example");
        GamePlugin.Init(activity.getApplication(), activity, data, TestEngine.CONFIG,
                value -> System.out.println("Init callback: " + value));
        GamePlugin.Ad.UpdatePrivacyConfig("{\"CanUseLocation\":false,\"CanUsePhoneState\":true,\"CanUseWriteExternal\":true}");

        TestEngine engine = new TestEngine();
        GamePlugin.Ad.LoadRewardVideo("a", "player1", engine);
        GamePlugin.Ad.ShowRewardVideo("a", "player1", engine);
        GamePlugin.Ad.ShowRewardVideo("unknown", "player1", engine);
        // Listener calls for a known slot arrive only after the main looper runs, so the events
        // are printed after idling it.
        shadowOf(Looper.getMainLooper()).idle();
        engine.Events.forEach(event -> System.out.println("Listener: " + event));

        // GetSHA1 reports the certificate that SignPackage installs, so the package is signed
        // first.
        TestEngine.SignPackage(activity);
        System.out.println("SHA-1: " + SignCheck.GetSHA1(activity));
    }
}
