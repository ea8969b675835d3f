package lanvivan.sn2.modelver.data;

import java.util.BitSet;

public class SJmoDiffVerHur {

	private boolean bHurVer = false;

	public boolean getBHurVer() {
		return bHurVer;
	}

	public void setBHurVer(boolean bHurVer) {
		this.bHurVer = bHurVer;
	}

	private boolean bVerAllPair = false;

	public boolean getBVerAllPair() {
		return bVerAllPair;
	}

	public void setBVerAllPair(boolean bVerAllPair) {
		this.bVerAllPair = bVerAllPair;
	}

	private boolean bVerEXCTG = false;

	public boolean getBVerEXCTG() {
		return bVerEXCTG;
	}

	public void setBVerEXCTG(boolean bVerEXCTG) {
		this.bVerEXCTG = bVerEXCTG;
	}

	private boolean bVerSysOpt = false;

	public boolean getBVerSysOpt() {
		return bVerSysOpt;
	}

	public void setBVerSysOpt(boolean bVerSysOpt) {
		this.bVerSysOpt = bVerSysOpt;
	}

	private BitSet bsVerPairCU = null;

	public BitSet getBsVerPairCU() {
		return bsVerPairCU;
	}

	public void setBsVerPairCU(BitSet bsVerPairCU) {
		this.bsVerPairCU = bsVerPairCU;
	}
}
