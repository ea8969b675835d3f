/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

public class HIHsmCMPK_CacheUseRateArgInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
