/*
 * Shows the quorum disk ID for an HA pair volume row. The text is formatted by SJctrHaUtility, and
 * the numeric value comes straight from the pair info. It needs no model data and accepts one- or
 * two-digit hexadecimal filter input. Subclasses reuse this class and replace only the label or
 * the row type.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * クォーラムディスクのIDのみを表示する。
 */
public class SJctrQuorumDiskIdColumnFromHaPairVolInfo extends SJctrColumn {

	public SJctrQuorumDiskIdColumnFromHaPairVolInfo(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility softUtil) {
		super.initGuidance(softUtil);
		setLabel(softUtil.getGuidance("QUORUM_DISK_ID"));
	}
	

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		// The first element is cast directly, so the data list must be non-empty and hold an
		// SJmoHAPairVolInfo.
		SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo)dataList.get(0);
		SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
		return haUtil.getQuorumDiskIdString(haPairInfo);
	}

	
	@Override
	public int getFilterType(){return 0;}
	
	/**
	 * 16進数1～2桁の入力フォーマットを返す
	 */
	@Override
	public String getInputFormat(){
		// Matches one or two hex digits, for example "0" or "fF".
		return "^([0-9A-Fa-f]{1,2})$";
	}
	

	@Override
	public int getSortType(){
		return 1;
	}

	
	@Override
	protected long getNumber(Map<String, Object> dat){
		// -1 stands for both a missing row object and a pair whose quorum is disabled.
		long number = -1L;
		SJmoHAPairVolInfo tblData = (SJmoHAPairVolInfo)getPrimaryKeyObject(dat);	
		if(tblData != null){
			// The quorum ID is used only when the pair reports quorum as not disabled.
			if(!tblData.isQuorumDisabled()){
				number = tblData.getIQuorumID();
			}
		}
		return number;
	}
}
