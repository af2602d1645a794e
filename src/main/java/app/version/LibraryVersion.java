/*
 * Exposes the version as a compile-time string constant, which is inlined into callers, so they
 * must be recompiled to see a change.
 */
package app.version;

public final class LibraryVersion {
    public static final String version = "7.0.0";
}
