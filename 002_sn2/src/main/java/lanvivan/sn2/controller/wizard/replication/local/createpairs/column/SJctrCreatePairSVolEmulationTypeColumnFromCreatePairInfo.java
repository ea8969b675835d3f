/*
 * Emulation type column for the SVol of a create-pair row. Rows with an invalid index get an empty
 * model list instead of the parent's lookup, and toDispString then shows a blank, so only valid
 * rows reach the parent's formatting.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;

/**
 * エミュレーションタイプのテーブル列における、「SJctrCreatePairInfo」からエミュレーションタイプ情報を取得するクラス。<br>
 *
 *
 */
public class SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo
		extends SJctrSVolEmulationTypeColumnFromPairVolInfo {

	/***
	 * コンストラクタ
	 *
	 * @param key モデルデータのキー
	 */
	public SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo(String key) {
		super(key);
	}

	/***
	 * モデルデータを取得する。<br>
	 *
	 * @param index テーブルのモデルデータ
	 * @param modelData 取得元となるモデルデータ
	 * @return 文字列生成に必要なモデルデータ
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo)index;

		// The parent receives the create-pair info itself as the pair volume row.
		if ( ! SJctrCreatePairUtility.isInvalidIndex(createPairInfo) ) {
			return super.getNeedModelData(createPairInfo, modelData);
		}
		return new ArrayList<>();
	}

	/***
	 * データが存在する場合に、エミュレーションタイプを表す文字列を取得する。<br>
	 * データが無い場合は空欄とする。
	 *
	 * @param dataList モデルデータ
	 * @return エミュレーションタイプを表す文字列
	 */
	public String toDispString(List<?> dataList) {
		String ret = "";

		// The list must not be null here, since size() is called on it directly.
		if (dataList.size() > 0) {
			ret = super.toDispString(dataList);

		}

		return ret;
	}
}
