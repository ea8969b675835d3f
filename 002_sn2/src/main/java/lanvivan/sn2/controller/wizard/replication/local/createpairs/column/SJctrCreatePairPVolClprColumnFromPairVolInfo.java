/*
 * P-VOL CLPR column for the create-pair wizard. It skips the inherited lookup when a pair has no
 * P-VOL index, and shows "-" for a null data list.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ペア作成ウィザード専用のクラス
 * PVOLのCLPRを表示
 *
 * インデックスが空の場合は、null値を返す
 *
 */
public class SJctrCreatePairPVolClprColumnFromPairVolInfo
		extends
			SJctrPVolClprColumnFromPairVolInfo {

	public SJctrCreatePairPVolClprColumnFromPairVolInfo(String key) {
		super(key);
	}

	/**
	 * インデックスが空の場合は、null値を返す
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<?> retList = null;
		SJmoLdevIndex pvolIndex =
			((SJmoLocalReplicationPairVolInfo)index).getPVolIndex();
		// A pair with a P-VOL index passes the same pair object on to the parent.
		if( pvolIndex != null ){
			retList = super.getNeedModelData(index, modelData);
		}
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";
		// Any non-null list, an empty one included, goes to the parent display.
		if( dataList != null ){
			ret = super.toDispString(dataList);
		}
		return ret;
	}

}
