/*
 * Maps a stored Integer to AudioAutoPlayMode, and returns AUDIO_AUTO_PLAY for any number that
 * forNumber does not resolve.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class AudioAutoPlayConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        AudioAutoPlayMode mode = AudioAutoPlayMode.forNumber((Integer) obj);
        return mode == null ? AudioAutoPlayMode.AUDIO_AUTO_PLAY : mode;
    }
}
