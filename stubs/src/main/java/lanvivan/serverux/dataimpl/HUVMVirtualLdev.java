/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.serversx.data.RJiLDEVIndex;

public class HUVMVirtualLdev implements Serializable {

	private static final long serialVersionUID = 1L;

	private RJiLDEVIndex robjVirtualLdev;

	private short sCU;

	private short sLDEV;

	private short sLDKC;

	private short vAttrHuvm;

	private boolean vCvs;

	private int vEmulation;

	private short vInfflag;

	private byte vLuse;

	private int vSsid;

	private HUVMvboxIndex vboxIndex;

	public RJiLDEVIndex getRobjVirtualLdev() {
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

	public HUVMvboxIndex getVboxIndex() {
		return vboxIndex;
	}

	public void setRobjVirtualLdev(RJiLDEVIndex robjVirtualLdev) {
		this.robjVirtualLdev = robjVirtualLdev;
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

	public void setVAttrHuvm(short vAttrHuvm) {
		this.vAttrHuvm = vAttrHuvm;
	}

	public void setVCvs(boolean vCvs) {
		this.vCvs = vCvs;
	}

	public void setVEmulation(int vEmulation) {
		this.vEmulation = vEmulation;
	}

	public void setVInfflag(short vInfflag) {
		this.vInfflag = vInfflag;
	}

	public void setVLuse(byte vLuse) {
		this.vLuse = vLuse;
	}

	public void setVSsid(int vSsid) {
		this.vSsid = vSsid;
	}

	public void setVboxIndex(HUVMvboxIndex vboxIndex) {
		this.vboxIndex = vboxIndex;
	}
}
