/*
 * CLPR column for rows keyed by SJctrPairLUPathTableKeyInfo that passes the row's pair volume info
 * to the create-pair P-VOL CLPR logic.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ペア作成ウィザード専用のクラス
 * データとしてSJctrPairLUPathTableKeyInfo のペア情報を利用
 * PVOLのCLPR
 *
 * インデックスが空の場合は、null値を返す
 *
 */
public class SJctrCreatePairPVolClprColumnFromPairLUPathTableKeyInfo
		extends SJctrCreatePairPVolClprColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	* @param key 一意となるキー文字列
	 */
	public SJctrCreatePairPVolClprColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		// indexからペアの情報を取得する。
		SJctrPairLUPathTableKeyInfo pairLUPathInfo =
			(SJctrPairLUPathTableKeyInfo)index;
		SJmoLocalReplicationPairVolInfo pairVolInfo =
			pairLUPathInfo.getPairInfo();
		// The row object must be an SJctrPairLUPathTableKeyInfo, and its pair info must be
		// non-null, because the parent calls getPVolIndex on it first.
		return super.getNeedModelData(pairVolInfo, modelData);
	}
}
