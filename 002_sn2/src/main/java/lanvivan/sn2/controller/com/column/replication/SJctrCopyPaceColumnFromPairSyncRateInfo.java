/*
 * Copy pace column for TI local replication pairs that also uses sync-rate data. getNeedModelData
 * searches the table's own sync-rate rows for the entry that matches the pair's P-VOL index and MU
 * number. It returns the pair and that entry together. toDispString formats the pace from both
 * through the replication utility, or shows "?" when no match was found.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateTableModel;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ＜TI系Localレプリケーションで使用＞
 * ＜コピーペース＞カラムコントローラです。
 */
public class SJctrCopyPaceColumnFromPairSyncRateInfo extends SJctrCopyPaceColumnFromPairVolInfo
{
	/**
	 * コンストラクタ。
	 * @param _primaryKey
	 */
	public SJctrCopyPaceColumnFromPairSyncRateInfo(String _primaryKey)
	{
		super(_primaryKey);
	}
	
	/**
	 * このクラスでは、PairInfoとは別に合う同期率情報の同期率も使用します。
	 */
	@Override
	public List<?> getNeedModelData(Object _index, Map<Class<?>, List<?>> _modelMap)
	{
		List<Object> list = new ArrayList<Object>(2);
		// The table must be an SJctrViewPairSyncRateTableModel, or this cast throws. Its RMI data
		// list serves as the pool of sync-rate entries.
		List<?> pairSyncRateList = ((SJctrViewPairSyncRateTableModel)getTable()).getRmiData();
		
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)_index;
		SJctrViewPairSyncRateInfo pairSyncRate = SJctrTiReplicationUtility.searchPairSyncRate((List<SJctrViewPairSyncRateInfo>)pairSyncRateList, pairInfo.getPVolIndex(), pairInfo.getSMuNum());
		// Both items are added or neither, so the list has size 2 on a match and size 0 otherwise;
		// toDispString relies on this.
		if(pairSyncRate != null){
			list.add(_index);
			list.add(pairSyncRate);
		}
		return list;
	}
	
	/**
	 * ペア情報と同期率情報が揃っていなければ"?"、揃っていればコピーペースの文字列を構成します。
	 */
	@Override
	public String toDispString(List<?> _list){
		String ret = "?";
		// Size 2 means the pair is at index 0 and its sync-rate entry at index 1. An empty list
		// gives "?", while a null list would throw here.
		if(_list.size() == 2){
			SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)_list.get(0);
			SJctrViewPairSyncRateInfo pairSyncInfo = (SJctrViewPairSyncRateInfo)_list.get(1);
			SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
			return replicaUty.getCopyPaceStringByPairStatus(pairInfo, pairSyncInfo);
		}
		return ret;
	}
}
