/*
 * Acts as the base table data model for selected remote connection entries. It has no filter and
 * no range. getBasicDataList returns the list stored by setBasicDataList as is, with no capacity
 * unit step.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/** 【　概要　】
     *      選択されたリモート接続テーブル用基底データモデルコントローラクラス。
     */
public abstract class SJctrSelectedRmConnectTableDataModelBase extends SJctrTableDataModel {

	/** テーブルのリソースとなるｺﾝｼｭｰﾏｰとｺｪｱが持つのデータリスト */
	protected List<? extends SJmoRemoteReplicationRCUInfo> basicDataList = new ArrayList<SJmoRemoteReplicationRCUInfo>();


	/**
	 * 【 概  要 】
	 *     コンストラクタ
	 */
	public SJctrSelectedRmConnectTableDataModelBase() {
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
		// kindClass is ignored, so every kind gets the same list.
		return basicDataList;
	}

	/**
	 * 【 概  要 】
	 *      メソッド名：setBasicDataList
	 *      処理概要　：
	 * @param basicDataList
	 */
	public void setBasicDataList(List<? extends SJmoRemoteReplicationRCUInfo> basicDataList) {
		// The reference is stored, so later changes by the caller show in the table.
		this.basicDataList = basicDataList;
	}

}
