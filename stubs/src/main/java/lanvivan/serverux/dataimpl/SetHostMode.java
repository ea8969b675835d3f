/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetHostMode implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SHostgroupID;

	private short SPort;

	private java.util.BitSet btOption;

	private byte byHostMode;

	public void setBtOption(java.util.BitSet btOption) {
		this.btOption = btOption;
	}

	public void setByHostMode(byte byHostMode) {
		this.byHostMode = byHostMode;
	}

	public void setSHostgroupID(short SHostgroupID) {
		this.SHostgroupID = SHostgroupID;
	}

	public void setSPort(short SPort) {
		this.SPort = SPort;
	}
}
