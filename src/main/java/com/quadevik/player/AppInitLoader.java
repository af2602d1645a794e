/*
 * Loads the lplayercp native library during class initialization and passes an Android Context to
 * its native init.
 */
package com.quadevik.player;

import android.content.Context;

public final class AppInitLoader {

    public static final AppInitLoader instance = new AppInitLoader();

    static {
        try{
            System.loadLibrary("lplayercp");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resolved from lplayercp, which the static block loads before any outside caller reaches this
     * method.
     */
    public final native void init(Context ctx);

}
