/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class IPSgetNotificationAlertOption_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private IPSsetNotificationAlertOption dataInf;

	public IPSgetNotificationAlertOption_OUT() {
	}

	public IPSgetNotificationAlertOption_OUT(IPSsetNotificationAlertOption dataInf) {
		this.dataInf = dataInf;
	}

	public IPSsetNotificationAlertOption getDataInf() {
		return dataInf;
	}

	public void setDataInf(IPSsetNotificationAlertOption dataInf) {
		this.dataInf = dataInf;
	}
}
