/*
 * Supplies a CLPR column for quorum disk rows by telling the inherited LDEV-index column which
 * index to use and how to show a missing or empty list. Rows whose quorum option is quorum-less
 * give no LDEV index.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrClprColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * CLPRコラムのデータを取得するのに、QuorumDiskInfoを使用する
 */
public class SJctrQuorumCLPRColumnFromQuorumDiskInfo extends SJctrClprColumnFromLdevIndex{

	public SJctrQuorumCLPRColumnFromQuorumDiskInfo(String key) {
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
		// A quorum-less row yields null instead of the quorum LDEV index, so the parent has no
		// LDEV to resolve.
		if(SJctrHaUtility.isQuorumLess(quorumInfo.getIQuorumOption()))return null;

		SJmoLdevIndex targetIndex = ((SJmoQuorumDiskInfo)rowInfo).getQuorumLdevIndex();
		return targetIndex;
	}
	
	/**
	 * このテーブルセルオブジェクトに表示する文字列表現を取得する。
	 * @return テーブルセルオブジェクトに表示する文字列表現
	 */
	@Override
	public String toDispString(List<?> dataList){
		// A null list shows "?:?", an empty list shows "-", and anything else is formatted by the
		// parent CLPR column.
		String ret = "?:?";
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
