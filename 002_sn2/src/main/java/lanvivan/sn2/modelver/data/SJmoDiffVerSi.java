package lanvivan.sn2.modelver.data;

import java.util.BitSet;

public class SJmoDiffVerSi {

	private boolean bLocalReplicationCTGVer = false;

	public boolean getBLocalReplicationCTGVer() {
		return bLocalReplicationCTGVer;
	}

	public void setBLocalReplicationCTGVer(boolean bLocalReplicationCTGVer) {
		this.bLocalReplicationCTGVer = bLocalReplicationCTGVer;
	}

	private boolean bSIVer = false;

	public boolean getBSIVer() {
		return bSIVer;
	}

	public void setBSIVer(boolean bSIVer) {
		this.bSIVer = bSIVer;
	}

	private boolean bSIVerAllPair = false;

	public boolean getBSIVerAllPair() {
		return bSIVerAllPair;
	}

	public void setBSIVerAllPair(boolean bSIVerAllPair) {
		this.bSIVerAllPair = bSIVerAllPair;
	}

	private boolean bSIVerMFOption = false;

	public boolean getBSIVerMFOption() {
		return bSIVerMFOption;
	}

	public void setBSIVerMFOption(boolean bSIVerMFOption) {
		this.bSIVerMFOption = bSIVerMFOption;
	}

	private boolean bSIVerOpenOption = false;

	public boolean getBSIVerOpenOption() {
		return bSIVerOpenOption;
	}

	public void setBSIVerOpenOption(boolean bSIVerOpenOption) {
		this.bSIVerOpenOption = bSIVerOpenOption;
	}

	private BitSet bsSIVerPairPerCU = null;

	public BitSet getBsSIVerPairPerCU() {
		return bsSIVerPairPerCU;
	}

	public void setBsSIVerPairPerCU(BitSet bsSIVerPairPerCU) {
		this.bsSIVerPairPerCU = bsSIVerPairPerCU;
	}
}
