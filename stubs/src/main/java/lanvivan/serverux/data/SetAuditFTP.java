/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Audit log FTP transfer settings to write to the device.
 */
public class SetAuditFTP implements Serializable, lanvivan.serverux.dataimpl.SanRmiInputInterface {

    private static final long serialVersionUID = 1L;

    /** The primary and the secondary FTP server. */
    public FTPServ[] ftpserv;
}
