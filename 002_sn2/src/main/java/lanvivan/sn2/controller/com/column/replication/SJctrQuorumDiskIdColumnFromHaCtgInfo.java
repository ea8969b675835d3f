/*
 * Shows the quorum disk ID for an HA consistency group row, with text and numeric values both
 * derived through SJctrHaUtility. It needs no model data and reads the row object from the data
 * list or the primary key. It accepts one- or two-digit hexadecimal filter input and supplies a
 * numeric value through getNumber.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * クォーラムディスクのIDのみを表示する。
 */
public class SJctrQuorumDiskIdColumnFromHaCtgInfo extends SJctrColumn {

	public SJctrQuorumDiskIdColumnFromHaCtgInfo(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility softUtil) {
		super.initGuidance(softUtil);
		setLabel(softUtil.getGuidance("QUORUM_DISK_ID"));
	}
	

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// No model kinds are requested; the row object itself carries what the utility needs.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";
		// A null or empty list shows "?"; otherwise the first element is treated as the HA
		// consistency group info.
		if(!(dataList == null || dataList.size() == 0)){
			SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo)dataList.get(0);
			SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
			ret = haUtil.getHaCtgQuorumDiskIdString(haCtgInfo);
		}
		return ret;
	}
	
	
	
	@Override
	public int getFilterType(){return 0;}
	
	/**
	 * 16進数1～2桁の入力フォーマットを返す
	 */
	@Override
	public String getInputFormat(){
		// Matches one or two hex digits in either case, for example "a" or "1F", and rejects "100"
		// or an empty string.
		return "^([0-9A-Fa-f]{1,2})$";
	}
	

	@Override
	public int getSortType(){
		return 1;
	}

	
	@Override
	protected long getNumber(Map<String, Object> dat){
		// -1 remains the value when the primary key object is null.
		long number = -1L;
		SJctrHaCtgInfo tblData = (SJctrHaCtgInfo)getPrimaryKeyObject(dat);	
		if(tblData != null){
			getTable().getComUtility().getHaUtility();
			// The number is whatever the utility derives from the group; in
			// SJctrQuorumLdevColumnFromHaCtgInfo, -1 from this method means no quorum disk ID is
			// set.
			number = SJctrHaUtility.getHaCtgQuorumDiskIdNumber(tblData);
		}
		return number;
	}
}
