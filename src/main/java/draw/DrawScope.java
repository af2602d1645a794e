package draw;

/**
 * The surface a draw pass paints on, handed to ScaleObserver.observe.
 */
public interface DrawScope {
}
