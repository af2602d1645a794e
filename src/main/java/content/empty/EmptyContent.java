/*
 * Shared singleton content with no data: it reports a size of zero and prints as EmptyContent.
 */
package content.empty;

import body.PaidEventHandler;

public final class EmptyContent extends PaidEventHandler {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final String toString() {
        return "EmptyContent";
    }

    @Override
    public final Long getSize() {
        return 0L;
    }
}
