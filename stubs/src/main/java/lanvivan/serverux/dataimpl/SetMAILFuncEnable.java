/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetMAILFuncEnable implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private byte byMailFuncEnable;

	public void setByMailFuncEnable(byte byMailFuncEnable) {
		this.byMailFuncEnable = byMailFuncEnable;
	}
}
