/*
 * Keeps a port number and turns it into a cached string index key, which is filled only for ports
 * that the current device kind allows. setSPort clears the cached key, getIndexKey rebuilds it
 * through makeIndexKey when needed, and compareTo and toString use the number or the key.
 */
package lanvivan.sn2.model.data.device;

import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJmoPortIndex extends SJmoModelData_Base implements
		SJmoDataIndex_IF {

	/**
	 * シリアル
	 */
	static final long serialVersionUID = 4712157565320507006L;

	/**
	 * ポート
	 */
	protected short sPort = -1;
	/** インデックスキー */
	protected String strPortIndexKey = "";

	/**
	 * ポート
	 * @param sPort
	 */
	public void setSPort(short sPort) {
		this.sPort = sPort;
		// Clearing the key here makes the next getIndexKey call rebuild it for the new port.
		strPortIndexKey = "";
	}

	/**
	 * ポート
	 * @return
	 */
	public short getSPort() {
		return sPort;
	}

	/**
	 * インデックス
	 * @return
	 */
	public int getIndex() {
		int iPort = -1;

		iPort = getSPort();
		
		return iPort;
	}

	/**
	 * インデックスキー
	 * @return
	 */
	public String getIndexKey() {
		// An invalid port yields an empty key, so in that case the key is rebuilt on every call.
		if (0 == strPortIndexKey.length()) {
			strPortIndexKey = makeIndexKey();
		}
		return strPortIndexKey;
	}

	/**
	 * 数値キーかを返却する。
	 * @return
	 */
	public boolean isNumKey() {
		return true;
	}

	/**
	 * ポート値の正当性返却
	 */
	public boolean isValidIndex() {
		boolean  bRet  = false;
		
		// The port must be at least 0 and below MAX_PORT_LDKC. When the device kind from
		// SJmoModelMgr is 1, the port must also lie between PORT_INV_BIT_FST and PORT_INV_BIT_SND
		// inclusive. For any other kind, it passes when it shares no bits with either of those two
		// masks.
		if (-1 < getSPort() && SJmoDataMacro_IF.MAX_PORT_LDKC > getSPort()) {
			int iRaidHm = SJmoModelMgr.getModelMgr().getIDkcKind();

			if (1 == iRaidHm) {
				if (  SJmoDataMacro_IF.PORT_INV_BIT_FST <= getSPort() 
				   && SJmoDataMacro_IF.PORT_INV_BIT_SND >= getSPort()) {
					bRet = true;
				}
			}
			else {
				if (0 == (getSPort() & SJmoDataMacro_IF.PORT_INV_BIT_FST)) {
					bRet = true;
				}
				else if (0 == (getSPort() & SJmoDataMacro_IF.PORT_INV_BIT_SND)) {
					bRet = true;
				}
			}
		}
		return bRet;
	}

	/**
	 * インデックスキー作成
	 * @return
	 */
	public String makeIndexKey() {
		String strKey = "";
		
		if (isValidIndex()) {
			strKey = SJmoUtility.itoh(getSPort(), 2);
		}
		
		return strKey;
	}

	/**
	 * 比較
	 */
	public int compareTo(Object keyObj) {
		
		if (keyObj instanceof SJmoPortIndex) {
			// Two port indexes are ordered by the difference of their port numbers, so a negative
			// result means this port is lower.
			return (getIndex() - ((SJmoPortIndex)keyObj).getIndex());
		}
		
		return getIndexKey().compareTo(keyObj.toString());
	}

	public String toString() {
		return getIndexKey();
	}
}
