/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiPortInfoDetailEx extends lanvivan.serverux.dataimpl.RJiPortInfoDetail {

	private static final long serialVersionUID = 1L;

	private byte SFPDataTransferRate;

	private int t10pi;

	public byte getSFPDataTransferRate() {
		return SFPDataTransferRate;
	}

	public int getT10pi() {
		return t10pi;
	}
}
