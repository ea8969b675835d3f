/*
 * Identifies a logical unit by port, host group and LUN. It packs the three into one int index and
 * derives a string key from that index on demand. Each setter stores its value and then calls
 * initIndex, which empties the cached key so that getIndexKey rebuilds it.
 */
package lanvivan.sn2.model.data.lu;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJmoLuIndex extends SJmoHostGroupIndex implements SJmoDataIndex_IF{
	private static final long serialVersionUID = -818102169646247875L;

	/**
	 * LUN
	 */
	private int iLUN = -1;
	/**
	 * LUのインデックス
	 */
	protected int iLuIndex = -1;
	/**
	 * LUのKEY
	 */
	protected String strLuIndexKey = "";
	
	
	/**
	 * LUNを取得する
	 * @return LUN
	 */
	public int getILUN() {
		return iLUN;
	}


	/**
	 * ポートを設定する
	 * @param sPort ポート
	 */
	@Override
	public void setSPort(short sPort) {
		super.setSPort(sPort);
		initIndex();
	}


	/**
	 * ホストグループを設定する
	 * @param sHostGroup ホストグループ
	 */
	@Override
	public void setSHostGroup(short sHostGroup) {
		super.setSHostGroup(sHostGroup);
		initIndex();
	}


	/**
	 * LUNを設定する
	 * @param ilun LUN
	 */
	public void setILUN(int ilun) {
		this.iLUN = ilun;
		initIndex();
	}


	/**
	 * インデックス、インデックスKEYを初期化する
	 */
	protected void initIndex() {
		// Port goes from bit 24 up, host group from bit 16 up, and LUN in the low bits, so port 1,
		// host group 2, LUN 3 gives 0x01020003; emptying the key makes getIndexKey pick up the new
		// values.
		iLuIndex = (sPort << 24) | (sHostGroup << 16) | iLUN;
		strLuIndexKey = "";
	}

	/**
	 * インデックスを取得する
	 * @return インデックス
	 */
	@Override
	public int getIndex() {
		return iLuIndex;
	}

	/**
	 * インデックスKEYを取得する
	 * @return インデックスKEY
	 */
	@Override
	public String getIndexKey() {
		// For an invalid index makeIndexKey returns an empty string, so the key is rebuilt on
		// every call until the index becomes valid.
		if (0 == strLuIndexKey.length()) {
			strLuIndexKey = makeIndexKey();
		}
		return strLuIndexKey;
	}


	/**
	 * 数値キーか否か
	 * @return true=数値キー、false=数値キーではない
	 */
	@Override
	public boolean isNumKey() {
		return true;
	}

	/**
	 * インデックスが正しいかチェックする
	 * @return true=インデックス正常、false=インデックス異常
	 */
	@Override
	public boolean isValidIndex() {
		boolean bRet = true;

		if (true == super.isValidIndex()) {
			if ((0 > iLUN) || (SJmoDataMacro_IF.NUM_MAX_LUN < iLUN)) {
				bRet = false;
			}
		} else {
			bRet = false;
		}

		return bRet;
	}

	/**
	 * インデックスKEYを作成する
	 * @return インデックスKEY
	 */
	@Override
	public String makeIndexKey() {
		String strRet = "";
		int iDigit = 8;

		if (true == isValidIndex()) {
			strRet = SJmoUtility.itoh(getIndex(), iDigit, false);
		}

		return strRet;
	}

	@Override
    public int compareTo(Object o) {
    	// Two LU indexes compare by packed int; anything else compares by key string against its
    	// toString.
    	if (o instanceof SJmoLuIndex) {
    		return this.getIndex() - ((SJmoLuIndex)o).getIndex();
    	} else {
    		return this.getIndexKey().compareTo(o.toString());
    	}
    }

	/**
	 * 文字列化
	 * @return 文字列
	 */
	@Override
	public String toString() {
		return getIndexKey();
	}
}
