/*
 * Turns a stored number from a repeated enum field into an AutoPlaySound. A number that forNumber
 * returns null for yields AUTO_PLAY_SOUND_ON.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class AutoPlaySoundConverter implements Internal.ListAdapter.Converter {
    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object obj) {
        AutoPlaySound autoPlaySound = AutoPlaySound.forNumber((Integer) obj);
        return autoPlaySound == null ? AutoPlaySound.AUTO_PLAY_SOUND_ON : autoPlaySound;
    }
}
