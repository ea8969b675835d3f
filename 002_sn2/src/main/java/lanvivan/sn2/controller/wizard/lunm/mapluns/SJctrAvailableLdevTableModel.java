/*
 * Defines the columns of a table of LDEVs to choose from, where each column reads its value from
 * LDEV detail data. initTable registers them one after another, each under its own column key
 * string. Two columns get extra setup before they are added. Under HM the emulation-type column is
 * flagged as unsupported. The virtual-storage column is given a parts id.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPathNumFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrT10PIColumnFromLDEVDetail;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromLdevDetail;

// columnKey 不可視
//get...FromLdevDetailColumn クラスは使い回しが可能。
public class SJctrAvailableLdevTableModel extends SJctrSelectLdevTableModel {
		
	//columnKey
	private static final String KEY_LDEVID = "COM_COL_LDEVID";
	private static final String KEY_LDEVNAME = "COM_COL_LDEVNAME";
	private static final String KEY_ARRAYGROUP = "COM_COL_ARYGRP";
	private static final String KEY_POOLNAME = "COM_COL_POOLNAME";
	private static final String KEY_RAIDLEV = "COM_COL_RAIDLEV";
	private static final String KEY_EMULATION = "COM_COL_EMUTYPE";
	private static final String KEY_CAPACITY = "COM_COL_LDEVCAP";
	private static final String KEY_VOLTYPE = "COM_COL_VOLTYPE";
	private static final String KEY_LDEVATTR = "COM_COL_LDEVATTR";
	private static final String KEY_PATH = "COM_COL_LUNNUM";
	public static final String KEY_COL_ALUAMODE = "COM_COL_ALUAMODE";
	private static final String KEY_RSG = "COM_COL_RSGNAME";
	private static final String KEY_VSS = "COM_COL_VSS";
	
	//partsId
	private static final String GUID_VSS = "VDKC";
	
	/**
	 * Table setup hook that only registers columns, in a fixed sequence of addColumn calls. Each
	 * key passed here is the identifier that the column is registered under.
	 */
	protected void initTable() {
		addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_LDEVID) );
		addColumn(new SJctrLdevNameFromLdevDetailColumn(KEY_LDEVNAME) );
		addColumn(new SJctrArrayGroupFromLdevDetailColumn(KEY_ARRAYGROUP) );
		addColumn(new SJctrPoolNameColumnFromLdevDetail(KEY_POOLNAME) );
		addColumn(new SJctrRaidLevelFromLdevDetailColumn(KEY_RAIDLEV) );
		SJctrEmulationTypeFromLdevDetailColumn emuType = new SJctrEmulationTypeFromLdevDetailColumn(KEY_EMULATION);
		
		//HM のときは表示しない
        if ( SJctrDataController.isHM() ) {
        	// The emulation column is still added under HM and only marked unsupported, so its key
        	// stays registered in every mode.
        	emuType.setSupportColumn(false);
        }
		addColumn(emuType);
		// Capacity is the one column built from a class in this package rather than a shared
		// column class.
		addColumn(new SJctrMapLunsCapacityColumnFromLdevDetail(KEY_CAPACITY) );
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn(KEY_VOLTYPE) );
		addColumn(new SJctrLdevAttributeFromLdevDetailColumn(KEY_LDEVATTR) );
		addColumn(new SJctrPathNumFromLdevDetailColumn(KEY_PATH) );
		// This key is public, unlike the others, so code outside this class can refer to the ALUA
		// mode column.
		addColumn(new SJctrALUAModeColumnFromLdevDetail(KEY_COL_ALUAMODE) );
		//T10PI
		SJctrT10PIColumnFromLDEVDetail rlProt = new SJctrT10PIColumnFromLDEVDetail("COM_COL_T10PI");
		// The T10 PI column key is a literal here and has no constant of its own.
		addColumn(rlProt);
		//リモートストレージ
		addColumn(new SJctrRsgColumnFromLdevDetail(KEY_RSG) );
		
		// 仮想ストレージ
		SJctrVssModelSNoLdevColumnFromVirtualDKC modelSNoLdev = new SJctrVssModelSNoLdevColumnFromVirtualDKC(KEY_VSS);
		// The parts id is set before the column is registered.
		modelSNoLdev.setPartsId(GUID_VSS);
		addColumn(modelSNoLdev);
	}
}
