/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Base of one element of collected monitoring information.
 */
public class MonitorElementInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
