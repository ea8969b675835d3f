/*
 * Backs the True Copy for Mainframe change-settings screen in the same three steps as the
 * open-systems variant: setDataModel registers check box and value models, getDelegatePairInfo
 * finds the values all selected pairs share, and getModifiedPairInfoList writes each checked value
 * onto every pair. Secondary volumes are identified by LDEV number instead of port, host group and
 * LUN, and copy pace comes from a combo box. Three more settings map to single bits of each pair's
 * behavior BitSet: bit 0 for CFW data, bit 1 for DFW to S-VOL and bit 12 for HIO timestamp
 * transfer. getModifiedPairInfoList needs the models that setDataModel registers.
 */
package lanvivan.sn2.controller.wizard.replication.remote.changesettings;

import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrBaseSecondaryVolumeDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Change Settings画面用データクラス(True Copy for Mainframe)。
 * 
 */
public class SJctrChangeTcmfSettingsDC extends SJctrChangeSettingsBaseDC {

    /** コンストラクタ。 */
    public SJctrChangeTcmfSettingsDC() {
        // Passes 1 to the base class, where the open-systems variant passes 0.
        super(1);
    }

    /**
     * Registers the same check box and value pairs as the open-systems screen, with three
     * differences. Copy pace uses a combo box under COM_COPY_PACE_LIST, CFW data and DFW to S-VOL
     * are added as combo boxes, and HIO timestamp transfer is added as a radio group whose
     * selection is later compared to COM_ENABLE.
     */
    @Override
    public void setDataModel() {
        // Table System: BaseSecondaryVolume
        addDataObjectModel("COM_BASE_SVOL_CHK", new SJctrCheckBoxDataModel());
        addDataObjectModel("COM_SVOL_SELECTION", new SJctrBaseSecondaryVolumeDataModel());
        addDataObjectModel("COM_INTERVAL_VALUE", new SJctrComboBoxDataModel());
        // Pair Behavior: PvolFenceLevel
        addDataObjectModel("COM_PVOL_FNECE_LEVEL_CHK", new SJctrCheckBoxDataModel());
        addDataObjectModel("COM_PVOL_FENCE_LEVEL", new SJctrComboBoxDataModel());
        // Pair Behavior: InitCopyType
        addDataObjectModel("COM_INIT_COPY_TYPE_CHK", new SJctrCheckBoxDataModel());
        addDataObjectModel("COM_INITIAL_COPY_TYPE", new SJctrComboBoxDataModel());
        // Pair Behavior: CoypPace
        addDataObjectModel("COM_COPY_PACE_CHK", new SJctrCheckBoxDataModel());
        addDataObjectModel("COM_COPY_PACE_LIST", new SJctrComboBoxDataModel());
        // Pair Behavior: InitCopyPriority
        addDataObjectModel("COM_INIT_COPY_PRIORITY_CHK", new SJctrCheckBoxDataModel());
        addDataObjectModel("COM_INITIAL_COPY_PRIORITY", new SJctrTextBoxDataModel());
        // Pair Behavior: CFW data
        addDataObjectModel("COM_CFW_DATA_CHK", new SJctrCheckBoxDataModel());
        addDataObjectModel("COM_CFW_DATA", new SJctrComboBoxDataModel());
        // Pair Behavior: DFW to S-VOL
        addDataObjectModel("COM_DFW_TO_SVOL_CHK", new SJctrCheckBoxDataModel());
        addDataObjectModel("COM_DFW_TO_SVOL", new SJctrComboBoxDataModel());
        // Pair Behavior: Transfer HIO timestamp
        addDataObjectModel("COM_HIO_TIME_STAMP_TRANS_CHK", new SJctrCheckBoxDataModel());
        addDataObjectModel("COM_HIO_TIME_STAMP_TRANS", new SJctrRadioButtonGroupDataModel());
    }

    /**
     * Follows the same agreement rule as the open-systems variant: a key is filled only when every
     * selected pair has the same value, so a mixed selection leaves that field out of the map.
     */
    @Override
    protected Map<Integer, Object> getDelegatePairInfo() {

        Map<Integer, Object> deligateInfo = new HashMap<Integer, Object>();

        List<SJctrCreateTrueCopyPairVolInfo> selectedPairList = getTcPairInfo();

        Set<Short> ldev = new HashSet<Short>(1);
        Set<BitSet> fence = new HashSet<BitSet>(1);
        Set<Integer> initType = new HashSet<Integer>(1);
        Set<Integer> copyPace = new HashSet<Integer>(1);
        Set<Integer> priority = new HashSet<Integer>(1);
        Set<Boolean> cfwData = new HashSet<Boolean>(1);
        Set<Boolean> dfwToSvol = new HashSet<Boolean>(1);
        Set<Boolean> hioTimeStamp = new HashSet<Boolean>(1);

        for (SJctrCreateTrueCopyPairVolInfo selectedPair : selectedPairList) {
            ldev.add(selectedPair.getSLdev());

            fence.add(selectedPair.getBehaviorBitSet().get(2, 5));
            initType.add(selectedPair.getInitCopyType());
            copyPace.add(selectedPair.getITracks());
            priority.add(selectedPair.getIPriority());
            // The three single-bit settings are stored as Boolean, so each set holds at most two
            // elements, and size one means all pairs agree.
            cfwData.add(selectedPair.getBehaviorBitSet().get(0));
            dfwToSvol.add(selectedPair.getBehaviorBitSet().get(1));
            hioTimeStamp.add(selectedPair.getBehaviorBitSet().get(12));
        }


        // Key 1 is filled from the first pair without checking the other pairs. With an empty
        // selection, this get(0) throws IndexOutOfBoundsException.
        deligateInfo.put(1, selectedPairList.get(0).getSCu());

        // Set the set item only when all the information is match
        if (ldev.size() == 1) {
            // LDEV is checked on its own here, unlike the nested port, host group and LUN check of
            // the open-systems variant.
            deligateInfo.put(2, ldev.iterator().next());
        }
        if (fence.size() == 1) {
            deligateInfo.put(6, fence.iterator().next());
        }
        if (initType.size() == 1) {
            deligateInfo.put(7, initType.iterator().next());
        }
        if (copyPace.size() == 1) {
            deligateInfo.put(8, copyPace.iterator().next());
        }
        if (priority.size() == 1) {
            deligateInfo.put(9, priority.iterator().next());
        }
        if (cfwData.size() == 1) {
            deligateInfo.put(11, cfwData.iterator().next());
        }
        if (dfwToSvol.size() == 1) {
            deligateInfo.put(12, dfwToSvol.iterator().next());
        }
        if (hioTimeStamp.size() == 1) {
            deligateInfo.put(13, hioTimeStamp.iterator().next());
        }

        return deligateInfo;

    }

    /**
     * Each setting is read only when its check box is selected and is then written to every pair
     * from getTcPairInfo. That same list is returned, with its pairs changed in place.
     */
    @Override
    public List<? extends SJmoReplicationPairVolInfo> getModifiedPairInfoList() {

        List<SJctrCreateTrueCopyPairVolInfo> pairInfoList = getTcPairInfo();

        // Calc BaseSecondaryVolume
        boolean isCheckedBaseSvol =
                ((SJctrSelectableDataModel) getDataObjectModel("COM_BASE_SVOL_CHK")).isSelect();
        List<SJmoLdevIndex> svolList = null;
        if (isCheckedBaseSvol) {
            SJctrBaseSecondaryVolumeDataModel baseSvolModel =
                    (SJctrBaseSecondaryVolumeDataModel) getDataObjectModel("COM_SVOL_SELECTION");
            // With the base S-VOL box checked, this reads the first pair, so the pair list must
            // not be empty. One LDEV is requested per pair, and the loop below matches the result
            // to pairs by position.
            int modelId = pairInfoList.get(0).getIPairControllerID();
            int selectedInterval = SJctrRemoteReplicationUtility
                    .getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_INTERVAL_VALUE"));
            @SuppressWarnings("unchecked")
            List<Integer> usedRemoteLdev =
                    (List<Integer>) getProxy().getCache("KEY_USED_SVOL_INDEX_LIST");
            svolList = SJctrCreateRemotePairUtility.getSvolLdevList(null, usedRemoteLdev, pairInfoList.size(),
                    copyType, modelId, baseSvolModel, false, selectedInterval);
        }

        // Calc PvolFenceLevel
        boolean isCheckedFenceLevel =
                ((SJctrSelectableDataModel) getDataObjectModel("COM_PVOL_FNECE_LEVEL_CHK")).isSelect();
        BitSet fence = new BitSet(3);
        if (isCheckedFenceLevel) {
            int selectedFenceLevel = SJctrRemoteReplicationUtility
                    .getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_PVOL_FENCE_LEVEL"));
            // Same mapping as the open-systems screen: key 1 sets bit 0, key 2 sets bit 1, and
            // anything else leaves all bits clear. Behavior bit 4 is therefore written false
            // whenever fence level is applied.
            switch (selectedFenceLevel) {
            case 1:
                fence.set(0);
                break;
            case 2:
                fence.set(1);
                break;
            default:
                break;
            }
        }

        // Calc InitCopyType
        boolean isCheckedInitCopyType =
                ((SJctrSelectableDataModel) getDataObjectModel("COM_INIT_COPY_TYPE_CHK")).isSelect();
        int initCopyType = -1;
        if (isCheckedInitCopyType) {
            initCopyType = SJctrRemoteReplicationUtility
                    .getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_TYPE"));
        }

        // Calc CopyPace
        boolean isCheckedCopyPace =
                ((SJctrSelectableDataModel) getDataObjectModel("COM_COPY_PACE_CHK")).isSelect();
        int copyPace = -1;
        if (isCheckedCopyPace) {
            // The combo key is stored as is, with no 0x80 flag added, unlike the text-box copy
            // pace of the open-systems screen.
            copyPace = SJctrRemoteReplicationUtility
                    .getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_COPY_PACE_LIST"));
        }

        // Calc InitCopyPriotity
        boolean isCheckedInitCopyPriority =
                ((SJctrSelectableDataModel) getDataObjectModel("COM_INIT_COPY_PRIORITY_CHK")).isSelect();
        int initCopyPriority = -1;
        if (isCheckedInitCopyPriority) {
            initCopyPriority = SJctrRemoteReplicationUtility
                    .getValueTextBoxNum((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY"));
        }

        // Calc CFW data
        boolean isCheckedCfwData = ((SJctrSelectableDataModel) getDataObjectModel(
                "COM_CFW_DATA_CHK")).isSelect();
        boolean cfwData = false;
        if (isCheckedCfwData) {
            int tmpValue = SJctrRemoteReplicationUtility
                    .getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_CFW_DATA"));
            // Only combo key 1 means true; key 0, 2 or any other key writes false to behavior bit
            // 0.
            cfwData = ((tmpValue == 1) ? true : false);
        }

        // Calc DFW to S-VOL
        boolean isCheckedDfwToSvol = ((SJctrSelectableDataModel) getDataObjectModel(
                "COM_DFW_TO_SVOL_CHK")).isSelect();
        boolean dfwToSvol = false;
        if (isCheckedDfwToSvol) {
            int tmpValue = SJctrRemoteReplicationUtility
                    .getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_DFW_TO_SVOL"));
            // Same rule as CFW data: key 1 sets behavior bit 1 and any other key clears it.
            dfwToSvol = ((tmpValue == 1) ? true : false);
        }

        // Calc Transfer HIO timestamp
        boolean isCheckedHioTimeStamp = ((SJctrSelectableDataModel) getDataObjectModel(
                "COM_HIO_TIME_STAMP_TRANS_CHK")).isSelect();
        boolean hioTimeStamp = false;
        if (isCheckedHioTimeStamp) {
            String hioValue = ((SJctrRadioButtonGroupDataModel) getDataObjectModel(
                    "COM_HIO_TIME_STAMP_TRANS")).getSelect();
            // Comparing on the literal gives false when getSelect returns null, so a checked box
            // with no selection clears bit 12.
            hioTimeStamp = "COM_ENABLE".equals(hioValue);
        }

        // set the special information to each PairInfo
        for (int i = 0; i < pairInfoList.size(); i++) {
            // The behavior set is fetched once per pair, and all bit writes below go to that
            // returned object. Bits whose box is unchecked keep their old values.
            BitSet behavior = pairInfoList.get(i).getBehaviorBitSet();
            if (isCheckedBaseSvol) {
                // Only the LDEV number of the allocated volume is copied; this method does not
                // change the pair's CU.
                pairInfoList.get(i).setSLdev(svolList.get(i).getSLdev());
            }
            if (isCheckedFenceLevel) {
                behavior.set(2, fence.get(0));
                behavior.set(3, fence.get(1));
                behavior.set(4, fence.get(2));
            }
            if (isCheckedInitCopyType) {
                pairInfoList.get(i).setInitCopyType(initCopyType);
            }
            if (isCheckedCopyPace) {
                pairInfoList.get(i).setITracks(copyPace);
            }
            if (isCheckedInitCopyPriority) {
                pairInfoList.get(i).setIPriority(initCopyPriority);
            }
            if (isCheckedCfwData) {
                behavior.set(0, cfwData);
            }
            if (isCheckedDfwToSvol) {
                behavior.set(1, dfwToSvol);
            }
            if (isCheckedHioTimeStamp) {
                behavior.set(12, hioTimeStamp);
            }

        }

        return pairInfoList;
    }

}
