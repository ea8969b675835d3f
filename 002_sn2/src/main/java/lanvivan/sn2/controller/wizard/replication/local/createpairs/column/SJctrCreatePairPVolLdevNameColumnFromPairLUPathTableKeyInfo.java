/*
 * LDEV name column for rows keyed by SJctrPairLUPathTableKeyInfo. It unwraps the pair volume info
 * held by the key and hands it to the parent, which looks up the primary volume's LDEV name.
 * Display formatting is inherited unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * LDEV名列における、「SJctrPairLUPathTableKeyInfo」からLDEV情報を取得するクラス。
 *
 */
public class SJctrCreatePairPVolLdevNameColumnFromPairLUPathTableKeyInfo
		extends SJctrCreatePairPVolLdevNameColumnFromPairVolInfo {
	/***
	 * コンストラクタ
	 *
	 * @param key モデルデータのキー
	 */
	public SJctrCreatePairPVolLdevNameColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}

	/***
	 * モデルデータを取得する。
	 *
	 * @param index テーブルのモデルデータ
	 * @param modelData 取得元となるモデルデータ
	 * @return 文字列生成に必要なモデルデータ
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// The row key must be a SJctrPairLUPathTableKeyInfo, otherwise the cast throws
		// ClassCastException.
		SJctrPairLUPathTableKeyInfo pairLUPathInfo = (SJctrPairLUPathTableKeyInfo) index;
		SJmoLocalReplicationPairVolInfo pairVolInfo = pairLUPathInfo.getPairInfo();
		return super.getNeedModelData(pairVolInfo, modelData);
	}
}
