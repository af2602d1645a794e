/*
 * Three aspect forcing choices: none, square or rectangle.
 */
package media.support;

public enum AspectForceMode {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE;

    private AspectForceMode() {
    }
}
