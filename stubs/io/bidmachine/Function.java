// Stand-in for BidMachine's io.bidmachine.Function (BidMachine SDK, served only by its vendor
// repository): a mapping of one value to another.
package io.bidmachine;

public interface Function {
    Object apply(Object value) throws Exception;
}
