/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVMVirtualLdev implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serversx.data.RJiLDEVIndex robjVirtualLdev;

	private short sCU;

	private short sLDEV;

	private short sLDKC;

	private short vAttrHuvm;

	private boolean vCvs;

	private int vEmulation;

	private short vInfflag;

	private byte vLuse;

	private int vSsid;

	private lanvivan.serverux.dataimpl.HUVMvboxIndex vboxIndex;

	public lanvivan.serversx.data.RJiLDEVIndex getRobjVirtualLdev() {
		return robjVirtualLdev;
	}

	public short getSCU() {
		return sCU;
	}

	public short getSLDEV() {
		return sLDEV;
	}

	public short getSLDKC() {
		return sLDKC;
	}

	public short getVAttrHuvm() {
		return vAttrHuvm;
	}

	public boolean getVCvs() {
		return vCvs;
	}

	public int getVEmulation() {
		return vEmulation;
	}

	public short getVInfflag() {
		return vInfflag;
	}

	public byte getVLuse() {
		return vLuse;
	}

	public int getVSsid() {
		return vSsid;
	}

	public lanvivan.serverux.dataimpl.HUVMvboxIndex getVboxIndex() {
		return vboxIndex;
	}
}
