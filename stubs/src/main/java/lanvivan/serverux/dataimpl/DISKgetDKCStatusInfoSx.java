/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DISKgetDKCStatusInfoSx implements java.io.Serializable {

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
