/*
 * Defines the table of candidate volumes for the create-pairs primary-volume step and which of its
 * columns to hide for each copy type. initTable adds flat columns plus a COM_COL_PVOL parent
 * column with child columns. The rows come from the list given to setTableKeyList, which
 * getBasicDataList returns whatever class is asked for. Hidden columns are named by key, a child
 * as parent key, tab, then child key, matching the keys used in initTable. getinvisibleKeySet maps
 * copy types 0 to 3 to four static sets filled in static initializers.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectprimaryvols;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCapacitySavingColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairNumOfSVolColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolCapacityColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolClprColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolEmulationTypeColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevIdColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPoolNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrLdevAttributeColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrMirrorUnitColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrPVolHGNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrPVolLUNIDColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrPVolPortNameColumnFromPairLUPathTableKeyInfo;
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

public class SJctrPrimaryVolsTableModel extends SJctrPairTableModelBase{

	/**
	 * These public keys serve both as column keys in initTable and as entries of
	 * INVISIBLE_KEYSET_SIMF, so changing a value changes both at once.
	 */
	public static final String  COM_COL_PTNAME 		= "COM_COL_PTNAME";
	public static final String  COM_COL_HGNAME 		= "COM_COL_HGNAME";
	public static final String  COM_COL_LUN_ID 		= "COM_COL_LUN_ID";


	private static final String  COM_COL_ENCRYPTION 	= "COM_COL_ENCRYPTION";

	/**
	 * Hidden-column keys for copy type 1: the whole PVOL group and its children, the MU column and
	 * the pool-name column.
	 */
	private static final Set<String> INVISIBLE_KEYSET_SI = new HashSet<>();
	/**
	 * Row source for the table; it stays null until setTableKeyList is called.
	 */
	private List<? extends SJctrPairLUPathTableKeyInfo>		tableKeyList = null;						// テーブルのキー情報一覧

//**************************************************
//	getter/setter
//**************************************************
	public void setTableKeyList(final List<SJctrPairLUPathTableKeyInfo> tableKeyList) {
		// Stores the caller's list itself, so later changes to that list show up in
		// getBasicDataList.
		this.tableKeyList = tableKeyList;
	}

	static {
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL");
		// A tab joins the parent column key to a child key, matching the children added to
		// pVolColumn in initTable.
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL"+ "\t" +"COM_COL_PVOL_LDEVID");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL"+ "\t" +"COM_COL_PVOL_LDEVNAME");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL"+ "\t" +"COM_COL_PVOL_PTNAME");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL"+ "\t" +"COM_COL_PVOL_HGNAME");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL"+ "\t" +"COM_COL_PVOL_LUN_ID");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL"+ "\t" +"COM_COL_PVOL_EMUTYPE");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL"+ "\t" +"COM_COL_PVOL_LDEVCAP");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL"+ "\t" +"COM_COL_PVOL_CLPR");
		INVISIBLE_KEYSET_SI.add("COM_COL_MU");
		INVISIBLE_KEYSET_SI.add("COM_COL_QS_POOLNAME");
		// isHM() is read once, during class initialization; a later change in its result does not
		// alter this set.
		if (SJctrDataController.isHM()){
			INVISIBLE_KEYSET_SI.add("COM_COL_EMUTYPE");
		}
	}

	/**
	 * Hidden-column keys for copy type 0: the same PVOL, MU and pool-name keys as copy type 1
	 * except the conditional emulation type. It adds the COM_COL_PTNAME, COM_COL_HGNAME and
	 * COM_COL_LUN_ID keys, the LDEV attribute column and a host-group alias child key.
	 */
	private static final Set<String> INVISIBLE_KEYSET_SIMF = new HashSet<>();
	static {
		INVISIBLE_KEYSET_SIMF.add(COM_COL_PTNAME);
		INVISIBLE_KEYSET_SIMF.add(COM_COL_HGNAME);
		INVISIBLE_KEYSET_SIMF.add(COM_COL_LUN_ID);

		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL"+"\t"+"COM_COL_PVOL_LDEVID");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL"+"\t"+"COM_COL_PVOL_LDEVNAME");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL"+"\t"+"COM_COL_PVOL_PTNAME");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL"+"\t"+"COM_COL_PVOL_HGNAME");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL"+"\t"+"COM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL"+"\t"+"COM_COL_PVOL_LUN_ID");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL"+"\t"+"COM_COL_PVOL_EMUTYPE");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL"+"\t"+"COM_COL_PVOL_LDEVCAP");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL"+"\t"+"COM_COL_PVOL_CLPR");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_MU");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_QS_POOLNAME");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_LDEVATTR");
	}

	/**
	 * Copy type 2 hides nothing: this set stays empty.
	 */
	private static final Set<String> INVISIBLE_KEYSET_SS = new HashSet<>();			// SS

	private static final Set<String> INVISIBLE_KEYSET_DS = new HashSet<>();			// DS
	static {
		// Copy type 3 hides only the emulation-type column and the PVOL emulation-type child.
		INVISIBLE_KEYSET_DS.add("COM_COL_EMUTYPE");
		INVISIBLE_KEYSET_DS.add("COM_COL_PVOL"+"\t"+"COM_COL_PVOL_EMUTYPE");
	}

//**************************************************
//	getBasicDataList
//**************************************************
	@Override
	public List<?> getBasicDataList(final Class<?> cls) {
		// Ignores cls and returns the stored key list, which is null before setTableKeyList.
		return tableKeyList;
	}

//**************************************************
//	コンストラクタ
//**************************************************
	public SJctrPrimaryVolsTableModel(){
		this.setNotifyUnitSelect(false);
	}

//**************************************************
//	initTable
//**************************************************
	@Override
	protected void initTable(){
		// Each column gets the key that the invisible-key sets refer to, so keys here must stay in
		// step with those sets for hiding to work.
		this.addColumn(new SJctrSVolLdevIdColumnFromPairLUPathTableKeyInfo("COM_COL_LC_LDEVID"));
		this.addColumn(new SJctrSVolLdevNameColumnFromPairLUPathTableKeyInfo("COM_COL_LC_LDEVNAME"));
		this.addColumn(new SJctrSVolPortNameColumnFromPairLUPathTableKeyInfo(COM_COL_PTNAME));
		this.addColumn(new SJctrSVolHGNameIscsiTargetAliasColumnFromPairLUPathTableKeyInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		this.addColumn(new SJctrSVolIscsiTargetNameColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_ISCSI_TARGET_ALIAS"));
		this.addColumn(new SJctrSVolLUNIDColumnFromPairLUPathTableKeyInfo(COM_COL_LUN_ID));
		this.addColumn(new SJctrProvisioningTypeFromPairLUPathTableKeyInfo("COM_COL_VOLTYPE"));
		this.addColumn(new SJctrLdevAttributeColumnFromPairLUPathTableKeyInfo("COM_COL_LDEVATTR"));
		SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo sVolEmuType = new SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo("COM_COL_EMUTYPE");
		this.addColumn(sVolEmuType);
		this.addColumn(new SJctrSVolCapacityColumnFromPairLUPathTableKeyInfo("COM_COL_LDEVCAP"));
		this.addColumn(new SJctrSVolClprColumnFromPairLUPathTableKeyInfo("COM_COL_CLPR"));
		this.addColumn(new SJctrSVolEncryptionColumnFromPairLUPathTableKeyInfo(COM_COL_ENCRYPTION));

		this.addColumn(new SJctrCapacitySavingColumnFromPairLUPathTableKeyInfo("COM_COL_DATASAVING"));
		this.addColumn(new SJctrT10PiColumnFromPairLUPathTableKeyInfo("COM_COL_T10PI"));
		this.addColumn(new SJctrCreatePairNumOfSVolColumnFromPairLUPathTableKeyInfo("COM_COL_NUM_OF_SVOL"));

		// The SI and SIMF sets list COM_COL_PVOL itself as well as each of the children attached
		// to it below.
		SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
		this.addColumn(pVolColumn);
		pVolColumn.addColumn(new SJctrCreatePairPVolLdevIdColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_LDEVID"));
		pVolColumn.addColumn(new SJctrCreatePairPVolLdevNameColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_LDEVNAME"));
		pVolColumn.addColumn(new SJctrPVolPortNameColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_PTNAME"));
		pVolColumn.addColumn(new SJctrPVolHGNameColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_HGNAME"));
		pVolColumn.addColumn(new SJctrPVolLUNIDColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_LUN_ID"));
		SJctrCreatePairPVolEmulationTypeColumnFromPairLUPathTableKeyInfo pVolEmuType = new SJctrCreatePairPVolEmulationTypeColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_EMUTYPE");
		// Only the PVOL emulation-type child gets a changed default-show setting; the sVolEmuType
		// column keeps the base default.
		pVolEmuType.setShowColumnDefault(true, true);
		pVolColumn.addColumn(pVolEmuType);
		pVolColumn.addColumn(new SJctrCreatePairPVolCapacityColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_LDEVCAP"));
		pVolColumn.addColumn(new SJctrCreatePairPVolClprColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_CLPR"));

		// The MU and pool-name columns follow the PVOL group and are hidden for copy types 0 and
		// 1.
		this.addColumn(new SJctrMirrorUnitColumnFromPairLUPathTableKeyInfo("COM_COL_MU"));
		this.addColumn(new SJctrCreatePairPoolNameColumnFromPairLUPathTableKeyInfo("COM_COL_QS_POOLNAME"));
	}

	@Override
	protected void makeCapacityUnitInfo() {
		//nothing to do
	}

//**************************************************
//	getinvisibleKeySet
//**************************************************
	public static Set<String> getinvisibleKeySet(final short copyType){
		// Copy types 0 to 3 return the shared static set itself, so a caller that adds or removes
		// keys changes the result of every later call. Any other value gets a new empty set,
		// hiding nothing.
		Set<String> inVisibleKeySet = null;
		switch (copyType) {
			case 0:
				inVisibleKeySet = INVISIBLE_KEYSET_SIMF;
			break;
			case 1:
				inVisibleKeySet = INVISIBLE_KEYSET_SI;
			break;
			case 2:
				inVisibleKeySet = INVISIBLE_KEYSET_SS;
			break;
			case 3:
				inVisibleKeySet = INVISIBLE_KEYSET_DS;
			break;
			default:
				inVisibleKeySet = new HashSet<>();
		 	break;
		}
		return inVisibleKeySet;
	}
}
