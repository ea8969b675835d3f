package lanvivan.sn2.modelver.data;

import java.util.BitSet;

public class SJmoDiffVerHA {

	private boolean bHAVer = false;

	public boolean getBHAVer() {
		return bHAVer;
	}

	public void setBHAVer(boolean bHAVer) {
		this.bHAVer = bHAVer;
	}

	private boolean bHAVerOption = false;

	public boolean getBHAVerOption() {
		return bHAVerOption;
	}

	public void setBHAVerOption(boolean bHAVerOption) {
		this.bHAVerOption = bHAVerOption;
	}

	private BitSet bsHAVerPairPerCU = null;

	public BitSet getBsHAVerPairPerCU() {
		return bsHAVerPairPerCU;
	}

	public void setBsHAVerPairPerCU(BitSet bsHAVerPairPerCU) {
		this.bsHAVerPairPerCU = bsHAVerPairPerCU;
	}
}
