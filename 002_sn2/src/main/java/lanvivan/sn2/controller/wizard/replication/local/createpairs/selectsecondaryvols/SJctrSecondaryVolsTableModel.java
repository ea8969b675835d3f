/*
 * Table model for secondary volume rows. initTable registers fifteen columns, each reading a field
 * from SJctrPairLUPathTableKeyInfo rows. setTableKeyList sorts and stores those rows, and
 * getBasicDataList hands the same list back for any requested class. initDispColumn picks a set of
 * hidden column keys by copy type and shows every other column. makeCapacityUnitInfo collects each
 * row's pair volume info for the capacity unit utility, so setTableKeyList must have run first.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCapacitySavingColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrLdevAttributeColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrNumOfSVolColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrProvisioningTypeFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolCapacityColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolClprColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolEncryptionColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolHGNameIscsiTargetAliasColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolIscsiTargetNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolLUNIDColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolLdevIdColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolLdevNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolPortNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrT10PiColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSecondaryVolsTableModel extends SJctrPairTableModelBase {

	/**
	 * These column keys are reused by initTable and by the hidden-key sets, so a column is hidden
	 * only when both use the same string.
	 */
	private static final String COM_COL_PTNAME = "COM_COL_PTNAME";		//"Port Name";
	private static final String COM_COL_HGNAME = "COM_COL_HGNAME";		//"Host Group Name";
	private static final String COM_COL_LUN_ID = "COM_COL_LUN_ID";		//"LUN ID";
	private static final String COM_COL_ENCRYPTION = "COM_COL_ENCRYPTION";		//SVOL Encryption;

	/** SI TC で 非表示となるカラムのKeyセット*/
	private static final Set<String> INVISIBLE_KEYSET_SI =new HashSet<String>();
	static {
		// Runs once when the class loads, so the SI hidden set depends on isHM at that moment;
		// when it is false, copy type 1 shows every column.
		if (SJctrDataController.isHM()) {
			INVISIBLE_KEYSET_SI.add("COM_COL_EMUTYPE");
		}
	}

	/** SIMF TC で 非表示となるカラムのKeyセット*/
	private static final Set<String> INVISIBLE_KEYSET_SIMF =new HashSet<String>();
	static {
		// Copy type 0 hides the path columns (port, host group or iSCSI alias, LUN ID) plus the
		// LDEV attribute and SVOL count columns.
		INVISIBLE_KEYSET_SIMF.add(COM_COL_PTNAME);
		INVISIBLE_KEYSET_SIMF.add(COM_COL_HGNAME);
		INVISIBLE_KEYSET_SIMF.add("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
		INVISIBLE_KEYSET_SIMF.add(COM_COL_LUN_ID);
		INVISIBLE_KEYSET_SIMF.add("COM_COL_LDEVATTR");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_NUM_OF_SVOL");
	}

	/** SS TC で 非表示となるカラムのKeyセット*/
	private static final Set<String> INVISIBLE_KEYSET_SS =new HashSet<String>();
	static {
		// Copy type 2 hides the SVOL count column and the COM_COL_RSVVOL key.
		INVISIBLE_KEYSET_SS.add("COM_COL_NUM_OF_SVOL");
		INVISIBLE_KEYSET_SS.add("COM_COL_RSVVOL");
	}
	/** DS TC で 非表示となるカラムのKeyセット*/
	private static final Set<String> INVISIBLE_KEYSET_DS =new HashSet<String>();
	static {
		// Copy type 3 additionally hides the emulation type and provisioning type columns.
		INVISIBLE_KEYSET_DS.add("COM_COL_EMUTYPE");
		INVISIBLE_KEYSET_DS.add("COM_COL_VOLTYPE");
		INVISIBLE_KEYSET_DS.add("COM_COL_NUM_OF_SVOL");
		INVISIBLE_KEYSET_DS.add("COM_COL_RSVVOL");
	}



	/**
	 * Stays null until setTableKeyList is called; it holds the caller's list object, not a copy.
	 */
	private List<? extends SJctrPairLUPathTableKeyInfo> tableKeyList = null;

	/*
	 * カラム初期化
	 */
	@Override
	protected void initTable() {
		//テーブルカラムクラス追加
		addColumn(new SJctrSVolLdevIdColumnFromPairLUPathTableKeyInfo("COM_COL_LC_LDEVID"));
		// Each column gets its resource key, which initDispColumn later matches against the hidden
		// sets.
		addColumn(new SJctrSVolLdevNameColumnFromPairLUPathTableKeyInfo("COM_COL_LC_LDEVNAME"));
		addColumn(new SJctrSVolPortNameColumnFromPairLUPathTableKeyInfo(COM_COL_PTNAME));
		addColumn(new SJctrSVolHGNameIscsiTargetAliasColumnFromPairLUPathTableKeyInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		// Its key, COM_COL_PVOL_ISCSI_TARGET_ALIAS, is in no hidden set, so this column is shown
		// for copy types 0 to 3.
		addColumn(new SJctrSVolIscsiTargetNameColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_ISCSI_TARGET_ALIAS"));	// iSCSI Target Name
		addColumn(new SJctrSVolLUNIDColumnFromPairLUPathTableKeyInfo(COM_COL_LUN_ID));
		SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo emuType = new SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo("COM_COL_EMUTYPE");
		addColumn(emuType);
		addColumn(new SJctrSVolCapacityColumnFromPairLUPathTableKeyInfo("COM_COL_LDEVCAP"));
		addColumn(new SJctrProvisioningTypeFromPairLUPathTableKeyInfo("COM_COL_VOLTYPE"));
		addColumn(new SJctrLdevAttributeColumnFromPairLUPathTableKeyInfo("COM_COL_LDEVATTR"));
		addColumn(new SJctrSVolClprColumnFromPairLUPathTableKeyInfo("COM_COL_CLPR"));
		addColumn(new SJctrSVolEncryptionColumnFromPairLUPathTableKeyInfo(COM_COL_ENCRYPTION));
		addColumn(new SJctrCapacitySavingColumnFromPairLUPathTableKeyInfo("COM_COL_DATASAVING"));
		addColumn(new SJctrT10PiColumnFromPairLUPathTableKeyInfo("COM_COL_T10PI"));
		// The SVOL count column is hidden for copy types 0, 2 and 3.
		addColumn(new SJctrNumOfSVolColumnFromPairLUPathTableKeyInfo("COM_COL_NUM_OF_SVOL"));
	}


	/**
	 * テーブルラベルキーを設定する
	 * @param tableKeyList
	 */
	public void setTableKeyList(List<SJctrPairLUPathTableKeyInfo> tableKeyList){
		// ソートを掛ける
		Collections.sort(tableKeyList);
		// Sorts the caller's list in place by the rows' natural order, so the caller sees the new
		// order too; Collections.sort requires the rows to be Comparable.
		this.tableKeyList = tableKeyList;
	}

	@Override
	public List<?> getBasicDataList(Class<?> c) {
		// The class argument is ignored, and the result is null before setTableKeyList is called.
		return tableKeyList;
	}


	/**
	 * カラムの表示制御を行う
	 * @param copyType
	 */
	public void initDispColumn(short copyType){

		Set<String> inVisibleKeySet = null;
		// Values 0, 1, 2 and 3 pick the SIMF, SI, SS and DS sets; any other value returns and
		// leaves column visibility as it was.
		switch(copyType){
		case 0 :
			inVisibleKeySet = INVISIBLE_KEYSET_SIMF;
			break;
		case 1 :
			inVisibleKeySet = INVISIBLE_KEYSET_SI;
			break;
		case 2 :
			inVisibleKeySet = INVISIBLE_KEYSET_SS;
			break;
		case 3 :
			inVisibleKeySet = INVISIBLE_KEYSET_DS;
			break;
		default :
			return;
		}

		// The static key set is shared by all instances, and setColumnVisible only reads it.
		setColumnVisible(inVisibleKeySet);
	}

	private void setColumnVisible(Set<String> invisibleKeySet){
		// Every column's flag is rewritten, so a later call undoes an earlier one; for example,
		// switching from copy type 0 to 2 shows the port name column again.
		for(String key : getAllColumnKeySet(false)){
			SJctrColumn column = getColumnInfo(key);
			// Keys without column info are skipped.
			if(column != null){
				if(invisibleKeySet.contains(key)){
					column.setShowColumn(false);
				}else{
					column.setShowColumn(true);
				}
			}
		}
	}

	@Override
	protected void makeCapacityUnitInfo() {


		// Sized to the row count, and the loop keeps the sorted row order.
		List<SJmoLocalReplicationPairVolInfo> pairList = new ArrayList<SJmoLocalReplicationPairVolInfo>(tableKeyList.size());
		for(SJctrPairLUPathTableKeyInfo tableKey : tableKeyList){
			SJmoLocalReplicationPairVolInfo pairInfo = tableKey.getPairInfo();
			pairList.add(pairInfo);
		}

		SJctrReplicationUtility.makeLocalPairCapacityUnit(this, pairList);

	}

}
