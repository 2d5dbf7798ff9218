/*
 * Describes a closeable source of file content that reports availability, opens an input stream
 * and exposes a name and path.
 */
package files;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface FileSource extends Closeable {
    boolean isAvailable();

    InputStream openStream() throws IOException;

    String getName();

    String getPath();
}
