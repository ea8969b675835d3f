/*
 * Table model that lists local replication pairs from a list handed in through setBasicDataList
 * instead of a filtered or ranged model query. initTable defines copy type, pair status, an S-VOL
 * group of eleven child columns and the MU number, with rows keyed by S-VOL LDEV ID.
 * getBasicDataList returns that stored list for any class asked for.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ペアプロパティ表示ダイアログの、表示中のP-VOLに関連するペアの一覧テーブルです。<br>
 * 表示データは{@link #setBasicDataList(List)}で設定されたペア(S-VOLのペア情報)です。
 */
public class SJctrPairPropertiesTableModel extends SJctrTableDataModel {

	/** 表示データ */
	private List<? extends SJmoLocalReplicationPairVolInfo> basicDataList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

	/**
	 * No search terms are produced for any kind class; the displayed rows come from basicDataList.
	 */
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
		addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));
		// The status column is configured with item info 1 and its own
		// SJctrPairStatusColumnCellObject before being added, unlike the other columns, which are
		// added as constructed.
		SJctrPairStatusColumnFromPairVolInfo status = new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS");
		status.setItemInfo(1);
		status.setCellObj(new SJctrPairStatusColumnCellObject());
		addColumn(status);

		addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
		// Looked up by the key added on the previous line, so these two steps must stay in this
		// order. The eleven SJctrPairProperties column classes become children shown under the
		// S-VOL heading.
		SJctrSecondaryColumn svol = (SJctrSecondaryColumn) getColumnInfo("COM_COL_SVOL");
		svol.addColumn(new SJctrPairPropertiesSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));
		svol.addColumn(new SJctrPairPropertiesSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));
		svol.addColumn(new SJctrPairPropertiesSVolLdevAttributeColumnFromPairVolInfo("COM_COL_ATTR"));
		svol.addColumn(new SJctrPairPropertiesSVolEmulationTypeColumnFromPairVolInfo("COM_COL_SVOL_EMUTYPE"));
		svol.addColumn(new SJctrPairPropertiesSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP"));
		svol.addColumn(new SJctrPairPropertiesSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));
		svol.addColumn(new SJctrPairPropertiesSVolEncryptionColumnFromPairVolInfo("COM_COL_SVOL_ENCRYPTION"));
		svol.addColumn(new SJctrPairPropertiesProvisioningTypeColumnFromPairVolInfo("COM_COL_PROVISIONING_TYPE"));
		svol.addColumn(new SJctrPairPropertiesSVolVirtualStorageSysColumnFromPairVolInfo("COM_COL_V_STORAGE_SYSTEM"));
		svol.addColumn(new SJctrPairPropertiesSVolVirtualLdevIDColumnFromPairVolInfo("COM_COL_VSS_LDEVID"));
		svol.addColumn(new SJctrPairPropertiesSVolVirtualSSIDColumnFromPairVolInfo("COM_COL_VSS_SSID"));

		addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));

		setPrimaryColumn("COM_COL_SVOL_LDEVID");
		setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}

	/**
	 * Ignores cls and returns the same list for every class. The list is never null: it starts
	 * empty and the setter replaces null with a new empty list.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return this.basicDataList;
	}

	/**
	 * 表示データを設定します。
	 * @param basicDataList ペア情報のリスト
	 */
	public void setBasicDataList(List<? extends SJmoLocalReplicationPairVolInfo> basicDataList) {
		// The given list is stored by reference, not copied, so later changes made by the caller
		// show through getBasicDataList. Example: setBasicDataList(null) leaves a new empty
		// ArrayList.
		this.basicDataList = (basicDataList == null) ? new ArrayList<SJmoLocalReplicationPairVolInfo>() : basicDataList;
	}
}
