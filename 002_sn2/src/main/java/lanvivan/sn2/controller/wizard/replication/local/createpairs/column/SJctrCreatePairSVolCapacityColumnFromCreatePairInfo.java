/*
 * SVol capacity column for create-pair rows. getNeedModelData hands the SJctrCreatePairInfo row to
 * the parent only when its index is valid, and otherwise returns an empty list. toDispString shows
 * a blank instead of the parent's text when that list is empty.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;

/**
 * キャパシティテーブル列における、「SJctrCreatePairInfo」から容量情報を取得するクラス。<br>
 *
 */
public class SJctrCreatePairSVolCapacityColumnFromCreatePairInfo
		extends SJctrSVolCapacityColumnFromPairVolInfo {

	/***
	 * コンストラクタ
	 *
	 * @param key モデルデータのキー
	 */
	public SJctrCreatePairSVolCapacityColumnFromCreatePairInfo(String key) {
		super(key);
	}

	/***
	 * モデルデータを取得する。<br>
	 * 無効なインデックスを持つ「SJctrCreatePairInfo」である場合、処理しない。
	 *
	 * @param index テーブルのモデルデータ
	 * @param modelData 取得元となるモデルデータ
	 * @return 文字列生成に必要なモデルデータ
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo)index;

		// The whole create-pair info is checked and passed on, not an index taken from it.
		if ( ! SJctrCreatePairUtility.isInvalidIndex(createPairInfo) ) {
			return super.getNeedModelData(createPairInfo, modelData);
		}

		return new ArrayList<>();
	}

	/***
	 * モデルデータがある場合のみ、表示データを返す。
	 *
	 * @param dataList モデルデータ
	 * @return SVOLのサイズを表す表示文字列
	 */
	public String toDispString(List<?> dataList) {

		String ret = "";

		// A blank, not a dash, marks rows without a valid SVol. The list must not be null here,
		// since size() is called on it directly.
		if (dataList.size() > 0) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
}
