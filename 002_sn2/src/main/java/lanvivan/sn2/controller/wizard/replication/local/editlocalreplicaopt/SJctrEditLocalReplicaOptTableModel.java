/*
 * A two-column table for option rows. Its rows come from basicDataList, which the edit controller
 * sets, rather than from a model query: the filter is empty, the range is null and
 * getBasicDataList ignores its class argument.
 */
package lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromLocalReplicaOptInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSystemOptColumnFromLocalReplicaOptInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * Edit-Local-Replica-Options TableModel.
 */
public class SJctrEditLocalReplicaOptTableModel extends SJctrTableDataModel {

	/** 基礎データリスト */
	protected List<? extends SJctrLocalReplicationOptionInfo> basicDataList = new ArrayList<SJctrLocalReplicationOptionInfo>();

	/**
	 * コンストラクタ
	 */
	public SJctrEditLocalReplicaOptTableModel() {
		super();
	}

	/**
	 * The primary class is SJctrLocalReplicationOptionInfo, which changeStatus and checkEndData
	 * cast rows to. The system-option column is the primary key.
	 */
	@Override
	protected void initTable() {

		//テーブル初期化
		this.addColumn(new SJctrSystemOptColumnFromLocalReplicaOptInfo("COM_COL_SYSTEM_OPTION"));				//システムオプション情報
		this.addColumn(new SJctrStatusColumnFromLocalReplicaOptInfo("COM_COL_OPTION_STATUS"));	//状態情報
		
		//主キー設定
		this.setPrimaryColumn("COM_COL_SYSTEM_OPTION");
		//主クラス
		this.setPrimaryClass(SJctrLocalReplicationOptionInfo.class);
	}

	/**
	 * Returns an empty filter for every kind class.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range for any kind class.
		return null;
	}

	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList(final Class<?> cls) {
			//キャッシュ上のデータ
			return basicDataList;
	}
	/**
	 * 基礎データリストをセットします。
	 * @param basicDataList
	 */
	public void setBasicDataList(List<? extends SJctrLocalReplicationOptionInfo> basicDataList) {
		// Stores the list reference as given, so later changes to that list are seen by the table.
		// The field starts as an empty list, so rows are empty until this is called.
		this.basicDataList = basicDataList;
	}
}
