package lanvivan.sn2.modelver.data;

import java.util.BitSet;

public class SJmoDiffVerAou {

	private boolean bAouVer = false;

	public boolean getBAouVer() {
		return bAouVer;
	}

	public void setBAouVer(boolean bAouVer) {
		this.bAouVer = bAouVer;
	}

	private boolean bVerAllLDEV = false;

	public boolean getBVerAllLDEV() {
		return bVerAllLDEV;
	}

	public void setBVerAllLDEV(boolean bVerAllLDEV) {
		this.bVerAllLDEV = bVerAllLDEV;
	}

	private BitSet bsVerLDEVPerCU = null;

	public BitSet getBsVerLDEVPerCU() {
		return bsVerLDEVPerCU;
	}

	public void setBsVerLDEVPerCU(BitSet bsVerLDEVPerCU) {
		this.bsVerLDEVPerCU = bsVerLDEVPerCU;
	}
}
