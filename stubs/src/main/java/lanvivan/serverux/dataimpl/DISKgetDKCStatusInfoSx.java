/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class DISKgetDKCStatusInfoSx implements Serializable {

	private static final long serialVersionUID = 1L;

	public int nDKCAuditLog;

	public int nDKCAuditLogDKC;

	public int nDKCAuditLogDKCUsage;

	public int nDKCAuditLogUsage;

	public int nDKCConfCheck;

	public int nDKCHWBattery;

	public int nDKCHWCSW;

	public int nDKCHWCache;

	public int nDKCHWEnvironment;

	public int nDKCHWFan;

	public int nDKCHWPS;

	public int nDKCHWProcessor;

	public int nDKCHWSM;

	public int nDKCLockStatus;

	public int nUnconfirmedSIMStatus;

	public int getNDKCHWCache() {
		return nDKCHWCache;
	}
}
