/*
 * Static helpers around Android's MediaParser and SdkExtensions: one sets the caption-format
 * exposure parameter on a parser, and the other reads an SDK extension version.
 */
package app.compat;

import android.media.MediaParser;
import android.os.ext.SdkExtensions;

import app.adapter.DataSpec;

public abstract class MediaParserExtensions {

    public static void setExposeCaptionFormats(MediaParser mediaParser, DataSpec dataSpec) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", dataSpec);
    }

    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
