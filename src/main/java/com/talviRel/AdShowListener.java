package com.talviRel;

/**
 * Show events of an ad slot; the engine's scripts implement it.
 */
public interface AdShowListener {
    //未加载就显示
    void OnShowBeforeLoad(String id);

    //显示
    void OnShow(String id);

    //点击
    void OnClick(String id);

    //关闭
    void OnClose(String id);

    //播放完成
    void OnComplete(String id);

    //跳过
    void OnSkip(String id);

    //奖励
    void OnReward(String id, boolean verify);

    //错误
    void OnError(String id, int code);
}
