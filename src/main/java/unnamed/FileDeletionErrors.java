/*
 * Builds a FileSystemException with a fixed message that points to its suppressed exceptions; it
 * carries no file name.
 */
package unnamed;

import java.nio.file.FileSystemException;

public abstract class FileDeletionErrors {
    public static FileSystemException newDeleteFailedException() {
        return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
    }
}
