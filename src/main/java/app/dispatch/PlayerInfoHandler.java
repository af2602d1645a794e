/*
 * Receives an info event from a player control with two integer codes.
 */
package app.dispatch;

public interface PlayerInfoHandler {
    boolean onInfo(PlayerControl eventDispatcherController, int i, int i2);
}
