/*
 * One helper that appends a file extension only when the name lacks it.
 */
package app.text;

/**
 * Small string helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * name followed by extension, unless name already ends with it: ("preview-007", ".jpg") gives
     * "preview-007.jpg".
     */
    public static String withExtension(String name, String extension) {
        // The check is case-sensitive, so ("a.JPG", ".jpg") gives "a.JPG.jpg".
        return name.endsWith(extension) ? name : name + extension;
    }
}
