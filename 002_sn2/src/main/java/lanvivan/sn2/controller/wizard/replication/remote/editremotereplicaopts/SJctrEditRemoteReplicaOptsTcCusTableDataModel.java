/*
 * Table model that lists TC CU options passed in from outside rather than fetched. The filter hook
 * returns an empty list, the range hook returns null, and getBasicDataList hands back whatever
 * list setBasicDataList last stored. initTable sets up four columns with COM_COL_CU as the primary
 * column, and maxInitCopyAct holds a flag stored by the confirm controller.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrCuColumnFromRemoteReplicationCuOptionInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMaxInitCopyColumnFromRemoteReplicationCuOptionInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPprcSupportColumnFromRemoteReplicationCuOptionInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrServiceSimColumnFromRemoteReplicationCuOptionInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * リモートレプリカオプション編集(TC)のCUオプション一覧テーブルです。<br>
 * 装置からは取得せず、{@link #setBasicDataList(List)}で設定されたCUオプションを表示します。
 */
public class SJctrEditRemoteReplicaOptsTcCusTableDataModel extends SJctrTableDataModel {

	/** 表示データ */
	private List<? extends SJmoRemoteReplicationCuOptionInfo> basicDataList = new ArrayList<SJmoRemoteReplicationCuOptionInfo>();

	/** 初期コピー活動の最大数をCUごとに設定するか (1:CUごと、0:システム全体) */
	private int maxInitCopyAct = 0;

	/**
	 * 初期コピー活動の最大数の設定単位を返します。
	 * @return 1:CUごと、0:システム全体
	 */
	public int getMaxInitCopyAct() {
		return this.maxInitCopyAct;
	}

	/**
	 * 初期コピー活動の最大数の設定単位を設定します。CUごと(1)の場合だけ、最大数カラムにCUの値を表示します。
	 * @param maxInitCopyAct 1:CUごと、0:システム全体
	 */
	public void setMaxInitCopyAct(int maxInitCopyAct) {
		// This only stores the value; the class reads it back nowhere except through the getter.
		this.maxInitCopyAct = maxInitCopyAct;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are produced, since the rows come from setBasicDataList and not from a
		// model query.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrCuColumnFromRemoteReplicationCuOptionInfo("COM_COL_CU"));
		addColumn(new SJctrMaxInitCopyColumnFromRemoteReplicationCuOptionInfo("COM_COL_MAX_INIT_COPY_ACT"));
		addColumn(new SJctrPprcSupportColumnFromRemoteReplicationCuOptionInfo("COM_COL_PPRC_SUPPORT"));
		addColumn(new SJctrServiceSimColumnFromRemoteReplicationCuOptionInfo("COM_COL_SERVICES_SIM"));
		// Rows are identified by the CU column and are of class SJmoRemoteReplicationCuOptionInfo.
		setPrimaryColumn("COM_COL_CU");
		setPrimaryClass(SJmoRemoteReplicationCuOptionInfo.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is ignored. The same list is returned for any class, and it is never
		// null.
		return this.basicDataList;
	}

	/**
	 * 表示データを設定します。
	 * @param basicDataList CUオプションのリスト
	 */
	public void setBasicDataList(List<? extends SJmoRemoteReplicationCuOptionInfo> basicDataList) {
		// Null is replaced by a new empty list, so getBasicDataList never returns null. A non-null
		// list is kept by reference and not copied.
		this.basicDataList = (basicDataList == null) ? new ArrayList<SJmoRemoteReplicationCuOptionInfo>() : basicDataList;
	}
}
