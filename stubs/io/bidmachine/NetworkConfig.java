/* Stand-in for the BidMachine SDK (io.bidmachine:ads, served only by its vendor repository): only the members the app calls. */
package io.bidmachine;

/** The configuration of one ad network BidMachine mediates. */
public abstract class NetworkConfig {
}
