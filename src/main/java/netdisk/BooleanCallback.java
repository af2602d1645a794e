/*
 * A Runnable that passes a fixed Boolean to the wrapped callback when run: TRUE for mode 1, and
 * FALSE for mode 0 and every other mode.
 */
package netdisk;

public final class BooleanCallback implements Runnable {
    public final int mode;
    public final app.billing.MultiLambda callback;

    public BooleanCallback(app.billing.MultiLambda callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Boolean value;
        switch (this.mode) {
            case 0:
                value = Boolean.FALSE;
                this.callback.invoke(value);
                return;
            case 1:
                value = Boolean.TRUE;
                this.callback.invoke(value);
                return;
            // Unknown modes fall back to FALSE instead of failing.
            default:
                value = Boolean.FALSE;
                this.callback.invoke(value);
                return;
        }
    }
}
