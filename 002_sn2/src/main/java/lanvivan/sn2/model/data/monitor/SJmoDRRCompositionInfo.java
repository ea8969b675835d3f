/*
 * Sets the key rules for DRR entries, whose key packs four one-byte fields into eight hex digits:
 * cluster, CHA/DKA flag, CHA/DKA number and the DRR number, which must be 1 or 2.
 */
package lanvivan.sn2.model.data.monitor;

import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * DRR構成情報モデルJavaBeans クラス<br>
 *
 *
 */

public class SJmoDRRCompositionInfo extends SJmoBaseCompositionInfo implements SJmoData_IF {
	static final long serialVersionUID = 5260677005435686451L;

	private int chadkaFlag = -1;

	private int chadkaNum = -1;

	public int getChadkaFlag() {
		return chadkaFlag;
	}

	public void setChadkaFlag(int chadkaFlag) {
		this.chadkaFlag = chadkaFlag;
	}

	public int getChadkaNum() {
		return chadkaNum;
	}

	public void setChadkaNum(int chadkaNum) {
		this.chadkaNum = chadkaNum;
	}

	public int getDigit() {
	return 8;
}

	public int getMinNumber() {
	return 1;
}

	public int getMaxNumber() {
		return 2;
	}
	/**
	 * キーを生成します。
	 * @return クラスタ番号1バイト・chadkaフラグ1バイト・chadka番号1バイト・種別1バイトの16進数キー
	 */
	public int getKeyIndex() {
		int iKey = -1;
		// Each field must lie in 0..255 to keep its own byte. The inherited isValidKey checks only
		// cluster and number. Example: cluster 1, flag 0, chadkaNum 3 and number 2 give
		// 0x01000302.
		iKey = (this.cluster << 8) | this.chadkaFlag;
		iKey = (iKey << 8) | this.chadkaNum;
		iKey = (iKey << 8) | this.number;
		return iKey;
	}

}
