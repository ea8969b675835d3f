/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVMsetVirtualLdev implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serversx.data.RJiLDEVIndex robjVirtualLdev;

	private int rslt;

	private short sCU;

	private short sLDEV;

	private short sLDKC;

	private boolean vCvs;

	private int vEmulation;

	private byte vLuse;

	private int vSsid;

	public int getRslt() {
		return rslt;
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

	public void setLDEVIndex(short arg0, short arg1, short arg2) {
	}

	public void setRobjVirtualLdev(lanvivan.serversx.data.RJiLDEVIndex arg0) {
		this.robjVirtualLdev = arg0;
	}

	public void setVCvs(boolean arg0) {
		this.vCvs = arg0;
	}

	public void setVEmulation(int arg0) {
		this.vEmulation = arg0;
	}

	public void setVLuse(byte arg0) {
		this.vLuse = arg0;
	}

	public void setVSsid(int arg0) {
		this.vSsid = arg0;
	}
}
