/*
 * Create-pair S-VOL count column for rows keyed by SJctrPairLUPathTableKeyInfo. It unwraps the
 * row's pair volume info and hands it to the inherited counting logic.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ペア作成ウィザード専用のクラス
 * データとしてSJctrPairLUPathTableKeyInfo のペア情報を利用
 *
 */
public class SJctrCreatePairNumOfSVolColumnFromPairLUPathTableKeyInfo
		extends SJctrCreatePairNumOfSVolColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	* @param key 一意となるキー文字列
	 */
	public SJctrCreatePairNumOfSVolColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJctrPairLUPathTableKeyInfo pairLUPathInfo =
			(SJctrPairLUPathTableKeyInfo) index;

		// The pair info must be non-null whenever the wizard's pair config list is non-empty,
		// because the parent then reads its S-VOL index list.
		SJmoLocalReplicationPairVolInfo pairVolInfo = pairLUPathInfo.getPairInfo();
		return super.getNeedModelData(pairVolInfo, modelData);
	}
}
