/*
 * Builds the HDP (pool-based virtual volume) page of the LDEV creation wizard. It adds pool,
 * capacity, CLPR and table models to the base list and registers six data fetches. Once data is
 * constructed, it builds the candidate pool list and the preselected pool into the cache under
 * KEY_POOL_LIST and KEY_SELECT_POOL. createInitData must therefore run, through
 * checkConstructData, before getSelectPool or modelReflash read those entries. Add, delete and
 * change actions edit the table, the per-pool volume tallies and the "KEY_ADD_LDEV_DETAIL" cache
 * entry, then call modelReflash to rebuild every input from the cache. createConfirmData packs the
 * sorted table rows and cached lists into the data for the confirm step.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsClprModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsEmulationTypeDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsLDEVNameDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsPoolModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsVolumeType2DataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrCreateLDEVsHdpConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrHdpSelectPoolDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * LDEV 作成ウィザードの HDP ボリューム(プールに作る仮想ボリューム)の処理です。<br>
 * プールを選び(呼び出し元で選んだプールがあればそれ)、入力した容量と数の仮想ボリュームを作ります。
 */
public class SJctrCreateLDEVsHdpDCModel extends SJctrCreateLDEVsBaseDCModel implements SJctrCreateLDEVsDef, SJctrCVSMacro {

	/** ボリューム種別(HDP) */
	private static final byte VOLTYPE_HDP = 3;
	/** 候補のプール */
	private static final String KEY_POOL_LIST = "KEY_HDP_POOL_LIST";
	/** 選択したプール */
	private static final String KEY_SELECT_POOL = "KEY_HDP_SELECT_POOL";

	/**
	 * コンストラクタ
	 * @param BaseDC LDEV 作成ウィザード
	 */
	public SJctrCreateLDEVsHdpDCModel(SJctrCreateLDEVsBaseDC BaseDC) {
		super(BaseDC);
	}

	@Override
	public ArrayList getInitDataModelList() {
		// The base models come first, then the four HDP models under the keys that
		// getDataObjectModel looks up later; the button models are appended last.
		ArrayList array = super.getInitDataModelList();
		array.add(model("COM_POOL_SEL", new SJctrCreateLDEVsPoolModel()));
		array.add(model("COM_CAP", new SJctrHdpCapModel()));
		array.add(model("COM_CLPR", new SJctrCreateLDEVsClprModel()));
		array.add(model("COM_TABLE", new SJctrHdpTableModel()));
		super.addBtnDataModel(array);
		return array;
	}

	/**
	 * Pairs a data object with the key that other methods use to fetch it back from the page.
	 */
	private static SJctrCreateLDEVsDataModel model(String key, SJctrDataObjectModel<?> obj) {
		SJctrCreateLDEVsDataModel dataModel = new SJctrCreateLDEVsDataModel();
		dataModel.setKey(key);
		dataModel.setDataObjectModel(obj);
		return dataModel;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(Set<SJctrGetDirectWrapper> directList) {
		directList = super.getModelDirect(directList);
		// Each fetch kind is wrapped as a direct request with a null second argument and an empty
		// search-term list, so no filter is applied.
		SJmoGetKind_IF[] kinds = { new SJmoGetPoolDetail(), new SJmoGetPoolNameInfo(), new SJmoGetPoolVolDetail(),
				new SJmoGetHDPRelationbyPool(), new SJmoGetClprInfo(), new SJmoGetTiPvolStatus() };
		for (SJmoGetKind_IF kind : kinds) {
			directList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return directList;
	}

	@Override
	public boolean checkConstructData() {
		// createInitData runs whatever the base check returns, and the base result is passed
		// through unchanged.
		boolean rtn = super.checkConstructData();
		createInitData();
		return rtn;
	}

	/**
	 * 候補のプール(HDP プール)を組み立て、呼び出し元で選んだプールを選択状態にします。
	 */
	private void createInitData() {
		List<SJmoPoolDetail> poolDetailList = castList(getCache(KEY_CLASS_GETPOOLDETAIL), SJmoPoolDetail.class);
		List<SJmoPoolNameInfo> poolNameList = castList(getCache(KEY_CLASS_GETPOOLNAMEINFO), SJmoPoolNameInfo.class);
		List<SJmoHDPRelationByPool> relList = castList(getCache(SJmoGetHDPRelationbyPool.class), SJmoHDPRelationByPool.class);
		List<SJctrPoolDetail> poolList = new ArrayList<SJctrPoolDetail>();
		for (SJmoPoolDetail moPool : poolDetailList) {
			SJctrPoolDetail pool = new SJctrPoolDetail();
			pool.setData(moPool);
			// Drops any pool that is none of basic, PbTSM or HRT, and any pool with a negative id;
			// for example, a basic pool with id -1 is skipped.
			if ((!pool.isBasic() && !pool.isPbTSM() && !pool.isHrt()) || pool.getPoolId() < 0) {
				continue;
			}
			// If several name entries share the pool id, the last one wins; with no match the pool
			// name stays unset.
			for (SJmoPoolNameInfo name : poolNameList) {
				if (name.getPoolId() == pool.getPoolId()) {
					pool.setPoolName(name.getStrName());
				}
			}
			// The same rule applies to relations: the last match is kept, and no match leaves the
			// relation unset.
			for (SJmoHDPRelationByPool rel : relList) {
				if (rel.getPoolId() == pool.getPoolId()) {
					pool.setHDPRelationByPool(rel);
				}
			}
			poolList.add(pool);
		}
		putCache(KEY_POOL_LIST, poolList);

		List<SJctrPoolDetail> select = new ArrayList<SJctrPoolDetail>();
		// Selected pools follow the order of the pool-index cache; an index with no matching
		// candidate pool adds nothing.
		for (SJmoPoolIndex index : castList(getCache(KEY_CLASS_POOL_INDEX), SJmoPoolIndex.class)) {
			for (SJctrPoolDetail pool : poolList) {
				if (pool.getPoolId() == index.getPoolId()) {
					select.add(pool);
				}
			}
		}
		putCache(KEY_SELECT_POOL, select);
	}

	private SJctrPoolDetail getSelectPool() {
		List<SJctrPoolDetail> select = castList(getCache(KEY_SELECT_POOL), SJctrPoolDetail.class);
		// Only the first selected pool counts; an empty selection gives null, which later code
		// treats as "no pool".
		return select.isEmpty() ? null : select.get(0);
	}

	@Override
	public void refleshModelOjbect() {
		modelReflash();
	}

	/**
	 * 画面部品を、選択したプールに合わせて作り直します。
	 */
	public void modelReflash() {
		List<SJctrPoolDetail> poolList = castList(getCache(KEY_POOL_LIST), SJctrPoolDetail.class);
		SJctrPoolDetail pool = getSelectPool();
		SJctrHdpTableModel table = (SJctrHdpTableModel) getDataObjectModel("COM_TABLE");

		SJctrCreateLDEVsVolumeType2DataModel vol2 = (SJctrCreateLDEVsVolumeType2DataModel) getDataObjectModel("COM_VOLTYPE2");
		// Once the table has rows, the volume-type input is disabled, so the type cannot change
		// under volumes that are already added.
		vol2.refData_HDP(poolList);
		if (table.getAllRowData().size() > 0) {
			vol2.setAllEnable(false);
		}
		vol2.setDirtyAll();

		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel) getDataObjectModel("COM_EMUTYPE");
		// Emulation choices depend on the volume-type selection, and the capacity range depends on
		// the emulation, so this order must be kept.
		emu.refData_HDP(vol2.getSelect());
		emu.setDirtyAll();

		SJctrCreateLDEVsPoolModel poolModel = (SJctrCreateLDEVsPoolModel) getDataObjectModel("COM_POOL_SEL");
		poolModel.refData(poolList, castList(getCache(KEY_SELECT_POOL), SJctrPoolDetail.class));

		SJctrHdpCapModel cap = (SJctrHdpCapModel) getDataObjectModel("COM_CAP");
		// pool may be null here; the capacity model then clears its input.
		cap.refData(pool, getRemLDEVID(), emu.getSelection());
		cap.setDirtyAll();

		SJctrCreateLDEVsClprModel clpr = (SJctrCreateLDEVsClprModel) getDataObjectModel("COM_CLPR");
		clpr.refData(getCache(KEY_CLASS_CLPR_INFO));
		clpr.setDirtyAll();

		SJctrCreateLDEVsLDEVNameDataModel ldevName = (SJctrCreateLDEVsLDEVNameDataModel) getDataObjectModel("COM_LDEVNAME");
		ldevName.refData();
		ldevName.setDirtyAll();
	}

	@Override
	public void changeVolType2Action() {
		modelReflash();
	}

	@Override
	public void changeEmuTypeAction() {
		// A change of emulation type only affects the capacity range, so it reuses the capacity
		// refresh.
		changeCapacityAction();
	}

	@Override
	public void changeCapacityAction() {
		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel) getDataObjectModel("COM_EMUTYPE");
		SJctrHdpCapModel cap = (SJctrHdpCapModel) getDataObjectModel("COM_CAP");
		// Only the capacity model is recomputed, against the current pool, the remaining LDEV ids
		// and the emulation.
		cap.refData(getSelectPool(), getRemLDEVID(), emu.getSelection());
		cap.setDirty();
	}

	@Override
	public void changeCapacityListAction() {
		changeCapacityAction();
	}

	/**
	 * プールの選択ダイアログを開きます(プール種別に合うプールが候補です)。
	 */
	@Override
	public void enterSelectFreePoolAction() {
		SJctrCreateLDEVsPoolModel poolModel = (SJctrCreateLDEVsPoolModel) getDataObjectModel("COM_POOL_SEL");
		List<SJctrPoolDetail> candidates = new ArrayList<SJctrPoolDetail>();
		for (SJctrPoolDetail pool : castList(getCache(KEY_POOL_LIST), SJctrPoolDetail.class)) {
			// A pool is offered only when its PbTSM flag matches the state of the PbTSM radio
			// button.
			if (pool.isPbTSM() == poolModel.isPbTSMRadioBtn()) {
				candidates.add(pool);
			}
		}
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put("SEL_KEY_POOLDETAIL", candidates);
		map.put("SEL_KEY_POOLINDEX", getCache(KEY_SELECT_POOL));
		List<?> poolVol = getCache(KEY_CLASS_GETPOOLVOLINFO);
		// The dialog receives an empty list rather than null when no pool-volume info is cached.
		map.put("SEL_KEY_POOLVOLINF", poolVol == null ? new ArrayList<Object>() : poolVol);
		// The dialog's result comes back through exitDialogAction.
		_BaseDC.callAddUpdateDisp(_BaseDC.callCreateDialog(SJctrHdpSelectPoolDC.class, map));
	}

	@Override
	public void exitDialogAction(Map<String, List<?>> carryMap) {
		super.exitDialogAction(carryMap);
		// Only a carried "SEL_KEY_POOLINDEX" list replaces the selection; a null map or a missing
		// key keeps the current selection and skips the refresh.
		List<?> poolList = (carryMap == null) ? null : carryMap.get("SEL_KEY_POOLINDEX");
		if (poolList != null) {
			putCache(KEY_SELECT_POOL, new ArrayList<Object>(poolList));
			modelReflash();
			setDirtyAll();
		}
	}

	/**
	 * 選択したプールに、入力した容量と数の仮想ボリュームを加えます。
	 */
	@Override
	public void enterAddAction() {
		SJctrPoolDetail pool = getSelectPool();
		// Without a selected pool, an error is shown and nothing is added.
		if (pool == null) {
			SJctrCVSUtility.output_Error(ERR_FUNC, ERR_MODULE, 105158, null);
			return;
		}
		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel) getDataObjectModel("COM_EMUTYPE");
		String strEmu = emu.getSelection();
		SJctrHdpCapModel cap = (SJctrHdpCapModel) getDataObjectModel("COM_CAP");
		SJctrCreateLDEVsLDEVNameDataModel ldevName = (SJctrCreateLDEVsLDEVNameDataModel) getDataObjectModel("COM_LDEVNAME");
		SJctrCreateLDEVsClprModel clpr = (SJctrCreateLDEVsClprModel) getDataObjectModel("COM_CLPR");
		SJctrHdpTableModel table = (SJctrHdpTableModel) getDataObjectModel("COM_TABLE");

		// Capacity and count are checked before they are read below.
		cap.chkData();
		cap.chkData_num();
		// Index 0 feeds the LBA size, index 1 the LDEV size and index 2 the total LBA for every
		// new volume.
		long[] lMaxLBA = cap.getCapacitySimple(strEmu, 1, true);
		int iNum = cap.getNum();
		ldevName.checkLDEVName(iNum);
		ArrayList<SJctrLDEVDetail> ldevList = createLDEVDetailList(iNum, VOLTYPE_HDP);
		int iCLPR = SJctrCVSUtility.i_sCLPR(clpr.getSelection());
		String strCLPR = SJctrCVSUtility.s_sCLPRName(clpr.getSelection());
		for (SJctrLDEVDetail detail : ldevList) {
			// The size stored is half of element 1; for example, 2048 gives 1024.
			detail.setLLDEVSize(lMaxLBA[1] / 2);
			detail.setLLDEVLBASize(lMaxLBA[0]);
			detail.setLTotalLBA(lMaxLBA[2]);
			detail.setIRaidLevel(0);
			detail.setSCLPR((short) iCLPR);
			detail.setCLPRName(strCLPR);
			detail.setIRelationPoolID(pool.getPoolId());
			detail.setStrPoolName(pool.getPoolName());
			detail.setBPoolType(true);
			detail.setBPbTSM(pool.isPbTSM());
			detail.setbVvol(true);
			detail.setbCvsVolume(true);
			// Each volume is counted into the pool's tally, so the next refData narrows the pool's
			// remaining count; enterDeleteAction reverses this with delVolSize.
			pool.addVolSize(detail);
			super.addCVDEV(detail);
		}
		// New rows are inserted at position 0, then the sort is reset and the new rows become the
		// selection.
		table.addRowData(ldevList, 0);
		table.setSortColumn(null, Boolean.TRUE);
		table.setMainframeVolumeFlg(getDataUty().isMainframe(strEmu));
		// The cache mirrors the full table so other steps see the current volume list.
		putCache("KEY_ADD_LDEV_DETAIL", table.getAllRowData());
		table.makeDataObject();
		table.setRowSelectionList(new ArrayList<Object>(ldevList));
		modelReflash();
		setDirtyAll();
	}

	@Override
	public void enterDeleteAction() {
		SJctrHdpTableModel table = (SJctrHdpTableModel) getDataObjectModel("COM_TABLE");
		List<?> ldevList = table.getSelectedRowData();
		// With nothing selected, an error is shown, but the page is still refreshed.
		if (ldevList.size() > 0) {
			super.deleteLDEV(ldevList);
			for (SJctrLDEVDetail ldev : castList(ldevList, SJctrLDEVDetail.class)) {
				// A deleted volume's size goes back to the pool whose id matches the volume's
				// relation pool id.
				for (SJctrPoolDetail pool : castList(getCache(KEY_POOL_LIST), SJctrPoolDetail.class)) {
					if (pool.getPoolId() == ldev.getIRelationPoolID()) {
						pool.delVolSize(ldev);
					}
				}
			}
			table.removeSelectedRowData();
			// The mainframe flag is cleared only when the table becomes empty.
			if (table.getAllRowData().size() == 0) {
				table.setMainframeVolumeFlg(false);
			}
			putCache("KEY_ADD_LDEV_DETAIL", table.getAllRowData());
			table.makeDataObject();
		} else {
			SJctrCVSUtility.output_Error(ERR_FUNC, ERR_MODULE, ERR_NO_SELECT, null);
		}
		modelReflash();
		setDirtyAll();
	}

	@Override
	public void setChangeLdevData(List<SJctrLDEVDetail> newLDEVList, List<SJctrLDEVDetail> oldLDEVList) {
		SJctrHdpTableModel table = (SJctrHdpTableModel) getDataObjectModel("COM_TABLE");
		// Row indices are captured before removal, so each replacement goes back to its old
		// position.
		int[] index = table.getSelectedRows();
		List<?> removed = table.removeSelectedRowData();
		List<Object> newRows = new ArrayList<Object>();
		// Removed rows and new details pair by position and stop at the shorter list; for example,
		// 3 selected rows and 2 new details reinsert only 2.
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
		SJctrHdpTableModel table = (SJctrHdpTableModel) getDataObjectModel("COM_TABLE");
		// The selection is saved, every row is removed and rebuilt in the same order with its SSID
		// recomputed, and then the saved indices are selected again.
		int[] selected = table.getSelectedRows();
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
	 * 確認データ(作成する仮想ボリューム)を作ります。
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void createConfirmData() {
		super.createConfirmData();
		SJctrHdpTableModel table = (SJctrHdpTableModel) getDataObjectModel("COM_TABLE");
		// Sorting works on a copy, so the table's own row list keeps its order; the rows' natural
		// ordering is used.
		List ldevList = new ArrayList(table.getAllRowData());
		if (ldevList.size() > 0) {
			SJctrCreateLDEVsHdpConfirmData data = new SJctrCreateLDEVsHdpConfirmData();
			Collections.sort(ldevList);
			data.setLdevDetailList(ldevList);
			data.setAllRsgsList(castList(getCache(KEY_CLASS_GETRSGDETAIL), SJmoRSGgetAllRsgs.class));
			data.setVDkcList(castList(getCache(KEY_CLASS_GETHUVMVDKC), SJmoHUVMVirtualDkc.class));
			data.setVLdevList(castList(getCache(KEY_CLASS_GETHUVMVLDEV), SJmoHUVMVirtualLdev.class));
			data.setIsHM(SJctrCreateLDEVsBaseDC.isHM());
			List<SJctrCreateLDEVsHdpConfirmData> confirmDataList = new ArrayList<SJctrCreateLDEVsHdpConfirmData>();
			confirmDataList.add(data);
			// The confirm cache always holds exactly one data object.
			putCache(KEY_CLASS_CONFIRMDATA, confirmDataList);
		} else {
			// An empty table produces an error, and no confirm data is stored.
			SJctrCVSUtility.output_Error(ERR_FUNC, ERR_MODULE, ERR_NO_SELECT, null);
		}
	}
}
