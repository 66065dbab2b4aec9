package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore ad SDK (an ad service, not rebuilt): only what RuntimeAdInterface calls. */
public class GMConfigUserInfoForSegment {
    String mUserId;
    String mChannel;
    String mUserValueGroup;

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public void setUserValueGroup(String userValueGroup) {
        mUserValueGroup = userValueGroup;
    }
}
