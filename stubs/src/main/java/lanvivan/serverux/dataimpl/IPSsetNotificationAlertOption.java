/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class IPSsetNotificationAlertOption implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte byOpt;

	public byte getByOpt() {
		return byOpt;
	}

	public void setByOpt(byte byOpt) {
		this.byOpt = byOpt;
	}
}
