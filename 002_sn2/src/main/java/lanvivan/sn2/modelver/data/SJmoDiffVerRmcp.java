package lanvivan.sn2.modelver.data;

import java.util.BitSet;

public class SJmoDiffVerRmcp {

	private boolean bRMCPVer = false;

	public boolean getBRMCPVer() {
		return bRMCPVer;
	}

	public void setBRMCPVer(boolean bRMCPVer) {
		this.bRMCPVer = bRMCPVer;
	}

	private boolean bRMCPVerMRCU = false;

	public boolean getBRMCPVerMRCU() {
		return bRMCPVerMRCU;
	}

	public void setBRMCPVerMRCU(boolean bRMCPVerMRCU) {
		this.bRMCPVerMRCU = bRMCPVerMRCU;
	}

	private boolean bRMCPVerOption = false;

	public boolean getBRMCPVerOption() {
		return bRMCPVerOption;
	}

	public void setBRMCPVerOption(boolean bRMCPVerOption) {
		this.bRMCPVerOption = bRMCPVerOption;
	}

	private BitSet bsRMCPVerPairPerCU = null;

	public BitSet getBsRMCPVerPairPerCU() {
		return bsRMCPVerPairPerCU;
	}

	public void setBsRMCPVerPairPerCU(BitSet bsRMCPVerPairPerCU) {
		this.bsRMCPVerPairPerCU = bsRMCPVerPairPerCU;
	}
}
