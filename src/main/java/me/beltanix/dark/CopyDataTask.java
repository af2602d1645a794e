/*
 * An AsyncTask whose background work, completion step and helpers are all native; the static block
 * calls Secure.classesInit0 with 0 first.
 */
package me.beltanix.dark;

import android.os.AsyncTask;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;

import me.BeltaNix.Secure;

import u3c13.u3d70_2;

public class CopyDataTask extends AsyncTask<Void, Void, Void> {
    static {
        // Touching Secure here runs its static block, which loads the native library before this
        // call and before any native method of this class is used.
        Secure.classesInit0(0);
    }

    public static native void akmodsAlert(ViewGroup viewGroup);

    public static native void akmodsreq(u3d70_2 request);

    private native void copyFile(File source, File destination) throws IOException;

    @Override
    protected native Void doInBackground(Void... params);

    @Override
    protected native void onPostExecute(Void result);
}
