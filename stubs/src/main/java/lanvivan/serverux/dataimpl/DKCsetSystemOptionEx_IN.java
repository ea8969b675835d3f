/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DKCsetSystemOptionEx_IN implements java.io.Serializable, lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.DKCSystemOptionEx sysOpt;

	public void setSysOpt(lanvivan.serverux.dataimpl.DKCSystemOptionEx arg0) {
		this.sysOpt = arg0;
	}
}
