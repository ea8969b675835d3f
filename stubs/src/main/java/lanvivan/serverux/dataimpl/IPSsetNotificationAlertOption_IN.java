/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class IPSsetNotificationAlertOption_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private IPSsetNotificationAlertOption alertOpt;

	public IPSsetNotificationAlertOption_IN() {
	}

	public IPSsetNotificationAlertOption_IN(IPSsetNotificationAlertOption alertOpt) {
		this.alertOpt = alertOpt;
	}

	public IPSsetNotificationAlertOption getAlertOpt() {
		return alertOpt;
	}
}
