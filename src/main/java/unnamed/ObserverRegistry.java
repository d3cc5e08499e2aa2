/*
 * Holds the event type each observer method answers and calls matching methods on a target by
 * reflection. The constructor inverts methodEvents into listenersByEvent, so callers can fetch
 * every method for one event. invokeObservers then calls such a list in reverse order, passing
 * zero, one or two arguments by each method's kind.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    /**
     * Maps each ObserverMethod to the EventType it handles.
     */
    public final HashMap methodEvents;
    /**
     * Inverse of methodEvents: each EventType maps to the list of its ObserverMethods. List order
     * follows HashMap iteration, so it is not defined.
     */
    public final HashMap listenersByEvent;


    public ObserverRegistry(HashMap methodEvents) {
        this.methodEvents = methodEvents;
        HashMap hashMap = new HashMap();
        for (Map.Entry entry: (Set<Map.Entry>) methodEvents.entrySet()) {
            EventType event = (EventType) entry.getValue();
            Object obj = hashMap.get(event);
            if (obj == null) {
                obj = new ArrayList();
                hashMap.put(event, obj);
            }
            ((List) obj).add((ObserverMethod) entry.getKey());
        }
        this.listenersByEvent = hashMap;
    }

    public static void invokeObservers(List methods, Encoder eventMessage, EventType eventType, Object target) {
        // A null list means no observers, and nothing is called.
        if (methods != null) {

            RuntimeException failure = null;
            // Runs from the last method to the first.
            for (int i = methods.size() - 1; i >= 0; i--) {
                ObserverMethod observerMethod = (ObserverMethod) methods.get(i);
                Method method = observerMethod.method;
                try {
                    int kind = observerMethod.kind;
                    // Kind 0 takes no arguments, 1 the message, and 2 the message and the event
                    // type; any other kind is passed over.
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind == 2) {
                                method.invoke(target, eventMessage, eventType);
                            }
                        } else {
                            method.invoke(target, eventMessage);
                        }
                    } else {
                        method.invoke(target, (Object[]) null);
                    }
                } catch (InvocationTargetException e) {
                    // An observer's own exception is logged and the remaining observers are still
                    // called; the first such exception is thrown once the loop is done.
                    Logger.logError("Failed to call observer method", e.getCause());
                    if (failure == null) {
                        failure = new RuntimeException("Failed to call observer method", e.getCause());
                    }
                } catch (IllegalAccessException e2) {
                    throw new RuntimeException(e2);
                }
            }
            if (failure != null) {
                throw failure;
            }
        }
    }


}
