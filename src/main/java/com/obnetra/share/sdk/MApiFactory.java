package com.obnetra.share.sdk;

/**
 * Keeps the one MShareApiImpl of the app, so the listener stored by share() is the one that
 * handleIntent reaches.
 */
public class MApiFactory {
    private static MApiFactory sInstance;
    private IMShareApi mShareApi;
    //已发起分享，等待默往返回结果
    public boolean isStartShare = false;

    public static MApiFactory getInstance() {
        if (sInstance == null) {
            sInstance = new MApiFactory();
        }
        return sInstance;
    }

    public IMShareApi createMShareApi() {
        if (mShareApi == null) {
            mShareApi = new MShareApiImpl();
        }
        return mShareApi;
    }
}
