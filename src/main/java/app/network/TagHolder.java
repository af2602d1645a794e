/*
 * Stores an integer code while always passing 19 to the parent constructor.
 */
package app.network;

public final class TagHolder extends com.bumptech.glide.u3408_2 {
    public final int code;

    public TagHolder(int i) {
        super(19);
        this.code = i;
    }
}
