/*
 * Subclass that only passes its integer argument to the parent constructor.
 */
package app.network;

public final class CodeHolder extends com.bumptech.glide.u3408_2 {
    public CodeHolder(int i) {
        super(i);
    }
}
