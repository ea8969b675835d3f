/*
 * Runs the basic-volume page of the LDEV creation wizard. It declares the page's child models,
 * requests PG, VDEV, LDEV, PDEV, encryption, concatenation and LDEV status data, and builds the
 * target PGs from the cached results. State is shared through the cache: KEY_TARGET_PG_DETAIL
 * holds the target PGs, KEY_SELECT_FREE_INDEX the free areas chosen in the dialog, and
 * KEY_ADD_LDEV_DETAIL the rows of planned LDEVs. Most user actions clear or set the chosen free
 * areas and then call modelReflash. enterAddAction and enterDeleteAction move planned LDEVs
 * between the table and the free areas of the target PGs.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsAGSelectionDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsEmulationTypeDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsFormatTypeDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsLDEVNameDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsSelFreeSpacesButtonModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsSystemDiskDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsVolumeType2DataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl.SJctrBasicSelectFreeDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl.SJctrCreateLDEVsBasicConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * LDEV 作成ウィザードのベーシックボリューム(内部のパリティグループの空き領域に作る LDEV)の処理です。<br>
 * 呼び出し元で選んだパリティグループ(なければ内部のすべてのパリティグループ)の空き領域から、
 * 選んだ空き領域に入力した容量と数の LDEV を作ります。
 */
public class SJctrCreateLDEVsBasicDCModel extends SJctrCreateLDEVsBaseDCModel implements SJctrCreateLDEVsDef, SJctrCVSMacro {

	/** ボリューム種別(ベーシック) */
	private static final byte VOLTYPE_BASIC = 0;

	/**
	 * コンストラクタ
	 * @param BaseDC LDEV 作成ウィザード
	 */
	public SJctrCreateLDEVsBasicDCModel(SJctrCreateLDEVsBaseDC BaseDC) {
		super(BaseDC);
	}

	@Override
	public ArrayList getInitDataModelList() {
		// The parent's models come first, then these six keys, then the button models; the other
		// methods look each model up by these same keys.
		ArrayList array = super.getInitDataModelList();
		array.add(model("COM_ARYGRP_SEL", new SJctrCreateLDEVsAGSelectionDataModel()));
		array.add(model("COM_FMTTYPE", new SJctrCreateLDEVsFormatTypeDataModel()));
		array.add(model("COM_SYSDISK", new SJctrCreateLDEVsSystemDiskDataModel()));
		array.add(model("COM_CAP", new SJctrBasicCapModel()));
		array.add(model("COM_TABLE", new SJctrBasicTableModel()));
		array.add(model("COM_SEL_FREE_BTN", new SJctrCreateLDEVsSelFreeSpacesButtonModel()));
		super.addBtnDataModel(array);
		return array;
	}

	private static SJctrCreateLDEVsDataModel model(String key, lanvivan.sn2.controller.com.model.SJctrDataObjectModel<?> obj) {
		SJctrCreateLDEVsDataModel dataModel = new SJctrCreateLDEVsDataModel();
		dataModel.setKey(key);
		dataModel.setDataObjectModel(obj);
		return dataModel;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(Set<SJctrGetDirectWrapper> directList) {
		directList = super.getModelDirect(directList);
		// Each kind is added to the request set with an empty search term list.
		SJmoGetKind_IF[] kinds = { new SJmoGetPgDetail(), new SJmoGetVdevDetail(), new SJmoGetLdevDetail(),
				new SJmoGetPdevDetail(), new SJmoGetPgEncryptionInfo(), new SJmoGetPgScatteredInfo(),
				new SJmoGetLdevStatusInfo() };
		for (SJmoGetKind_IF kind : kinds) {
			directList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return directList;
	}

	@Override
	public boolean checkConstructData() {
		// The parent check runs first and its result is returned; createInitData runs whatever
		// that result is.
		boolean rtn = super.checkConstructData();
		createInitData();
		return rtn;
	}

	/**
	 * 対象のパリティグループを組み立てます(空き領域のある、最上位のパリティグループ)。
	 */
	private void createInitData() {
		// Starts with no free area chosen.
		putCache("KEY_SELECT_FREE_INDEX", new ArrayList<Object>());
		List<?> pgDetailList = getCache(KEY_CLASS_PG_DETAIL);
		List<?> vdevList = getCache(KEY_CLASS_VDEV_DETAIL);
		List<?> ldevList = getCache(KEY_CLASS_LDEV_DETAIL);
		List<?> nickList = getCache(KEY_CLASS_LDEVNICKNAME);
		List<?> pdevList = getCache(KEY_CLASS_PDEV_DETAIL);
		List<?> encList = getCache(KEY_CLASS_PG_ENC);
		List<?> scatteredList = getCache(KEY_CLASS_PG_SCATTERED);
		List<?> selectPg = getCache("KEY_SELECT_ARRAYGROUP_ID");

		List<SJmoPgIndex> targets = new ArrayList<SJmoPgIndex>();
		// PGs chosen by the caller take precedence; otherwise each PG detail whose FB4 maps to the
		// internal folder name becomes a target.
		if (selectPg != null && !selectPg.isEmpty()) {
			targets.addAll(castList(selectPg, SJmoPgIndex.class));
		} else {
			for (SJmoPgDetail pg : castList(pgDetailList, SJmoPgDetail.class)) {
				if (SJctrArrayGroupUtility.PG_TYPE_INTERNAL.equals(SJctrArrayGroupUtility.createFolderName(pg.getFB4()))) {
					targets.add(pg);
				}
			}
		}
		ArrayList<SJctrPGDetail> pgList = new ArrayList<SJctrPGDetail>();
		List<?> rsv = (getRscLdevUty() != null) ? getRscLdevUty().getRsvVdevInfo() : null;
		for (SJmoPgIndex index : targets) {
			// Order matters: concatenation comes first so the later setters also fill the
			// concatenated PGs, and basic data builds the layout before the reservations replace
			// VDEVs last.
			SJctrPGDetail pg = new SJctrPGDetail(index.getFB4(), index.getPG());
			pg.setPGScatteredList(scatteredList);
			pg.setBasicDataList(pgDetailList, vdevList, ldevList, nickList);
			pg.setPDEVList(pdevList);
			pg.setEncriptionList(encList);
			pg.setRscVdevInfo(rsv);
			if (!pg.isScTopPG()) {
				// 連結 PG は最上位の PG でまとめて扱う
				continue;
			}
			// A PG is kept only if it or one of its concatenated PGs has a free area and
			// checkPgOfRSG accepts it.
			if (!pg.getAllFreeData().isEmpty() && SJctrCVSUtility.checkPgOfRSG(pg, getRsgUty())) {
				pgList.add(pg);
			}
		}
		// Sorted by the PG details' natural order before caching.
		Collections.sort(pgList);
		putCache("KEY_TARGET_PG_DETAIL", pgList);
	}

	@Override
	public void refleshModelOjbect() {
		modelReflash();
	}

	/**
	 * 画面部品を、対象のパリティグループと選択した空き領域に合わせて作り直します。
	 */
	public void modelReflash() {
		List<?> freeList = getCache("KEY_SELECT_FREE_INDEX");
		List<SJctrPGDetail> pgList = castList(getCache("KEY_TARGET_PG_DETAIL"), SJctrPGDetail.class);
		SJctrBasicTableModel table = (SJctrBasicTableModel) getDataObjectModel("COM_TABLE");
		// Whether the table already holds planned LDEVs decides whether the volume type and format
		// type controls are locked below.
		boolean hasRows = table.getAllRowData().size() > 0;

		SJctrCreateLDEVsVolumeType2DataModel vol2 = (SJctrCreateLDEVsVolumeType2DataModel) getDataObjectModel("COM_VOLTYPE2");
		vol2.refData(pgList);
		if (hasRows) {
			vol2.setAllEnable(false);
		}
		vol2.setDirtyAll();

		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel) getDataObjectModel("COM_EMUTYPE");
		// Each model reads the one refreshed before it: emulation type uses the volume type
		// choice, PG selection and capacity use the emulation type. This order has to be kept.
		emu.refData(new ArrayList<SJmoPgDetail>(pgList), vol2.getSelect());
		emu.setDirtyAll();

		SJctrCreateLDEVsAGSelectionDataModel selAG = (SJctrCreateLDEVsAGSelectionDataModel) getDataObjectModel("COM_ARYGRP_SEL");
		selAG.refData(pgList, emu.getSelection(), freeList);
		selAG.setDirtyAll();

		SJctrBasicCapModel cap = (SJctrBasicCapModel) getDataObjectModel("COM_CAP");
		cap.refData(freeList, getRemLDEVID(), emu.getSelection());
		cap.setDirtyAll();

		SJctrCreateLDEVsFormatTypeDataModel fmtModel = (SJctrCreateLDEVsFormatTypeDataModel) getDataObjectModel("COM_FMTTYPE");
		if (hasRows) {
			fmtModel.setEnable(false);
		} else {
			fmtModel.setEnable(true);
			// Format type is reset to the basic default only while the table is empty.
			fmtModel.refData(SJctrCreateLDEVsFormatTypeDataModel.FORMATTYPE_BASIC);
		}
		fmtModel.setDirtyAll();

		super.refleshModelOjbect();
		// Called last, after every model above has been refreshed.
		changeFmtTypeAction();
	}

	@Override
	public void changeVolType2Action() {
		// Clears the chosen free areas before a full refresh, so capacity and PG selection start
		// with nothing chosen.
		putCache("KEY_SELECT_FREE_INDEX", new ArrayList<Object>());
		modelReflash();
	}

	@Override
	public void changeEmuTypeAction() {
		// Same handling as a volume type change.
		putCache("KEY_SELECT_FREE_INDEX", new ArrayList<Object>());
		modelReflash();
	}

	@Override
	public void changeDriveTypeAction() {
		putCache("KEY_SELECT_FREE_INDEX", new ArrayList<Object>());
		SJctrCreateLDEVsAGSelectionDataModel selAG = (SJctrCreateLDEVsAGSelectionDataModel) getDataObjectModel("COM_ARYGRP_SEL");
		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel) getDataObjectModel("COM_EMUTYPE");
		// Only the PG selection and capacity are refreshed, with an empty free-area list, rather
		// than calling modelReflash.
		selAG.refData_ChangeDriveType(new ArrayList<Object>(), emu.getSelection());
		selAG.setDirtyAll();
		changeCapacityAction();
	}

	@Override
	public void changeRAIDLevelAction() {
		putCache("KEY_SELECT_FREE_INDEX", new ArrayList<Object>());
		SJctrCreateLDEVsAGSelectionDataModel selAG = (SJctrCreateLDEVsAGSelectionDataModel) getDataObjectModel("COM_ARYGRP_SEL");
		// Same as the drive type change, but the PG selection is refreshed for the RAID level.
		selAG.refData_ChangeRaidLevel(new ArrayList<Object>());
		selAG.setDirtyAll();
		changeCapacityAction();
	}

	@Override
	public void changeCapacityAction() {
		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel) getDataObjectModel("COM_EMUTYPE");
		SJctrBasicCapModel cap = (SJctrBasicCapModel) getDataObjectModel("COM_CAP");
		// Capacity is recomputed from the chosen free areas, the remaining LDEV IDs and the
		// emulation type, and only this model is marked dirty.
		cap.refData(getCache("KEY_SELECT_FREE_INDEX"), getRemLDEVID(), emu.getSelection());
		cap.setDirty();
	}

	@Override
	public void changeCapacityListAction() {
		changeCapacityAction();
	}

	/**
	 * 空き領域の選択ダイアログを開きます。
	 */
	@Override
	public void enterSelectFreeSpacesAction() {
		List<?> freeList = getCache("KEY_SELECT_FREE_INDEX");
		SJctrCreateLDEVsAGSelectionDataModel selAG = (SJctrCreateLDEVsAGSelectionDataModel) getDataObjectModel("COM_ARYGRP_SEL");
		List<?> pgList = selAG.getPGData();
		boolean hasFree = false;
		// Checks whether any PG in the current selection, counting its concatenated PGs, has a
		// free area; if none does, an error is output.
		for (SJctrPGDetail pg : castList(pgList, SJctrPGDetail.class)) {
			if (!pg.getAllFreeData().isEmpty()) {
				hasFree = true;
			}
		}
		if (!hasFree) {
			SJctrCVSUtility.output_Error(ERR_FUNC, ERR_MODULE, 205146, null);
		}
		// The dialog receives the current choice (or an empty list) and the selected PGs; its
		// result comes back through exitDialogAction under SEL_KEY_FREEINDEX.
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put("SEL_KEY_FREEINDEX", freeList == null ? new ArrayList<Object>() : freeList);
		map.put("SEL_KEY_PGDETAIL", pgList);
		_BaseDC.callAddUpdateDisp(_BaseDC.callCreateDialog(SJctrBasicSelectFreeDC.class, map));
	}

	@Override
	public void exitDialogAction(Map<String, List<?>> carryMap) {
		super.exitDialogAction(carryMap);
		// A null map or a missing key leaves the current choice as it was; otherwise a copy of the
		// returned list becomes the choice and the page is refreshed.
		List<?> freeList = (carryMap == null) ? null : carryMap.get("SEL_KEY_FREEINDEX");
		if (freeList != null) {
			putCache("KEY_SELECT_FREE_INDEX", new ArrayList<Object>(freeList));
			modelReflash();
			setDirtyAll();
		}
	}

	/**
	 * 選んだ空き領域に、入力した容量と数の LDEV を加えます。
	 */
	@Override
	public void enterAddAction() {
		List<SJctrFreeDetail> freeList = castList(getCache("KEY_SELECT_FREE_INDEX"), SJctrFreeDetail.class);
		// With nothing chosen, an error is output and nothing changes.
		if (freeList.isEmpty()) {
			SJctrCVSUtility.output_Error(ERR_FUNC, ERR_MODULE, 105149, null);
			return;
		}
		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel) getDataObjectModel("COM_EMUTYPE");
		String strEmu = emu.getSelection();
		SJctrBasicCapModel cap = (SJctrBasicCapModel) getDataObjectModel("COM_CAP");
		SJctrCreateLDEVsLDEVNameDataModel ldevName = (SJctrCreateLDEVsLDEVNameDataModel) getDataObjectModel("COM_LDEVNAME");
		SJctrCreateLDEVsFormatTypeDataModel fmtModel = (SJctrCreateLDEVsFormatTypeDataModel) getDataObjectModel("COM_FMTTYPE");
		SJctrBasicTableModel table = (SJctrBasicTableModel) getDataObjectModel("COM_TABLE");
		SJctrCreateLDEVsSystemDiskDataModel sysModel = (SJctrCreateLDEVsSystemDiskDataModel) getDataObjectModel("COM_SYSDISK");

		cap.chkData();
		// The RAID level of the first chosen area's PG is used to compute the sizes applied to
		// every area.
		long[] lMaxLBA = cap.getCapacity(strEmu, freeList.get(0).getPGDetail().getRaidLevel());
		// Requested count per area times the number of areas; for example, 3 LDEVs on 2 areas asks
		// for 6 LDEVs.
		int iNum = cap.getNum() * freeList.size();
		ldevName.checkLDEVName(iNum);
		ArrayList<SJctrLDEVDetail> ldevList = createLDEVDetailList(iNum, VOLTYPE_BASIC);

		// LDEVs are dealt out in order, perFree per area: with 6 LDEVs and 2 areas, entries 0 to 2
		// go to the first area and 3 to 5 to the second.
		int perFree = ldevList.size() / freeList.size();
		int iLDEVCnt = 0;
		String strFormatType = _BaseDC.getComUty().getGuidance("CVS", fmtModel.getFormatType());
		for (SJctrFreeDetail free : freeList) {
			for (int j = 0; j < perFree; j++) {
				SJctrLDEVDetail detail = ldevList.get(iLDEVCnt++);
				detail.setIFB4(free.getFB4());
				detail.setIPG(free.getPG());
				detail.setIVdev(free.getIVdev());
				detail.setLLDEVSize(lMaxLBA[1] / 2);
				detail.setLLDEVLBASize(lMaxLBA[0]);
				detail.setLTotalLBA(lMaxLBA[2]);
				detail.setIRaidLevel(free.getPGDetail().getRaidLevel());
				detail.setFromatKey(fmtModel.getFormatType());
				detail.setFormatType(strFormatType);
				detail.setbSystemDisk(sysModel.isSelect());
				detail.setstrDriveTypeRPM(free.getPGDetail().getStrDriveTypeRPM(_BaseDC.getComUty()));
				detail.setbCvsVolume(true);
				// Each LDEV is recorded in its free area, where delLDEVData later finds it, and is
				// also registered with the parent.
				free.addLDEVData(detail);
				super.addCVDEV(detail);
			}
		}
		table.addRowData(ldevList, 0);
		table.setSortColumn(null, Boolean.TRUE);
		table.setMainframeVolumeFlg(getDataUty().isMainframe(strEmu));
		putCache("KEY_ADD_LDEV_DETAIL", table.getAllRowData());
		table.makeDataObject();
		table.setRowSelectionList(new ArrayList<Object>(ldevList));
		// Clears the choice, so the next add needs a new selection from the dialog.
		putCache("KEY_SELECT_FREE_INDEX", new ArrayList<Object>());
		modelReflash();
		setDirtyAll();
	}

	/**
	 * 選んだ LDEV を作成予定から外します。
	 */
	@Override
	public void enterDeleteAction() {
		SJctrBasicTableModel table = (SJctrBasicTableModel) getDataObjectModel("COM_TABLE");
		List<?> ldevList = table.getSelectedRowData();
		if (ldevList.size() > 0) {
			// The parent removes the LDEVs first; each LDEV is then taken out of the free area of
			// the first target PG that holds it.
			super.deleteLDEV(ldevList);
			List<SJctrPGDetail> pgList = castList(getCache("KEY_TARGET_PG_DETAIL"), SJctrPGDetail.class);
			for (SJctrLDEVDetail ldev : castList(ldevList, SJctrLDEVDetail.class)) {
				for (SJctrPGDetail pg : pgList) {
					if (pg.delLDEVData(ldev)) {
						break;
					}
				}
			}
			table.removeSelectedRowData();
			if (table.getAllRowData().size() == 0) {
				// An empty table resets the mainframe flag that was set when LDEVs were added.
				table.setMainframeVolumeFlg(false);
			}
			putCache("KEY_ADD_LDEV_DETAIL", table.getAllRowData());
			table.makeDataObject();
			putCache("KEY_SELECT_FREE_INDEX", new ArrayList<Object>());
		} else {
			SJctrCVSUtility.output_Error(ERR_FUNC, ERR_MODULE, ERR_NO_SELECT, null);
		}
		// The refresh runs in both branches, including after the no-selection error.
		modelReflash();
		setDirtyAll();
	}

	@Override
	public void setChangeLdevData(List<SJctrLDEVDetail> newLDEVList, List<SJctrLDEVDetail> oldLDEVList) {
		SJctrBasicTableModel table = (SJctrBasicTableModel) getDataObjectModel("COM_TABLE");
		int[] index = table.getSelectedRows();
		List<?> removed = table.removeSelectedRowData();
		List<Object> newRows = new ArrayList<Object>();
		// Replaces rows one for one by position: the slot of the i-th removed row gets a copy of
		// the i-th new LDEV. If more rows were removed than there are new LDEVs, the rest stay
		// removed.
		for (int i = 0; i < removed.size() && i < newLDEVList.size(); i++) {
			SJctrLDEVDetail newLdev = new SJctrLDEVDetail();
			newLdev.setDetailExData(newLDEVList.get(i));
			List<Object> one = new ArrayList<Object>(1);
			one.add(newLdev);
			table.addRowData(one, index[i]);
			newRows.add(newLdev);
		}
		table.setSortColumn(null, Boolean.TRUE);
		table.addRowSelectionList(newRows);
		putCache("KEY_ADD_LDEV_DETAIL", table.getAllRowData());
		table.doRefresh("COM_COL_LDEVID");
		modelReflash();
	}

	@Override
	public void setChangeLDEVinSSID() {
		SJctrBasicTableModel table = (SJctrBasicTableModel) getDataObjectModel("COM_TABLE");
		int[] selected = table.getSelectedRows();
		// Every row is removed and re-added at the same position as a copy with setLDEVinSSID
		// applied, and the earlier selection indexes are restored afterwards.
		table.selectAll();
		List<?> rows = table.removeSelectedRowData();
		for (int i = 0; i < rows.size(); i++) {
			SJctrLDEVDetail newLdev = new SJctrLDEVDetail();
			newLdev.setDetailExData((SJctrLDEVDetail) rows.get(i));
			setLDEVinSSID(newLdev);
			List<Object> one = new ArrayList<Object>(1);
			one.add(newLdev);
			table.addRowData(one, i);
		}
		table.setSortColumn(null, Boolean.TRUE);
		table.addRowSelectionList(selected);
		putCache("KEY_ADD_LDEV_DETAIL", table.getAllRowData());
		table.doRefresh("COM_COL_LDEVID");
		modelReflash();
		setDirtyAll();
	}

	/**
	 * 確認データ(作成する LDEV、対象のパリティグループ、SSID)を作ります。
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void createConfirmData() {
		super.createConfirmData();
		SJctrBasicTableModel table = (SJctrBasicTableModel) getDataObjectModel("COM_TABLE");
		// A copy of the rows is sorted, so the table's own order is not changed.
		List ldevList = new ArrayList(table.getAllRowData());
		if (ldevList.size() > 0) {
			SJctrCreateLDEVsBasicConfirmData data = new SJctrCreateLDEVsBasicConfirmData();
			Collections.sort(ldevList);
			data.setLdevDetailList(ldevList);
			List<SJctrPGDetail> pgList = castList(getCache("KEY_TARGET_PG_DETAIL"), SJctrPGDetail.class);
			data.setPGDetailList(pgList);
			setRecVdevInfoList(pgList);
			data.setOldSsidDetailList(castList(getCache(KEY_CLASS_SSID_DETAIL), SJmoSsidDetail.class));
			data.setNewSsidDetailList(ssidDetailListOpe);
			data.setAllRsgsList(castList(getCache(KEY_CLASS_GETRSGDETAIL), SJmoRSGgetAllRsgs.class));
			data.setVDkcList(castList(getCache(KEY_CLASS_GETHUVMVDKC), SJmoHUVMVirtualDkc.class));
			data.setVLdevList(castList(getCache(KEY_CLASS_GETHUVMVLDEV), SJmoHUVMVirtualLdev.class));
			data.setIsHM(SJctrCreateLDEVsBaseDC.isHM());
			List<SJctrCreateLDEVsBasicConfirmData> confirmDataList = new ArrayList<SJctrCreateLDEVsBasicConfirmData>();
			confirmDataList.add(data);
			putCache(KEY_CLASS_CONFIRMDATA, confirmDataList);
		} else {
			// An empty table gives the no-selection error, and no confirm data is stored.
			SJctrCVSUtility.output_Error(ERR_FUNC, ERR_MODULE, ERR_NO_SELECT, null);
		}
	}
}
