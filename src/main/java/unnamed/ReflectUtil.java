/*
 * Reads a field by name through getDeclaredField on the given class, so the field must be declared
 * by that exact class; a field it only inherits is not found.
 */
package unnamed;

import java.lang.reflect.Field;

/** Reads a declared (also private) field of an object through the class that declares it. */
public final class ReflectUtil {
    private ReflectUtil() {
    }

    /** The value of field {@code name} declared by {@code clazz} on {@code target}. */
    public static Object getFieldValue(Object target, Class<?> clazz, String name) throws Throwable {
        Field field = clazz.getDeclaredField(name);
        // setAccessible lets private fields be read. Any lookup or access failure is thrown to the
        // caller, and for a static field the target may be null.
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * getField and readField are plain aliases of getFieldValue.
     */
    public static Object getField(Object target, Class<?> clazz, String name) throws Throwable {
        return getFieldValue(target, clazz, name);
    }

    public static Object readField(Object target, Class<?> clazz, String name) throws Throwable {
        return getFieldValue(target, clazz, name);
    }
}
