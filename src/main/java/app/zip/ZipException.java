/*
 * Checked exception thrown when a file does not have the expected zip layout.
 */
package app.zip;

/**
 * The file is not a zip (APK) of the expected layout: no end of central directory, or no APK
 * signing block before the central directory.
 */
public class ZipException extends Exception {
    public ZipException(String message) {
        super(message);
    }
}
