/*
 * Creates instances through a reflective static method, called with the class and Object.class.
 * Before that, TypeUtils.checkInstantiable must return null; otherwise the problem goes to Logger3
 * and allocate returns null instead of throwing. Reflection exceptions propagate.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class UnsafeInstanceAllocator extends UnsafeAllocator {
    public final Method newInstance;

    public UnsafeInstanceAllocator(Method method) {
        this.newInstance = method;
    }

    @Override
    public final Object allocate(Class cls) throws IllegalAccessException, InvocationTargetException {
        String problem = TypeUtils.checkInstantiable(cls);
        if (problem == null) {
            return this.newInstance.invoke(null, cls, Object.class);
        }
        Logger3.report("UnsafeAllocator is used for non-instantiable type: " + problem);
        return null;
    }
}
