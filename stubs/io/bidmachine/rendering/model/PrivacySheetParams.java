/* Stand-in for BidMachine's renderer (io.bidmachine:ads): only the members the app calls. */
package io.bidmachine.rendering.model;

/** What the privacy sheet of a rendered ad shows; the app only hands it on. */
public class PrivacySheetParams {
}
