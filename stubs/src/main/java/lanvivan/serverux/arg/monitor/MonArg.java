/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

/**
 * Base of the arguments that select which monitoring information the device returns.
 */
public class MonArg implements Serializable {

    private static final long serialVersionUID = 1L;
}
