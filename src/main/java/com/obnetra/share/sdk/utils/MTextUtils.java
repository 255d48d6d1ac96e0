/*
 * Treats both null and zero-length strings as empty.
 */
package com.obnetra.share.sdk.utils;

public class MTextUtils {
    public static boolean ckIsEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
