package app.net.headers;

import okhttp3.Headers;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import okio.BufferedSource;

public final class HeaderReader {
    public static final Companion companion = new Companion(null);

    public HeaderReader(@NotNull BufferedSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        // A budget of 262144 characters (256 KiB) is shared by every line of one header block.
        limit = 262144L;
    }

    /**
     * Reads header lines up to the first empty line, returning an empty set of headers if the block is empty.
     */
    @NotNull
    public final Headers readHeaders()
            throws IOException {
        Headers.Builder headers = new Headers.Builder();
        while (true) {
            String line = readLine();
            // Only an empty line ends the block, so the budget keeps shrinking until one arrives.
            if (line.length() == 0) break;
            headers.addLenient$okhttp(line);
        }
        return headers.build();
    }

    // Remaining number of characters the header block may still use.
    private long limit;

    private final BufferedSource source;

    @NotNull
    public final String readLine()
            throws IOException {
        String line = source.readUtf8LineStrict(limit);
        // Each line's length is deducted, so the limit bounds the whole block rather than a single
        // line.
        limit -= line.length();
        return line;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
