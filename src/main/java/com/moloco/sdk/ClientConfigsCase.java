/*
 * Three constants whose ordinals follow declaration order, so reordering them changes ordinal().
 */
package com.moloco.sdk;

public enum ClientConfigsCase {
    ANDROID_CONFIG,
    IOS_CONFIG,
    CLIENTCONFIGS_NOT_SET
}
