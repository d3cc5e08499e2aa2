/*
 * Decides how lifecycle events reach an observer class and caches the answer per class: kind 2
 * means through generated adapter constructors and kind 1 means through reflection. The resolver
 * first looks for an adapter class in the observer's package, named by toAdapterName from the
 * package-relative class name, and takes its constructor that accepts the observer class. If there
 * is no such adapter, a class with annotated handler methods stays kind 1. Otherwise it gathers
 * the adapter constructors of its observer superclass and interfaces, and a single kind-1 parent
 * makes the class kind 1.
 */
package unnamed;

import androidx.lifecycle.GeneratedAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class LifecycleAdapterResolver {

    // Cached callback kind per observer class: 1 = reflective, 2 = generated adapters.
    public static final HashMap callbackKinds = new HashMap();

    /**
     * Lists of adapter constructors per class, filled only for classes resolved as kind 2. A
     * subclass's list copies its superclass's list, then adds each interface's list in declaration
     * order.
     */
    public static final HashMap adapterConstructors = new HashMap();

    /**
     * Each checked reflection failure is rethrown unchecked, with the original exception as its
     * cause.
     */
    public static GeneratedAdapter invokeAdapterConstructor(Constructor constructor, LifecycleObserverMarker observer) {
        try {
            return (GeneratedAdapter) constructor.newInstance(observer);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static final String toAdapterName( String name) {
        // getClass serves as a null check and throws NullPointerException for a null name.
        name.getClass();
        return StringsKt.F(name, ".", "_") + "_LifecycleAdapter";
    }

    public static int resolveCallbackKind(Class klass) {
        // A cached kind skips the whole search. Every normal exit below stores its result before
        // returning.
        Integer cachedKind = (Integer) callbackKinds.get(klass);
        if (cachedKind != null) {
            return cachedKind;
        }
        String canonicalName = klass.getCanonicalName();
        int kind = 1;
        // Classes with no canonical name, such as anonymous or local classes, stay kind 1 with no
        // search.
        if (canonicalName != null) {
            List adapters = null;
            Constructor constructor;
            try {
                Package pkg = klass.getPackage();
                String className = klass.getCanonicalName();
                String name;
                if (pkg != null) {
                    name = pkg.getName();
                } else {
                    name = "";
                }
                // Drops the package and its dot: for example, package com.a with canonical name
                // com.a.Outer.Inner leaves Outer.Inner.
                if (name.length() != 0) {
                    className = className.substring(name.length() + 1);
                }
                String adapterName = toAdapterName(className);
                // The adapter is looked up in the observer's own package, or by its bare name when
                // the package name is empty.
                constructor = Class.forName(name.length() != 0 ? name + "." + adapterName : adapterName)
                        .getDeclaredConstructor(klass);
                // Lets a non-public adapter constructor be called later by
                // invokeAdapterConstructor.
                if (!constructor.isAccessible()) {
                    constructor.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                constructor = null;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            if (constructor != null) {
                adapterConstructors.put(klass, CollectionsKt.listOf(constructor));
                kind = 2;
            } else {
                CallbackInfoCache cache = CallbackInfoCache.sInstance;
                HashMap hasLifecycleMethods = cache.hasLifecycleMethods;
                Boolean cachedHasMethods = (Boolean) hasLifecycleMethods.get(klass);
                boolean hasMethods;
                if (cachedHasMethods == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException ("The observer class has some methods that use newer APIs" +
                                " which are not available in the current OS version. Lifecycles cannot access even other methods" +
                                " so you should make sure that your observer classes only access framework classes that are" +
                                " available in your min API level OR use lifecycle:compiler annotation processor.", e);
                    }
                    int length = declaredMethods.length;
                    int index = 0;
                    // Stops at the first method with the annotation, which builds callback info
                    // from all declared methods. If no method has it, FALSE is cached so the class
                    // is never scanned again.
                    while (true) {
                        if (index >= length) {
                            hasLifecycleMethods.put(klass, Boolean.FALSE);
                            hasMethods = false;
                            break;
                        }
                        if (declaredMethods[index].getAnnotation(LifecycleEventHandler.class) != null) {
                            cache.createInfo(klass, declaredMethods);
                            hasMethods = true;
                            break;
                        }
                        index++;
                    }
                } else {
                    hasMethods = cachedHasMethods;
                }
                if (!hasMethods) {
                    // Parents are consulted only when the class has neither its own adapter nor
                    // annotated methods.
                    Class superclass = klass.getSuperclass();
                    if (superclass != null && LifecycleObserverMarker.class.isAssignableFrom(superclass)) {
                        // kind is still 1 here, so one reflective parent makes the child
                        // reflective too.
                        if (resolveCallbackKind(superclass) == 1) {
                            callbackKinds.put(klass, kind);
                            return kind;
                        }
                        // A kind-2 parent has an entry in adapterConstructors. The entry is
                        // copied, so adding interface constructors never changes the parent's
                        // list.
                        Object superAdapters = adapterConstructors.get(superclass);
                        adapters = new ArrayList<>((Collection) superAdapters);
                    }
                    Class[] interfaces = klass.getInterfaces();
                    for (Class anInterface : interfaces) {
                        if (anInterface != null && LifecycleObserverMarker.class.isAssignableFrom(anInterface)) {
                            if (resolveCallbackKind(anInterface) == 1) {
                                callbackKinds.put(klass, kind);
                                return kind;
                            }
                            if (adapters == null) {
                                adapters = new ArrayList<>();
                            }
                            Object interfaceAdapters = adapterConstructors.get(anInterface);
                            adapters.addAll((Collection) interfaceAdapters);
                        }
                    }
                    // adapters stays null when no observer parent exists, and the class then
                    // remains kind 1.
                    if (adapters != null) {
                        adapterConstructors.put(klass, adapters);
                        kind = 2;
                    }
                }
            }
        }
        callbackKinds.put(klass, kind);
        return kind;
    }
}
