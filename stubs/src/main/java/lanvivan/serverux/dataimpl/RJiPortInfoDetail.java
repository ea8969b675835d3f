/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * No field is assigned in this stub, so a new instance gives null from getByPortWWN and both
 * string getters, and false or zero from the rest.
 */
public class RJiPortInfoDetail implements java.io.Serializable, lanvivan.common.Robj_interface_RJiPortInfoDetail, lanvivan.common.Robj_interface_RJiPortIndex {

	private static final long serialVersionUID = 1L;

	private boolean BPortSecuritySwitch;

	private short SPort;

	private short SPortFibreAddress;

	private byte byDKCChannelSpeed;

	private byte byPortFibreTopology;

	private byte byPortKindNo;

	private byte[] byPortWWN;

	private byte byUserChannelSpeed;

	private String strPortDisplayName;

	private String strPortKindName;

	public byte getByDKCChannelSpeed() {
		return byDKCChannelSpeed;
	}

	public byte getByPortFibreTopology() {
		return byPortFibreTopology;
	}

	public byte getByPortKindNo() {
		return byPortKindNo;
	}

	public byte[] getByPortWWN() {
		return byPortWWN;
	}

	public byte getByUserChannelSpeed() {
		return byUserChannelSpeed;
	}

	public short getSPort() {
		return SPort;
	}

	public short getSPortFibreAddress() {
		return SPortFibreAddress;
	}

	public String getStrPortDisplayName() {
		return strPortDisplayName;
	}

	public String getStrPortKindName() {
		return strPortKindName;
	}

	public boolean isBPortSecuritySwitch() {
		return BPortSecuritySwitch;
	}
}
