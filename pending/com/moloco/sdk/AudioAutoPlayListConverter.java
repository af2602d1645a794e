/*
 * Converts list elements from Integer to AudioAutoPlayMode; a number that forNumber cannot resolve
 * yields AUDIO_AUTO_PLAY instead of null.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class AudioAutoPlayListConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        AudioAutoPlayMode mode = AudioAutoPlayMode.forNumber((Integer) obj);
        return mode == null ? AudioAutoPlayMode.AUDIO_AUTO_PLAY : mode;
    }
}
