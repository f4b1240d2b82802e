package hzg.wpn;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Holds the JVM's sun.misc.Unsafe instance, read once from its theUnsafe field.
 */
public class UnsafeSupport {

    public static final Unsafe UNSAFE;

    static {
        try {
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            UNSAFE = (Unsafe) theUnsafe.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
