package com.bytedance.msdk.api.reward;

/** Stand-in for the GroMore ad SDK (an ad service, not rebuilt): only what RuntimeAdInterface calls. */
public class RewardItem {
    private final boolean mVerify;

    public RewardItem(boolean verify) {
        mVerify = verify;
    }

    public boolean rewardVerify() {
        return mVerify;
    }
}
