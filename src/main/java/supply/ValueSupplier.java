/*
 * Supplies an untyped value on each call to get.
 */
package supply;

public interface ValueSupplier {
    Object get();
}
