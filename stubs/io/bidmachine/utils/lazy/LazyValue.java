// Stand-in for BidMachine's io.bidmachine.utils.lazy.LazyValue (BidMachine SDK, served only by its
// vendor repository): a value made when first asked for.
package io.bidmachine.utils.lazy;

public interface LazyValue<T> {
    T get();
}
