package com.bytedance.msdk.api;

/** Stand-in for the GroMore ad SDK (an ad service, not rebuilt): only what RuntimeAdInterface calls. */
public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
