/* Stand-in for the BidMachine SDK (io.bidmachine:ads, served only by its vendor repository): only the members the app calls. */
package io.bidmachine;

/** One ad unit of a mediated network. */
public class NetworkAdUnit {
}
