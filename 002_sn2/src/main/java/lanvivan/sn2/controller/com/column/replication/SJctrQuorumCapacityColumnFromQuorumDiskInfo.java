/*
 * Supplies a capacity column for quorum disk rows by choosing the LDEV index the inherited
 * capacity column formats. Quorum-less rows return no index, and the display text covers null and
 * empty data lists.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrCapacityColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrQuorumCapacityColumnFromQuorumDiskInfo extends SJctrCapacityColumnFromLdevIndex{

	public SJctrQuorumCapacityColumnFromQuorumDiskInfo(String key) {
		super(key);
	}
	
	/**
	 * クォーラムディスク情報に対応するSJmoLdevIndexを返す。
	 * @param rowInfo SJmoQuorumDiskInfoオブジェクトを指定すること。
	 * @return クォーラムディスクのSJmoLdevIndex。Quorumレスの場合はnull
	 */
	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo){

		getTable().getComUtility().getHaUtility();
		SJmoQuorumDiskInfo quorumInfo = (SJmoQuorumDiskInfo)rowInfo;
		// Quorum-less rows return null so no capacity is looked up for them.
		if(SJctrHaUtility.isQuorumLess(quorumInfo.getIQuorumOption()))return null;
		
		
		SJmoLdevIndex targetIndex = ((SJmoQuorumDiskInfo)rowInfo).getQuorumLdevIndex();
		return targetIndex;
	}
	
	@Override
	public String toDispString(List<?> dataList){
		// A null list shows "?", an empty list shows "-", and any other list is formatted by the
		// parent capacity column.
		String ret = "?";
		if(dataList != null){
			if(dataList.size() == 0){
				ret = "-";
			}else{
				ret = super.toDispString(dataList);
			}
		}
		return ret;
	}
}
