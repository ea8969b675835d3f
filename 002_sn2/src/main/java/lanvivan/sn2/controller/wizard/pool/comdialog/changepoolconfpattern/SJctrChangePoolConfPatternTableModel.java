/*
 * Supplies the configuration-pattern dialog's table from the dialog's cache. getBasicDataList
 * returns a copy of the candidate list that the caller stored under the dialog's
 * configuration-pattern key. The filter hook returns an empty list and the range hook returns
 * null. initTable adds twelve tier-info columns: priority, selected mark and pool capacity, then a
 * drive type, RAID level and rate column for each of three tiers.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.changepoolconfpattern;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrDriveType2FromTierInfoColumn;
import lanvivan.sn2.controller.com.column.SJctrDriveType3FromTierInfoColumn;
import lanvivan.sn2.controller.com.column.SJctrDriveTypeFromTierInfoColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolcapFromTierInfoColumn;
import lanvivan.sn2.controller.com.column.SJctrPriorityFromTierInfoColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevel2FromTierInfoColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevel3FromTierInfoColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromTierInfoColumn;
import lanvivan.sn2.controller.com.column.SJctrRate2FromTierInfoColumn;
import lanvivan.sn2.controller.com.column.SJctrRate3FromTierInfoColumn;
import lanvivan.sn2.controller.com.column.SJctrRateFromTierInfoColumn;
import lanvivan.sn2.controller.com.column.SJctrSelectedFromTierInfoColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * プール構成パターン変更ダイアログの候補一覧(行は SJcAutoPoolConfig.TierInfoSetOfPool、優先順)。
 */
public class SJctrChangePoolConfPatternTableModel extends SJctrTableDataModel {

	public SJctrChangePoolConfPatternTableModel() {
		super(false);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Reads through the proxy cache, the same store the dialog writes to with
		// getProxy().putCache. A missing entry yields an empty table.
		List<?> list = getDataController().getProxy().getCache(SJctrChangePoolConfPatternDialogDC.KEY_CLASS_CHANGE_POOLCONFPATTERN);
		// The list is copied, so changes made to the returned list leave the cached candidate list
		// as it was; the rows keep the order the caller gave.
		return list == null ? new ArrayList<Object>() : new ArrayList<Object>(list);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are built; the rows are only what getBasicDataList returns.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is given either, for the same reason.
		return null;
	}

	@Override
	protected void initTable() {
		// The column headers are the COM_COL_ guidance keys. Tiers 1 to 3 each get their own drive
		// type, RAID level and rate column classes, added tier by tier.
		addColumn(new SJctrPriorityFromTierInfoColumn("COM_COL_PRIORITY"));
		addColumn(new SJctrSelectedFromTierInfoColumn("COM_COL_SELECTED"));
		addColumn(new SJctrPoolcapFromTierInfoColumn("COM_COL_POOLCAP"));
		addColumn(new SJctrDriveTypeFromTierInfoColumn("COM_COL_DRIVETYPE1"));
		addColumn(new SJctrRaidLevelFromTierInfoColumn("COM_COL_RAIDLEV1"));
		addColumn(new SJctrRateFromTierInfoColumn("COM_COL_RATE1"));
		addColumn(new SJctrDriveType2FromTierInfoColumn("COM_COL_DRIVETYPE2"));
		addColumn(new SJctrRaidLevel2FromTierInfoColumn("COM_COL_RAIDLEV2"));
		addColumn(new SJctrRate2FromTierInfoColumn("COM_COL_RATE2"));
		addColumn(new SJctrDriveType3FromTierInfoColumn("COM_COL_DRIVETYPE3"));
		addColumn(new SJctrRaidLevel3FromTierInfoColumn("COM_COL_RAIDLEV3"));
		addColumn(new SJctrRate3FromTierInfoColumn("COM_COL_RATE3"));
	}
}
