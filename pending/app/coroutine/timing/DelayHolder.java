package app.coroutine.timing;

import app.filetype.MultiFactory;

public abstract class DelayHolder {
    /**
     * Built once when the class initializes and shared by every reader of this field.
     */
    public static final MultiFactory holder = com.bumptech.glide.u36de_2.䄼(DelayConfig.INSTANCE);
}
