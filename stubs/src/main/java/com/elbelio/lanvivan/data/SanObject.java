/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package com.elbelio.lanvivan.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One node of the key-value data tree exchanged with the device: named members holding an int, int[],
 * long, String, boolean, BitSet, byte[], a child object or a list of child objects.
 * Getters of object values give null for a missing member; getters of primitive values throw.
 */
public class SanObject implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /** Members in insertion order. */
    private LinkedHashMap<String, Object> members = new LinkedHashMap<String, Object>();

    public SanObject() {
    }

    // ---------------------------------------------------------------- put

    public void putInt(String key, int value) throws SanDataException {
        put(key, Integer.valueOf(value));
    }

    public void putIntArray(String key, int[] value) throws SanDataException {
        put(key, value == null ? null : value.clone());
    }

    public void putLong(String key, long value) throws SanDataException {
        put(key, Long.valueOf(value));
    }

    public void putString(String key, String value) throws SanDataException {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) throws SanDataException {
        put(key, Boolean.valueOf(value));
    }

    public void putBitSet(String key, BitSet value) throws SanDataException {
        put(key, value == null ? null : (BitSet) value.clone());
    }

    public void putByteArray(String key, byte[] value) throws SanDataException {
        put(key, value == null ? null : value.clone());
    }

    /** Creates (or replaces) a child object under the key and returns it. */
    public SanObject newObj(String key) throws SanDataException {
        SanObject child = new SanObject();
        put(key, child);
        return child;
    }

    /** Creates (or replaces) a list of child objects under the key and returns it. */
    public SanList newList(String key) throws SanDataException {
        SanList child = new SanList();
        put(key, child);
        return child;
    }

    // ---------------------------------------------------------------- get

    public int getInt(String key) throws SanDataException {
        return ((Integer) required(key, Integer.class)).intValue();
    }

    public int[] getIntArray(String key) throws SanDataException {
        int[] v = (int[]) optional(key, int[].class);
        return v == null ? null : v.clone();
    }

    public long getLong(String key) throws SanDataException {
        Object v = required(key, Number.class);
        if (!(v instanceof Long) && !(v instanceof Integer)) {
            throw mismatch(key, Long.class, v);
        }
        return ((Number) v).longValue();
    }

    public String getString(String key) throws SanDataException {
        return (String) optional(key, String.class);
    }

    public boolean getBoolean(String key) throws SanDataException {
        return ((Boolean) required(key, Boolean.class)).booleanValue();
    }

    public BitSet getBitSet(String key) throws SanDataException {
        BitSet v = (BitSet) optional(key, BitSet.class);
        return v == null ? null : (BitSet) v.clone();
    }

    public byte[] getByteArray(String key) throws SanDataException {
        byte[] v = (byte[]) optional(key, byte[].class);
        return v == null ? null : v.clone();
    }

    /** @return the child object under the key, or null when there is none */
    public SanObject getObj(String key) throws SanDataException {
        return (SanObject) optional(key, SanObject.class);
    }

    /** @return the list under the key, or null when there is none */
    public SanList getList(String key) throws SanDataException {
        return (SanList) optional(key, SanList.class);
    }

    /**
     * @return the value of the member as held (Integer, int[], Long, String, Boolean, BitSet, byte[],
     *         SanObject or SanList), or null when there is none
     */
    public Object getMember(String key) throws SanDataException {
        return optional(key, Object.class);
    }

    /** @return the keys of the members, in the order they were first put */
    public List<String> memberKeyList() {
        return new ArrayList<String>(members.keySet());
    }

    /** @return true when a member is held under the key */
    public boolean containsKey(String key) {
        return members.containsKey(key);
    }

    // ---------------------------------------------------------------- copy

    /** Deep copy: child objects, lists and arrays are copied too. */
    @Override
    public SanObject clone() {
        SanObject copy;
        try {
            copy = (SanObject) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
        copy.members = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : members.entrySet()) {
            copy.members.put(e.getKey(), copyValue(e.getValue()));
        }
        return copy;
    }

    static Object copyValue(Object v) {
        if (v instanceof SanObject) {
            return ((SanObject) v).clone();
        } else if (v instanceof SanList) {
            return ((SanList) v).clone();
        } else if (v instanceof int[]) {
            return ((int[]) v).clone();
        } else if (v instanceof byte[]) {
            return ((byte[]) v).clone();
        } else if (v instanceof BitSet) {
            return ((BitSet) v).clone();
        }
        return v;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, Object> e : members.entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(e.getKey()).append('=');
            Object v = e.getValue();
            if (v instanceof int[]) {
                sb.append(java.util.Arrays.toString((int[]) v));
            } else if (v instanceof byte[]) {
                sb.append(java.util.Arrays.toString((byte[]) v));
            } else {
                sb.append(v);
            }
        }
        return sb.append('}').toString();
    }

    // ---------------------------------------------------------------- internals

    private void put(String key, Object value) throws SanDataException {
        if (key == null) {
            throw new SanDataException(SanDataException.INVALID_KEY, "key is null");
        }
        members.put(key, value);
    }

    private Object optional(String key, Class<?> type) throws SanDataException {
        if (key == null) {
            throw new SanDataException(SanDataException.INVALID_KEY, "key is null");
        }
        Object v = members.get(key);
        if (v != null && !type.isInstance(v)) {
            throw mismatch(key, type, v);
        }
        return v;
    }

    private Object required(String key, Class<?> type) throws SanDataException {
        Object v = optional(key, type);
        if (v == null) {
            throw new SanDataException(SanDataException.NO_MEMBER, "no member: " + key);
        }
        return v;
    }

    private static SanDataException mismatch(String key, Class<?> type, Object v) {
        return new SanDataException(SanDataException.TYPE_MISMATCH,
                "member " + key + " is " + v.getClass().getSimpleName() + ", not " + type.getSimpleName());
    }
}
