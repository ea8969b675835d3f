/*
 * Builds and applies the "change settings" step for a set of already selected HA replication
 * pairs. makeDataModel reads the selected pairs from the proxy cache and pre-fills the secondary
 * volume, initial copy type, copy pace and ALUA mode controls. A control is pre-filled only when
 * every selected pair shares the same value; otherwise it is cleared. getModifiedPairInfoList then
 * writes the values of the checked controls back onto those cached pair objects.
 */
package lanvivan.sn2.controller.wizard.replication.remote.changesettings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrBaseSecondaryVolumeDataModel;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJctrChangeHaSettingsDC extends SJctrChangeSettingsBaseDC {

	public SJctrChangeHaSettingsDC() {
		super(4);
	}

	/**
	 * DataModelの設定
	 */
	@Override
	public void setDataModel() {
		// Each setting is registered as a checkbox model plus a value model, and
		// getModifiedPairInfoList applies a value only when its checkbox is selected.
		addDataObjectModel("COM_BASE_SVOL_CHK", new SJctrCheckBoxDataModel());		// Set secondary volume
		addDataObjectModel("COM_SVOL_SELECTION", new SJctrBaseSecondaryVolumeDataModel());	// secondary volume selection

		//Interval value
		addDataObjectModel("COM_INTERVAL_VALUE", new SJctrComboBoxDataModel());

		//Initial copy type chk
		addDataObjectModel("COM_INIT_COPY_TYPE_CHK", new SJctrCheckBoxDataModel());
		//Initial copy type
		addDataObjectModel("COM_INITIAL_COPY_TYPE", new SJctrComboBoxDataModel());

		//Copy Pace chk
		addDataObjectModel("COM_COPY_PACE_CHK", new SJctrCheckBoxDataModel());
		//Copy Pace Value
		addDataObjectModel("COM_COPY_PACE_TXT", new SJctrTextBoxDataModel());

		// ALUA mode chk
		addDataObjectModel("COM_ALUA_MODE_CHK", new SJctrCheckBoxDataModel());
		// ALUA mode value
		addDataObjectModel("COM_ALUA_MODE", new SJctrComboBoxDataModel());
	}

	/**
	 * Returns only the values common to all selected pairs, keyed by small integers that
	 * makeDataModel reads back. Each attribute is gathered into a set, so a set of size 1 means
	 * every pair agrees. For example, three pairs with copy pace 5, 5 and 5 give key 8 → 5, while
	 * paces 5 and 7 leave key 8 absent. An empty pair list yields an empty map.
	 */
	@Override
	protected Map<Integer, Object> getDelegatePairInfo() {
		Map<Integer, Object> deligateInfo = new HashMap<Integer, Object>();
		List<SJctrCreateHaPairVolInfo> selectedPairList = getHaPairInfo();

		Set<Short> portId = new HashSet<Short>(1);
		Set<Short> hgId = new HashSet<Short>(1);
		Set<Integer> lunId = new HashSet<Integer>(1);
		Set<Integer> initType = new HashSet<Integer>(1);
		Set<Integer> copyPace = new HashSet<Integer>(1);
		Set<Integer> aluaMode = new HashSet<Integer>(1);

		for (SJctrCreateHaPairVolInfo selectedPair : selectedPairList) {
			SJmoLuIndex luIndex = selectedPair.getPairLU();

			portId.add(luIndex.getSPort());
			hgId.add(luIndex.getSHostGroup());
			lunId.add(luIndex.getILUN());
			initType.add(selectedPair.getInitCopyType());
			copyPace.add(selectedPair.getICopyPace());
			aluaMode.add(selectedPair.getAluaMode());
		}

		// PortId
		if (portId.size() == 1) {
			// Host group and LUN are nested under port. Host group is recorded only when port is
			// common, and LUN only when port and host group are both common. So two pairs on ports
			// 0 and 1 leave keys 3, 4 and 5 absent even if their host groups match.
			deligateInfo.put(3, portId.iterator().next());
			// HostGroupId
			if (hgId.size() == 1) {
				deligateInfo.put(4, hgId.iterator().next());
				// LUN
				if (lunId.size() == 1) {
					deligateInfo.put(5, lunId.iterator().next());
				}
			}
		}
		// Initial copy type
		if (initType.size() == 1) {
			// Unlike the address keys, these three settings are judged independently of each other
			// and of the address.
			deligateInfo.put(7, initType.iterator().next());
		}
		// Copy Pace
		if (copyPace.size() == 1) {
			deligateInfo.put(8, copyPace.iterator().next());
		}
		// ALUA mode
		if (aluaMode.size() == 1) {
			deligateInfo.put(17, aluaMode.iterator().next());
		}

		return deligateInfo;
	}

	/**
	 * Overwrites only the checked settings on the pair objects obtained from the
	 * KEY_SELECTED_PAIRS cache. Unchecked settings keep their current per-pair values.
	 */
	@Override
	public List<? extends SJmoReplicationPairVolInfo> getModifiedPairInfoList() {
		List<SJctrCreateHaPairVolInfo> pairInfoList = getHaPairInfo();

		// ============== Get Svol ID ==============
		boolean isCheckedBaseSvol = ((SJctrSelectableDataModel)
						getDataObjectModel("COM_BASE_SVOL_CHK")).isSelect();
		List<SJmoLuIndex> svolList = null;
		if (isCheckedBaseSvol) {
			SJctrBaseSecondaryVolumeDataModel baseSvolModel =
					(SJctrBaseSecondaryVolumeDataModel) getDataObjectModel("COM_SVOL_SELECTION");
			// The pair model is taken from the first pair, so this branch needs a non-empty pair
			// list.
			int modelId = pairInfoList.get(0).getIPairModel();
			int selectedInterval = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
							(SJctrComboBoxDataModel) getDataObjectModel("COM_INTERVAL_VALUE"));
			@SuppressWarnings("unchecked")
			List<Integer> usedRemoteLun = (List<Integer>) getProxy().getCache(
					"KEY_USED_SVOL_INDEX_LIST");
			// Requests one secondary LUN per pair, passing the LUNs already in use from the cache
			// and the chosen interval.
			svolList = SJctrCreateRemotePairUtility.getSvolLunList(
					null, usedRemoteLun, pairInfoList.size(),
					modelId, baseSvolModel, false, selectedInterval);
		}

		// ============== Get InitialCopyType ==============
		boolean isCheckedInitCopyType =
					((SJctrSelectableDataModel) getDataObjectModel("COM_INIT_COPY_TYPE_CHK")).isSelect();
		// -1 is only a placeholder. It is never written to a pair, because the write loop checks
		// the same flag.
		int initCopyType = -1;
		if (isCheckedInitCopyType) {
			initCopyType = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
							(SJctrComboBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_TYPE"));
		}

		// ============== Get CopyPace ==============
		boolean isCheckedCopyPace =
					((SJctrSelectableDataModel)getDataObjectModel("COM_COPY_PACE_CHK")).isSelect();
		int copyPace = -1;
		if (isCheckedCopyPace) {
			copyPace = SJctrRemoteReplicationUtility.getValueTextBoxNum(
							(SJctrTextBoxDataModel) getDataObjectModel("COM_COPY_PACE_TXT"));
		}

		// ============== Get ALUA mode ==============
		boolean isCheckedAluaMode = ((SJctrSelectableDataModel) getDataObjectModel("COM_ALUA_MODE_CHK")).isSelect();
		int aluaMode = -1;
		if (isCheckedAluaMode) {
			aluaMode = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(
					(SJctrComboBoxDataModel) getDataObjectModel("COM_ALUA_MODE"));
		}

		//Set data
		for (int i = 0; i < pairInfoList.size(); i++) {
			if (isCheckedBaseSvol) {	// Secondary Volume
				// svolList is indexed in step with pairInfoList, so it must hold at least as many
				// entries as there are pairs.
				pairInfoList.get(i).setPairLU(svolList.get(i));
			}
			if (isCheckedInitCopyType) {	// Initial Copy Type
				pairInfoList.get(i).setInitCopyType(initCopyType);
			}
			if (isCheckedCopyPace) {	// Copy Pace
				pairInfoList.get(i).setICopyPace(copyPace);
			}
			if (isCheckedAluaMode) {	// ALUA mode
				// The chosen ALUA value is stored both as the selection and as the mode itself.
				pairInfoList.get(i).setAluaModeSelection(aluaMode);
				pairInfoList.get(i).setAluaMode(aluaMode);
			}
		}
		// The same list returned by the cache lookup is returned, now carrying the applied
		// changes.
		return pairInfoList;

	}

	/**
	 * Make Data Model
	 */
	@Override
	public void makeDataModel() {

		// Base-class setup runs first, because the COM_VIEW_INFO model fetched below is not
		// registered in setDataModel.
		super.makeDataModelSuperClass();

		try {
			SJbaseUserSessionInterface us = getOwner().getUserSession();

			isLunDec = SJctrRemoteReplicationUtility.isLunDec(us);

			SJctrSimpleDataModel viewInfo = (SJctrSimpleDataModel) getDataObjectModel("COM_VIEW_INFO");
			// Publishes the LUN display flag into the shared view data under COM_LUN_ID_DEC.
			viewInfo.getManageData().setData("COM_LUN_ID_DEC", isLunDec);
			// make combobox
			Map<Integer , Object> pairInfo = getDelegatePairInfo();
			int iModel = -1;

			// The pair list is read from the cache here and again inside getDelegatePairInfo. Its
			// first element supplies the model, so an empty list fails at this point.
			List<SJctrCreateHaPairVolInfo> pairList = getHaPairInfo();
			iModel = pairList.get(0).getIPairModel();
			SJctrBaseSecondaryVolumeDataModel baseSvolModel =
					(SJctrBaseSecondaryVolumeDataModel) getDataObjectModel("COM_SVOL_SELECTION");

			// ポートID
			baseSvolModel.makeRemotePortIdModel(iModel);

			SJctrComboBoxDataModel portIdModel = baseSvolModel.getPortIdModel();
			// A missing key means the pairs differ, so the combo is cleared instead of showing one
			// pair's value. Because of the nesting in getDelegatePairInfo, a cleared port also
			// leaves host group and LUN cleared.
			if (null == pairInfo.get(3)) {
				portIdModel.clearSelection();
			} else {
				portIdModel.setSelection(String.valueOf(pairInfo.get(3)));
			}

			// ホストグループID
			SJctrComboBoxDataModel remoteHgIdModel = baseSvolModel.getHgIdModel();
			if (null == pairInfo.get(4)) {
				remoteHgIdModel.clearSelection();
			} else {
				remoteHgIdModel.setSelection(String.valueOf(pairInfo.get(4)));
			}

			// LUN
			SJctrComboBoxDataModel remoteLunIdModel = baseSvolModel.getLunIdModel();
			if (null == pairInfo.get(5)) {
				remoteLunIdModel.clearSelection();
			} else {
				remoteLunIdModel.setSelection(String.valueOf(pairInfo.get(5)));
			}

			// Interval
			SJctrComboBoxDataModel intervalModel =
					(SJctrComboBoxDataModel) getDataObjectModel("COM_INTERVAL_VALUE");
			// Fills the interval choices from 0 up to and including NUM_MAX_LUN, which is
			// NUM_MAX_LUN + 1 items, and defaults to the first one (0).
			for (int i = 0; i <= SJmoDataMacro_IF.NUM_MAX_LUN; i++) {
				intervalModel.addItem(String.valueOf(i));
			}
			intervalModel.setSelectedIndex(0);

			// InitialCopyType
			SJctrComboBoxDataModel cpyTypeCmb =
					(SJctrComboBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_TYPE");
			SJctrComUtility comUty = getOwner().getComUtility();
			// The item keys 1 and 0 are the numbers that getSelectedComboboxKeyNum later returns
			// for the initial copy type.
			cpyTypeCmb.addItem(String.valueOf(1),
					comUty.getGuidance("INIT_CP_TYPE_ENTIRE_VOL"));
			cpyTypeCmb.addItem(String.valueOf(0),
					comUty.getGuidance("NONE"));
			if (null != pairInfo.get(7)) {
				cpyTypeCmb.setSelection(String.valueOf(pairInfo.get(7)));
			} else {
				cpyTypeCmb.clearSelection();
			}

			// CopyPace
			Integer copyPaceValue = (Integer) pairInfo.get(8);

			// The copy pace text model is initialised through the utility before its value is set,
			// so the value assigned below is the last one written.
			SJctrCreateRemotePairUtility.initCopyPaceTextBoxDataModel(this);
			SJctrTextBoxDataModel copyPaceTxt = (SJctrTextBoxDataModel) getDataObjectModel("COM_COPY_PACE_TXT");
			if (null != copyPaceValue) {
				copyPaceTxt.setValue(copyPaceValue.toString());
			} else {
				// An empty string is shown when the selected pairs have different copy paces.
				copyPaceTxt.setValue("");
			}

			// ALUA mode
			SJctrComboBoxDataModel aluaMode = (SJctrComboBoxDataModel) getDataObjectModel("COM_ALUA_MODE");
			// ALUA keys 1 and 2 are compared as strings against the common value from key 17.
			aluaMode.addItem(String.valueOf(1), comUty.getGuidance("ENABLE"));
			aluaMode.addItem(String.valueOf(2), comUty.getGuidance("DISABLE"));
			if (null != pairInfo.get(17)) {
				aluaMode.setSelection(String.valueOf(pairInfo.get(17)));
			} else {
				aluaMode.clearSelection();
			}

		} catch (SJcException e) {
			// Any SJcException raised while building the models is replaced by a remote
			// replication exception created with code 107002.
			throw SJctrCreateRemotePairUtility.createRemoteReplicationException(107002);
		}
	}

	@SuppressWarnings("unchecked")
	private List<SJctrCreateHaPairVolInfo> getHaPairInfo() {
		// The selected pairs are shared through the proxy cache under KEY_SELECTED_PAIRS. The
		// unchecked cast assumes that this cache entry holds SJctrCreateHaPairVolInfo elements.
		List<SJctrCreateHaPairVolInfo> inheritedList = (List<SJctrCreateHaPairVolInfo>) getProxy().getCache(
				"KEY_SELECTED_PAIRS");
		return inheritedList;
	}

}
