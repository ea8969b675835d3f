/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class IPSsetNotificationAlertOption_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption alertOpt;

	public IPSsetNotificationAlertOption_IN() {
	}

	public IPSsetNotificationAlertOption_IN(lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption alertOpt) {
		this.alertOpt = alertOpt;
	}

	public lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption getAlertOpt() {
		return alertOpt;
	}
}
