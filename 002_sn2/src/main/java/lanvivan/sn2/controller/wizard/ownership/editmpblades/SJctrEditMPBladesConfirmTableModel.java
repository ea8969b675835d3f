/*
 * Provides the confirm step's table of blades, with columns for blade ID, cluster and
 * auto-assignment state. Rows are not fetched by search: the filter is empty, the range is null,
 * and the rows are whatever list setBasicDataList last stored. initTable picks the column layout
 * by platform.
 */
package lanvivan.sn2.controller.wizard.ownership.editmpblades;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.ownership.SJctrAutoAssignmentColumnFromMpBladesInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrClusterColumnFromMpBladesInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrMpBladeIdColumnFromMpBladesInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

/**
 * プロセッサブレード編集(サービスプロセッサ)のTableModelです
 */
public class SJctrEditMPBladesConfirmTableModel extends SJctrTableDataModel {

	/**
	 * MPブレードIDカラムを示すキーです。
	 */
	protected static final String KEY_COL_MP_ID = "COM_COL_MP_ID";

	/**
	 * クラスタカラムを示すキーです。
	 */
	protected static final String KEY_COL_CL = "COM_COL_CL";

	/**
	 * オートアサインメントカラムを示すキーです。
	 */
	protected static final String KEY_COL_AUTO = "COM_COL_AUTO";

	/**
	 * MPユニットIDカラムを示すキーです。
	 */
	protected static final String KEY_COL_MP_UNIT_ID = "COM_COL_MP_UNIT_ID";


	/**
	 * プロセッサブレード編集情報を持つフィールドです
	 */
	private List<SJmoMPBladeInfo> basicDataList;

	public SJctrEditMPBladesConfirmTableModel(){
		super(false);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty filter and a null range mean the model has no query of its own, so rows come
		// only from setBasicDataList.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}


	/**
	 * @return basicDataList
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is ignored. The same list is returned for every class, or null before
		// any list has been set.
		return basicDataList;
	}

	/**
	 * @param basicDataList セットする basicDataList
	 */
	public void setBasicDataList(List<SJmoMPBladeInfo> basicDataList) {
		this.basicDataList = basicDataList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
	 */
	@Override
	protected void initTable() {
		// The two layouts differ only in the key of the ID column, which is also the primary
		// column. HM uses KEY_COL_MP_UNIT_ID and other systems use KEY_COL_MP_ID.
		if(SJctrDataController.isHM()){
			initTableForHm();
		}else{
			initTableForRaid();
		}
	}

	private void initTableForRaid(){
		//テーブル生成
		addColumn(new SJctrMpBladeIdColumnFromMpBladesInfo(KEY_COL_MP_ID));
		addColumn(new SJctrClusterColumnFromMpBladesInfo(KEY_COL_CL));
		addColumn(new SJctrAutoAssignmentColumnFromMpBladesInfo(KEY_COL_AUTO));
		// Rows are keyed by the blade ID column and typed as SJmoMPBladeInfo.
		setPrimaryColumn(KEY_COL_MP_ID);
		setPrimaryClass(SJmoMPBladeInfo.class);
	}

	private void initTableForHm(){
		//テーブル生成
		addColumn(new SJctrMpBladeIdColumnFromMpBladesInfo(KEY_COL_MP_UNIT_ID));
		addColumn(new SJctrClusterColumnFromMpBladesInfo(KEY_COL_CL));
		addColumn(new SJctrAutoAssignmentColumnFromMpBladesInfo(KEY_COL_AUTO));
		// Same as the RAID layout, except that the ID column is registered under the unit ID key.
		setPrimaryColumn(KEY_COL_MP_UNIT_ID);
		setPrimaryClass(SJmoMPBladeInfo.class);
	}
}
