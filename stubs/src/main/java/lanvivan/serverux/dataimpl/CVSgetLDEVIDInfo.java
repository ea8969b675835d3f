/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;

public class CVSgetLDEVIDInfo implements Serializable, Robj_interface_CVSgetLDEVIDInfo {

	private static final long serialVersionUID = 1L;

	private byte[] byEmulationGroup;

	private byte[] byLDEVID;

	private short sCU;

	private short sLDKC;

	public byte[] getByEmulationGroup() {
		return byEmulationGroup;
	}

	public byte[] getByLDEVID() {
		return byLDEVID;
	}

	public short getSCU() {
		return sCU;
	}

	public short getSLDKC() {
		return sLDKC;
	}

	public void setByEmulationGroup(byte[] byEmulationGroup) {
		this.byEmulationGroup = byEmulationGroup;
	}

	public void setByLDEVID(byte[] byLDEVID) {
		this.byLDEVID = byLDEVID;
	}

	public void setSCU(short sCU) {
		this.sCU = sCU;
	}

	public void setSLDKC(short sLDKC) {
		this.sLDKC = sLDKC;
	}
}
