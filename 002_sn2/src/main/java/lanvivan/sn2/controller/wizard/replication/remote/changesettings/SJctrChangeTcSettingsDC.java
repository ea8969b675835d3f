/*
 * Backs the True Copy change-settings screen: setDataModel registers a check box and a value
 * control under string keys for each editable setting, getDelegatePairInfo reduces the selected
 * pairs to the values they all share, and getModifiedPairInfoList reads the controls back and
 * writes each checked setting onto every pair. Both pair methods work on the list from
 * getTcPairInfo. getModifiedPairInfoList looks controls up by the keys setDataModel registers, so
 * setDataModel must run first and a renamed key must change in both places. Unchecked settings
 * leave the pairs' current values untouched.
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
import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrBaseSecondaryVolumeDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * Change Settings画面用データクラス(True Copy)。
 */
public class SJctrChangeTcSettingsDC extends SJctrChangeSettingsBaseDC {

    /** コンストラクタ。 */
    public SJctrChangeTcSettingsDC() {
        // Passes 0 to the base class, where the Mainframe variant passes 1.
        super(0);
    }

    /**
     * Each setting is a pair of models: a _CHK check box that decides whether the setting is
     * applied, and a control holding the new value. The keys, including the FNECE spelling, must
     * match the lookups in getModifiedPairInfoList exactly.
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
        addDataObjectModel("COM_COPY_PACE_TXT", new SJctrTextBoxDataModel());
        // Pair Behavior: InitCopyPriority
        addDataObjectModel("COM_INIT_COPY_PRIORITY_CHK", new SJctrCheckBoxDataModel());
        addDataObjectModel("COM_INITIAL_COPY_PRIORITY", new SJctrTextBoxDataModel());
    }

    /**
     * Each field is collected into a set so duplicates collapse, and a value goes into the map
     * under its field number only when the set has size one, meaning every selected pair agrees.
     * An empty selection leaves every set empty and returns an empty map.
     */
    @Override
    protected Map<Integer, Object> getDelegatePairInfo() {

        Map<Integer, Object> deligateInfo = new HashMap<Integer, Object>();

        List<SJctrCreateTrueCopyPairVolInfo> selectedPairList = getTcPairInfo();

        Set<Short> portId = new HashSet<Short>(1);
        Set<Short> hgId = new HashSet<Short>(1);
        Set<Integer> lunId = new HashSet<Integer>(1);
        Set<BitSet> fence = new HashSet<BitSet>(1);
        Set<Integer> initType = new HashSet<Integer>(1);
        Set<Integer> copyPace = new HashSet<Integer>(1);
        Set<Integer> priority = new HashSet<Integer>(1);

        for (SJctrCreateTrueCopyPairVolInfo selectedPair : selectedPairList) {
            SJmoLuIndex luIndex = selectedPair.getPairLU();
            portId.add(luIndex.getSPort());
            hgId.add(luIndex.getSHostGroup());
            lunId.add(luIndex.getILUN());

            // BitSet.get(2, 5) copies behavior bits 2 to 4 into a new BitSet at positions 0 to 2.
            // BitSet compares by content, so pairs with the same fence pattern add one element.
            fence.add(selectedPair.getBehaviorBitSet().get(2, 5));
            initType.add(selectedPair.getInitCopyType());
            copyPace.add(selectedPair.getITracks());
            priority.add(selectedPair.getIPriority());

        }

        // Set the set item only when all the information is match
        if (portId.size() == 1) {
            deligateInfo.put(3, portId.iterator().next());
            // Host group is reported only under an agreed port, and LUN only under an agreed host
            // group. Pairs on ports 0 and 1 that both use host group 5 produce none of keys 3, 4
            // and 5.
            if (hgId.size() == 1) {
                deligateInfo.put(4, hgId.iterator().next());
                if (lunId.size() == 1) {
                    deligateInfo.put(5, lunId.iterator().next());
                }
            }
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

        return deligateInfo;

    }

    /**
     * Writes each checked setting to every pair from getTcPairInfo through its setters and returns
     * that same list. The -1 and empty defaults below are never written, because each write is
     * guarded by its check box.
     */
    @Override
    public List<? extends SJmoReplicationPairVolInfo> getModifiedPairInfoList() {

        List<SJctrCreateTrueCopyPairVolInfo> pairInfoList = getTcPairInfo();

        // Calc BaseSecondaryVolume
        boolean isCheckedBaseSvol =
                ((SJctrSelectableDataModel) getDataObjectModel("COM_BASE_SVOL_CHK")).isSelect();
        List<SJmoLuIndex> svolList = null;
        // This reads the first pair, so with this box checked an empty pair list makes get(0)
        // throw IndexOutOfBoundsException. One secondary volume is requested per pair, and the
        // loop below matches the result to pairs by position.
        if (isCheckedBaseSvol) {
            SJctrBaseSecondaryVolumeDataModel baseSvolModel =
                    (SJctrBaseSecondaryVolumeDataModel) getDataObjectModel("COM_SVOL_SELECTION");
            int modelId = pairInfoList.get(0).getIPairControllerID();
            int selectedInterval = SJctrRemoteReplicationUtility
                    .getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_INTERVAL_VALUE"));
            @SuppressWarnings("unchecked")
            List<Integer> usedRemoteLun =
                    (List<Integer>) getProxy().getCache("KEY_USED_SVOL_INDEX_LIST");
            svolList = SJctrCreateRemotePairUtility.getSvolLunList(null, usedRemoteLun, pairInfoList.size(),
                    modelId, baseSvolModel, false, selectedInterval);
        }

        // Calc PvolFenceLevel
        boolean isCheckedFenceLevel =
                ((SJctrSelectableDataModel) getDataObjectModel("COM_PVOL_FNECE_LEVEL_CHK")).isSelect();
        BitSet fence = new BitSet(3);
        if (isCheckedFenceLevel) {
            int selectedFenceLevel = SJctrRemoteReplicationUtility
                    .getSelectedComboboxKeyNum((SJctrComboBoxDataModel) getDataObjectModel("COM_PVOL_FENCE_LEVEL"));
            // Key 1 sets bit 0 and key 2 sets bit 1; any other key leaves all bits clear. Bit 2 is
            // never set here, so behavior bit 4 is cleared whenever fence level is applied. For
            // example, key 2 yields behavior bits 2, 3, 4 = false, true, false.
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
            copyPace = SJctrRemoteReplicationUtility
                    .getValueTextBoxNum((SJctrTextBoxDataModel) getDataObjectModel("COM_COPY_PACE_TXT"));
            // set specify value flag.
            copyPace |= 0x80;
        }

        // Calc InitCopyPriotity
        boolean isCheckedInitCopyPriority =
                ((SJctrSelectableDataModel) getDataObjectModel("COM_INIT_COPY_PRIORITY_CHK")).isSelect();
        int initCopyPriority = -1;
        if (isCheckedInitCopyPriority) {
            initCopyPriority = SJctrRemoteReplicationUtility
                    .getValueTextBoxNum((SJctrTextBoxDataModel) getDataObjectModel("COM_INITIAL_COPY_PRIORITY"));
        }


        // set the special information to each PairInfo
        for (int i = 0; i < pairInfoList.size(); i++) {
            // svolList was filled under this same check, so it is non-null here, but it must hold
            // at least as many entries as pairInfoList.
            if (isCheckedBaseSvol) {
                pairInfoList.get(i).setPairLU(svolList.get(i));
            }
            if (isCheckedFenceLevel) {
                // Only bits 2 to 4 are rewritten, on the object getBehaviorBitSet returns; other
                // behavior bits keep their values.
                BitSet behavior = pairInfoList.get(i).getBehaviorBitSet();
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
        }

        return pairInfoList;
    }
}
