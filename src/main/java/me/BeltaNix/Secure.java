package me.BeltaNix;

public class Secure {
    static {
        // The static block loads the beltanix native library before any native method here is
        // called.
        System.loadLibrary("beltanix");
    }

    public static native void classesInit0(int i);
}
