/*
 * Runnable that passes an X5 target and one string to X5.a when kind is 0 and to X5.b otherwise;
 * these are the two-argument forms, apart from the three-argument ones of the same names.
 */
package app.dispatch3;

import com.inmobi.media.X5;

public final class X5StringTask implements Runnable {
    public final int kind;
    public final X5 target;
    public final String text;

    public X5StringTask(X5 target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                X5.a(this.target, this.text);
                return;
            default:
                X5.b(this.target, this.text);
                return;
        }
    }
}
