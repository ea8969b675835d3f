/*
 * Acts as the base table data model for selected remote path entries. It has no filter and no
 * range. getBasicDataList returns the stored list as is. The class also holds a port attribute
 * value, which defaults to 5 and is reached only through its setter and getter.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/** 【　概要　】
     *      リモートパステーブル用基底データモデルコントローラクラス。
     */
public abstract class SJctrSelectedRmPathTableDataModelBase extends SJctrTableDataModel {

	/** テーブルのリソースとなるｺﾝｼｭｰﾏｰとｺｪｱが持つのデータリスト */
	protected List<? extends SJmoRemoteReplicationRCUPathInfo> basicDataList = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();
	/** ポート属性 */
	private int portAttribute = 5;


	/**
	 * 【 概  要 】
	 *     コンストラクタ
	 */
	public SJctrSelectedRmPathTableDataModelBase() {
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
		// kindClass is ignored.
		return basicDataList;
	}

	/**
	 * 【 概  要 】
	 *      メソッド名：setBasicDataList
	 *      処理概要　：
	 * @param basicDataList
	 */
	public void setBasicDataList(List<? extends SJmoRemoteReplicationRCUPathInfo> basicDataList) {
		// The list is stored by reference.
		this.basicDataList = basicDataList;
	}

	/**
	 * The value is stored unchecked, with no range test.
	 */
	public void setPortAttribute(int portAttribute) {
		this.portAttribute = portAttribute;
	}

	/**
	 * Returns 5 until the setter is called.
	 */
	public int getPortAttribute() {
		return portAttribute;
	}

}
