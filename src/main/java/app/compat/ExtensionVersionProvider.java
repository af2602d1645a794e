/*
 * Singleton that forwards extension-version queries to MediaParserExtensions, so callers can
 * depend on an instance instead of a static.
 */
package app.compat;

public final class ExtensionVersionProvider {

    public static final ExtensionVersionProvider INSTANCE = new ExtensionVersionProvider();

    public final int getExtensionVersion() {
        return MediaParserExtensions.getExtensionVersion();
    }
}
