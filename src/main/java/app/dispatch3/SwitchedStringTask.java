/*
 * Runnable that carries an X5 target and two strings and calls one of four static X5 methods with
 * all three: b for kind 0, a for kind 1, c for kind 2 and d for any other kind. The strings keep
 * their order in every call.
 */
package app.dispatch3;

import com.inmobi.media.X5;

public final class SwitchedStringTask implements Runnable {
    public final int kind;
    public final X5 target;

    public final String first;

    public final String second;

    public SwitchedStringTask(X5 target, String first, String second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                X5.b(this.target, this.first, this.second);
                return;
            case 1:
                X5.a(this.target, this.first, this.second);
                return;
            case 2:
                X5.c(this.target, this.first, this.second);
                return;
            default:
                X5.d(this.target, this.first, this.second);
                return;
        }
    }
}
