/*
 * Holds the multi-tier part of the edit-pools wizard: a change checkbox and an Enable/Disable
 * radio group, both registered as child data models in the constructor so the screen can reach
 * them by key. initTierArea must run once the pools to edit are known; it clears the checkbox and
 * preselects a radio button from the pools' tier control bits, and the getters then report the
 * user's choices.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * 「プール編集」ウィザードの階層（マルチTier）設定エリアです。
 * 変更有無のチェックボックスと Enable/Disable のラジオボタンを持ちます。
 */
public class SJctrEditPoolsTierArea extends SJctrSimpleDataModel {

    /** Tier制御情報：階層管理有効ビット */
    private static final int TIER_CONTROL_ON = 0x80;

    private SJctrCheckBoxDataModel checkBox = new SJctrCheckBoxDataModel();
    private SJctrRadioButtonGroupDataModel multiTierRadio = new SJctrRadioButtonGroupDataModel();

    public SJctrEditPoolsTierArea() {
        addDataModel("COM_CHECKBOX", checkBox);
        multiTierRadio.add("COM_ENABLE");
        multiTierRadio.add("COM_DISABLE");
        addDataModel("COM_MULTI_TIER", multiTierRadio);
    }

    /**
     * 編集対象プールの階層管理状態からラジオボタンを初期化します。
     * 全プールで有効なら Enable、それ以外は Disable を選択します。
     * @param editData 編集対象プール
     */
    public void initTierArea(List<SJmoPoolDetail> editData) {
        // Starts true only for a non-empty list, so null or empty input ends on Disable; any pool
        // lacking the 0x80 bit then drops it, e.g. infos 0x81 and 0x01 give 0x01 & 0x80 = 0 and
        // select Disable.
        boolean bAllOn = editData != null && !editData.isEmpty();
        if (editData != null) {
            for (SJmoPoolDetail pool : editData) {
                if ((pool.getITierControlInfo() & TIER_CONTROL_ON) == 0) {
                    bAllOn = false;
                    break;
                }
            }
        }
        checkBox.setSelect(false);
        multiTierRadio.setEnable("COM_ENABLE", true);
        multiTierRadio.setEnable("COM_DISABLE", true);
        multiTierRadio.setSelect(bAllOn ? "COM_ENABLE" : "COM_DISABLE");
    }

    /** マルチTierのラジオボタン */
    public SJctrRadioButtonGroupDataModel getMultiTier() {
        return multiTierRadio;
    }

    /** マルチTierの変更チェックボックスが選択されているか */
    public boolean getSelCheckBox() {
        return checkBox.isSelect();
    }

    /** マルチTierが Enable 選択か */
    public boolean isMultiTierEnable() {
        return multiTierRadio.isSelect("COM_ENABLE");
    }
}
