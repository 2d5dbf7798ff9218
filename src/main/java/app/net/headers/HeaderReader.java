package app.net.headers;

import ae.w_2;

import java.io.EOFException;

import md.g_2;
import md.i_2;

import org.jetbrains.annotations.NotNull;

import pe.h_2;

public final class HeaderReader {
    public static final Companion companion = new Companion(null);

    public HeaderReader(@NotNull h_2 source) {
        i_2.f(source, "source");
        this.source = source;
        // A budget of 262144 characters (256 KiB) is shared by every line of one header block.
        limit = 262144L;
    }

    /**
     * Reads header lines up to the first empty line, returning an empty set of headers if the block is empty.
     */
    @NotNull
    public final w_2 readHeaders()
            throws EOFException {
        w_2.a_2 headers = new w_2.a_2();
        while (true) {
            String line = readLine();
            // Only an empty line ends the block, so the budget keeps shrinking until one arrives.
            if (line.length() == 0) break;
            headers.c(line);
        }
        return headers.f();
    }

    // Remaining number of characters the header block may still use.
    private long limit;

    private final h_2 source;

    @NotNull
    public final String readLine()
            throws EOFException {
        String line = source.V(limit);
        // Each line's length is deducted, so the limit bounds the whole block rather than a single
        // line.
        limit -= line.length();
        return line;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }
}
