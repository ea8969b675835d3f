/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.serversx.data.RJiLDEVIndex;

public class HUVMsetVirtualLdev implements Serializable {

	private static final long serialVersionUID = 1L;

	private RJiLDEVIndex robjVirtualLdev;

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

	public void setLDEVIndex(short ldkc, short cu, short ldev) {
		this.sLDKC = ldkc;
		this.sCU = cu;
		this.sLDEV = ldev;
	}

	public void setRobjVirtualLdev(RJiLDEVIndex robjVirtualLdev) {
		this.robjVirtualLdev = robjVirtualLdev;
	}

	public void setVCvs(boolean vCvs) {
		this.vCvs = vCvs;
	}

	public void setVEmulation(int vEmulation) {
		this.vEmulation = vEmulation;
	}

	public void setVLuse(byte vLuse) {
		this.vLuse = vLuse;
	}

	public void setVSsid(int vSsid) {
		this.vSsid = vSsid;
	}

	public RJiLDEVIndex getRobjVirtualLdev() {
		return robjVirtualLdev;
	}

	public void setRslt(int rslt) {
		this.rslt = rslt;
	}

	public void setSCU(short sCU) {
		this.sCU = sCU;
	}

	public void setSLDEV(short sLDEV) {
		this.sLDEV = sLDEV;
	}

	public void setSLDKC(short sLDKC) {
		this.sLDKC = sLDKC;
	}

	public boolean isVCvs() {
		return vCvs;
	}

	public int getVEmulation() {
		return vEmulation;
	}

	public byte getVLuse() {
		return vLuse;
	}

	public int getVSsid() {
		return vSsid;
	}
}
