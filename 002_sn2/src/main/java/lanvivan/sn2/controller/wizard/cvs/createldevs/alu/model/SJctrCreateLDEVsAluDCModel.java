/*
 * Drives the data models of a wizard page that creates ALU volumes: it registers capacity, CLPR
 * and table models on top of the base set, then reacts to add, delete, change and refresh actions
 * by editing the LDEV table and re-deriving the other models from cached storage data. The shared
 * state is _MaxSetSize, the count of ALU volumes still allowed: createVVolID computes it from
 * cached external virtual parity group data, add and delete adjust it, and modelReflash hands its
 * non-negative value to the capacity model. Most actions end with modelReflash so every model is
 * rebuilt from the table and that count.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.alu.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.alu.cntl.SJctrCreateLDEVsAluConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsClprModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsEmulationTypeDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsLDEVNameDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsVolumeType2DataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * DataModel of the Create ALU LDEVs wizard.
 */
public class SJctrCreateLDEVsAluDCModel extends SJctrCreateLDEVsBaseDCModel
		implements SJctrCreateLDEVsDef, SJctrCVSMacro {

	// Number of ALU volumes that can still be added
	private int _MaxSetSize;

	/**
	 * @param BaseDC
	 *            SJctrCreateLDEVsBaseDC
	 */
	public SJctrCreateLDEVsAluDCModel(SJctrCreateLDEVsBaseDC BaseDC) {
		super(BaseDC);
	}

	/* ---- super Methods -------------------------------- */

	@Override
	public ArrayList getInitDataModelList() {
		// Base models come first, then the three added here, then the button models; the keys set
		// here are the ones every later getDataObjectModel call in this class looks up, while
		// COM_VOLTYPE2, COM_EMUTYPE and COM_LDEVNAME are not added here and so must already be in
		// the base list.
		ArrayList array = super.getInitDataModelList();
		// Capacity
		SJctrCreateLDEVsDataModel cap;
		cap = new SJctrCreateLDEVsDataModel();
		cap.setKey("COM_CAP");
		cap.setDataObjectModel(new SJctrAluCapModel());
		array.add(cap);
		// CLPR
		SJctrCreateLDEVsDataModel clpr;
		clpr = new SJctrCreateLDEVsDataModel();
		clpr.setKey("COM_CLPR");
		clpr.setDataObjectModel(new SJctrCreateLDEVsClprModel());
		array.add(clpr);
		// Table
		SJctrCreateLDEVsDataModel table;
		table = new SJctrCreateLDEVsDataModel();
		table.setKey("COM_TABLE");
		table.setDataObjectModel(new SJctrAluTableModel());
		array.add(table);
		super.addBtnDataModel(array);
		return array;
	}

	@Override
	public boolean checkStartData() {
		boolean rtn = true;
		List targetList = getCache(KEY_CLASS_POOL_INDEX);
		if ((targetList != null) && (targetList.size() > 0)) {
		}
		return rtn;
	}

	@Override
	public boolean checkConstructData() {
		// createInitData always returns true, so the result equals the base check, but the call
		// still recomputes the remaining ALU count before the models are refreshed.
		boolean rtn = super.checkConstructData();
		rtn &= createInitData();
		if (chkData()) {
			modelReflash();
		}
		return rtn;
	}

	/**
	 * @return true always
	 */
	private boolean createInitData() {
		boolean rtn = true;
		createVVolID();
		return rtn;
	}

	private boolean chkData() {
		boolean rtn = true;
		return rtn;
	}

	/* ---- Methods --------------------------------------- */

	@Override
	public void refleshModelOjbect() {
		// The refresh is bracketed by setSelectResouce(true) and setSelectResouce(false), and the
		// remaining count is recomputed from the cache before modelReflash reads it.
		setSelectResouce(true);
		createInitData();
		modelReflash();
		setSelectResouce(false);
	}

	/**
	 * Refreshes all data models of the wizard.
	 */
	public void modelReflash() {
		// The base refresh runs first so the settings below override whatever it set on the shared
		// models.
		super.refleshModelOjbect();
		List<SJmoExDVirtualPgInfo> ExternalPG = (List<SJmoExDVirtualPgInfo>) getCache(KEY_CLASS_EXDVVOLPG);
		List CLPRList = (List) getCache(KEY_CLASS_CLPR_INFO);
		// Volume type: only open systems can be selected
		SJctrCreateLDEVsVolumeType2DataModel vol2;
		vol2 = (SJctrCreateLDEVsVolumeType2DataModel) (getDataObjectModel("COM_VOLTYPE2"));
		vol2.init();
		vol2.setEnable("COM_OPN_BTN", true);
		vol2.setEnable("COM_MF_BTN", false);
		vol2.setSelect("COM_OPN_BTN");
		SJctrAluTableModel table = (SJctrAluTableModel) (getDataObjectModel("COM_TABLE"));
		// Volume type is fixed once LDEVs have been added
		if (table.getAllRowData().size() > 0) {
			vol2.setAllEnable(false);
		}
		vol2.setDirtyAll();

		SJctrCreateLDEVsEmulationTypeDataModel emu;
		emu = (SJctrCreateLDEVsEmulationTypeDataModel) (getDataObjectModel("COM_EMUTYPE"));
		// The emulation list is rebuilt each time with OPEN-V as its only item, so index 0 is
		// always that entry.
		emu.removeAllItems();
		emu.addItem("OPEN-V");
		emu.setSelectedIndex(0);
		emu.setDirtyAll();

		SJctrAluCapModel cap;
		cap = (SJctrAluCapModel) (getDataObjectModel("COM_CAP"));
		// The capacity model receives the clamped remaining count; for example, with _MaxSetSize
		// at 17 it gets 17, and at -6 it gets 0.
		cap.refData(getRemVVOLIDSize(), getRemLDEVID(), emu.getSelection());
		cap.refData2(emu.getSelection());
		cap.clearText();
		cap.setDirtyAll();

		SJctrCreateLDEVsLDEVNameDataModel ldevNameModel = (SJctrCreateLDEVsLDEVNameDataModel) (getDataObjectModel("COM_LDEVNAME"));
		ldevNameModel.refData();
		ldevNameModel.setDirtyAll();

		SJctrCreateLDEVsClprModel clpr;
		clpr = (SJctrCreateLDEVsClprModel) (getDataObjectModel("COM_CLPR"));
		clpr.refData(CLPRList);
		clpr.setDirtyAll();
	}

	@Override
	public void createConfirmData() {
		// Confirm data is only built when the table has rows; the rows are sorted in place by
		// their own ordering before being stored, and a single confirm entry carries all of them
		// plus the RSG, virtual DKC and virtual LDEV lists and the HM flag.
		super.createConfirmData();
		SJctrAluTableModel table = (SJctrAluTableModel) getDataObjectModel("COM_TABLE");
		List ldevList = table.getAllRowData();
		if (ldevList.size() > 0) {
			SJctrCreateLDEVsAluConfirmData data = new SJctrCreateLDEVsAluConfirmData();
			Collections.sort(ldevList);
			data.setLdevDetailList(ldevList);
			List<SJctrCreateLDEVsAluConfirmData> confirmDataList = new ArrayList<SJctrCreateLDEVsAluConfirmData>();
			confirmDataList.add(data);
			putCache(KEY_CLASS_CONFIRMDATA, confirmDataList);
			List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) (_BaseDC
					.getCache(KEY_CLASS_GETRSGDETAIL));
			data.setAllRsgsList(allRsgsList);
			List<SJmoHUVMVirtualDkc> VDkcList = (List<SJmoHUVMVirtualDkc>) (_BaseDC
					.getCache(KEY_CLASS_GETHUVMVDKC));
			data.setVDkcList(VDkcList);
			List<SJmoHUVMVirtualLdev> VLdevList = (List<SJmoHUVMVirtualLdev>) (_BaseDC
					.getCache(KEY_CLASS_GETHUVMVLDEV));
			data.setVLdevList(VLdevList);
			data.setIsHM(SJctrCreateLDEVsBaseDC.isHM());

		} else {
			// No LDEV has been added
			SJctrCVSUtility.output_Error(30, 22, 105150, null);
		}
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(Set<SJctrGetDirectWrapper> directList) {
		// Adds two requests with no range and an empty filter list, one for external virtual
		// parity group information and one for CLPR information.
		directList = super.getModelDirect(directList);
		// External virtual parity groups
		SJmoGetKind_IF kind;
		kind = new SJmoGetExDVirtualPgInfo();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct;
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
		// CLPR
		SJmoGetKind_IF kind1;
		kind1 = new SJmoGetClprInfo();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1;
		direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		directList.add(new SJctrGetDirectWrapper(direct1));
		return directList;
	}

	@Override
	public void changeCapacityAction() {
		SJctrCreateLDEVsEmulationTypeDataModel emu;
		emu = (SJctrCreateLDEVsEmulationTypeDataModel) getDataObjectModel("COM_EMUTYPE");
		String strEmu = emu.getSelection();
		SJctrAluCapModel cap;
		cap = (SJctrAluCapModel) getDataObjectModel("COM_CAP");
		cap.refData(getRemVVOLIDSize(), getRemLDEVID(), strEmu);
		cap.setDirty();
	}

	@Override
	public void changeCapacityListAction() {
		SJctrCreateLDEVsEmulationTypeDataModel emu;
		emu = (SJctrCreateLDEVsEmulationTypeDataModel) getDataObjectModel("COM_EMUTYPE");
		String strEmu = emu.getSelection();
		SJctrAluCapModel cap;
		cap = (SJctrAluCapModel) getDataObjectModel("COM_CAP");
		cap.refData(getRemVVOLIDSize(), getRemLDEVID(), strEmu);
		cap.setDirty();
	}

	@Override
	public void changeVolumeNumAction() {
	}

	@Override
	public void enterChangeLDEVSettingAction() {
		SJctrAluTableModel table = (SJctrAluTableModel) getDataObjectModel("COM_TABLE");
		// Passes the selected rows in selection order to the base settings dialog; its result
		// comes back through setChangeLdevData.
		List ldevList = table.getSelectedRowDataOrder();
		super.showLDEVSettingDialog(ldevList);
	}

	@Override
	public void enterAddAction() {
		SJctrCreateLDEVsEmulationTypeDataModel emu;
		emu = (SJctrCreateLDEVsEmulationTypeDataModel) getDataObjectModel("COM_EMUTYPE");
		String strEmu = emu.getSelection();
		SJctrAluCapModel cap = (SJctrAluCapModel) getDataObjectModel("COM_CAP");
		SJctrCreateLDEVsLDEVNameDataModel ldevName = (SJctrCreateLDEVsLDEVNameDataModel) getDataObjectModel("COM_LDEVNAME");
		SJctrCreateLDEVsClprModel clpr = (SJctrCreateLDEVsClprModel) getDataObjectModel("COM_CLPR");
		SJctrAluTableModel table = (SJctrAluTableModel) getDataObjectModel("COM_TABLE");
		// chkData_num runs before getNum so the count read next has already been checked, and that
		// count also drives the name check and the number of details created.
		cap.chkData_num();
		int iNum = cap.getNum();
		ldevName.checkLDEVName(iNum);
		ArrayList<SJctrLDEVDetail> LdevDetailList;
		LdevDetailList = super.createLDEVDetailList(iNum, (byte) 5);
		int iCLPR = SJctrCVSUtility.i_sCLPR(clpr.getSelection());
		String strCLPR = SJctrCVSUtility.s_sCLPRName(clpr.getSelection());
		// Every new detail is marked as an ALU virtual CVS volume with zero LDEV and LBA sizes,
		// the chosen CLPR number and name, and a fixed total LBA, then registered with the base
		// class through addCVDEV.
		for (int i = 0; i < LdevDetailList.size(); i++) {
			SJctrLDEVDetail detail = (SJctrLDEVDetail) (LdevDetailList.get(i));
			// 0x61: ALU
			detail.setIFB4(97);
			detail.setIPG(1);
			detail.setIVdev(1);
			detail.setSCLPR((short) iCLPR);
			detail.setCLPRName(strCLPR);
			detail.setLLDEVSize(0L);
			detail.setLLDEVLBASize(0L);
			detail.setLTotalLBA(96256L);
			detail.setbCvsVolume(true);
			detail.setIRaidLevel(0);
			detail.setbVvol(true);
			detail.setBAlu(true);
			super.addCVDEV(detail);
		}
		// Reduce the number of remaining ALU volumes
		setVVOLID(LdevDetailList, true);
		// New rows go in at index 0, the sort column is cleared, and the new rows become the
		// selection; modelReflash then shows the reduced count, so adding 3 rows with 20 remaining
		// leaves 17.
		table.addRowData(LdevDetailList, 0);
		table.setSortColumn(null, Boolean.TRUE);
		table.setRowSelectionList(new ArrayList(LdevDetailList));

		modelReflash();
		super.UpdateFooter();
	}

	@Override
	public void enterDeleteAction() {
		SJctrAluTableModel table = (SJctrAluTableModel) (getDataObjectModel("COM_TABLE"));
		List ldevList = table.getSelectedRowData();
		// With no selected row the delete is refused with an error, but the models and footer are
		// still refreshed below.
		if (ldevList.size() > 0) {
			super.deleteLDEV(ldevList);
			// Give the deleted volumes back to the remaining count
			setVVOLID(ldevList, false);
			table.removeSelectedRowData();
		} else {
			// No LDEV is selected
			SJctrCVSUtility.output_Error(30, 22, 105150, null);
		}
		modelReflash();
		super.UpdateFooter();
	}

	/**
	 * @param carryMap
	 *            Map<String, List<?>>
	 */
	@Override
	public void exitDialogAction(Map<String, List<?>> carryMap) {
		super.exitDialogAction(carryMap);
	}

	/**
	 * Replaces the selected rows with the changed LDEVs.<br>
	 * 
	 * @param newLDEVList
	 *            List<SJctrLDEVDetail> changed LDEVs
	 * @param oldLDEVList
	 *            List<SJctrLDEVDetail> original LDEVs
	 */
	@Override
	public void setChangeLdevData(List<SJctrLDEVDetail> newLDEVList,
			List<SJctrLDEVDetail> oldLDEVList) {
		SJctrAluTableModel table = (SJctrAluTableModel) getDataObjectModel("COM_TABLE");
		if (table != null) {
			ArrayList NewList = new ArrayList();
			// Selected indices are read before removeSelectedRowData, which drops the selection;
			// each replacement is then put back at the same index, so the changed rows keep their
			// table positions.
			int[] index = table.getSelectedRows();
			List ldevList = table.removeSelectedRowData();
			for (int i = 0; i < ldevList.size(); i++) {
				SJctrLDEVDetail newldev = new SJctrLDEVDetail();
				// newLDEVList is read by the same position i as the removed rows, so it needs at
				// least as many entries as there were selected rows, in the same order; each entry
				// is copied into a fresh detail before insertion.
				SJctrLDEVDetail chgldev = (SJctrLDEVDetail) newLDEVList.get(i);
				newldev.setDetailExData((SJctrLDEVDetail) chgldev);
				ArrayList ary = new ArrayList();
				ary.add(newldev);
				table.addRowData(ary, index[i]);
				NewList.add(newldev);
				table.setSortColumn(null, Boolean.TRUE);
			}
			table.addRowSelectionList(NewList);
		}
		table.doRefresh("COM_COL_LDEVID");
		modelReflash();
	}

	/**
	 * Reapplies the SSID to every LDEV in the table.
	 */
	@Override
	public void setChangeLDEVinSSID() {
		SJctrAluTableModel table = (SJctrAluTableModel) getDataObjectModel("COM_TABLE");
		if (table != null) {
			ArrayList NewList = new ArrayList();
			// Keep the current selection
			int[] selectData = table.getSelectedRows();
			table.selectAll();
			List ldevList = table.removeSelectedRowData();
			for (int i = 0; i < ldevList.size(); i++) {
				SJctrLDEVDetail newldev = new SJctrLDEVDetail();
				SJctrLDEVDetail oldldev = (SJctrLDEVDetail) ldevList.get(i);
				newldev.setDetailExData((SJctrLDEVDetail) oldldev);
				setLDEVinSSID(newldev);
				ArrayList ary = new ArrayList();
				ary.add(newldev);
				table.addRowData(ary, i);
				NewList.add(newldev);
				table.setSortColumn(null, Boolean.TRUE);
			}
			table.addRowSelectionList(selectData);
		}
		table.doRefresh("COM_COL_LDEVID");
		modelReflash();
		setDirtyAll();
	}

	/**
	 * Computes how many ALU volumes can still be created.
	 */
	private void createVVolID() {
		// Recomputed from the cache on every call, starting from 64 and lowered by two limits;
		// with no cached data it stays 64.
		_MaxSetSize = 64;
		List ExternalPG = (List) getCache(KEY_CLASS_EXDVVOLPG);
		if (ExternalPG != null) {
			SJmoExDVirtualPgInfo exdPG = (SJmoExDVirtualPgInfo) (ExternalPG
					.get(0));
			// Limited by the ALU LDEVs that already exist
			int iAluRem = _MaxSetSize - exdPG.getINumOfALLLdevForAlu();
			SJctrLogUty.info(SJctrCreateLDEVsAluDCModel.class.getSimpleName(),
					"createVVolID", "iAluRem=" + iAluRem);
			if (_MaxSetSize > iAluRem) {
				_MaxSetSize = iAluRem;
			}
			if (_MaxSetSize <= 0) {
				_BaseDC.setSelectDlgExitWarningMsg(205164);
			}
			// Limited by the number of empty virtual parity groups
			int iCnt = exdPG.getNumOfEmptyVirtualPg();
			SJctrLogUty.info(SJctrCreateLDEVsAluDCModel.class.getSimpleName(),
					"createVVolID", "iCnt=" + iCnt);
			// Empty virtual parity groups cap the count further, so 54 remaining with 20 empty
			// groups becomes 20; a negative value from the step above is left unchanged because it
			// is already below any count.
			if (_MaxSetSize > iCnt) {
				_MaxSetSize = iCnt;
			}
		}
	}

	/**
	 * Subtracts (bType true) or adds back (bType false) the given LDEVs.
	 */
	private void setVVOLID(List LDEVList, boolean bType) {
		// No bounds are applied here, so the count can go negative; readers go through
		// getRemVVOLIDSize, which clamps it.
		if (bType) {
			_MaxSetSize = _MaxSetSize - LDEVList.size();
		} else {
			_MaxSetSize = _MaxSetSize + LDEVList.size();
		}
	}

	/**
	 * Remaining number of ALU volumes, never negative.
	 */
	private int getRemVVOLIDSize() {
		// Returns _MaxSetSize when it is positive and 0 otherwise, so -6 becomes 0 and 17 stays
		// 17.
		int rtn = 0;
		if (rtn < _MaxSetSize) {
			rtn = _MaxSetSize;
		}
		return rtn;
	}
}
