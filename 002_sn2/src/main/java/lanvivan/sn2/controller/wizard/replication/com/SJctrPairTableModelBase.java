/*
 * Acts as the base table data model for a list of local replication pair volumes. It applies no
 * filter (an empty list) and no range (null). getBasicDataList hands back whatever list
 * setBasicDataList last stored, whatever kind is asked for. Capacity unit data is built from the
 * same list in makeCapacityUnitInfo.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/** 【　概要　】
     *      ローカルレプリケーションペアテーブル用基底データモデルコントローラクラス。
     */
public abstract class SJctrPairTableModelBase extends SJctrTableDataModel {

	/** テーブルのリソースとなるｺﾝｼｭｰﾏｰとｺｪｱが持つのデータリスト */
	protected List<? extends SJmoLocalReplicationPairVolInfo> basicDataList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

	/**
	 * 【 概  要 】
	 *     コンストラクタ
	 */
	public SJctrPairTableModelBase() {
		super();
	}


	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// This is an empty list, not null, meaning no search terms.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}


	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// A null range means no range limit.
		return null;
	}


	@Override
	public List<?> getBasicDataList(Class<?> kindClass) {
		// kindClass is ignored, so every kind gets the same list.
		return basicDataList;
	}

	/**
	 * 【 概  要 】
	 *      メソッド名：setBasicDataList
	 *      処理概要　：
	 * @param basicDataList
	 */
	public void setBasicDataList(List<? extends SJmoLocalReplicationPairVolInfo> basicDataList) {
		// The reference is stored as is, so later changes the caller makes to the list show in the
		// table.
		this.basicDataList = basicDataList;
	}


	@Override
	protected void makeCapacityUnitInfo() {
		// The capacity units come from the current basicDataList, so it should be set before this
		// runs.
		SJctrReplicationUtility.makeLocalPairCapacityUnit(this, basicDataList);
	}

}
