/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class IPSgetNotificationAlertOption_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption dataInf;

	public IPSgetNotificationAlertOption_OUT() {
	}

	public IPSgetNotificationAlertOption_OUT(lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption dataInf) {
		this.dataInf = dataInf;
	}

	public lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption getDataInf() {
		return dataInf;
	}

	public void setDataInf(lanvivan.serverux.dataimpl.IPSsetNotificationAlertOption dataInf) {
		this.dataInf = dataInf;
	}
}
