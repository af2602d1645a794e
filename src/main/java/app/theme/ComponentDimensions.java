/*
 * Immutable bundle of five float measurements fixed at construction. The constructor copies its
 * arguments in field order with no checks, so negative or NaN values are stored as given.
 */
package app.theme;

public final class ComponentDimensions {
    public final float width;
    public final float height;
    public final float radius;
    public final float elevation;
    public final float spacing;

    // Constructor
    public ComponentDimensions(float width, float height, float radius,
                               float elevation, float spacing) {
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.elevation = elevation;
        this.spacing = spacing;
    }
}
