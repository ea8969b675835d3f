/*
 * A two-option radio group, COM_ENABLE and COM_DISABLE, whose options are enabled only for one
 * combination of pool type, system type and multi-tier state. initGuidance must run before
 * initRadioButton, because it loads the pool-type guidance string used in the comparison. Every
 * call to initRadioButton selects COM_DISABLE, and isDMEnable then reports whether COM_ENABLE is
 * selected.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * 
 * 「プール作成」ウィザードの内部RadioButtonGroupDataModelです。
 *
 *
 */
public class SJctrCreatePoolsDataDirectMapping extends SJctrRadioButtonGroupDataModel {

    private SJctrComUtility comUtil = null;
    private String strDp = null;

    /**
     * コンストラクタです。
     */
    public SJctrCreatePoolsDataDirectMapping() {
        add("COM_ENABLE");
        add("COM_DISABLE");
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        comUtil = util;
        // strDp stays null until this runs; until then the pool-type comparison in initRadioButton
        // is always false.
        strDp = comUtil.getGuidance("THP");
    }

    /**
     * RadioButtonの初期化を行います。
     * 
     * @param strPoolType プール種別(HDP/HDT)
     * @param strSysType システム種別/(ST/ST2)
     * @param strMultiTier マルチTierの状態(Enable/Disable)
     */
    public void initRadioButton(String strPoolType, String strSysType, String strMultiTier) {

        // HDPのとき
        //          + ST/ST2のとき
        //                 + Tier複数Disableのとき
        if (strPoolType.equals(strDp)
                && strSysType.equals("COM_OPEN")
                && strMultiTier.equals("COM_DISABLE")) {
            // Both options are enabled only when all three inputs match; any other combination
            // disables both.
            setEnable("COM_ENABLE", true);
            setEnable("COM_DISABLE", true);
            // Disableを選択状態にします。
            setSelect("COM_DISABLE");

        } else {
            setEnable("COM_ENABLE", false);
            setEnable("COM_DISABLE", false);
            // Disableを選択状態にします。
            setSelect("COM_DISABLE");
        }
    }

    /**
     * ダイレクトマッピングが有効か判定します。
     * 
     * @return true : 有効、false : 無効
     */
    public boolean isDMEnable() {
        // True only when COM_ENABLE is the selected option; initRadioButton always resets the
        // selection to COM_DISABLE.
        return isSelect("COM_ENABLE");
    }
}
