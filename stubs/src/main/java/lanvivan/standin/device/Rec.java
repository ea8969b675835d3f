/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Fills the device library's records. Many of them are read-only beans (getters only), as the device
 * hands them out; the device fills their fields directly, which this helper does by field name.
 */
final class Rec {

    private Rec() {
    }

    /**
     * A new record of the class, made with its no-argument constructor; its text and array fields
     * are empty rather than null, as the device hands them out.
     */
    static <T> T make(Class<T> cls) {
        try {
            Constructor<T> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return fillEmpty(c.newInstance());
        } catch (Exception e) {
            throw new IllegalStateException("cannot make " + cls.getName() + ": " + e, e);
        }
    }

    /**
     * A new record with the fields given as name, value pairs; its other text and array fields are
     * empty rather than null, as the device hands them out.
     */
    static <T> T make(Class<T> cls, Object... nameValues) {
        T obj = make(cls);
        set(obj, nameValues);
        return obj;
    }

    /** Sets null text fields to "", null array, list, map and bit set fields to empty ones. */
    static <T> T fillEmpty(T obj) {
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
                    continue;
                }
                Class<?> t = f.getType();
                Object empty;
                if (t == String.class) {
                    empty = "";
                } else if (t.isArray()) {
                    empty = java.lang.reflect.Array.newInstance(t.getComponentType(), 0);
                } else if (java.util.Collection.class.isAssignableFrom(t) && t.isAssignableFrom(java.util.ArrayList.class)) {
                    empty = new java.util.ArrayList<Object>();
                } else if (java.util.Map.class.isAssignableFrom(t) && t.isAssignableFrom(java.util.HashMap.class)) {
                    empty = new java.util.HashMap<Object, Object>();
                } else if (t == java.util.BitSet.class) {
                    empty = new java.util.BitSet();
                } else {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    if (f.get(obj) == null) {
                        f.set(obj, empty);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return obj;
    }

    /** An array of the component type holding the elements. */
    @SuppressWarnings("unchecked")
    static <T> T[] array(Class<T> type, java.util.List<?> elements) {
        T[] a = (T[]) java.lang.reflect.Array.newInstance(type, elements.size());
        for (int i = 0; i < a.length; i++) {
            a[i] = type.cast(elements.get(i));
        }
        return a;
    }

    /**
     * Puts the payload into the one member of the answer class that can hold it (the answers of the
     * device wrap their data in a single member).
     */
    static <T> T wrap(Class<T> outCls, Object payload) {
        T out = make(outCls);
        Field only = null;
        for (Class<?> c = outCls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                Class<?> t = f.getType();
                boolean fits = payload == null ? !t.isPrimitive()
                        : (t.isPrimitive() ? false : t.isInstance(payload));
                if (fits) {
                    // a member of the payload's own type beats a plain Object one
                    if (only == null || (only.getType() == Object.class && t != Object.class)) {
                        only = f;
                    }
                }
            }
        }
        if (only == null) {
            throw new IllegalStateException("no member of " + outCls.getName() + " holds "
                    + (payload == null ? "null" : payload.getClass().getName()));
        }
        try {
            only.setAccessible(true);
            only.set(out, payload);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** Sets the fields given as name, value pairs; returns the object. */
    static <T> T set(T obj, Object... nameValues) {
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            put(obj, (String) nameValues[i], nameValues[i + 1]);
        }
        return obj;
    }

    /**
     * Sets one member: the field of that name (any case of the first letter), else the setter
     * {@code set<Name>}. Numbers are narrowed or widened to the field's type.
     */
    static void put(Object obj, String name, Object value) {
        Field f = field(obj.getClass(), name);
        try {
            if (f != null) {
                Object v = convert(value, f.getType());
                if (v != null && !wrapperOf(f.getType()).isInstance(v)) {
                    // the record holds the member in another form: left as it is
                    mismatch(obj, name, f.getType(), v);
                    return;
                }
                f.setAccessible(true);
                f.set(obj, v);
                return;
            }
            String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            for (Method m : obj.getClass().getMethods()) {
                if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                    m.invoke(obj, convert(value, m.getParameterTypes()[0]));
                    return;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot set " + obj.getClass().getSimpleName() + "." + name + ": " + e, e);
        }
        throw new IllegalStateException("no member " + name + " in " + obj.getClass().getName());
    }

    /**
     * Sets every field of the name along the class hierarchy (a subclass may declare its own copy of a
     * field of its parent, e.g. the version numbers of a version tree node).
     */
    static void putAll(Object obj, String name, Object value) {
        boolean done = false;
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(obj, convert(value, f.getType()));
                    done = true;
                }
            } catch (NoSuchFieldException e) {
                // not declared at this level
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("cannot set " + name + ": " + e, e);
            }
        }
        if (!done) {
            put(obj, name, value);
        }
    }

    /** Like {@link #putAll}, but a record without such a member is left as it is. */
    static void putAllIfPresent(Object obj, String name, Object value) {
        if (field(obj.getClass(), name) != null) {
            putAll(obj, name, value);
        }
    }

    /** Sets a member when the record has one; a missing member is left out. */
    static boolean putIfPresent(Object obj, String name, Object value) {
        if (field(obj.getClass(), name) == null && !hasSetter(obj.getClass(), name)) {
            return false;
        }
        put(obj, name, value);
        return true;
    }

    /** Reads a member: getter {@code get<Name>}/{@code is<Name>}, else the field. Null when absent. */
    static Object get(Object obj, String name) {
        if (obj == null) {
            return null;
        }
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String prefix : new String[] { "get", "is" }) {
            try {
                Method m = obj.getClass().getMethod(prefix + cap);
                return m.invoke(obj);
            } catch (NoSuchMethodException e) {
                // try the next form
            } catch (Exception e) {
                throw new IllegalStateException("cannot read " + name + ": " + e, e);
            }
        }
        Field f = field(obj.getClass(), name);
        if (f == null) {
            return null;
        }
        try {
            f.setAccessible(true);
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot read " + name + ": " + e, e);
        }
    }

    /** Reads a number member as int (0 when absent). */
    static int getInt(Object obj, String name) {
        Object v = get(obj, name);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private static final java.util.Set<String> MISMATCHES = java.util.Collections
            .synchronizedSet(new java.util.HashSet<String>());

    private static void mismatch(Object obj, String name, Class<?> type, Object v) {
        String key = obj.getClass().getName() + "." + name;
        if (MISMATCHES.add(key)) {
            System.err.println("Storage device stand-in: " + key + " is " + type.getSimpleName() + ", not "
                    + v.getClass().getSimpleName() + "; left unset");
        }
    }

    static Class<?> wrapperOf(Class<?> t) {
        if (!t.isPrimitive()) {
            return t;
        }
        if (t == int.class) {
            return Integer.class;
        } else if (t == long.class) {
            return Long.class;
        } else if (t == short.class) {
            return Short.class;
        } else if (t == byte.class) {
            return Byte.class;
        } else if (t == boolean.class) {
            return Boolean.class;
        } else if (t == char.class) {
            return Character.class;
        } else if (t == double.class) {
            return Double.class;
        }
        return Float.class;
    }

    private static boolean hasSetter(Class<?> cls, String name) {
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                return true;
            }
        }
        return false;
    }

    private static Field field(Class<?> cls, String name) {
        String other = Character.isUpperCase(name.charAt(0))
                ? Character.toLowerCase(name.charAt(0)) + name.substring(1)
                : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (String n : new String[] { name, other }) {
                try {
                    Field f = c.getDeclaredField(n);
                    if (!Modifier.isStatic(f.getModifiers())) {
                        return f;
                    }
                } catch (NoSuchFieldException e) {
                    // look further up
                }
            }
        }
        return null;
    }

    static Object convert(Object v, Class<?> type) {
        if (v == null) {
            return type.isPrimitive() ? convert(0, type) : null;
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == int.class || type == Integer.class) {
                return n.intValue();
            } else if (type == short.class || type == Short.class) {
                return n.shortValue();
            } else if (type == byte.class || type == Byte.class) {
                return n.byteValue();
            } else if (type == long.class || type == Long.class) {
                return n.longValue();
            } else if (type == double.class || type == Double.class) {
                return n.doubleValue();
            } else if (type == float.class || type == Float.class) {
                return n.floatValue();
            } else if (type == boolean.class || type == Boolean.class) {
                return n.intValue() != 0;
            } else if (type == String.class) {
                return String.valueOf(n);
            }
        }
        if (v instanceof Boolean && (type == int.class || type == Integer.class)) {
            return ((Boolean) v) ? 1 : 0;
        }
        return v;
    }
}
