/*
 * Static wrappers over android.system.Os for closing, duplicating and seeking a FileDescriptor;
 * failures surface as ErrnoException.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class FileDescriptorOs {
    public static void close(FileDescriptor fileDescriptor) throws ErrnoException {
        Os.close(fileDescriptor);
    }

    public static FileDescriptor dup(FileDescriptor fileDescriptor) throws ErrnoException {
        return Os.dup(fileDescriptor);
    }

    /**
     * Returns the resulting offset; whence takes the SEEK_SET, SEEK_CUR or SEEK_END constants.
     */
    public static long seek(FileDescriptor fileDescriptor, long offset, int whence) throws ErrnoException {
        return Os.lseek(fileDescriptor, offset, whence);
    }
}
