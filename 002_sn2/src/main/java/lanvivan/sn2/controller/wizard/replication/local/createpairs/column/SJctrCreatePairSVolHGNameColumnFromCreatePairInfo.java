/*
 * Host group name column for the SVol of a create-pair row. Valid rows are looked up by the
 * parent. Invalid rows instead refresh the inherited ldevLUPathInfoMap field from the LU path
 * model data, then return a one-element list holding the row as a marker, which toDispString shows
 * as a blank.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolHGNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * 「SJctrCreatePairInfo」からHGを取得するクラス。<br>
 *
 */
public class SJctrCreatePairSVolHGNameColumnFromCreatePairInfo
		extends SJctrSVolHGNameColumnFromPairVolInfo {
	/***
	 * コンストラクタ
	 *
	 * @param key モデルデータのキー
	 */
	public SJctrCreatePairSVolHGNameColumnFromCreatePairInfo(String key) {
		super(key);
	}

	/***
	 * モデルデータを取得する。
	 *
	 * @param index テーブルのモデルデータ
	 * @param modelData 取得元となるモデルデータ
	 * @return 文字列生成に必要なモデルデータ
	 */
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> retList = null;
		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo)index;

		if ( ! SJctrCreatePairUtility.isInvalidIndex(createPairInfo)) {
			retList = (List<Object>) super.getNeedModelData(createPairInfo, modelData);

		}else {
			// modelData must hold a non-empty list under SJctrGetLDEVLUPathInfo, whose first
			// element is the map from integer keys to port and LUN details; otherwise this line
			// throws.
			ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>) modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
			retList = new ArrayList<>();
			retList.add(createPairInfo);
		}

		return retList;
	}

	/***
	 * HG情報を表す文字列を取得する。<br>
	 * 別のエントリを見れば情報が得られるので、「SJctrCreatePairInfo」の場合は空欄とする。
	 *
	 * @param dataList モデルデータ
	 * @return HGを表す文字列
	 */
	public String toDispString(List<?> dataList) {
		String ret = "-";

		// An empty list shows a dash while the marker row shows a blank, so the two cases stay
		// distinct on screen.
		if (!dataList.isEmpty()) {
			Object getData = dataList.get(0);
			if(getData instanceof SJctrCreatePairInfo) {
				ret = "";
			}else {
				ret = super.toDispString(dataList);
			}
		}
		return ret;
	}


}
