/*
 * Acts as the base table data model for a list of LDEV details. It has no filter and no range.
 * getBasicDataList rebuilds the LDEV capacity unit data through SJctrRsgUtility on every call and
 * then returns the stored list. makeCapacityUnitInfo is left empty so that step happens only
 * there.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/** 【　概要　】
     *      リモートレプリケーションLDEV情報テーブル用基底データモデルコントローラクラス。
     */
public abstract class SJctrRcLdevTableDataModelBase extends SJctrTableDataModel {

	/** テーブルのリソースとなるｺﾝｼｭｰﾏｰとｺｪｱが持つのデータリスト */
	protected List<? extends SJmoLdevDetail> basicDataList = new ArrayList<SJmoLdevDetail>();


	/**
	 * 【 概  要 】
	 *     コンストラクタ
	 */
	public SJctrRcLdevTableDataModelBase() {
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
		// The data is recomputed on each call, so it matches the list set most recently.
		SJctrRsgUtility.makeLdevCapacityUnit(this, basicDataList);
		return basicDataList;
	}

	/**
	 * 【 概  要 】
	 *      メソッド名：setBasicDataList
	 *      処理概要　：
	 * @param basicDataList
	 */
	public void setBasicDataList(List<? extends SJmoLdevDetail> basicDataList) {
		// The list is stored by reference.
		this.basicDataList = basicDataList;
	}


	/**
	 * The LDEV capacity units are built in getBasicDataList.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		//スーパークラスで処理を行わない。
	}

}
