/*
 * Implements Kotlin's runtime checks and casts that tell read-only collection views apart from
 * mutable ones, and that test function objects by arity. A value counts as mutable when it
 * implements the Java collection interface and either lacks KMappedMarker or also carries the
 * matching KMutable marker. The asMutable casts apply that marker test first and then a plain Java
 * cast. Every failure path ends in throwCce, which throws the ClassCastException after passing it
 * through NullChecksKt.sanitizeStackTrace. Function checks rely on functionArity, which maps an
 * object to its parameter count or to -1.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.markers.KMutableIterable;
import kotlin.jvm.internal.markers.KMutableIterator;
import kotlin.jvm.internal.markers.KMutableList;
import kotlin.jvm.internal.markers.KMutableListIterator;
import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.jvm.internal.markers.KMutableSet;

/**
 * Runtime checks and casts for Kotlin's read-only/mutable collection views and function types.
 */
public class TypeCasts {
    /**
     * True only when obj is a kotlin.Function whose functionArity equals arity. Null fails the
     * instanceof test, so the result for null is false.
     */
    public static boolean isFunctionOfArity(Object obj, int arity) {
        return (obj instanceof kotlin.Function) && functionArity(obj) == arity;
    }

    /**
     * Null is returned unchanged. A non-null value of the wrong arity throws with jsFuncName as
     * the whole exception message, so the return is reached only after the check passes.
     */
    public static Object castToFunction(Object obj, int arity, String jsFuncName) {
        if (obj != null && !isFunctionOfArity(obj, arity)) {
            throwCastError(jsFuncName);
        }
        return obj;
    }

    /**
     * Works like castToFunction, but the message is built from the runtime class. For example, a
     * String checked for arity 2 gives "java.lang.String cannot be cast to
     * kotlin.jvm.functions.Function2".
     */
    public static Object asFunction(Object obj, int arity) {
        if (obj != null && !isFunctionOfArity(obj, arity)) {
            throwClassCastError(obj, "kotlin.jvm.functions.Function" + arity);
        }
        return obj;
    }

    /**
     * The ClassCastException return type exists only so callers can write throw throwCce(e) and
     * satisfy the compiler's flow analysis. The method always throws and never returns.
     */
    public static ClassCastException throwCce(ClassCastException classCastException) {
        throw sanitizeStackTrace(classCastException);
    }

    /**
     * Passes the exception and this class's name to NullChecksKt.sanitizeStackTrace and returns
     * that result; the generic type means callers need no cast.
     */
    private static <T extends Throwable> T sanitizeStackTrace(T throwable) {
        return NullChecksKt.sanitizeStackTrace(throwable, TypeCasts.class.getName());
    }

    /**
     * For example, a java.util.ArrayList carries no KMappedMarker and passes, while a class marked
     * with KMappedMarker but not KMutableCollection fails. Null fails the first instanceof test.
     */
    public static boolean isMutableCollection(Object obj) {
        return (obj instanceof Collection) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableCollection));
    }

    /**
     * Each isMutable check from here on follows the same two-step rule, pairing its Java interface
     * with the matching KMutable marker.
     */
    public static boolean isMutableIterable(Object obj) {
        return (obj instanceof Iterable) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableIterable));
    }

    public static boolean isMutableIterator(Object obj) {
        return (obj instanceof Iterator) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableIterator));
    }

    public static boolean isMutableList(Object obj) {
        return (obj instanceof List) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableList));
    }

    public static boolean isMutableListIterator(Object obj) {
        return (obj instanceof ListIterator) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableListIterator));
    }

    public static boolean isMutableMap(Object obj) {
        return (obj instanceof Map) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableMap));
    }

    public static boolean isMutableMapEntry(Object obj) {
        return (obj instanceof Map.Entry) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableMap.Entry));
    }

    public static boolean isMutableSet(Object obj) {
        return (obj instanceof Set) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableSet));
    }

    /**
     * Null passes both steps, because instanceof is false for null, and asIterable then returns
     * null. Only a KMappedMarker object that lacks KMutableIterable is rejected here.
     */
    public static Iterable asMutableIterable(Object obj) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableIterable)) {
            throwClassCastError(obj, "kotlin.collections.MutableIterable");
        }
        return asIterable(obj);
    }

    /**
     * The marker test comes first, so a read-only Kotlin view fails with the named target type.
     * The plain cast that follows rejects objects that are not collections at all.
     */
    public static Collection asMutableCollection(Object obj) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableCollection)) {
            throwClassCastError(obj, "kotlin.collections.MutableCollection");
        }
        return asCollection(obj);
    }

    public static List asMutableList(Object obj) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableList)) {
            throwClassCastError(obj, "kotlin.collections.MutableList");
        }
        return asList(obj);
    }

    public static Set asMutableSet(Object obj) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableSet)) {
            throwClassCastError(obj, "kotlin.collections.MutableSet");
        }
        return asSet(obj);
    }

    public static Map asMutableMap(Object obj) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableMap)) {
            throwClassCastError(obj, "kotlin.collections.MutableMap");
        }
        return asMap(obj);
    }

    public static Iterator asMutableIterator(Object obj) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableIterator)) {
            throwClassCastError(obj, "kotlin.collections.MutableIterator");
        }
        return asIterator(obj);
    }

    public static ListIterator asMutableListIterator(Object obj) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableListIterator)) {
            throwClassCastError(obj, "kotlin.collections.MutableListIterator");
        }
        return asListIterator(obj);
    }

    public static Map.Entry asMutableMapEntry(Object obj) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableMap.Entry)) {
            throwClassCastError(obj, "kotlin.collections.MutableMap.MutableEntry");
        }
        return asMapEntry(obj);
    }

    /**
     * FunctionBase is tested first, so its own getArity answer wins over any FunctionN interface
     * the object also implements. Otherwise the first matching interface in this chain decides the
     * result.
     */
    public static int functionArity(Object obj) {
        if (obj instanceof kotlin.jvm.internal.FunctionBase) {
            return ((kotlin.jvm.internal.FunctionBase) obj).getArity();
        }
        if (obj instanceof kotlin.jvm.functions.Function0) {
            return 0;
        }
        // An instance of Callback3 is counted as the one-argument case.
        if (obj instanceof Callback3) {
            return 1;
        }
        if (obj instanceof kotlin.jvm.functions.Function2) {
            return 2;
        }
        if (obj instanceof kotlin.jvm.functions.Function3) {
            return 3;
        }
        if (obj instanceof kotlin.jvm.functions.Function4) {
            return 4;
        }
        if (obj instanceof kotlin.jvm.functions.Function5) {
            return 5;
        }
        if (obj instanceof kotlin.jvm.functions.Function6) {
            return 6;
        }
        if (obj instanceof kotlin.jvm.functions.Function7) {
            return 7;
        }
        if (obj instanceof kotlin.jvm.functions.Function8) {
            return 8;
        }
        if (obj instanceof kotlin.jvm.functions.Function9) {
            return 9;
        }
        if (obj instanceof kotlin.jvm.functions.Function10) {
            return 10;
        }
        if (obj instanceof kotlin.jvm.functions.Function11) {
            return 11;
        }
        if (obj instanceof kotlin.jvm.functions.Function12) {
            return 12;
        }
        if (obj instanceof kotlin.jvm.functions.Function13) {
            return 13;
        }
        if (obj instanceof kotlin.jvm.functions.Function14) {
            return 14;
        }
        if (obj instanceof kotlin.jvm.functions.Function15) {
            return 15;
        }
        if (obj instanceof kotlin.jvm.functions.Function16) {
            return 16;
        }
        if (obj instanceof kotlin.jvm.functions.Function17) {
            return 17;
        }
        if (obj instanceof kotlin.jvm.functions.Function18) {
            return 18;
        }
        if (obj instanceof kotlin.jvm.functions.Function19) {
            return 19;
        }
        if (obj instanceof kotlin.jvm.functions.Function20) {
            return 20;
        }
        if (obj instanceof kotlin.jvm.functions.Function21) {
            return 21;
        }
        if (obj instanceof kotlin.jvm.functions.Function22) {
            return 22;
        }
        // If no known shape matches, the result is -1, which makes isFunctionOfArity false for
        // every non-negative arity.
        return -1;
    }

    /**
     * Always throws, routing through throwCce so the stack trace is sanitized. Because it is
     * declared void, callers still need their own return statement after the call.
     */
    public static void throwCastError(String jsClassName) {
        throw throwCce(new ClassCastException(jsClassName));
    }

    /**
     * Builds the message "<runtime class> cannot be cast to <kotlinClassName>", using the word
     * null in place of the class name when obj is null.
     */
    public static void throwClassCastError(Object obj, String kotlinClassName) {
        throwCastError((obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to " + kotlinClassName);
    }

    /**
     * A null obj casts without error and comes back as null. Only a non-null object of another
     * type raises the ClassCastException, which is then rethrown through throwCce. The as* casts
     * below follow the same pattern.
     */
    public static Iterable asIterable(Object obj) {
        try {
            return (Iterable) obj;
        } catch (ClassCastException e) {
            throw throwCce(e);
        }
    }

    public static Collection asCollection(Object obj) {
        try {
            return (Collection) obj;
        } catch (ClassCastException e) {
            throw throwCce(e);
        }
    }

    public static List asList(Object obj) {
        try {
            return (List) obj;
        } catch (ClassCastException e) {
            throw throwCce(e);
        }
    }

    public static Set asSet(Object obj) {
        try {
            return (Set) obj;
        } catch (ClassCastException e) {
            throw throwCce(e);
        }
    }

    public static Map asMap(Object obj) {
        try {
            return (Map) obj;
        } catch (ClassCastException e) {
            throw throwCce(e);
        }
    }

    public static Iterator asIterator(Object obj) {
        try {
            return (Iterator) obj;
        } catch (ClassCastException e) {
            throw throwCce(e);
        }
    }

    public static ListIterator asListIterator(Object obj) {
        try {
            return (ListIterator) obj;
        } catch (ClassCastException e) {
            throw throwCce(e);
        }
    }

    public static Map.Entry asMapEntry(Object obj) {
        try {
            return (Map.Entry) obj;
        } catch (ClassCastException e) {
            throw throwCce(e);
        }
    }

    /**
     * The overloads that take jsClassName repeat the marker checks of the asMutable methods, but
     * they throw with the supplied string as the whole message instead of a generated one. This
     * one is named asIterable yet still requires KMutableIterable for marked objects.
     */
    public static Iterable asIterable(Object obj, String jsClassName) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableIterable)) {
            throwCastError(jsClassName);
        }
        return asIterable(obj);
    }

    public static Collection asMutableCollection(Object obj, String jsClassName) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableCollection)) {
            throwCastError(jsClassName);
        }
        return asCollection(obj);
    }

    public static List asMutableList(Object obj, String jsClassName) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableList)) {
            throwCastError(jsClassName);
        }
        return asList(obj);
    }

    public static Set asMutableSet(Object obj, String jsClassName) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableSet)) {
            throwCastError(jsClassName);
        }
        return asSet(obj);
    }

    public static Map asMutableMap(Object obj, String jsClassName) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableMap)) {
            throwCastError(jsClassName);
        }
        return asMap(obj);
    }

    public static Iterator asMutableIterator(Object obj, String jsClassName) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableIterator)) {
            throwCastError(jsClassName);
        }
        return asIterator(obj);
    }

    public static ListIterator asMutableListIterator(Object obj, String jsClassName) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableListIterator)) {
            throwCastError(jsClassName);
        }
        return asListIterator(obj);
    }

    /**
     * Map entries use KMutableMap.Entry as their mutable marker. It is checked before the cast, as
     * in the other overloads.
     */
    public static Map.Entry asMutableMapEntry(Object obj, String jsClassName) {
        if ((obj instanceof KMappedMarker) && !(obj instanceof KMutableMap.Entry)) {
            throwCastError(jsClassName);
        }
        return asMapEntry(obj);
    }
}
