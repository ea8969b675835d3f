/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DKCsetSystemOptionEx_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.DKCSystemOptionEx sysOpt;

	public void setSysOpt(lanvivan.serverux.dataimpl.DKCSystemOptionEx sysOpt) {
		this.sysOpt = sysOpt;
	}

	public lanvivan.serverux.dataimpl.DKCSystemOptionEx getSysOpt() {
		return sysOpt;
	}
}
