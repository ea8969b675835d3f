package lanvivan.sn2.modelver.data;

import java.util.BitSet;

public class SJmoDiffVerNickname {

	private boolean bVerAllLdev = false;

	public boolean getBVerAllLdev() {
		return bVerAllLdev;
	}

	public void setBVerAllLdev(boolean bVerAllLdev) {
		this.bVerAllLdev = bVerAllLdev;
	}

	private boolean bVerAllPool = false;

	public boolean getBVerAllPool() {
		return bVerAllPool;
	}

	public void setBVerAllPool(boolean bVerAllPool) {
		this.bVerAllPool = bVerAllPool;
	}

	private boolean bVerNickName = false;

	public boolean getBVerNickName() {
		return bVerNickName;
	}

	public void setBVerNickName(boolean bVerNickName) {
		this.bVerNickName = bVerNickName;
	}

	private BitSet bsVerLDEVPerCU = null;

	public BitSet getBsVerLDEVPerCU() {
		return bsVerLDEVPerCU;
	}

	public void setBsVerLDEVPerCU(BitSet bsVerLDEVPerCU) {
		this.bsVerLDEVPerCU = bsVerLDEVPerCU;
	}
}
