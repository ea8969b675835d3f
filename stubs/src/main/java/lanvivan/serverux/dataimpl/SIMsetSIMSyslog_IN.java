/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/** Request: sets the SIM (alert) syslog transfer settings (the changed items of the SetSysLog). */
public class SIMsetSIMSyslog_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.data.SetSysLog sysLog;

	public lanvivan.serverux.data.SetSysLog getSysLog() {
		return sysLog;
	}

	public void setSysLog(lanvivan.serverux.data.SetSysLog sysLog) {
		this.sysLog = sysLog;
	}
}
