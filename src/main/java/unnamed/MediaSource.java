/*
 * Media item that can be opened as a stream, gives its path and LocalMedia, and is closed.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface MediaSource {
    InputStream open() throws FileNotFoundException;

    String getPath();

    LocalMedia getLocalMedia();

    void close();
}
