package app.coroutine.render;

import app.filetype.MultiFactory;

public abstract class GlideRequestHolder {
    /**
     * Built once when the class initializes and shared by every reader of this field.
     */
    public static final MultiFactory requestOptions = com.bumptech.glide.u36de_2.䄼(AlwaysFalse.INSTANCE);
}
