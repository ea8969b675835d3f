/*
 * Backs a bulk-edit dialog for selected Universal Replicator pairs whose secondary volumes are
 * addressed by port, host group and LUN. setDataModel registers the dialog models under string
 * keys, each editable item as a checkbox model followed by a value model; the other two methods
 * read them back by those keys. getDelegatePairInfo scans the pairs from getUrPairInfo and reports
 * only values that all of them share, for prefilling the dialog. getModifiedPairInfoList reads the
 * models and writes each checked item onto every pair, leaving unchecked items as they were.
 */
package lanvivan.sn2.controller.wizard.replication.remote.changesettings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrBaseSecondaryVolumeDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * リモートレプリケーション[Universal Replicator]ペア一括設定クラス
 *
 */
public class SJctrChangeUrSettingsDC extends SJctrChangeSettingsBaseDC {

	/**
	 * コンストラクタ.<br>
	 */
	public SJctrChangeUrSettingsDC() {
		// Passes 2 to the base constructor, where the CU/LDEV variant of this dialog passes 3.
		super(2);
	}

	/**
	 * ダイアログの各項目のデータモデルを登録する.
	 */
	@Override
	public void setDataModel() {
		// The keys here must match the ones getModifiedPairInfoList looks up and casts; each
		// checkbox key gates the value key that follows it.
		addDataObjectModel("COM_BASE_SVOL_CHK", new SJctrCheckBoxDataModel());
		addDataObjectModel("COM_SVOL_SELECTION", new SJctrBaseSecondaryVolumeDataModel());
		addDataObjectModel("COM_INTERVAL_VALUE", new SJctrComboBoxDataModel());
		addDataObjectModel("COM_INIT_COPY_TYPE_CHK", new SJctrCheckBoxDataModel());
		addDataObjectModel("COM_INITIAL_COPY_TYPE", new SJctrComboBoxDataModel());
		addDataObjectModel("COM_INIT_COPY_PRIORITY_CHK", new SJctrCheckBoxDataModel());
		addDataObjectModel("COM_INITIAL_COPY_PRIORITY", new SJctrTextBoxDataModel());
		addDataObjectModel("COM_ERROR_LEVEL_CHK", new SJctrCheckBoxDataModel());
		addDataObjectModel("COM_ERROR_LEVEL", new SJctrComboBoxDataModel());
	}

	/*
	 * 選択ペア間で値が一意の項目だけをデリゲート情報として返す.
	 */
	/**
	 *
	 * @see lanvivan.sn2.controller.wizard.replication.remote.changesettings.SJctrChangeSettingsBaseDC#getDelegatePairInfo()
	 */
	@Override
	protected Map<Integer, Object> getDelegatePairInfo() {
		// An entry is added only when every selected pair holds the same value for that field, so
		// a missing key means the pairs differ.
		final Map<Integer, Object> deligateInfo = new HashMap<>();

		final List<SJctrCreateUniversalReplicatorPairVolInfo> selectedPairList = getUrPairInfo();

		// Each set gathers the distinct values of one field, and a size of 1 after the loop means
		// all pairs agree; with no selected pairs every set is empty and an empty map is returned.
		final Set<Short> portId = new HashSet<>(1);
		final Set<Short> hgId = new HashSet<>(1);
		final Set<Integer> lunId = new HashSet<>(1);
		final Set<Integer> initType = new HashSet<>(1);
		final Set<Integer> priority = new HashSet<>(1);
		final Set<Integer> errLv = new HashSet<>(1);

		for (final SJctrCreateUniversalReplicatorPairVolInfo selectedPair : selectedPairList) {
			// Port, host group and LUN are taken from the LU path of the pair's secondary volume.
			final SJmoLuIndex luIndex = selectedPair.getSVolLuPath().getLuPath();
			portId.add(luIndex.getSPort());
			hgId.add(luIndex.getSHostGroup());
			lunId.add(Integer.valueOf(luIndex.getILUN()));

			initType.add(Integer.valueOf(selectedPair.getInitCopyType()));
			priority.add(Integer.valueOf(selectedPair.getCopyPriority()));
			errLv.add(Integer.valueOf(selectedPair.getErrLv()));
		}

		// ポートは1つの時だけデリゲート
		if (portId.size() == 1) {
			// These checks nest: host group is delegated only when the port is unique, and LUN
			// only when both are; ports {1,1}, host groups {0,2}, LUNs {5,5} yield only key 3 even
			// though the LUNs match.
			deligateInfo.put(3, portId.iterator().next());
			// ホストグループは1つの時だけデリゲート
			if (hgId.size() == 1) {
				deligateInfo.put(4, hgId.iterator().next());
				// LUNは1つの時だけデリゲート
				if (lunId.size() == 1) {
					deligateInfo.put(5, lunId.iterator().next());
				}
			}
		}

		// Copy settings are tested independently of the address fields and of each other.
		if (initType.size() == 1) {
			deligateInfo.put(7, initType.iterator().next());
		}

		if (priority.size() == 1) {
			deligateInfo.put(9, priority.iterator().next());
		}

		if (errLv.size() == 1) {
			deligateInfo.put(14, errLv.iterator().next());
		}

		return deligateInfo;
	}

	/**
	 *
	 * @see lanvivan.sn2.controller.wizard.replication.remote.changesettings.SJctrChangeSettingsBaseDC#getModifiedPairInfoList()
	 */
	@Override
	public List<? extends SJmoReplicationPairVolInfo> getModifiedPairInfoList() {

		// The pairs are changed through their setters, and this same list is returned.
		final List<SJctrCreateUniversalReplicatorPairVolInfo> pairInfoList = getUrPairInfo();

		// A value is read only when its checkbox is selected; unchecked items keep -1, which is
		// never written because the loop tests the same flags again.
		final boolean isCheckedBaseSvol = ((SJctrSelectableDataModel) getDataObjectModel("COM_BASE_SVOL_CHK")).isSelect();
		List<SJmoLuIndex> svolList = null;
		if (isCheckedBaseSvol) {
			final SJctrBaseSecondaryVolumeDataModel baseSvolModel = (SJctrBaseSecondaryVolumeDataModel) getDataObjectModel("COM_SVOL_SELECTION");
			// The selection must hold at least one pair when base SVOL is checked, since the model
			// ID is taken from the first pair.
			final int modelId = pairInfoList.get(0).getModelId();
			final int selectedInterval = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_INTERVAL_VALUE"));
			@SuppressWarnings("unchecked")
			final List<Integer> usedRemoteLun = (List<Integer>) getProxy().getCache("KEY_USED_SVOL_INDEX_LIST");
			svolList = SJctrCreateRemotePairUtility.getSvolLunList(null, usedRemoteLun, pairInfoList.size(), modelId, baseSvolModel, false, selectedInterval);
		}
		final boolean isCheckedInitCopyType = ((SJctrSelectableDataModel) getDataObjectModel("COM_INIT_COPY_TYPE_CHK")).isSelect();
		int initCopyType = -1;
		if (isCheckedInitCopyType) {
			initCopyType = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_TYPE"));
		}
		final boolean isCheckedInitCopyPriority = ((SJctrSelectableDataModel) getDataObjectModel("COM_INIT_COPY_PRIORITY_CHK")).isSelect();
		int initCopyPriority = -1;
		if (isCheckedInitCopyPriority) {
			initCopyPriority = SJctrRemoteReplicationUtility.getValueTextBoxNum((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY"));
		}
		final boolean isCheckedErrorLevel = ((SJctrSelectableDataModel) getDataObjectModel("COM_ERROR_LEVEL_CHK")).isSelect();
		int errLv = -1;
		if (isCheckedErrorLevel) {
			errLv = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_ERROR_LEVEL"));
		}

		for (int i = 0; i < pairInfoList.size(); i++) {
			if (isCheckedBaseSvol) {
				// The i-th generated LU path goes to the i-th pair, so svolList must have at least
				// as many entries as pairInfoList.
				pairInfoList.get(i).getSVolLuPath().setLuPath(svolList.get(i));
			}
			if (isCheckedInitCopyType) {
				pairInfoList.get(i).setInitCopyType(initCopyType);
			}
			if (isCheckedInitCopyPriority) {
				pairInfoList.get(i).setCopyPriority(initCopyPriority);
			}
			if (isCheckedErrorLevel) {
				pairInfoList.get(i).setErrLv(errLv);
			}
		}
		return pairInfoList;
	}
}
