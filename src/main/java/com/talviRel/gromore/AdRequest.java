/*
 * Holds mutable per-ad-unit state shared by loading and showing a reward video: the business id,
 * ad unit code, user, cached-ready flag, load and show listeners, and the current SDK ad object.
 */
package com.talviRel.gromore;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.talviRel.AdLoadListener;
import com.talviRel.AdShowListener;

public class AdRequest {
    //业务广告位
    public String Id;
    // 广告类型（插屏、视频）
    public String Type;
    //gromore广告位
    public String Code;
    //用户Id
    public String User;
    //是否加载完成
    public boolean Loaded;
    // 加载事件（完成，失败）
    public AdLoadListener LoadListener;
    // 显示事件（显示，失败）
    public AdShowListener ShowListener;
    // 广告对象
    public GMBaseAd Ad;
}
