package lanvivan.sn2.modelver.data;

import java.util.BitSet;

public class SJmoDiffVerPool {

	private boolean bPoolVer = false;

	public boolean getBPoolVer() {
		return bPoolVer;
	}

	public void setBPoolVer(boolean bPoolVer) {
		this.bPoolVer = bPoolVer;
	}

	private boolean bVerAllPool = false;

	public boolean getBVerAllPool() {
		return bVerAllPool;
	}

	public void setBVerAllPool(boolean bVerAllPool) {
		this.bVerAllPool = bVerAllPool;
	}

	private BitSet bsEqPool = null;

	public BitSet getBsEqPool() {
		return bsEqPool;
	}

	public void setBsEqPool(BitSet bsEqPool) {
		this.bsEqPool = bsEqPool;
	}

	private BitSet bsVerPool = null;

	public BitSet getBsVerPool() {
		return bsVerPool;
	}

	public void setBsVerPool(BitSet bsVerPool) {
		this.bsVerPool = bsVerPool;
	}
}
