/*
 * Acts as the base table data model for a list of remote replication pair volumes. It has no
 * filter and no range. getBasicDataList recomputes the remote pair capacity unit data on every
 * call and then returns the stored list. makeCapacityUnitInfo is left empty so that step runs only
 * there.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/** 【　概要　】
     *      リモートレプリケーションペアテーブル用基底データモデルコントローラクラス。
     */
public abstract class SJctrRcPairTableDataModelBase extends SJctrTableDataModel {

	/** テーブルのリソースとなるｺﾝｼｭｰﾏｰとｺｪｱが持つのデータリスト */
	protected List<? extends SJmoReplicationPairVolInfo> basicDataList = new ArrayList<SJmoReplicationPairVolInfo>();


	/**
	 * 【 概  要 】
	 *     コンストラクタ
	 */
	public SJctrRcPairTableDataModelBase() {
		super();
	}


	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// Returns an empty list, meaning no search terms.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}


	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// A null range means no limit.
		return null;
	}


	@Override
	public List<?> getBasicDataList(Class<?> kindClass) {
		// Runs on every call, so the units follow the list set most recently. kindClass is
		// ignored.
		SJctrRemoteReplicationUtility.makeRemotePairCapacityUnit(this, basicDataList);
		return basicDataList;
	}

	/**
	 * 【 概  要 】
	 *      メソッド名：setBasicDataList
	 *      処理概要　：
	 * @param basicDataList
	 */
	public void setBasicDataList(List<? extends SJmoReplicationPairVolInfo> basicDataList) {
		// The list is stored by reference, not copied.
		this.basicDataList = basicDataList;
	}


	/**
	 * The remote pair units are built in getBasicDataList.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		//スーパークラスで処理を行わない。
	}

}
