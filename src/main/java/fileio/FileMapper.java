package fileio;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.MappedByteBuffer;

/**
 * Maps a font file a content uri names into memory (TypefaceCompatUtil.mmap); null when it cannot
 * be opened.
 */
public final class FileMapper {
    private FileMapper() {
    }

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        return (MappedByteBuffer) TypefaceCompatUtil.mmap(context, null, uri);
    }
}
