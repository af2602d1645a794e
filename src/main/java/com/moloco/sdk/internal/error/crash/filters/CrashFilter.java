/*
 * An empty final class with no members beyond the default constructor.
 */
package com.moloco.sdk.internal.error.crash.filters;

public final class CrashFilter {
}
