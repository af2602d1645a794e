package app.media.ts;

/** Whether one of a stream's header readers has started, and its alternating flag. */
public final class TsHeaderState {
    public boolean isStarted;
    public boolean seesaw;
}
