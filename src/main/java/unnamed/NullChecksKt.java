/*
 * Static helpers for Kotlin-style runtime checks: null checks that throw with fixed messages,
 * null-safe equality for objects and boxed floats and doubles, overflow-free comparisons, and
 * throwers for unsupported, uninitialized and assertion cases. Most throws pass the exception
 * through withCallerStack, which cuts this class's frames so the trace begins at the code that
 * called the check. throwUnsupportedOp, and the helpers that route to it, throw without that
 * trimming.
 */
package unnamed;

import java.util.Arrays;

import kotlin.KotlinNullPointerException;
import kotlin.SinceKotlin;
import kotlin.UninitializedPropertyAccessException;

public class NullChecksKt {

    private NullChecksKt() {
    }

    /**
     * Java concatenation turns null into "null", so stringPlus("id=", null) gives "id=null", and a
     * null prefix gives "null" followed by the value.
     */
    public static String stringPlus(String prefix, Object value) {
        return prefix + value;
    }

    private static void throwNpeForParam(String paramName) {
        throw withCallerStack(new NullPointerException(buildParamMessage(paramName)));
    }

    @SinceKotlin(version = "1.1")
    public static boolean floatBoxedEqualsPrimitive(Float boxed, float primitive) {
        return boxed != null && boxed.floatValue() == primitive;
    }

    @SinceKotlin(version = "1.1")
    public static boolean floatEqualsBoxed(float primitive, Float boxed) {
        return boxed != null && primitive == boxed.floatValue();
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; a null a with a non-null b is not, and equals is never called on
        // null.
        return a == null ? b == null : a.equals(b);
    }

    private static void throwIllegalArgumentWithCaller(String paramName) {
        throw withCallerStack(new IllegalArgumentException(buildParamMessage(paramName)));
    }

    public static void checkNotNullMethodReturn(Object value, String className, String methodName) {
        if (value == null) {
            throw withCallerStack(new IllegalStateException("Method specified as non-null returned null: " + className + "." + methodName));
        }
    }

    public static void checkNotNullWithMessage(Object value, String message) {
        if (value == null) {
            throw withCallerStack(new IllegalStateException(message + " must not be null"));
        }
    }

    public static void throwAssertionError(String message) {
        throw withCallerStack(new AssertionError(message));
    }

    public static void checkNotNullReturn(Object value, String message) {
        if (value == null) {
            throw withCallerStack(new IllegalStateException(message));
        }
    }

    public static void checkExpressionNotNull(Object value, String message) {
        if (value == null) {
            throw withCallerStack(new IllegalStateException(message));
        }
    }

    public static int compareLongs(long a, long b) {
        // Returns exactly -1, 0 or 1 using comparisons instead of subtraction, which could
        // overflow: for a = Long.MIN_VALUE and b = 1, a - b wraps to Long.MAX_VALUE, but this
        // returns -1.
        return a < b ? -1 : a == b ? 0 : 1;
    }

    /**
     * A null parameter becomes an NPE whose message names the calling method, built by
     * buildParamMessage.
     */
    public static void checkNotNullParamCaller(Object value, String paramName) {
        if (value == null) {
            throwNpeForParam(paramName);
        }
    }

    public static void throwIllegalArgumentEmpty() {
        throw withCallerStack(new IllegalArgumentException());
    }

    @SinceKotlin(version = "1.4")
    public static void throwNpeEmpty() {
        throw withCallerStack(new NullPointerException());
    }

    public static void throwReifiedInline() {
        throwReifiedCall();
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throwNpeEmpty();
        }
    }

    public static void throwLateinit(String propertyName) {
        throwUninitialized("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwNpe() {
        throw withCallerStack(new KotlinNullPointerException());
    }

    @SinceKotlin(version = "1.1")
    public static boolean floatBoxedEquals(Float a, Float b) {
        // Two nulls are equal, a single null is not, and two values compare with primitive ==, so
        // boxed NaNs differ.
        return a == null ? b == null : b != null && a.floatValue() == b.floatValue();
    }

    @SinceKotlin(version = "1.1")
    public static boolean doubleBoxedEquals(double a, Double b) {
        return b != null && a == b.doubleValue();
    }

    @SinceKotlin(version = "1.1")
    public static boolean boxedDoublesEqual(Double a, Double b) {
        return a == null ? b == null : b != null && a.doubleValue() == b.doubleValue();
    }

    public static void throwIllegalStateMessage(String message) {
        throw withCallerStack(new IllegalStateException(message));
    }

    public static void checkParamNotNull(Object value, String paramName) {
        if (value == null) {
            throwIllegalArgumentWithCaller(paramName);
        }
    }

    public static void checkNotNullAsNpe(Object value, String message) {
        if (value == null) {
            throwNpeMessage(message);
        }
    }

    private static String buildParamMessage(String paramName) {
        // Index 4 is fixed to skip the frames of this helper chain so that it names the method
        // that called checkNotNullParamCaller or checkParamNotNull; it is right only for that call
        // depth, and adding or removing a helper in between reads the wrong frame.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method " + element.getClassName() + "." + element.getMethodName() + ", parameter " + paramName;
    }

    public static void checkClassExists(String className) throws ClassNotFoundException {
        // Accepts internal names with slashes, so "a/b/C" becomes "a.b.C"; Class.forName also
        // initializes the class it finds.
        String dotClassPath = className.replace('/', '.');
        try {
            Class.forName(dotClassPath);
        } catch (ClassNotFoundException exception) {
            // The original exception is kept as the cause.
            throw withCallerStack(new ClassNotFoundException("Class " + dotClassPath + " is not found. Please update the Kotlin runtime to the latest version", exception));
        }
    }

    private static <T extends Throwable> T withCallerStack(T throwable) {
        // Trims by this class's name, so every helper frame above the caller is removed in one
        // pass.
        return sanitizeStackTrace(throwable, NullChecksKt.class.getName());
    }

    // Drops every stack frame up to and including the last one of the given class.
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String className) {
        // If no frame matches, start stays -1 and the copy begins at 0, keeping the whole trace;
        // for frames [K, K, Caller, Main] with K as className, start ends at 1 and [Caller, Main]
        // is kept.
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int start = -1;
        int i = 0;
        for (int length = stackTrace.length; i < length; i++) {
            StackTraceElement element = stackTrace[i];
            if (className.equals(element.getClassName())) {
                start = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, start + 1, stackTrace.length));
        return throwable;
    }

    public static void throwAssertionEmpty() {
        throw withCallerStack(new AssertionError());
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw withCallerStack(new IllegalArgumentException(message));
    }

    public static void throwKotlinNpe(String message) {
        throw withCallerStack(new KotlinNullPointerException(message));
    }

    @SinceKotlin(version = "1.1")
    public static boolean boxedDoubleEquals(Double a, double b) {
        return a != null && a.doubleValue() == b;
    }

    public static void throwIllegalStateEmpty() {
        throw withCallerStack(new IllegalStateException());
    }

    @SinceKotlin(version = "1.4")
    public static void throwNpeMessage(String message) {
        throw withCallerStack(new NullPointerException(message));
    }

    public static void throwReifiedCall() {
        throwUnsupportedOp("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    public static void throwUnsupportedOp(String message) {
        // Throws without withCallerStack, so the helper frames stay in the trace.
        throw new UnsupportedOperationException(message);
    }

    public static void throwUninitialized(String message) {
        throw withCallerStack(new UninitializedPropertyAccessException(message));
    }

    public static void checkFieldNotNull(Object value, String className, String fieldName) {
        if (value == null) {
            throw withCallerStack(new IllegalStateException("Field specified as non-null is null: " + className + "." + fieldName));
        }
    }

    public static void throwUnsupported(String message) {
        throwUnsupportedOp(message);
    }

    public static void throwReifiedCheck(int paramIndex, String paramName) {
        // Both arguments are ignored; every call ends in the reified-call
        // UnsupportedOperationException.
        throwReifiedCall();
    }

    public static int compareInts(int a, int b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    public static void checkNotNullMessage(Object value, String message) {
        if (value == null) {
            // Appends " must not be null": a message of "name" yields "name must not be null" as
            // an NPE, whereas checkNotNullWithMessage throws IllegalStateException for the same
            // text.
            throw withCallerStack(new NullPointerException(message + " must not be null"));
        }
    }

    public static void checkClassVersion(String className, String expectedVersion) throws ClassNotFoundException {
        String dotClassPath = className.replace('/', '.');
        try {
            Class.forName(dotClassPath);
        } catch (ClassNotFoundException exception) {
            throw withCallerStack(new ClassNotFoundException("Class " + dotClassPath + " is not found: this code requires the Kotlin runtime of version at least " + expectedVersion, exception));
        }
    }

    public static void throwUnsupportedWithDetail(int flag, String code, String message) {
        // flag and code are ignored; only message reaches the exception.
        throwUnsupportedOp(message);
    }

    @SinceKotlin(version = "1.4")
    public static class ApiVersion {
        private ApiVersion() {
        }
    }

}
