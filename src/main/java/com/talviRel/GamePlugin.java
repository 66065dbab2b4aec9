package com.talviRel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.webkit.ValueCallback;

import com.talviRel.gromore.RuntimeAdInterface;

/**
 * The start that the game engine calls. The engine then uses Ad for the ad calls and
 * SignCheck.GetSHA1 for the signature.
 */
public class GamePlugin {
    //渠道
    public static String Channel;
    //广告
    public static AdInterface Ad;

    /// <summary>
    /// 初始化
    /// </summary>
    /// <param name="application">应用</param>
    /// <param name="activity">活动</param>
    /// <param name="data">数据</param>
    /// <param name="config">配置</param>
    /// <param name="callback">回调</param>
    public static void Init(Application application, Activity activity, Bundle data, String config, ValueCallback<Integer> callback) {
        Channel = data.getString("Channel");
        Ad = new RuntimeAdInterface();
        Ad.Init(application, activity, data, config, callback);
    }
}
