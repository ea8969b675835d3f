/*
 * Reuses the column inherited from SJctrLocalIoModeColumnFromHaPairVolInfo for SJctrHaCtgInfo
 * rows, changing only the display text. That text is built by SJctrHaUtility.getCtgIoModeString
 * from the first data element.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;

public class SJctrCtgIoModeColumnFromGadCtgInfo extends
		SJctrLocalIoModeColumnFromHaPairVolInfo {

	public SJctrCtgIoModeColumnFromGadCtgInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// A null list, an empty list and a null first element all leave the result at "?".
		if(dataList == null || dataList.size() <= 0){
			return ret;
		}
		SJctrHaCtgInfo gadCtgInfo = (SJctrHaCtgInfo)dataList.get(0);
		if(gadCtgInfo != null){
			SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
			ret = haUtil.getCtgIoModeString(gadCtgInfo);
		}

		return ret;
	}
}
