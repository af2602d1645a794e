/*
 * An empty final class; it has no fields or methods.
 */
package com.moloco.sdk.adcache;

public final class CacheWriter2 {
}
