/*
 * Resolves an id to its file and saves data under that id.
 */
package unnamed;

import java.io.File;

public interface FileStorage {
    File fileFor(DigestUpdatable id);

    void save(DigestUpdatable id, CurveTriple boxWithData);
}
