/*
 * Reuses the column inherited from SJctrLocalPairPositionColumnFromTcPairVolInfo for
 * SJctrHaCtgInfo rows, overriding only the display text. SJctrHaUtility.getCtgPairPositionString
 * builds that text from the first data element.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;

public class SJctrCtgPairPositionColumnFromGadCtgInfo extends SJctrLocalPairPositionColumnFromTcPairVolInfo {

	public SJctrCtgPairPositionColumnFromGadCtgInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// A null or empty list, or a null first element, leaves the result at "?".
		if(dataList == null || dataList.size() <= 0){
			return ret;
		}
		SJctrHaCtgInfo gadCtgInfo = (SJctrHaCtgInfo)dataList.get(0);
		if(gadCtgInfo != null){
			SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
			ret = haUtil.getCtgPairPositionString(gadCtgInfo);
		}

		return ret;
	}
}
