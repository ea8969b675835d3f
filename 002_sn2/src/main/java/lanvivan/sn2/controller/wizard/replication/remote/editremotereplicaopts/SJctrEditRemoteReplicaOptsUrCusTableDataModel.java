/*
 * Table model for UR CU options, built the same way as the TC CU table but with two columns, CU
 * and service SIM, and rows of SJctrUniversalReplicatorCuOptionInfo. Its rows are only what
 * setBasicDataList stores. The filter hook returns an empty list and the range hook returns null.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrCuColumnFromRemoteReplicationCuOptionInfoUr;
import lanvivan.sn2.controller.com.column.replication.SJctrServiceSimColumnFromRemoteReplicationCuOptionInfoUr;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * リモートレプリカオプション編集(UR)のCUオプション一覧テーブルです。<br>
 * 装置からは取得せず、{@link #setBasicDataList(List)}で設定されたCUオプションを表示します。
 */
public class SJctrEditRemoteReplicaOptsUrCusTableDataModel extends SJctrTableDataModel {

	/** 表示データ */
	private List<? extends SJctrUniversalReplicatorCuOptionInfo> basicDataList = new ArrayList<SJctrUniversalReplicatorCuOptionInfo>();

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrCuColumnFromRemoteReplicationCuOptionInfoUr("COM_COL_CU"));
		addColumn(new SJctrServiceSimColumnFromRemoteReplicationCuOptionInfoUr("COM_COL_SERVICES_SIM"));
		setPrimaryColumn("COM_COL_CU");
		setPrimaryClass(SJctrUniversalReplicatorCuOptionInfo.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Ignores the class argument and returns the stored list, which is never null.
		return this.basicDataList;
	}

	/**
	 * 表示データを設定します。
	 * @param basicDataList CUオプションのリスト
	 */
	public void setBasicDataList(List<? extends SJctrUniversalReplicatorCuOptionInfo> basicDataList) {
		// Null becomes a new empty list. Any other list is kept by reference and not copied.
		this.basicDataList = (basicDataList == null) ? new ArrayList<SJctrUniversalReplicatorCuOptionInfo>() : basicDataList;
	}
}
