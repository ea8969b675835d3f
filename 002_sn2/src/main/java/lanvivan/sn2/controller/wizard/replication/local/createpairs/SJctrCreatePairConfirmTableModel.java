/*
 * Builds a read-only confirmation table of local replication create-pair rows, using one
 * SJctrCreatePairConfirmData object cached under CREATEPAIRS_CONFIRMDATA. initTable lays out a
 * P-VOL column group and an S-VOL column group, with pair-wide columns between and after them.
 * setModelData takes the first cached confirm object and setConfirmData registers each of its
 * lists under a kind class. getBasicDataList serves the create-pair rows from that same cache.
 * getinvisibleKeySet lets a caller choose which columns to hide for a copy type, using the keys
 * given to the columns in initTable.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCopyTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairMUColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolCapacityColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolCapacitySavingColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolHGNameIscsiTargetAliasColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolIscsiTargetNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLUNIDColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevAttributeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevIdColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolPortNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolT10PiColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolCapacityColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolCapacitySavingColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolEncryptionColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLdevAttributeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLdevIdColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLdevNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolPortNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolT10PiColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSplitTypeColumnFromCreatePairInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;

public class SJctrCreatePairConfirmTableModel extends SJctrTableDataModel{
	public SJctrCreatePairConfirmTableModel() {
	}
	
	/**
	 * The key is ignored: whatever kind is asked for, the result is the createPairInfo list of the
	 * first cached confirm object. The cache must hold at least one entry, because get(0) runs
	 * here without the null and empty check that setModelData makes.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> key) {
		List<?> retlist = null;
		// The data controller must be a SJctrCreatePairsConfirmDC, otherwise this cast throws
		// ClassCastException.
		SJctrCreatePairsConfirmDC dc = (SJctrCreatePairsConfirmDC)getDataController();
		List<?> list = dc.getCache("CREATEPAIRS_CONFIRMDATA");
		SJctrCreatePairConfirmData confirmData = (SJctrCreatePairConfirmData)list.get(0);
		retlist = confirmData.getCreatePairInfo();
		return retlist;
	}

	/**
	 * Builds two group columns with thirteen children each: P-VOL under COM_COL_PVOL and S-VOL
	 * under COM_COL_SVOL. Copy type and the two snapshot-set columns sit between the groups, and
	 * pool name, split type, copy pace and MU follow them. The string passed to each column is the
	 * key that the hidden-key sets below match against.
	 */
	protected void initTable() {
		SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
		addColumn(pVolColumn);
		pVolColumn.addColumn(new SJctrCreatePairPVolLdevIdColumnFromCreatePairInfo("COM_COL_PVOL_LDEVID"));
		pVolColumn.addColumn(new SJctrCreatePairPVolLdevNameColumnFromCreatePairInfo("COM_COL_PVOL_LDEVNAME"));
		pVolColumn.addColumn(new SJctrCreatePairPVolPortNameColumnFromCreatePairInfo("COM_COL_PVOL_PTNAME"));
		// This child key is reused under the S-VOL group, so the two can only be told apart by
		// their parent prefix, as in COM_COL_PVOL\tCOM_COL_HG_NAME_ISCSI_TARGET_ALIAS.
		pVolColumn.addColumn(new SJctrCreatePairPVolHGNameIscsiTargetAliasColumnFromCreatePairInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		pVolColumn.addColumn(new SJctrCreatePairPVolIscsiTargetNameColumnFromCreatePairInfo("COM_COL_PVOL_ISCSI_TARGET_ALIAS"));
		pVolColumn.addColumn(new SJctrCreatePairPVolLUNIDColumnFromCreatePairInfo("COM_COL_PVOL_LUN_ID"));
		pVolColumn.addColumn(new SJctrCreatePairPVolLdevAttributeColumnFromCreatePairInfo("COM_COL_LDEVATTR"));
		SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo pVolEmuType = new SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo("COM_COL_PVOL_EMUTYPE");
		pVolColumn.addColumn(pVolEmuType);
		pVolColumn.addColumn(new SJctrCreatePairPVolCapacityColumnFromCreatePairInfo("COM_COL_PVOL_LDEVCAP"));
		pVolColumn.addColumn(new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR"));

		// COM_COL_ENCRYPTION is the key for both encryption children, so hiding one side means
		// adding the parent-prefixed form of this shared key.
		pVolColumn.addColumn(new SJctrPVolEncryptionColumnFromPairVolInfo(COM_COL_ENCRYPTION));
		pVolColumn.addColumn(new SJctrCreatePairPVolCapacitySavingColumnFromCreatePairInfo("COM_COL_DATASAVING"));
		pVolColumn.addColumn(new SJctrCreatePairPVolT10PiColumnFromCreatePairInfo("COM_COL_PVOL_T10PI"));


		// These pair-wide columns are top level, so the hidden sets name them without a parent
		// prefix; e.g. SI and SS both hide COM_COL_SNAPSHOT_SET and COM_COL_NEW_SS_SET.
		this.addColumn(new SJctrCopyTypeColumnFromCreatePairInfo("COM_COL_COPYTYPE"));
		this.addColumn(new SJctrCreatePairSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_SET"));
		this.addColumn(new SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo("COM_COL_NEW_SS_SET"));

		SJctrSecondaryColumn sVolColumn = new SJctrSecondaryColumn("COM_COL_SVOL");
		addColumn(sVolColumn);
		sVolColumn.addColumn(new SJctrCreatePairSVolLdevIdColumnFromCreatePairInfo("COM_COL_SVOL_LDEVID"));
		sVolColumn.addColumn(new SJctrCreatePairSVolLdevNameColumnFromCreatePairInfo("COM_COL_SVOL_LDEVNAME"));
		sVolColumn.addColumn(new SJctrCreatePairSVolPortNameColumnFromCreatePairInfo("COM_COL_SVOL_PTNAME"));
		sVolColumn.addColumn(new SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		sVolColumn.addColumn(new SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo("COM_COL_SVOL_ISCSI_TARGET_ALIAS"));
		sVolColumn.addColumn(new SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo("COM_COL_SVOL_LUN_ID"));
		sVolColumn.addColumn(new SJctrCreatePairSVolLdevAttributeColumnFromCreatePairInfo("COM_COL_LDEVATTR"));
		SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo sVolEmuType = new SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo("COM_COL_SVOL_EMUTYPE");
		sVolColumn.addColumn(sVolEmuType);
		sVolColumn.addColumn(new SJctrCreatePairSVolCapacityColumnFromCreatePairInfo("COM_COL_SVOL_LDEVCAP"));
		sVolColumn.addColumn(new SJctrSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));

		sVolColumn.addColumn(new SJctrCreatePairSVolEncryptionColumnFromCreatePairInfo(COM_COL_ENCRYPTION));
		sVolColumn.addColumn(new SJctrCreatePairSVolCapacitySavingColumnFromCreatePairInfo("COM_COL_DATASAVING"));


		sVolColumn.addColumn(new SJctrCreatePairSVolT10PiColumnFromCreatePairInfo("COM_COL_SVOL_T10PI"));


		// Pool name, split type, copy pace and MU are also top level; SS and DS hide split type
		// and copy pace, and only DS hides MU.
		this.addColumn(new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));
		this.addColumn(new SJctrCreatePairSplitTypeColumnFromCreatePairInfo("COM_COL_SPLITTYPE"));
		this.addColumn(new SJctrCopyPaceColumnFromPairVolInfo("COM_COL_COPYPACE"));
		this.addColumn(new SJctrCreatePairMUColumnFromPairVolInfo("COM_COL_MU"));
	}

	/**
	 * The models argument is never read. The base class gets an empty map, and the rows shown here
	 * come from the cached confirm data instead.
	 */
	@SuppressWarnings({ "rawtypes" })
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		//Add dummy models.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		// The empty map goes to super before setConfirmData runs, so no lists from the models
		// argument are passed on.
		super.setModelData(map);

		// If the proxy cache has no entry, or only an empty list, a log line is written and
		// nothing is registered, so the table has no basic data.
		List confirmDataList = getDataController().getProxy().getCache("CREATEPAIRS_CONFIRMDATA");
		if(null == confirmDataList || 0 == confirmDataList.size()){
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}
		// Only the first element is used; any further cached entries are ignored.
		SJctrCreatePairConfirmData confirmData = (SJctrCreatePairConfirmData)confirmDataList.get(0);
		setConfirmData(confirmData);
	}
	
	/**
	 * Registers eleven lists from the confirm object, each under the class used as its kind key,
	 * covering LDEV detail, nicknames, pool names, CLPRs, pair config, LU paths, port detail, host
	 * groups, iSCSI targets, snapshot sets and HDP relations. Being public, it can also be fed a
	 * confirm object that did not come from the cache.
	 */
	public void setConfirmData(SJctrCreatePairConfirmData confirmData){
		setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailInfo());
		setBasicData(SJmoGetLdevNicknameInfo.class, confirmData.getLdevNameInfo());
		setBasicData(SJmoGetPoolNameInfo.class, confirmData.getPoolNameInfo());
		setBasicData(SJmoGetClprInfo.class, confirmData.getClprInfo());
		setBasicData(SJctrPairConfigInfo.class, confirmData.getPairConfigInfo());
		setBasicData(SJctrGetLDEVLUPathInfo.class, confirmData.getLdevLUPathInfo());
		setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailInfo());
		setBasicData(SJmoGetPortHostGroupInfo.class, confirmData.getPortHGInfo());
		setBasicData(SJmoGetPortIscsiTargetInfo.class, confirmData.getPortIscsiTargetInfo());
		setBasicData(SJctrGetSnapshotSetInfo.class, confirmData.getSnapshotSetInfo());
		setBasicData(SJmoGetHDPRelation.class, confirmData.getHDPRelationInfo());
	}

	/**
	 * Every kind gets a new empty list, so no search terms are applied.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * No range is given for any kind class.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * Create copytype specific invisible keyset.
	 * @param copytype copy type of the pairs
	 * @return keys of the columns to hide
	 */
	public static Set<String> getinvisibleKeySet(short copytype) {
		Set<String> inVisibleKeySet = null;
		// Copy types 0, 1, 2 and 3 pick the SIMF, SI, SS and DS sets. E.g. 2 returns the SS set,
		// which hides both snapshot-set columns, split type and copy pace. Any other value, such
		// as 4 or -1, gets a new empty set, so nothing is hidden.
		switch (copytype) {
			case 0:
				// Cases 0 to 3 hand back the shared static set itself, so a caller that adds or
				// removes keys changes the result of every later call for that copy type.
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
			default :
				inVisibleKeySet = new HashSet<String>();
				break;
		}

		return inVisibleKeySet;
	}
	

	/**
	 * One key string shared by the P-VOL and S-VOL encryption children.
	 */
	private static final String COM_COL_ENCRYPTION = "COM_COL_ENCRYPTION";
	
	/**
	 * The four sets are filled once in the static block and are returned as they are by
	 * getinvisibleKeySet.
	 */
	private static final Set<String> INVISIBLE_KEYSET_SI = new HashSet<String>();
	private static final Set<String> INVISIBLE_KEYSET_SIMF = new HashSet<String>();
	private static final Set<String> INVISIBLE_KEYSET_SS = new HashSet<String>();
	private static final Set<String> INVISIBLE_KEYSET_DS = new HashSet<String>();
	
	// Keys of child columns are the parent key and the child key joined by a tab.
	static {
		//SI
		INVISIBLE_KEYSET_SI.add("COM_COL_SNAPSHOT_SET");
		// SI hides the snapshot-set and pool-name columns, and the emulation-type children only
		// under the condition below.
		INVISIBLE_KEYSET_SI.add("COM_COL_NEW_SS_SET");
		INVISIBLE_KEYSET_SI.add("COM_COL_QS_POOLNAME");
		// isHM() is read once, when the class is initialized, so the SI set keeps the
		// emulation-type keys, or lacks them, for the rest of the run.
		if (SJctrDataController.isHM()) {
			INVISIBLE_KEYSET_SI.add("COM_COL_PVOL\tCOM_COL_PVOL_EMUTYPE");
			INVISIBLE_KEYSET_SI.add("COM_COL_SVOL\tCOM_COL_SVOL_EMUTYPE");
		}

		//SIMF
				INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_PTNAME");
				// SIMF hides the port, host group and LUN ID children on both sides, plus the
				// snapshot-set and pool-name columns.
				INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_HGNAME");
				INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
				INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_LUN_ID");
				INVISIBLE_KEYSET_SIMF.add("COM_COL_SNAPSHOT_SET");
				INVISIBLE_KEYSET_SIMF.add("COM_COL_NEW_SS_SET");
				INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_SVOL_PTNAME");
				INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_SVOL_HGNAME");
				INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
				INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_SVOL_LUN_ID");
				INVISIBLE_KEYSET_SIMF.add("COM_COL_QS_POOLNAME");

		//SS
		INVISIBLE_KEYSET_SS.add("COM_COL_SNAPSHOT_SET");
		// SS hides the two snapshot-set columns, split type and copy pace, but keeps pool name and
		// MU.
		INVISIBLE_KEYSET_SS.add("COM_COL_NEW_SS_SET");
		INVISIBLE_KEYSET_SS.add("COM_COL_SPLITTYPE");
		INVISIBLE_KEYSET_SS.add("COM_COL_COPYPACE");

		//DS
		INVISIBLE_KEYSET_DS.add("COM_COL_PVOL\tCOM_COL_PVOL_EMUTYPE");
		// DS hides the emulation type on both sides unconditionally, unlike SI, plus split type,
		// copy pace and MU.
		INVISIBLE_KEYSET_DS.add("COM_COL_SVOL\tCOM_COL_SVOL_EMUTYPE");
		INVISIBLE_KEYSET_DS.add("COM_COL_SPLITTYPE");
		INVISIBLE_KEYSET_DS.add("COM_COL_COPYPACE");
		INVISIBLE_KEYSET_DS.add("COM_COL_MU");
	}
}
