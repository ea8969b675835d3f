package lanvivan.sn2.modelver.data;

import java.util.BitSet;

public class SJmoDiffVerOdgd {

	private boolean bOdgdVer = false;

	public boolean getBOdgdVer() {
		return bOdgdVer;
	}

	public void setBOdgdVer(boolean bOdgdVer) {
		this.bOdgdVer = bOdgdVer;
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
