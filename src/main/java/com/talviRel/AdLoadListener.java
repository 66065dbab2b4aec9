package com.talviRel;

/**
 * Load events of an ad slot; the engine's scripts implement it.
 */
public interface AdLoadListener {
    //加载完成
    void OnComplete(String id);

    //加载失败
    void OnError(String id, int code);
}
