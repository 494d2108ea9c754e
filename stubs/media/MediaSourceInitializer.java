// Stands in for Glide's VideoDecoder.MediaInitializer (package-private in Glide): points a MediaExtractor or a
// MediaMetadataRetriever at the video source.
package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaSourceInitializer {
    void setExtractorSource(MediaExtractor extractor, Object source) throws IOException;

    void setDataSource(MediaMetadataRetriever retriever, Object source);
}
