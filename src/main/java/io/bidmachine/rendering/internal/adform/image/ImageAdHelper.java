/*
 * Declares an empty abstract class in the image ad package, with no fields or methods.
 */
package io.bidmachine.rendering.internal.adform.image;

public abstract class ImageAdHelper {
}
