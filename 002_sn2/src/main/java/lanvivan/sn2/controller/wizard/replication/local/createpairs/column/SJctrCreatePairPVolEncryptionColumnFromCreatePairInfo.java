/*
 * Encryption column for the primary volume in the create-pair wizard. Data is gathered only when
 * the pair's primary volume index is valid. The display falls back to a dash whenever the data
 * list is empty.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairPVolEncryptionColumnFromCreatePairInfo extends SJctrPVolEncryptionColumnFromPairVolInfo {
	public SJctrCreatePairPVolEncryptionColumnFromCreatePairInfo(String attr) {
		super(attr);
	}

	@Override
	public List<?> getNeedModelData(Object kind, Map<Class<?>, List<?>> needModelData) {
		// Stays empty when the primary volume is invalid, so toDispString shows a dash.
		List<?> retList = Collections.emptyList();

		SJctrCreatePairInfo pairInfo = (SJctrCreatePairInfo) kind;
		SJmoLdevIndex ldev = pairInfo.getPrimaryVol();

		if(!SJctrCreatePairUtility.isInvalidIndex(ldev)) {
			// 正VOLが有効な場合
			retList = super.getNeedModelData(kind, needModelData);
			// A single null entry keeps the list non-empty, so toDispString still passes it to the
			// parent formatter rather than showing a dash.
			if(retList.isEmpty()) {
				// データが無かった場合はnullを返す
				retList.add(null);
			}
		}
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";
		if(!dataList.isEmpty()) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
}
