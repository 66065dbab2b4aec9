package com.talviRel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.webkit.ValueCallback;

/**
 * The ad calls that the game engine makes through GamePlugin.Ad.
 */
public interface AdInterface {
    /// <summary>
    /// 初始化
    /// </summary>
    void Init(Application application, Activity activity, Bundle data, String config, ValueCallback<Integer> callback);

    /// <summary>
    /// 添加广告位
    /// </summary>
    void AddSlot(String id, String code);

    /// <summary>
    /// 更新隐私配置
    /// </summary>
    void UpdatePrivacyConfig(String config);

    /// <summary>
    /// 加载视频
    /// </summary>
    void LoadRewardVideo(String id, String user, AdLoadListener listener);

    /// <summary>
    /// 显示视频
    /// </summary>
    void ShowRewardVideo(String id, String user, AdShowListener listener);
}
