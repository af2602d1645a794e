package media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points a media retriever or extractor at a video's data of one kind (file, descriptor, buffer...). */
interface HwInfoStorage {
    fun setRetrieverSource(retriever: MediaMetadataRetriever, data: Any?)

    fun setExtractorSource(extractor: MediaExtractor, data: Any?)
}
