package lanvivan.sn2.modelver.data;

import java.util.BitSet;

public class SJmoDiffVerUuid {

	private boolean bUuidVer = false;

	public boolean getBUuidVer() {
		return bUuidVer;
	}

	public void setBUuidVer(boolean bUuidVer) {
		this.bUuidVer = bUuidVer;
	}

	private boolean bVerAllLdev = false;

	public boolean getBVerAllLdev() {
		return bVerAllLdev;
	}

	public void setBVerAllLdev(boolean bVerAllLdev) {
		this.bVerAllLdev = bVerAllLdev;
	}

	private BitSet bsVerLDEVPerCU = null;

	public BitSet getBsVerLDEVPerCU() {
		return bsVerLDEVPerCU;
	}

	public void setBsVerLDEVPerCU(BitSet bsVerLDEVPerCU) {
		this.bsVerLDEVPerCU = bsVerLDEVPerCU;
	}
}
