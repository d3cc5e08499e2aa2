/*
 * UuidTask subclass that adds nothing; it passes the UUID, the status and the handler set to its
 * parent.
 */
package unnamed;

import java.util.HashSet;
import java.util.UUID;

public final class UuidTaskSet extends UuidTask {

    public UuidTaskSet(UUID taskRequestUuid, TaskStatus taskResponseUuid, HashSet handlerSet) {
        super(taskRequestUuid, taskResponseUuid, handlerSet);
    }
}
