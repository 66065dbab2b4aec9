package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore ad SDK (an ad service, not rebuilt): only what RuntimeAdInterface calls. */
public class GMAdConfig {
    String mAppId;
    String mAppName;

    public static class Builder {
        private final GMAdConfig mConfig = new GMAdConfig();

        public Builder setAppId(String appId) {
            mConfig.mAppId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            mConfig.mAppName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setOpenAdnTest(boolean openAdnTest) {
            return this;
        }

        public GMAdConfig build() {
            return mConfig;
        }
    }
}
