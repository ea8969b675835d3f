/*
 * Capacity saving column for the SVol of a create-pair row. getKeyData gives the parent the
 * SJctrCreatePairInfo itself as the LDEV index key, or null when the utility judges that index
 * invalid. The parent does the lookup and formatting.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnForSVol;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SVOL列の容量削減に関するテーブル列を生成するクラス。<br>
 * 「SJctrCreatePairInfo」から情報を取得する。
 *
 */
public class SJctrCreatePairSVolCapacitySavingColumnFromCreatePairInfo
	extends SJctrCapacitySavingColumnForSVol{

	/***
	 * コンストラクタ
	 *
	 * @param key モデルデータのキー
	 */
	public SJctrCreatePairSVolCapacitySavingColumnFromCreatePairInfo(String key) {
		super(key);
	}

	/***
	 * 表示用キーデータを取得する。
	 *
	 * @param obj 構築元となるオブジェクト
	 * @return キーとなるオブジェクト
	 */
	protected SJmoLdevIndex getKeyData(Object obj) {

		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo)obj;

		// The create-pair info serves directly as the key, so no separate SVol index is extracted
		// from it.
		if ( ! SJctrCreatePairUtility.isInvalidIndex(createPairInfo)) {
			return createPairInfo;
		}else {
			return null;
		}

	}
}
