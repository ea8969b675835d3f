/*
 * Pool name column for rows keyed by SJctrPairLUPathTableKeyInfo. It unwraps the pair volume info
 * held by the key and runs the parent's pool lookup on it, inheriting the parent's model kinds and
 * its dash fallback in toDispString.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * プール名列における、「SJctrPairLUPathTableKeyInfo」からプール名情報を取得するクラス。
 *
 */
public class SJctrCreatePairPoolNameColumnFromPairLUPathTableKeyInfo
		extends SJctrCreatePairPoolNameColumnFromPairVolInfo {
	/***
	 * コンストラクタ
	 *
	 * @param key モデルデータのキー
	 */
	public SJctrCreatePairPoolNameColumnFromPairLUPathTableKeyInfo(String key) {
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
