/*
 * Lists the LDEVs chosen for removal on the confirmation screen, one row per SJmoLdevDetail. Rows
 * come only from the list given to setBasicDataList: getBasicDataList returns it for any class
 * asked, the filter list is empty and the range is null. The columns are LDEV ID, LDEV name,
 * emulation type when isHM() is false, capacity and path count, keyed by the LDEV ID column.
 * Capacity units are computed from the same list.
 */
package lanvivan.sn2.controller.wizard.replication.local.rmreservevolumes;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPathNumFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ボリューム削除で確認表示のテーブルモデル.
 * 
 */
public class SJctrRemoveReserveVolumesConfirmTableModel extends
	SJctrTableDataModel {

	/** データモデルの元となるLDEVの情報. */
	protected List<? extends SJmoLdevDetail> basicDataList = new ArrayList<SJmoLdevDetail>();

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
		Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList =
			new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
		Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	protected void initTable() {
		// カラムの追加
		//　LDEV-ID
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_RESERVE_LDEVID"));

		// ボリューム名
		//　LDEV名
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));

		//エミュレーションタイプ
		if (!SJctrDataController.isHM()) {// HM以外の場合表示
			addColumn(new SJctrEmulationTypeFromLdevDetailColumn(
				"COM_COL_EMUTYPE"));
		}
		//　容量
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		//　パス数
		addColumn(new SJctrPathNumFromLdevDetailColumn("COM_COL_PATHNUM"));

		// プライマリ指定(　LDEV-ID)
		setPrimaryColumn("COM_COL_RESERVE_LDEVID");
		setPrimaryClass(SJmoLdevDetail.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return basicDataList;
	}

	/**
	 * リスト表示するデータを設定する.
	 * 
	 * @param basicDataList
	 *            リスト表示するデータ
	 */
	public void setBasicDataList(List<? extends SJmoLdevDetail> basicDataList) {
		// The list is stored as given, not copied, so later changes to the caller's list, such as
		// sorting, are seen by this model.
		this.basicDataList = basicDataList;
	}

	@Override
	protected void makeCapacityUnitInfo() {
		// Capacity units are derived from basicDataList, so they follow the rows most recently set
		// through setBasicDataList.
		SJctrReplicationUtility.makeLdevCapacityUnit(this, basicDataList);
	}
}
