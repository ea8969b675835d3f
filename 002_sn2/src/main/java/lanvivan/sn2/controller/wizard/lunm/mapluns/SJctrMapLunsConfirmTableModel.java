/*
 * Provides the confirmation table of the LUN-mapping wizard, building rows from the map-LUNs data
 * cached by the owning data controller instead of its own fetched models.
 * setModelDataFromConfirmData registers each list of that data as basic data keyed by its getter
 * class. getBasicDataList flattens the port-LUN info into one sorted SJctrPortLunTableKey row per
 * port-LUN detail. makeDataModel adjusts column labels and visibility for Fibre or iSCSI targets
 * before the base build. makeDataObject stores the total-capacity text before the base object
 * build, and initTable defines the column set.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeColumnFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/*
 * LUNマッピング確認画面のテーブルモデルクラス
 */
public class SJctrMapLunsConfirmTableModel extends SJctrMapLunsComTableModel {

	/**
	 * Manage-data key under which makeTotalCapacity stores the formatted total capacity.
	 */
	private static final String KEY_TOTAL_CAPACITY = "COM_TOTAL_CAPACITY";

	protected static final String KEY_PTNAME = "COM_COL_PTNAME";
	protected static final String KEY_LUNNUM = "COM_COL_LUNNUM";
	protected static final String KEY_HG_IT_NAME = "COM_COL_HG_IT_NAME";
	public static final String KEY_ISCSI_TARGETNAME = "COM_COL_ISCSI_TARGET_NAME";
	protected static final String KEY_HG_IT_ALUAMODE = "COM_COL_ALUAMODE";
	protected static final String KEY_HG_ALUASTATE = "COM_COL_ALUASTATE";

	public SJctrMapLunsConfirmTableModel() {
	}

	public SJctrMapLunsConfirmTableModel(boolean paging) {
		super(paging);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is ignored; rows always come from the cached confirm data.
		return getBasicDataListFromConfirmData();
	}

	@Override
	public void makeDataModel() {
		SJctrMapLunsData mapLunsData = getMapLunsData();
		List<SJctrPortHostGroupTableKey> keyList = mapLunsData.getPortHostGroup();

		// The default is Fibre when there are no target keys, and only the first key is checked.
		boolean fibreFlg = true;
		if (keyList != null && !keyList.isEmpty()) {
			final SJctrPortHostGroupTableKey portHGTabkeKeyInfo = keyList.get(0);
			fibreFlg = portHGTabkeKeyInfo.isFibre();
		}

		SJctrComUtility util = getComUtility();
		for (final String key : getAllColumnKeySet(false) ) {
			SJctrColumn colimn = getColumnInfo(key);
			if (colimn != null) {
				// For example, if the first key is not Fibre, this column is labelled
				// ISCSI_TARGET_ALIAS, the iSCSI target name column is shown, and both ALUA columns
				// are hidden. For Fibre the reverse holds, with the HG_NAME label.
				if (key.equals(KEY_HG_IT_NAME)) {
					if (fibreFlg) {
						colimn.setLabel(util.getGuidance("HG_NAME"));
					} else {
						colimn.setLabel(util.getGuidance("ISCSI_TARGET_ALIAS"));
					}
				} else if (key.equals(KEY_ISCSI_TARGETNAME)) {
					colimn.setShowColumn(!fibreFlg);
				} else if (key.equals(KEY_HG_IT_ALUAMODE)) {
					colimn.setShowColumn(fibreFlg);
				} else if (key.equals(KEY_HG_ALUASTATE)) {
					colimn.setShowColumn(fibreFlg);
				}
			}
		}
		// Labels and visibility are set before the base build so that build uses them.
		super.makeDataModel();
	}

	@Override
	public void makeDataObject() {
		// The total is read from the basic-data map, so basic data must already be set, and it is
		// stored before the base object build runs.
		makeTotalCapacity();
		super.makeDataObject();
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The supplied models are not used: the base receives an empty map, and the real data then
		// comes from the cached confirm object.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);
		SJctrMapLunsData mapLunsData = getMapLunsData();
		setModelDataFromConfirmData(mapLunsData);
	}

	public void setModelDataFromConfirmData(SJctrMapLunsData mapLunsData) {
		setBasicData(SJmoGetLdevDetail.class, mapLunsData.getLdevDetail());
		setBasicData(SJmoGetLdevLuseInfo.class, mapLunsData.getLdevLuseInfo());
		setBasicData(SJmoGetPortLunInfo.class, mapLunsData.getPortLunInfo());
		setBasicData(SJmoGetLdevNicknameInfo.class, mapLunsData.getLdevNicknameInfo());
		setBasicData(SJmoGetPoolNameInfo.class, mapLunsData.getPoolNameInfo());
		setBasicData(SJmoGetHDPRelation.class, mapLunsData.getHdprInfo());
		setBasicData(SJmoGetSnapshotVvolRelation.class, mapLunsData.getPoolQsInfo());
		setBasicData(SJmoGetPortHostGroupInfo.class, mapLunsData.getPortHostGroupInfo());
		setBasicData(SJmoGetPortDetail.class, mapLunsData.getPortDetail());
		setBasicData(SJmoGetPortIscsiTargetInfo.class, mapLunsData.getPortiTInfo());
	}

	private List<SJctrPortLunTableKey> getBasicDataListFromConfirmData() {
		SJctrMapLunsData mapLunsData = getMapLunsData();
		List<SJmoPortLunInfo> portLunInfoList = mapLunsData.getPortLunInfo();

		// Sized by the number of info entries, but the list can grow beyond that because each
		// entry adds one row per detail. An entry with no details adds none.
		List<SJctrPortLunTableKey> retList = new ArrayList<SJctrPortLunTableKey>(portLunInfoList.size());
		for(SJmoPortLunInfo portLunInfo : portLunInfoList){
			List portLunDtlList = portLunInfo.getAlPortLun();
			for(int i=0; i<portLunDtlList.size(); i++){
				SJmoPortLunDetail portLunDetail= (SJmoPortLunDetail)portLunDtlList.get(i);
				SJctrPortLunTableKey portLunTableKey = new SJctrPortLunTableKey(portLunInfo, portLunDetail);
				retList.add(portLunTableKey);
			}
		}

		// Rows are ordered by SJctrPortLunTableKey's natural ordering.
		Collections.sort(retList);

		return retList;
	}

	private SJctrMapLunsData getMapLunsData(){
		SJctrConfirmDataController dc = (SJctrConfirmDataController)getDataController();
		List<SJctrMapLunsData> confirmDataList = (List<SJctrMapLunsData>)dc.getCache(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA);
		// Assumes the cached list is non-empty, which the controller's checkStartData enforces.
		SJctrMapLunsData mapLunsData = confirmDataList.get(0);
		return mapLunsData;
	}

	private void makeTotalCapacity() {
		Map<Class<?>, List<?>> map = getBasicDataMap();
		List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>)map.get(SJmoGetLdevDetail.class);

		// Sums each LDEV's LBA size in a long, and toUnitString formats the sum. For example,
		// sizes 1000 and 2000 give 3000, and an empty list gives 0.
		long totalCapacity = 0;

		for (SJmoLdevDetail ldev : ldevList) {
			totalCapacity += ldev.getLLDEVLBASize();
		}

		SJctrCapacityUtility util = getComUtility().getCapacityUtility();
		String capacityText = util.toUnitString(totalCapacity);

		getManageData().setData(KEY_TOTAL_CAPACITY, capacityText);
	}

	@Override
	protected void initTable() {
		// Port名
		addColumn(new SJctrPortNameColumnFromPortLunTableKey(KEY_PTNAME));
		// LUN
		addColumn(new SJctrLunIdColumnFromPortLunTableKey(KEY_LUNNUM));
		// LDEV ID
		addColumn(new SJctrLdevIdColumnFromPortLunTableKey("COM_COL_LDEVID"));
		// LDEV Nickname
		addColumn(new SJctrLdevNameColumnFromPortLunTableKey("COM_COL_LDEVNAME"));
		// HGname
		addColumn(new SJctrHGNameColumnFromPortLunTableKey(KEY_HG_IT_NAME));
		// iSCSI Target Name
		addColumn(new SJctrIscsiTargetNameColumnFromPortLunTableKey(KEY_ISCSI_TARGETNAME));
		// ArrayGroup
		addColumn(new SJctrArrayGroupColumnFromPortLunTableKey("COM_COL_ARYGRP"));
		// Pool名
		addColumn(new SJctrPoolNameColumnFromPortLunTableKey("COM_COL_POOLNAME"));
		// Emulation
		SJctrEmulationTypeColumnFromPortLunTableKey emuType  = new SJctrEmulationTypeColumnFromPortLunTableKey("COM_COL_EMUTYPE");
		// When isHM is true, the emulation column is still added but marked unsupported.
		if(SJctrDataController.isHM()){
			emuType.setSupportColumn(false);
		}
		addColumn(emuType);
		// Capacity
		addColumn(new SJctrMapLunsCapacityColumnFromPortLunTableKey("COM_COL_LDEVCAP"));
		// Volume Type
		addColumn(new SJctrVolumeTypeFromPortLunInfoTableKey("COM_COL_VOLTYPE"));
		// Attribute
		addColumn(new SJctrLdevAttributeColumnFromPortLunInfoTableKey("COM_COL_LDEVATTR"));

		// Both ALUA columns are added here, and makeDataModel shows them only for Fibre targets.
		addColumn(new SJctrALUAModeColumnFromPortLunTableKey(KEY_HG_IT_ALUAMODE));

		addColumn(new SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey(KEY_HG_ALUASTATE));

	}
}
