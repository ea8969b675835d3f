/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Monitoring information held as an array of one element type.
 */
public class MonitorInfoArray implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object[] elements;

    public MonitorInfoArray() {
    }

    /** @param elements the elements; the array keeps its element type */
    public MonitorInfoArray(Object[] elements) {
        this.elements = elements;
    }

    /** @return the elements (an array of the element type), or null */
    public Object[] get() {
        return elements;
    }
}
