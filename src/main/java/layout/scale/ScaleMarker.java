/*
 * Empty marker type; ScaleListenerAttacher.attach accepts instances of it.
 */
package layout.scale;

public interface ScaleMarker {
}
