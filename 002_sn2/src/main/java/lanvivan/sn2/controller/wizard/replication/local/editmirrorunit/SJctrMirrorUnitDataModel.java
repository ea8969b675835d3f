/*
 * Builds the L1 and L2 mirror-unit combo boxes for the edit dialog and turns the user's selections
 * back into unit numbers. initMirrorUnit sets the min/max limits from the copy type and groups the
 * usable units by L1, each L1 with its own list of L2 values. It then fills the L1 combo and
 * either preselects the units that all target pairs share or selects MIX when they differ. After
 * that, the L1 listener calls refMU_L2 to rebuild the L2 combo whenever L1 changes.
 */
package lanvivan.sn2.controller.wizard.replication.local.editmirrorunit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrMUInfo;

/**
 * MirrorユニットデータModel
 * 
 * 
 */
public class SJctrMirrorUnitDataModel extends SJctrSimpleDataModel {
    /**
     * L1 MU選択コンボKey
     */
    public static final String KEY_L1 = "COM_L1";
    /**
     * 最大値Key
     */
    public static final String KEY_MAX = "COM_MAX";
    /**
     * 最小値Key
     */
    public static final String KEY_MIN = "COM_MIN";
    /**
     * L2 MU選択コンボKey
     */
    public static final String KEY_L2 = "COM_L2";


    /**
     * Shown in the L2 combo for a usable unit whose L2 is -1; getSelectMU_L2 maps it back to -1.
     */
    public static final String STR_BAR = "-";
    /**
     * Entry meaning the target pairs use different units; refMU_L2 removes it from L1 once a
     * concrete L1 is selected.
     */
    public static final String SEL_MIX = "MIX";
    // 選択可能L1 MUリスト
    List<String> usableL1MUList = null;
    // L1 MU毎に選択可能L2 MUリストを保持するmap
    private Map<String, List<String>> usableMUMap = null;
    // 選択可能L1 MUコンボモデル
    private SJctrComboBoxDataModel usableMU_L1 = null;
    // 選択可能L2 MUコンボモデル
    private SJctrComboBoxDataModel usableMU_L2 = null;
    /**
     * DataModelを生成します
     */
    public SJctrMirrorUnitDataModel() {
        this.initDataModel();
    }

    /**
     * データモデルの初期化を行います
     */
    protected void initDataModel() {
        this.usableMU_L1 = new SJctrComboBoxDataModel();
        this.addDataModel(KEY_L1, this.usableMU_L1);

        this.usableMU_L2 = new SJctrComboBoxDataModel();
        this.addDataModel(KEY_L2, this.usableMU_L2);
    }

    /**
     * MirrorユニットのL1・L2に使用可能なMUをセットし、MUを事前選択します
     * @param targetPairList　ペア一覧
     * @param cpType　コピー種別
     * @param usableMuList　使用可能MUデータリスト
     */
    public void initMirrorUnit(
            List<SJctrCreatePairInfo> targetPairList,
            short cpType,
            List<SJctrMUInfo> usableMuList) {
        // MUの最大および最小値設定
        int minValue = 0;
        int maxValue = 0;
        boolean muMix = false;
        // Copy types 0 and 2 disable the L2 combo, with maximums 2 and 63; type 1 keeps L2 enabled
        // with maximum 2; any other type leaves the maximum at 0, and the minimum is 0 in every
        // case.
        switch (cpType) {
        case 0:
            maxValue = 2;
            this.usableMU_L2.setEnable(false);
            break;
        case 1:
            maxValue = 2;
            break;
        case 2:
            maxValue = 63;
            this.usableMU_L2.setEnable(false);
            break;
        default:
            break;
        }
        SJctrDataObject mgrData = getManageData();
        // The limits are stored as strings, for example "0" and "63" for copy type 2.
        mgrData.setData(KEY_MIN, Integer.toString(minValue));
        mgrData.setData(SJctrMirrorUnitDataModel.KEY_MAX, Integer.toString(maxValue));

        this.usableL1MUList = new ArrayList<String>(usableMuList.size());
        this.usableMUMap = new HashMap<String, List<String>>(usableMuList.size());
        List<String> l2MUList = null;
        String strL1MU = null;
        String strL2MU = null;
        // Groups the units by L1 in first-seen order. For usable units (0,1), (0,-1), (1,-1) the
        // L1 list becomes ["0","1"] and the map holds "0" to ["1","-"] and "1" to ["-"].
        // Duplicates are kept because nothing checks for them.
        for (SJctrMUInfo usableMu : usableMuList) {
            short l1MU = usableMu.getMU_L1();
            strL1MU = Short.toString(l1MU);

            l2MUList = this.usableMUMap.get(strL1MU);
            if (l2MUList == null) {
                l2MUList = new ArrayList<String>();
                this.usableMUMap.put(strL1MU, l2MUList);
                this.usableL1MUList.add(strL1MU);
            }

            short l2MU = usableMu.getMU_L2();
            strL2MU = SJctrMirrorUnitDataModel.STR_BAR;
            if (l2MU != -1) {
                strL2MU = Short.toString(l2MU);
            }

            l2MUList.add(strL2MU);
        }

        // MIX is added first in every case and is taken out again below when all pairs share the
        // same units.
        this.usableMU_L1.addItem(SJctrMirrorUnitDataModel.SEL_MIX, "");
        for (String usableL1MU : this.usableL1MUList) {
            this.usableMU_L1.addItem(usableL1MU);
        }

        // The first pair is the reference, so the list must not be empty; the dialog's
        // checkStartData rejects an empty list.
        short l1MU = targetPairList.get(0).getPrimaryMUNum();
        short l2MU = targetPairList.get(0).getSMuNum();
        // L1 MUが無効(-1)のペアは、S MUをL1 MUとして扱い、L2 MUを無効とします。
        // 対象ペア間でMUが異なる場合は MIXとして扱います。
        if (l1MU == -1) {
            l1MU = targetPairList.get(0).getSMuNum();
            l2MU = -1;
        }

        int targetMU_L1 = 0;
        int targetMU_L2 = 0;
        // Each pair is normalised in the same way as the reference. For example, primary -1 with S
        // 5 becomes (5,-1), which matches a reference of (5,-1) but not (5,3). The first mismatch
        // sets muMix and ends the loop.
        for (SJctrCreatePairInfo targetPair : targetPairList) {
            targetMU_L1 = targetPair.getPrimaryMUNum();
            targetMU_L2 = targetPair.getSMuNum();
            if (targetMU_L1 == -1) {
                targetMU_L1 = targetPair.getSMuNum();
                targetMU_L2 = -1;
            }

            if (l1MU != targetMU_L1 || l2MU != targetMU_L2) {
                muMix = true;
                break;
            }
        }
        if (!muMix) {
            this.usableMU_L1.removeItem(SJctrMirrorUnitDataModel.SEL_MIX);
            this.usableMU_L1.setSelection(Short.toString(l1MU));
            
            // The L1 value is read back from the combo, so the L2 list is built from what L1
            // actually holds.
            String l1Selection = Short.toString(this.getSelectMU_L1());
            refMU_L2(l1Selection);

            // When the reference has no L2 (-1), the first L2 item, which refMU_L2 selects, stays
            // selected.
            if (l2MU != -1) {
                this.usableMU_L2.setSelection(Short.toString(l2MU));
            }
        } else {
            this.usableMU_L1.setSelection(SJctrMirrorUnitDataModel.SEL_MIX);
        }

        // The listener is registered after the preselection, so the setSelection calls above
        // cannot reach it; each further call to initMirrorUnit registers one more listener.
        this.initListener();
    }

    /**
     * L2 MUのコンボボックスデータを更新します
     * 
     * @param strL1MU
     *            L1 MU（文字列）
     */
    private void refMU_L2(String strL1MU) {
        // L2 is cleared before either branch, so it never keeps items from an earlier L1.
        this.usableMU_L2.removeAllItems();
        String selection_L1 = this.usableMU_L1.getSelection();
        // The branch depends on the L1 combo's current selection, not on the argument; the
        // argument only chooses the map entry.
        if (! selection_L1.equals(SEL_MIX)) {
            this.usableMU_L1.removeItem(SEL_MIX);
            List<String> usableL2MUList = this.usableMUMap.get(strL1MU);
            for (String usableL2MU : usableL2MUList) {
                this.usableMU_L2.addItem(usableL2MU);
            }
            // Selects the first L2 of the chosen L1; with the example above, L1 "0" gives "1".
            this.usableMU_L2.setSelectedIndex(0);
        } else {
            // While L1 is MIX, the L2 combo holds only a MIX entry.
            this.usableMU_L2.addItem(SEL_MIX, "");
            this.usableMU_L2.setSelection(SEL_MIX);
        }
    }

    /**
     * L1 MU番号を返します
     * 
     * @return L1 MU番号 (short)
     */
    public short getSelectMU_L1() {
        short ret = 0;
        String selection = this.usableMU_L1.getSelection();
        // A MIX selection leaves the result at 0.
        if (selection.length() != 0) {
            if (selection != null && !selection.equals(SEL_MIX)) {
                ret = Short.valueOf(selection);
            } 
        } else {
            // 空白が選択された場合、その項目のラベルを取得し、
            // 選択状態を明示的に設定します。
            Map<String, Object> item = this.usableMU_L1.getItem(selection);
            String label = (String) item.get("label");
            this.usableMU_L1.setSelection(label);
            ret = Short.valueOf(label);
        }
        return ret;
    }

    /**
     * L2 MU番号を返します
     * 
     * @return L2 MU番号 (short)
     */
    public short getSelectMU_L2() {
        short ret = -1;
        String value = this.usableMU_L2.getSelection();
        // Both null and the bar give -1; any other text is parsed as a short.
        if ((value != null) && !value.equals(SJctrMirrorUnitDataModel.STR_BAR)) {
            ret = Short.valueOf(value);
        }

        return ret;
    }

    /**
     * L1/L2のイベントリスナーを設定します
     */
    public void initListener() {
        // MU L1
        this.usableMU_L1.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Only select events rebuild L2; deselect events are ignored.
                if (event.isSelect()) {
                    String l1Selection = Short.toString(getSelectMU_L1());
                    refMU_L2(l1Selection);
                }
            }
        });
    }
    
}
