package ui.locale;

/**
 * The locales text is shaped for, in order of preference.
 */
public final class LocaleList {
    public final java.util.List<java.util.Locale> locales;

    public LocaleList(java.util.List<java.util.Locale> locales) {
        this.locales = locales;
    }
}
