/*
 * Answers true to isCached and false to isTunnel; SJmoModelDataMgr.setRenewPoolUsedCapacity fills
 * its entry from each element of the response's Pools list.
 */
package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * <PRE>
 * 取得種別: PoolUsedCapacity(プールの使用容量、SJmoPoolUsedCapacity)。モデルが保持するデータ(キャッシュ)から取得する。
 * モデルデータは SJmoModelDataMgr に、このクラス名をキーにして格納される。
 * </PRE>
 */
public class SJmoGetPoolUsedCapacity implements SJmoGetKind_IF {

	public boolean isCached() {
		return true;
	}

	public boolean isTunnel() {
		return false;
	}
}
