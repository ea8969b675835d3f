/*
 * Shows the quorum disk ID for a quorum disk row, formatting the text through SJctrHaUtility and
 * taking the number straight from the row. It needs no model data and accepts one- or two-digit
 * hexadecimal filter input.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * クォーラムディスクのIDのみを表示する。
 */
public class SJctrQuorumDiskIdColumnFromQuorumDiskInfo extends SJctrColumn {

	public SJctrQuorumDiskIdColumnFromQuorumDiskInfo(String key) {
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

		// The data list must be non-empty, with an SJmoQuorumDiskInfo first.
		SJmoQuorumDiskInfo quorumDiskInfo = (SJmoQuorumDiskInfo)dataList.get(0);
		SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
		return haUtil.getQuorumDiskIdString(quorumDiskInfo);
	}

	
	@Override
	public int getFilterType(){return 0;}
	
	/**
	 * 16進数1～2桁の入力フォーマットを返す
	 */
	@Override
	public String getInputFormat(){
		// Matches one or two hex digits in either case, for example "3" or "Ab".
		return "^([0-9A-Fa-f]{1,2})$";
	}
	

	@Override
	public int getSortType(){
		return 1;
	}

	
	@Override
	public long getNumber(Map<String, Object> dat){
		// -1 is returned only when no primary key object is found; otherwise the quorum disk ID is
		// used.
		long number = -1L;
		SJmoQuorumDiskInfo tblData = (SJmoQuorumDiskInfo)getPrimaryKeyObject(dat);	
		if(tblData != null){
			number = tblData.getIQuorumDiskID();
		}
		return number;
	}
}
