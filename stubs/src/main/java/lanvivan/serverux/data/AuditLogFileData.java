/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Contents of a downloaded audit log file.
 */
public class AuditLogFileData implements Serializable {

    private static final long serialVersionUID = 1L;

    public byte[] byBinData;
}
