package androidx.emoji2.text;

/**
 * The app's own type in this package (not emoji2's): the result of a measure pass, the size a
 * scaled resource takes, as ScaledResourceFactory and ScaledResourceCreator build it.
 */
public interface ScaledResource {
}
