/*
 * Cuts path segments and extensions from file names given as plain strings; each method treats a
 * null name as empty or absent instead of failing.
 */
package app.file;

/**
 * File-name helpers for server file names and links.
 */
public class FileNameUtils {

    /**
     * The name from its last "/" up to the first occurrence of the extension, so a link such as
     * "docs/report.pdf?x=1" gives "report.pdf". A name without the extension is only cut at its
     * last "/".
     */
    public static String formatFileName(String name, String extension) {
        if (name == null) {
            return "";
        }
        String fileName = name.substring(name.lastIndexOf('/') + 1);
        int end = fileName.indexOf(extension);
        // indexOf finds the first match, so with "pdf" a name such as "pdf_notes.pdf" is cut to
        // "pdf".
        return end == -1 ? fileName : fileName.substring(0, end + extension.length());
    }

    /**
     * True when the name ends with "." and the extension, matched with its case.
     */
    public static boolean hasExtension(String name, String extension) {
        // The dot is added here, so callers pass the extension without it; trim lets a name with
        // trailing spaces pass.
        return name != null && name.trim().endsWith("." + extension);
    }

    /**
     * The name without the extension at its end; other names are returned as they are.
     */
    public static String removeExtension(String name, String extension) {
        if (name == null) {
            return "";
        }
        // No dot is added and nothing is trimmed: "report.pdf" with "pdf" gives "report.", and
        // with ".pdf" it gives "report".
        return name.endsWith(extension) ? name.substring(0, name.length() - extension.length()) : name;
    }
}
