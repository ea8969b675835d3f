/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package com.elbelio.lanvivan.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list of child objects in the key-value data tree. When the list was made with an element layout,
 * each added object starts as a copy of it (so its member keys are those of the layout).
 */
public class SanList implements Serializable, Cloneable, Iterable<SanObject> {

    private static final long serialVersionUID = 1L;

    private ArrayList<SanObject> elements = new ArrayList<SanObject>();

    /** Layout of one element, or null. */
    private SanObject layout;

    public SanList() {
    }

    /** @param layout layout of one element (copied for each added object), or null */
    public SanList(SanObject layout) {
        this.layout = layout == null ? null : layout.clone();
    }

    /** Appends a new object and returns it. */
    public SanObject addObj() {
        SanObject obj = layout == null ? new SanObject() : layout.clone();
        elements.add(obj);
        return obj;
    }

    /** @return the object at the index */
    public SanObject getObj(int index) throws SanDataException {
        if (index < 0 || index >= elements.size()) {
            throw new SanDataException(SanDataException.OUT_OF_RANGE,
                    "index " + index + " out of range, size " + elements.size());
        }
        return elements.get(index);
    }

    public int size() {
        return elements.size();
    }

    @Override
    public Iterator<SanObject> iterator() {
        return elements.iterator();
    }

    /** Deep copy. */
    @Override
    public SanList clone() {
        SanList copy;
        try {
            copy = (SanList) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
        copy.elements = new ArrayList<SanObject>(elements.size());
        for (SanObject o : elements) {
            copy.elements.add(o == null ? null : o.clone());
        }
        copy.layout = layout == null ? null : layout.clone();
        return copy;
    }

    @Override
    public String toString() {
        return elements.toString();
    }
}
