/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * SIM (alert) syslog transfer settings as read from the device: the same settings as the audit log's,
 * without the detail output flag.
 */
public class SIMgetSIMSyslogServ implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short transportType;

	private String location;

	private short timeout;

	private short retryInterval;

	private short retry;

	// the primary and the secondary server
	private lanvivan.serverux.data.SysLogServ[] syslogServ;

	public short getTransportType() {
		return transportType;
	}

	public String getLocation() {
		return location;
	}

	public short getTimeout() {
		return timeout;
	}

	public short getRetryInterval() {
		return retryInterval;
	}

	public short getRetry() {
		return retry;
	}

	public lanvivan.serverux.data.SysLogServ[] getSyslogServ() {
		return syslogServ;
	}
}
