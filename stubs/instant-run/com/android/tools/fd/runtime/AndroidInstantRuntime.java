/*
 * Stand-in for Instant Run's runtime (the IDE's hot-swap library, served by no registry here).
 * Written from its callers in this project: only getPrivateField and setPrivateField are called.
 */
package com.android.tools.fd.runtime;

import java.lang.reflect.Field;

public class AndroidInstantRuntime {

    /**
     * Reads a field that replacement code cannot reach directly, such as the outer instance
     * this$0 of a listener.
     */
    public static Object getPrivateField(Object target, Class declaringClass, String fieldName) {
        try {
            Field field = declaringClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + fieldName + " of " + declaringClass.getName(), e);
        }
    }

    /** Writes such a field, as a replacement body's assignment to a private field does. */
    public static void setPrivateField(Object target, Object value, Class declaringClass, String fieldName) {
        try {
            Field field = declaringClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot write " + fieldName + " of " + declaringClass.getName(), e);
        }
    }
}
