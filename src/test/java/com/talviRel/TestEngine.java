/*
 * Implements both listener interfaces by appending one string per call to Events, so a test can
 * compare the whole callback sequence in order. CONFIG is the JSON handed to Init, and SignPackage
 * gives the package a certificate for the SHA-1 checks.
 */
package com.talviRel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game engine's scripts in the tests and the example: records each listener event as
 * "Event id [value]", and signs the package as the device would.
 */
public class TestEngine implements AdLoadListener, AdShowListener {
    // The engine's ad config: two slots.
    public static final String CONFIG = "{\"AppId\":\"5001\",\"AppName\":\"hy\",\"Slots\":\"a:101,b:202\","
            + "\"DebugEnable\":true,\"AdnTest\":false,\"RequestPermissions\":true}";
    /**
     * Both listeners write here, and OnComplete has the same text for a load and a finished video,
     * so only its position tells them apart.
     */
    public final List<String> Events = new ArrayList<>();

    /// <summary>
    /// 用测试证书签名应用包
    /// </summary>
    public static void SignPackage(Context context) throws Exception {
        // The certificate comes from the test classpath root; if it is absent, the stream is null
        // and readAllBytes throws.
        try (InputStream input = TestEngine.class.getResourceAsStream("/test-cert.der")) {
            // Replaces the signatures Robolectric keeps for this package, so later PackageManager
            // lookups return this certificate.
            shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                    .signatures = new Signature[]{new Signature(input.readAllBytes())};
        }
    }

    @Override
    public void OnShowBeforeLoad(String id) {
        Events.add("OnShowBeforeLoad " + id);
    }

    @Override
    public void OnShow(String id) {
        Events.add("OnShow " + id);
    }

    @Override
    public void OnClick(String id) {
        Events.add("OnClick " + id);
    }

    @Override
    public void OnClose(String id) {
        Events.add("OnClose " + id);
    }

    @Override
    public void OnComplete(String id) {
        Events.add("OnComplete " + id);
    }

    @Override
    public void OnSkip(String id) {
        Events.add("OnSkip " + id);
    }

    @Override
    public void OnReward(String id, boolean verify) {
        Events.add("OnReward " + id + " " + verify);
    }

    @Override
    public void OnError(String id, int code) {
        Events.add("OnError " + id + " " + code);
    }
}
