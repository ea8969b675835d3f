/*
 * Supplies a table column that shows a SluId value for a local replication pair row.
 * getNeedModelData finds the primary and secondary volume LDEV details in the shared LDEV detail
 * list and takes the SluId map. It returns those with the row itself as four items in a fixed
 * order. toDispString reads that list back by position and passes the items to
 * SJctrTiReplicationUtility to build the text. The label comes from guidance key "QS_SLU_ID" after
 * the parent's own initGuidance runs.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrGetThroughRmiDataSsSluId;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**************************************
 * スナップショット、QSのコラムのデータ抽出に使用
 */
public class SJctrQsSluIdColumnFromTiPairInfo extends SJctrPVolSluIdColumnFromTiPairInfo{
	
	/******************************
	 * このコラムで取得するデータ配列の長さ。
	 * プライマリボリュームのLDEV情報
	 * セカンダリボリュームのLDEV情報
	 * SluId情報
	 * インデックスデータ(getNeedModelData()へ渡されるSJmoLocalReplicationTiPairVolInfoをそのまま保持する)
	 */
	protected static final int NORMAL_HANDLE_SIZE = 4;
	
	public SJctrQsSluIdColumnFromTiPairInfo(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility softUtil){
		super.initGuidance(softUtil);
		setLabel(softUtil.getGuidance("QS_SLU_ID"));
	}

	/**
	 *	プライマリボリューム、セカンダリボリュームのLDEV情報、SSコマンドのSluId情報、インデックスデータの一覧を返す。
	 * @param index SJmoLocalReplicationTiPairVolInfoのインスタンスを渡すこと。このインスタンスは、内部に保持する。
	 * @return プライマリボリュームSJmoLdevDetail、セカンダリボリュームSJmoLdevDetail、SSコマンドで取得したSluId情報、SJmoLocalReplicationTiPairVolInfoのインスタンスを返す。
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		// Sized for the four slots that toDispString expects; every path below adds exactly four
		// items.
		List<Object> list = new ArrayList<>(NORMAL_HANDLE_SIZE);
		SJmoLocalReplicationTiPairVolInfo rowData = (SJmoLocalReplicationTiPairVolInfo)index;
		SJmoLdevDetail rowPrimaryLdevDetail = null;
		SJmoLdevDetail rowSecondaryLdevDetail = null;
		Map<String, byte[]> sluIdMap = null;
		
		if(null != rowData){
			SJmoLdevIndex rowSecondaryVolumeData = rowData.getsVolIndex();
			if(null != rowSecondaryVolumeData){
				// Collections.binarySearch below needs this list sorted in an order consistent
				// with how its elements compare against the row and the secondary LDEV index.
				List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)basicData.get(SJmoGetLdevDetail.class);
				// Created up front, so the secondary slot is a non-null empty detail whenever an
				// S-VOL index exists, even if the primary lookup fails.
				rowSecondaryLdevDetail = new SJmoLdevDetail();
				
				//プライマリ
				int pResult = Collections.binarySearch(ldevDetailList, rowData);
				// A negative result means the primary is absent; for example, -3 means not found
				// with insertion point 2. The secondary lookup is then skipped and keeps the blank
				// detail.
				if(pResult >= 0){
					rowPrimaryLdevDetail = ldevDetailList.get(pResult);
					
					//セカンダリ
					int sResult = Collections.binarySearch(ldevDetailList, rowSecondaryVolumeData);
					if(sResult >= 0){
						rowSecondaryLdevDetail = ldevDetailList.get(sResult);
					}else{
						// The secondary was not found, so the blank detail is marked invalid
						// through SJctrCreatePairUtility rather than left empty.
						SJctrCreatePairUtility.setInvalidIndex(rowSecondaryLdevDetail);
					}
				}
				List<Map<String, byte[]>> ssSluIdMapList = (List<Map<String, byte[]>>)basicData.get(SJctrGetThroughRmiDataSsSluId.class);
				// Only the first map of the SS SluId list is used, so that list must hold at least
				// one element whenever an S-VOL index is present.
				sluIdMap = ssSluIdMapList.get(0);
			}
		}
		// Order is primary, secondary, SluId map, row. When the row or its S-VOL index is null,
		// the first three are null but the size stays four.
		list.add(rowPrimaryLdevDetail);
		list.add(rowSecondaryLdevDetail);
		list.add(sluIdMap);
		list.add(rowData);
		return list;
	}

	/**
	 * @param dataList getNeedModelData()と同じ順に並んでいる。
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// Any list that is not exactly four items long shows "?".
		if(dataList.size() == NORMAL_HANDLE_SIZE){
			SJmoLdevDetail pLdevDetail = (SJmoLdevDetail)dataList.get(0);
			SJmoLdevDetail sLdevDetail = (SJmoLdevDetail)dataList.get(1);
			Map<String, byte[]> sluIdMap = (Map<String, byte[]>)dataList.get(2);
			SJmoLocalReplicationTiPairVolInfo index = (SJmoLocalReplicationTiPairVolInfo)dataList.get(3);
			ret = SJctrTiReplicationUtility.getTargetSnapshotSluIdString(pLdevDetail, sLdevDetail, sluIdMap, index);
		}
		return ret;
	}
}
