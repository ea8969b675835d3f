/*
 * Extends the channel speed column for the port condition view, the same way as the port condition
 * attribute column. A resource port flag is appended to the inherited model data. The speed text
 * is shown only for resource ports, with a hyphen for other ports.
 */
package lanvivan.sn2.controller.com.column.portcondition;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrChannelSpeedColumnFromPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/** ポートコンディション、チャネル速度の項目
 *  リソースポートでない場合は「-」とする
 */
public class SJctrPortConditionChannelSpeedColumnFromPortDetail extends SJctrChannelSpeedColumnFromPortDetail {

	/**
	 * コンストラクタ
	 * @param grpId
	 */
	public SJctrPortConditionChannelSpeedColumnFromPortDetail(String grpId) {
		super(grpId);
	}
	/**
	 * コンストラクタ
	 * @param calName
	 */
	public SJctrPortConditionChannelSpeedColumnFromPortDetail(String calName, boolean viewInfoFlg) {
		// Passes both arguments unchanged to the parent constructor, which decides how they are
		// used.
		super(calName, viewInfoFlg);
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> datamodelMap) {
		List retList = super.getNeedModelData(index, datamodelMap);

		// The resource port list is looked up under SJctrPortUtility.RESOURCE_PORT_CLASS. If it is
		// missing, only a warning is logged and no flag is added.
		List<SJmoPortIndex> modelList = (List<SJmoPortIndex>) datamodelMap.get(SJctrPortUtility.RESOURCE_PORT_CLASS);

		if(modelList != null) {
			SJmoPortDetail portDetail = (SJmoPortDetail)index;
			// The binary search relies on modelList being sorted ascending. A negative result
			// means the port was not found and appends false.
			int iresourcePortIdx = Collections.binarySearch(modelList, portDetail);
			if(0 <= iresourcePortIdx) {
				retList.add(true);
			} else {
				retList.add(false);
			}
		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "resourcePortIndexList is null");
		}
		return retList;
	}



	/** ポートコンディション用
	 *
	 */
	@Override
	public String toDispString(List<?> data) {
		// dataの0にSJmoPortDetail, 1にresourceフラグが格納されている
		String strRtn = "?";
		// A list of other than two elements, or a non-Boolean at index 1, gives "?".
		if(data != null && data.size() == 2) {
			Object tempObj = data.get(1);
			if(tempObj instanceof Boolean) {
				boolean resourceFlg = (Boolean)tempObj;
				if(resourceFlg) {
					strRtn = super.toDispString(data);
				} else {
					strRtn = SJctrPortUtility.STR_HYPHEN;
				}
			} else {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is class error");
			}
		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "toDispString", "dataList is null or size error");
		}

		return strRtn;
	}

}
