/*
 * Builds a pool name and ID cell for an LDEV row by merging several model lists into one
 * SJctrLDEVDetail. getNeedModelData wraps the row's SJmoLdevDetail, finds its HDP relation,
 * snapshot pair, pool detail and pool name by binary search, and writes each hit into the wrapper.
 * toDispString later reads that wrapper back as the first element of the data list. Lookups that
 * miss leave the wrapper unchanged, so the cell can fall back to '-'.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEVプールカラムクラス。<br />
 * プール名称・IDを収集し、データ表示できるLDEV実データクラスに変換する。<br />
 * */
public class SJctrPoolNameFromLdevDetailColumn extends SJctrColumn {

	/**
	 * コンストラクタ <br />
	 * @param key guidance キー
	 */
	public SJctrPoolNameFromLdevDetailColumn(String key) {
		super(key);
	}
	/**
	 *  カラム識別ラベル値のセット
	 *  @param util ユーティリティ
	 */
	public void initGuidance(SJctrComUtility util){
		// The label is the pool name guidance followed by the ID guidance in parentheses, matching
		// the name(id) cell format.
		setLabel(util.getGuidance("PL_NAME") + "(" + util.getGuidance("ID") + ")");
		super.initGuidance(util);
	}
	/**
	 * LDEV関連情報を収集
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list = new ArrayList<Object>();

		// These lists are fetched by the model kind classes that getNeedModelKind requests. Only
		// the snapshot list is null-checked below, so the other three must be present.
		List<SJmoHDPRelation> ldevHDPList = (List<SJmoHDPRelation>)modelData.get(SJmoGetHDPRelation.class);
		List<SJmoPoolDetail> PoolList = (List<SJmoPoolDetail>)modelData.get(SJmoGetPoolDetail.class);
		List<SJmoPoolNameInfo> PoolNameList = (List<SJmoPoolNameInfo>)modelData.get(SJmoGetPoolNameInfo.class);
		List<SJmoLocalReplicationPairVolInfo> ldevQSList = (List<SJmoLocalReplicationPairVolInfo>)modelData.get(SJmoGetSnapshotVvolRelation.class);
		SJctrLDEVDetail ldev = new SJctrLDEVDetail();

		ldev.setDetailData((SJmoLdevDetail)index);
		// Collections.binarySearch needs ldevHDPList sorted in the order its elements compare
		// against the LDEV wrapper. A negative result means this LDEV has no relation entry.
		int ldevIndex = Collections.binarySearch(ldevHDPList, ldev);
		// ====================================================================
		// HDP関連データを取得し、LDEVデータにセット
		// ====================================================================
		if (ldevIndex >= 0){
			SJmoHDPRelation ldevHDP = ldevHDPList.get(ldevIndex);
			ldev.setRelationData(ldevHDP);
		}
		// ====================================================================
		// QS関連を取得
		// ====================================================================
		if (ldevQSList != null){
			int ldevIndex_QS = Collections.binarySearch(ldevQSList, ldev);
			if (ldevIndex_QS >= 0){
				SJmoLocalReplicationPairVolInfo ldevQS = ldevQSList.get(ldevIndex_QS);
				// A snapshot pair's pool ID is recorded as the related pool only when the pair is
				// not cascaded; otherwise the wrapper keeps the related pool ID it already held.
				if (!ldevQS.isBCascade()){
					ldev.setIRelationPoolID(ldevQS.getISVolPoolId());
				}
			}
		}
		// ====================================================================
		// Pool詳細を取得
		// ====================================================================
		int poolIndex = Collections.binarySearch(PoolList, ldev.getPoolIndex());
		if (poolIndex >= 0){
			SJmoPoolDetail poolDetail = PoolList.get(poolIndex);
			ldev.setPoolDetailData(poolDetail);
		}
		// ====================================================================
		// プール名を取得
		// ====================================================================
		int poolNameIndex = Collections.binarySearch(PoolNameList, ldev.getPoolIndex());
		if (poolNameIndex >=0) {
			SJmoPoolNameInfo poolNameInfo = PoolNameList.get(poolNameIndex);
			ldev.setStrPoolName(poolNameInfo.getStrName());
		}
		// ====================================================================
		// プールVOLの場合プール名をセット
		// ====================================================================
		if (ldev.getbPoolVol()) {
			SJmoPoolIndex pidx = new SJmoPoolIndex();
			pidx.setPoolId(ldev.getSPoolID());
			int poolNameIndex2 = Collections.binarySearch(PoolNameList, pidx);
			if (poolNameIndex2 >=0) {
				SJmoPoolNameInfo poolNameInfo = PoolNameList.get(poolNameIndex2);
				ldev.setStrPoolName(poolNameInfo.getStrName());
			}
		}
		// The result is always a one-element list; toDispString reads index 0.
		list.add(ldev);
		return list;

	}
	/**
	 * 本カラムに必要なモデルクラスを返す
	 * @return モデルクラスのリスト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		list.add(SJmoGetHDPRelation.class);
		list.add(SJmoGetPoolDetail.class);
		list.add(SJmoGetPoolNameInfo.class);
		list.add(SJmoGetSnapshotVvolRelation.class);
		return list;
	}

	/**
	 * 要求されたデータから表示用文字列を作成
	 */
	public String toDispString(List<?> dataList) {
		SJctrLDEVDetail data = (SJctrLDEVDetail)dataList.get(0);
		// The result stays '-' unless a related pool ID other than -1 is set or the LDEV is a pool
		// volume.
		String rtn = "-";
		// ====================================================================
		// 関連プールIDがある場合はプール名と関連プールIDをセット
		// ====================================================================
		if (data.getIRelationPoolID() != -1){
			// Example: name P with related pool ID 5 gives 'P(5)'.
			rtn = data.getStrPoolName() + "("+data.getIRelationPoolID() +")";
		}
		// ====================================================================
		// プールVOLの場合は、このVolが属するプール名をセット
		// ====================================================================
		if (data.getbPoolVol()) {
			// The pool volume branch runs last and wins. For example, name P with pool ID 7 gives
			// 'P(7)' even when a related pool ID is also set.
			rtn = data.getStrPoolName() + "("+data.getSPoolID() +")";
		}
		return rtn;

	}
}
