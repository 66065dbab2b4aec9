package com.bytedance.msdk.api.v2.ad;

/** Stand-in for the GroMore ad SDK (an ad service, not rebuilt): only what RuntimeAdInterface calls. */
public abstract class GMBaseAd {
}
