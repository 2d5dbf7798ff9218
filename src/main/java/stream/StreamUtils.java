/*
 * Copies an input stream into an output stream through a fixed-size buffer, returning the number
 * of bytes copied. Also reads a whole stream into a byte array. readBytes builds on copyTo, using
 * the default 8192-byte buffer.
 */
package stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class StreamUtils {
    /**
     * Neither stream is closed or flushed here; the caller keeps ownership of both.
     */
    public static final long copyTo(InputStream inputStream, OutputStream outputStream, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        Intrinsics.checkNotNullParameter(outputStream, "out");
        byte[] buffer = new byte[bufferSize];
        long copied = 0;
        // Loops until read returns a negative value at end of stream. Each chunk writes only the
        // bytes actually read, and the total is kept as a long so large streams do not overflow an
        // int.
        int read = inputStream.read(buffer);
        while (true) {
            if (read < 0) {
                break;
            }
            outputStream.write(buffer, 0, read);
            copied += ((long) read);
            read = inputStream.read(buffer);
        }
        return copied;
    }

    // Bit 2 of the mask selects the default buffer size of 8192 bytes.
    public static long copyTo$default(InputStream inputStream, OutputStream outputStream, int bufferSize, int mask, Object obj) throws IOException {
        if ((mask & 2) != 0) {
            bufferSize = 8192;
        }
        return copyTo(inputStream, outputStream, bufferSize);
    }

    public static final byte[] readBytes(InputStream inputStream) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        // The starting capacity is at least 8192. If available() reports 20000, the buffer starts
        // at 20000; otherwise it grows as needed.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        // Mask 2 causes the 0 passed as bufferSize to be replaced by 8192.
        copyTo$default(inputStream, byteArrayOutputStream, 0, 2, (Object) null);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "buffer.toByteArray()");
        return byteArray;
    }
}
