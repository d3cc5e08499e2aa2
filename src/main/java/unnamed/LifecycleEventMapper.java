/*
 * Maps a Version2 value to a lifecycle event through a switch-mapping table indexed by its
 * ordinal.
 */
package unnamed;

public final class LifecycleEventMapper {

    public static EventType toLifecycleEvent(Version2 touchEventType) {
        switch (StateSwitchMappings.$EnumSwitchMapping$0[touchEventType.ordinal()]) {
            case 1:
                return EventType.ON_START;
            case 2:
                return EventType.ON_RESUME;
            case 5:
                return EventType.ON_CREATE;
        }
        // Any table entry other than 1, 2 or 5 yields null.
        return null;
    }
}
