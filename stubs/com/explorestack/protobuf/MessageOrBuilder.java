/* Stand-in for the protobuf runtime shaded into the BidMachine/Appodeal SDK (com.explorestack.protobuf):
   only the members the app calls. */
package com.explorestack.protobuf;

/** A protobuf message or its builder. */
public interface MessageOrBuilder {
}
