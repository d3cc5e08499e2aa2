package com.brivanex.util;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a list of beans by one of their fields, named as in the bean.
 */
public class SortListUtil {

    /**
     * Sorts list in place by the value of field (Comparable, e.g. a long); order "DESC" puts the
     * largest first, anything else the smallest.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> void sortList(List<T> list, final String field, final String order) {
        if (list == null || list.size() < 2) return;
        Comparator<T> byField = (a, b) -> {
            Comparable va = (Comparable) value(a, field);
            Comparable vb = (Comparable) value(b, field);
            if (va == null || vb == null) return va == vb ? 0 : (va == null ? -1 : 1);
            return va.compareTo(vb);
        };
        Collections.sort(list, "DESC".equalsIgnoreCase(order) ? byField.reversed() : byField);
    }

    private static Object value(Object bean, String field) {
        for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(bean);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + field + " in " + bean.getClass());
    }
}
