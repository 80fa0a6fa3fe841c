package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Runtime checks and casts for Kotlin's read-only/mutable collection views and function types.
 */
public class TypeCasts {
    public static boolean isFunctionOfArity(Object obj, int arity) {
        return (obj instanceof FunctionMarker) && functionArity(obj) == arity;
    }

    public static Object castToFunction(Object obj, int arity, String jsFuncName) {
        if (obj != null && !isFunctionOfArity(obj, arity)) {
            throwCastError(jsFuncName);
        }
        return obj;
    }

    public static Object asFunction(Object obj, int arity) {
        if (obj != null && !isFunctionOfArity(obj, arity)) {
            throwClassCastError(obj, "kotlin.jvm.functions.Function" + arity);
        }
        return obj;
    }

    public static ClassCastException throwCce(ClassCastException classCastException) {
        throw sanitizeStackTrace(classCastException);
    }

    private static <T extends Throwable> T sanitizeStackTrace(T throwable) {
        return NullChecksKt.sanitizeStackTrace(throwable, TypeCasts.class.getName());
    }

    public static boolean isMutableCollection(Object obj) {
        return (obj instanceof Collection) && (!(obj instanceof MappedMarker) || (obj instanceof MutableCollectionMarker));
    }

    public static boolean isMutableIterable(Object obj) {
        return (obj instanceof Iterable) && (!(obj instanceof MappedMarker) || (obj instanceof MutableIterableMarker));
    }

    public static boolean isMutableIterator(Object obj) {
        return (obj instanceof Iterator) && (!(obj instanceof MappedMarker) || (obj instanceof MutableIteratorMarker));
    }

    public static boolean isMutableList(Object obj) {
        return (obj instanceof List) && (!(obj instanceof MappedMarker) || (obj instanceof MutableListMarker));
    }

    public static boolean isMutableListIterator(Object obj) {
        return (obj instanceof ListIterator) && (!(obj instanceof MappedMarker) || (obj instanceof MutableListIteratorMarker));
    }

    public static boolean isMutableMap(Object obj) {
        return (obj instanceof Map) && (!(obj instanceof MappedMarker) || (obj instanceof MutableMapMarker));
    }

    public static boolean isMutableMapEntry(Object obj) {
        return (obj instanceof Map.Entry) && (!(obj instanceof MappedMarker) || (obj instanceof MutableMapMarker.MutableEntryMarker));
    }

    public static boolean isMutableSet(Object obj) {
        return (obj instanceof Set) && (!(obj instanceof MappedMarker) || (obj instanceof MutableSetMarker));
    }

    public static Iterable asMutableIterable(Object obj) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableIterableMarker)) {
            throwClassCastError(obj, "kotlin.collections.MutableIterable");
        }
        return asIterable(obj);
    }

    public static Collection asMutableCollection(Object obj) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableCollectionMarker)) {
            throwClassCastError(obj, "kotlin.collections.MutableCollection");
        }
        return asCollection(obj);
    }

    public static List asMutableList(Object obj) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableListMarker)) {
            throwClassCastError(obj, "kotlin.collections.MutableList");
        }
        return asList(obj);
    }

    public static Set asMutableSet(Object obj) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableSetMarker)) {
            throwClassCastError(obj, "kotlin.collections.MutableSet");
        }
        return asSet(obj);
    }

    public static Map asMutableMap(Object obj) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableMapMarker)) {
            throwClassCastError(obj, "kotlin.collections.MutableMap");
        }
        return asMap(obj);
    }

    public static Iterator asMutableIterator(Object obj) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableIteratorMarker)) {
            throwClassCastError(obj, "kotlin.collections.MutableIterator");
        }
        return asIterator(obj);
    }

    public static ListIterator asMutableListIterator(Object obj) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableListIteratorMarker)) {
            throwClassCastError(obj, "kotlin.collections.MutableListIterator");
        }
        return asListIterator(obj);
    }

    public static Map.Entry asMutableMapEntry(Object obj) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableMapMarker.MutableEntryMarker)) {
            throwClassCastError(obj, "kotlin.collections.MutableMap.MutableEntry");
        }
        return asMapEntry(obj);
    }

    public static int functionArity(Object obj) {
        if (obj instanceof FunctionBase) {
            return ((FunctionBase) obj).getArity();
        }
        if (obj instanceof Function0) {
            return 0;
        }
        if (obj instanceof Callback3) {
            return 1;
        }
        if (obj instanceof Function2) {
            return 2;
        }
        if (obj instanceof Function3) {
            return 3;
        }
        if (obj instanceof Function4) {
            return 4;
        }
        if (obj instanceof Function5) {
            return 5;
        }
        if (obj instanceof Function6) {
            return 6;
        }
        if (obj instanceof Function7) {
            return 7;
        }
        if (obj instanceof Function8) {
            return 8;
        }
        if (obj instanceof Function9) {
            return 9;
        }
        if (obj instanceof Function10) {
            return 10;
        }
        if (obj instanceof Function11) {
            return 11;
        }
        if (obj instanceof Function12) {
            return 12;
        }
        if (obj instanceof Function13) {
            return 13;
        }
        if (obj instanceof Function14) {
            return 14;
        }
        if (obj instanceof Function15) {
            return 15;
        }
        if (obj instanceof Function16) {
            return 16;
        }
        if (obj instanceof Function17) {
            return 17;
        }
        if (obj instanceof Function18) {
            return 18;
        }
        if (obj instanceof Function19) {
            return 19;
        }
        if (obj instanceof Function20) {
            return 20;
        }
        if (obj instanceof Function21) {
            return 21;
        }
        if (obj instanceof Function22) {
            return 22;
        }
        return -1;
    }

    public static void throwCastError(String jsClassName) {
        throw throwCce(new ClassCastException(jsClassName));
    }

    public static void throwClassCastError(Object obj, String kotlinClassName) {
        throwCastError((obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to " + kotlinClassName);
    }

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

    public static Iterable asIterable(Object obj, String jsClassName) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableIterableMarker)) {
            throwCastError(jsClassName);
        }
        return asIterable(obj);
    }

    public static Collection asMutableCollection(Object obj, String jsClassName) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableCollectionMarker)) {
            throwCastError(jsClassName);
        }
        return asCollection(obj);
    }

    public static List asMutableList(Object obj, String jsClassName) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableListMarker)) {
            throwCastError(jsClassName);
        }
        return asList(obj);
    }

    public static Set asMutableSet(Object obj, String jsClassName) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableSetMarker)) {
            throwCastError(jsClassName);
        }
        return asSet(obj);
    }

    public static Map asMutableMap(Object obj, String jsClassName) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableMapMarker)) {
            throwCastError(jsClassName);
        }
        return asMap(obj);
    }

    public static Iterator asMutableIterator(Object obj, String jsClassName) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableIteratorMarker)) {
            throwCastError(jsClassName);
        }
        return asIterator(obj);
    }

    public static ListIterator asMutableListIterator(Object obj, String jsClassName) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableListIteratorMarker)) {
            throwCastError(jsClassName);
        }
        return asListIterator(obj);
    }

    public static Map.Entry asMutableMapEntry(Object obj, String jsClassName) {
        if ((obj instanceof MappedMarker) && !(obj instanceof MutableMapMarker.MutableEntryMarker)) {
            throwCastError(jsClassName);
        }
        return asMapEntry(obj);
    }
}
