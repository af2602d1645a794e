/*
 * Empty marker interface; it declares no methods for implementers.
 */
package app.callback;

public interface StreamMarker {}
