/*
 * Encryption column for the SVol of a create-pair row. For an invalid index, getNeedModelData
 * returns a one-element list holding the row itself as a marker. toDispString recognizes that
 * marker and shows a blank; every other list goes to the parent.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;

/**
 * 暗号化テーブル列における、「SJctrCreatePairInfo」から暗号化情報を取得するクラス。<br>
 *
 */
public class SJctrCreatePairSVolEncryptionColumnFromCreatePairInfo
		extends SJctrSVolEncryptionColumnFromPairVolInfo {

	/***
	 * コンストラクタ
	 *
	 * @param key モデルデータのキー
	 */
	public SJctrCreatePairSVolEncryptionColumnFromCreatePairInfo(String key) {
		super(key);
	}

	public List<?> getNeedModelData(Object index, Map<Class<?>,List<?>> modelData) {
		List<Object> retList = new ArrayList<>();

		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo)index;

		//Invalidなら対象VOL無し
		if (SJctrCreatePairUtility.isInvalidIndex(createPairInfo)) {
			// Returning the row rather than an empty list lets toDispString tell an invalid row
			// apart from a valid one whose lookup found nothing.
			retList.add(index);
			return retList;
		}

		return super.getNeedModelData(index, modelData);
	}

	public String toDispString(List<?> dataList) {
		// An empty list skips the marker check and still goes to the parent's formatting.
		if (dataList.size() > 0) {
			//データが「SJctrCreatePairInfo」自身の場合は空欄
			Object encInfo = dataList.get(0);
			if (encInfo instanceof SJctrCreatePairInfo) {
				return "";
			}
		}
		return super.toDispString(dataList);
	}
}
