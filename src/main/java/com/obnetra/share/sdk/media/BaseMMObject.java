package com.obnetra.share.sdk.media;

/**
 * 分享媒体的基类
 */
public abstract class BaseMMObject {
}
