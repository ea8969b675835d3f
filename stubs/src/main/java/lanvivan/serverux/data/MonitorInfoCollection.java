/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Collected monitoring information: the elements answering one monitor argument.
 */
public class MonitorInfoCollection implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object[] elements;

    public MonitorInfoCollection() {
    }

    /** @param elements the collected elements; the array keeps its element type */
    public MonitorInfoCollection(Object[] elements) {
        this.elements = elements;
    }

    /** @return the collected elements (an array of the element type), or null */
    public Object[] get() {
        return elements;
    }

    /** @return the element at the index */
    public MonitorElementInfo get(int index) {
        return (MonitorElementInfo) elements[index];
    }
}
