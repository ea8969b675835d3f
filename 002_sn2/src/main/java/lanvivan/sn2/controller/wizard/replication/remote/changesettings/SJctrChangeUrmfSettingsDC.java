/*
 * Backs a bulk-edit dialog for selected Universal Replicator pairs whose secondary volumes are
 * addressed by CU and LDEV, with an extra CFW item. setDataModel registers checkbox and value
 * models under string keys, which the other two methods read back. getDelegatePairInfo gathers
 * each field's distinct values across the pairs from getUrPairInfo and returns only the fields
 * where all pairs agree, so the dialog can be prefilled. getModifiedPairInfoList reads the dialog,
 * builds new secondary LDEV indexes when base SVOL is checked, and applies each checked item to
 * every pair.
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
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * リモートレプリケーションペア一括設定クラス（CU/LDEV指定）
 *
 */
public class SJctrChangeUrmfSettingsDC extends SJctrChangeSettingsBaseDC {
	
	/**
	 * コンストラクタ.<br>
	 */
	public SJctrChangeUrmfSettingsDC() {
		// Passes 3 to the base constructor, where the port/host group/LUN variant passes 2.
		super(3);
	}

	/**
	 * ダイアログの各項目のデータモデルを登録する.
	 */
	@Override
	public void setDataModel() {
		// The keys must match the lookups in getModifiedPairInfoList; each checkbox key gates the
		// value key registered after it, and COM_CFW_CHK with COM_CFW is the item the
		// LUN-addressed variant lacks.
		addDataObjectModel("COM_BASE_SVOL_CHK", new SJctrCheckBoxDataModel());
		addDataObjectModel("COM_SVOL_SELECTION", new SJctrBaseSecondaryVolumeDataModel());
		addDataObjectModel("COM_INTERVAL_VALUE", new SJctrComboBoxDataModel());
		addDataObjectModel("COM_INIT_COPY_TYPE_CHK", new SJctrCheckBoxDataModel());
		addDataObjectModel("COM_INITIAL_COPY_TYPE", new SJctrComboBoxDataModel());
		addDataObjectModel("COM_INIT_COPY_PRIORITY_CHK", new SJctrCheckBoxDataModel());
		addDataObjectModel("COM_INITIAL_COPY_PRIORITY", new SJctrTextBoxDataModel());
		addDataObjectModel("COM_ERROR_LEVEL_CHK", new SJctrCheckBoxDataModel());
		addDataObjectModel("COM_ERROR_LEVEL", new SJctrComboBoxDataModel());
		addDataObjectModel("COM_CFW_CHK", new SJctrCheckBoxDataModel());
		addDataObjectModel("COM_CFW", new SJctrComboBoxDataModel());
	}

	/**
	 * 
	 * @see lanvivan.sn2.controller.wizard.replication.remote.changesettings.SJctrChangeSettingsBaseDC#getDelegatePairInfo()<b>
	 *      <hr>
	 *      説明：選択ペア間で値が一意の項目だけをデリゲート情報として返す<b>
	 */
	@Override
	protected Map<Integer, Object> getDelegatePairInfo() {
		// A key gets an entry only when its field holds one value across the whole selection, and
		// an empty selection gives an empty map.
		final Map<Integer, Object> deligateInfo = new HashMap<>();

		final List<SJctrCreateUniversalReplicatorPairVolInfo> selectedPairList = getUrPairInfo();
		
		// A set that ends with size 1 means every pair agrees on that field.
		final Set<Short> cu = new HashSet<>(1);
		final Set<Short> ldev = new HashSet<>(1);
		final Set<Integer> initType = new HashSet<>(1);
		final Set<Integer> priority = new HashSet<>(1);
		final Set<Integer> errLv = new HashSet<>(1);
		final Set<Integer> cfw = new HashSet<>(1);

		for (final SJctrCreateUniversalReplicatorPairVolInfo selectedPair : selectedPairList) {
			// CU and LDEV are read directly from the pair rather than from an LU path.
			cu.add(Short.valueOf(selectedPair.getSCu()));
			ldev.add(Short.valueOf(selectedPair.getSLdev()));
			initType.add(Integer.valueOf(selectedPair.getInitCopyType()));
			priority.add(Integer.valueOf(selectedPair.getCopyPriority()));
			errLv.add(Integer.valueOf(selectedPair.getErrLv()));
			cfw.add(Integer.valueOf(selectedPair.getCFW()));
		}
		
		// CUは1つの時だけデリゲート
		if (cu.size() == 1) {
			// LDEV is delegated only when the CU is also unique; CUs {0,1} with LDEVs {7,7} yield
			// no key 1 or key 2.
			deligateInfo.put(1, cu.iterator().next());
			// LDevは1つの時だけデリゲート
			if (ldev.size() == 1) {
				deligateInfo.put(2, ldev.iterator().next());
			}
		}
		
		// Copy settings and CFW are tested independently of CU and LDEV and of each other.
		if (initType.size() == 1) {
			deligateInfo.put(7, initType.iterator().next());
		}
		
		if (priority.size() == 1) {
			deligateInfo.put(9, priority.iterator().next());
		}
		
		if (errLv.size() == 1) {
			deligateInfo.put(14, errLv.iterator().next());
		}
		
		// CFW gets its own key 15, which only this class fills.
		if (cfw.size() == 1) {
			deligateInfo.put(15, cfw.iterator().next());
		}

		return deligateInfo;
	}

	/**
	 * 
	 * @see lanvivan.sn2.controller.wizard.replication.remote.changesettings.SJctrChangeSettingsBaseDC#getModifiedPairInfoList()<b>
	 *      <hr>
	 *      説明：ダイアログウィンドウの入力情報を基に、各ペア情報（pairInfoList）の項目を変更して返す<b>
	 */
	@Override
	public List<? extends SJmoReplicationPairVolInfo> getModifiedPairInfoList() {

		// The pairs are updated through their setters, and the same list is returned.
		final List<SJctrCreateUniversalReplicatorPairVolInfo> pairInfoList = getUrPairInfo();

		final boolean isCheckedBaseSvol = ((SJctrSelectableDataModel) getDataObjectModel("COM_BASE_SVOL_CHK")).isSelect();
		List<SJmoLdevIndex> svolList = null;
		if (isCheckedBaseSvol) {
			final SJctrBaseSecondaryVolumeDataModel baseSvolModel = (SJctrBaseSecondaryVolumeDataModel) getDataObjectModel("COM_SVOL_SELECTION");
			// Needs at least one pair when base SVOL is checked, because the model ID comes from
			// the first pair.
			final int modelId = pairInfoList.get(0).getModelId();
			final int selectedInterval = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_INTERVAL_VALUE"));
	        @SuppressWarnings("unchecked")
            final List<Integer> usedRemoteLdev = (List<Integer>)getProxy().getCache("KEY_USED_SVOL_INDEX_LIST");
	        // Unlike the LUN variant, this call also receives copyType, which is not declared in
	        // this class and so comes from the base class; the pair count asks for one LDEV index
	        // per pair.
	        svolList = SJctrCreateRemotePairUtility.getSvolLdevList(null, usedRemoteLdev, pairInfoList.size(), copyType, modelId, baseSvolModel, false, selectedInterval);
		}
		// Each value is read only when its checkbox is selected; the -1 left for unchecked items
		// is never applied, since the loop tests the same flags.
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
		// CFW follows the same rule as the other items: it is read from COM_CFW only when
		// COM_CFW_CHK is selected.
		final boolean isCheckedCfw = ((SJctrSelectableDataModel) getDataObjectModel("COM_CFW_CHK")).isSelect();
		int cfw = -1;
		if (isCheckedCfw) {
			cfw = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_CFW"));
		}

		for (int i = 0; i < pairInfoList.size(); i++) {
			if (isCheckedBaseSvol) {
				// Indexes are matched by position, so svolList must hold at least as many entries
				// as pairInfoList.
				final SJmoLdevIndex svolIndex = svolList.get(i);
				// LDKC, CU and LDEV are all copied from the generated index, replacing the pair's
				// whole secondary address.
				pairInfoList.get(i).setLdevIndex(svolIndex.getSLdkc(), svolIndex.getSCu(), svolIndex.getSLdev());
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
			if (isCheckedCfw) {
			    // Writes the CFW combo box key onto the pair.
			    pairInfoList.get(i).setCFW(cfw);
			}
		}
		return pairInfoList;
	}
}
