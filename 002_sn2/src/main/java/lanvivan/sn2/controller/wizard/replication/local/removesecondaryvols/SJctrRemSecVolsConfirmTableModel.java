/*
 * Defines the columns of the confirmation table for secondary-volume removal and serves the pair
 * list that is set from outside. The rows come only from basicDataList: getBasicDataList returns
 * that list for whatever class is asked for, and makeCapacityUnitInfo passes the same list to the
 * Thin Image utility. setBasicDataList therefore decides both the rows and the capacity units.
 * createModelFilter returns an empty list and createModelRange returns null.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolAttributeColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolAttributeColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrCascadeColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrMirrorUnitColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolCapacityColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolClprColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLdevIdColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLdevNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPairStatusColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPairTopologyIdColumnForTiRemoveSvolFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPoolNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrQsDateColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolCapacityColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolClprColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolLdevIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolLdevNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSnapshotGroupColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

public class SJctrRemSecVolsConfirmTableModel extends SJctrTableDataModel {

	/**  Column key. **/
    private static final String KEY_SVOL_LDEVID = "COM_COL_SVOL_LDEVID";

	/**  Column key. **/
    private static final String KEY_SVOL_LDEVNAME = "COM_COL_SVOL_LDEVNAME";

	/**  Column key. **/
	private static final String KEY_SVOL_CAPACITY = "COM_COL_SVOL_CAPACITY";

	/**  Column key. **/
	private static final String KEY_SVOL_CLPR = "COM_COL_SVOL_CLPR";

	/**  Column key. **/
	private static final String KEY_PVOL = "COM_COL_PVOL";

	/**  Column key. **/
	private static final String KEY_PVOL_LDEVID = "COM_COL_PVOL_LDEVID";

	/**  Column key. **/
	private static final String KEY_PVOL_LDEVNAME = "COM_COL_PVOL_LDEVNAME";

	/**  Column key. **/
	private static final String KEY_PVOL_CAPACITY = "COM_COL_PVOL_CAPACITY";

	/**  Column key. **/
	private static final String KEY_PVOL_CLPR = "COM_COL_PVOL_CLPR";

	/**  Column key. **/
	private static final String KYE_SS_DATE = "COM_COL_SNAPSHOT_DATE";

	/**  Column key. **/
	private static final String KEY_POOL_NAME = "COM_COL_POOL_NAME";

	/**  Column key. **/
	private static final String KEY_MU = "COM_COL_MU";

	/**  Column key. **/
	private static final String KEY_CASCADE = "COM_COL_CASCADE";

	/**  Column key. **/
	private static final String KEY_PAIR_TOPOLOGY_ID = "COM_COL_PAIR_TOPOLOGY_ID";

	/**
	 * The constructor.
	 */
	public SJctrRemSecVolsConfirmTableModel() {
	}

	/**  Set table data. **/
	private List<? extends SJmoLocalReplicationTiPairVolInfo> basicDataList = new ArrayList<SJmoLocalReplicationTiPairVolInfo>();

	@Override
	protected void initTable() {
		// The S-VOL columns come first. Their LDEV ID column is marked always shown, and so is the
		// P-VOL LDEV ID column below; these are the only two columns marked that way.
		addColumn(this.setAlwaysShow(new SJctrSVolLdevIdColumnFromTiPairInfo(KEY_SVOL_LDEVID)));
		addColumn(new SJctrSVolLdevNameColumnFromTiPairInfo(KEY_SVOL_LDEVNAME));

		// The key COM_COL_ATTR is used both here and for the P-VOL attribute column; that second
		// column is nested under the primary column, not added at top level.
		addColumn(new SJctrSVolAttributeColumnFromTiPairInfo("COM_COL_ATTR"));
		addColumn(new SJctrSVolCapacityColumnFromTiPairInfo(KEY_SVOL_CAPACITY));
		addColumn(new SJctrSVolClprColumnFromTiPairInfo(KEY_SVOL_CLPR));

		// Snapshot group, pair status and snapshot date follow the S-VOL group.
		addColumn(new SJctrSnapshotGroupColumnFromTiPairInfo("COM_COL_SNAPSHOT_SET"));
		addColumn(new SJctrPairStatusColumnFromTiPairInfo("COM_COL_LC_STATUS"));
		addColumn(new SJctrQsDateColumnFromTiPairInfo(KYE_SS_DATE));

		// The P-VOL columns are children of one primary column, which is added to the table once
		// and then filled through pVolColumn.addColumn.
		SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn(KEY_PVOL);
		addColumn(pVolColumn);
		pVolColumn.addColumn(this.setAlwaysShow(new SJctrPVolLdevIdColumnFromTiPvolInfo(KEY_PVOL_LDEVID)));
		pVolColumn.addColumn(new SJctrPVolLdevNameColumnFromTiPvolInfo(KEY_PVOL_LDEVNAME));

		pVolColumn.addColumn(new SJctrPVolAttributeColumnFromTiPvolInfo("COM_COL_ATTR"));

		pVolColumn.addColumn(new SJctrPVolCapacityColumnFromTiPvolInfo(KEY_PVOL_CAPACITY));
		pVolColumn.addColumn(new SJctrPVolClprColumnFromTiPvolInfo(KEY_PVOL_CLPR));

		// The last four columns sit at top level after the primary group: pool name, MU, cascade
		// and pair topology ID.
		addColumn(new SJctrPoolNameColumnFromTiPairInfo(KEY_POOL_NAME));
		addColumn(new SJctrMirrorUnitColumnFromTiPairInfo(KEY_MU));
		addColumn(new SJctrCascadeColumnFromTiPairInfo(KEY_CASCADE));
		addColumn(new SJctrPairTopologyIdColumnForTiRemoveSvolFromTiPairInfo(KEY_PAIR_TOPOLOGY_ID));
	}

	/**
	 * Returns the search conditions; this table uses none.
	 * @param clazz kind class
	 * @return List<SJmoSearchTerm_IF> empty list of search conditions
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> clazz) {
		// Returns a new empty list on each call, whatever the kind class.
		return new ArrayList<SJmoSearchTerm_IF> ();
	}

	/**
	 * Returns the search range; this table uses none.
	 * @param clazz kind class
	 * @return SJmoGetRange_IF always null
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> clazz) {
		// Returns no range for any kind class.
		return null;
	}

	/**
	 * Marks the column as always shown.
	 * @param column SJctrColumn the column
	 * @return SJctrColumn the same column
	 */
	private SJctrColumn setAlwaysShow(SJctrColumn column) {
		// Changes the column itself and returns it, so the call can be nested inside addColumn
		// around a constructor.
		column.setShowColumnAlways(true);
		return column;
	}

	/**
	 * set function.
	 * @param basicDataList:List<? extends SJmoLocalReplicationTiPairVolInfo> * Pair information list
	 */
	public void setBasicDataList(List<? extends SJmoLocalReplicationTiPairVolInfo> basicDataList) {
		// Stores the reference as given, so later changes to that list show in the table data;
		// passing null replaces the empty default.
		this.basicDataList = basicDataList;
	}

	@Override
	public List<? extends SJmoLocalReplicationTiPairVolInfo> getBasicDataList(Class<?> cls) {
		// The class argument is ignored, and every kind gets the same pair list.
		return basicDataList;
	}

	@Override
	protected void makeCapacityUnitInfo() {
		// Capacity units are worked out from the list most recently set by setBasicDataList, or
		// from the empty default if none was set.
		SJctrTiReplicationUtility.makeLocalPairCapacityUnit(this, this.basicDataList);
	}
}
