/*
 * Combo box of load-balancing modes. initLoadBalanceMode rebuilds its items for a given profile
 * ID, and getLoadBalanceMode reads the choice back. Items are keyed by the mode number as text (0,
 * 1 and 2), with labels from the extension utility. Profile ID 254 also gets a leading AUTO item,
 * which is preselected. getLoadBalanceMode turns the selection into a mode number, resolving AUTO
 * according to whether ALUA can be set.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;

/**
 * ロードバランシングモード選択コンボボックスのデータModelクラス。
 */
public class SJctrLoadBalanceModeDataModel extends SJctrComboBoxDataModel
{
    private final short INVALID_VALUE = -1;
    private final String NAME_AUTO = "AUTO";

    public void initLoadBalanceMode(int profileId) {
        // Clearing first means repeated calls replace the list rather than append to it.
        this.removeAllItems();
        SJctrComUtility comUtil = this.getComUtility();
        SJctrExtUtility extUtil = comUtil.getExtUtility();

        //プロファイル種別がDEPENDENT
        if (profileId == 254){
             // The AUTO item has its own key and a guidance label, then the three numbered modes
             // follow.
             this.addItem(NAME_AUTO, comUtil.getGuidance("UVM", "DEPEND_SEL_EXT_VOL"));
             this.addItem(Short.toString((short) 0), extUtil.getLBMDisplay((short) 0));
             this.addItem(Short.toString((short) 1), extUtil.getLBMDisplay((short) 1));
             this.addItem(Short.toString((short) 2), extUtil.getLBMDisplay((short) 2));
             this.setSelection(NAME_AUTO);
        }else{
            this.addItem(Short.toString((short) 0), extUtil.getLBMDisplay((short) 0));
            this.addItem(Short.toString((short) 1), extUtil.getLBMDisplay((short) 1));
            this.addItem(Short.toString((short) 2), extUtil.getLBMDisplay((short) 2));

            // For other profiles the initial choice is the mode stored in policy data, turned into
            // text so it can match one of the keys 0 to 2.
            SJctrUserController uc = this.getDataController().getOwner();
            SJctrExdPolicyData policyData = new SJctrExdPolicyData(uc);

            short defaultLBM = 1;
            defaultLBM = policyData.getLoadBalanceMode();
            this.setSelection(Short.toString(defaultLBM));
        }
    }


    public short getLoadBalanceMode(boolean bAluaSettable) {
        short ret = INVALID_VALUE;
        String selection = this.getSelection();
        // No selection returns -1.
        if ((selection == null) || (selection.isEmpty())) {
            return ret;
        }

        // 「AUTO」が選択された場合
        if (selection.equals(NAME_AUTO)) {
            // AUTO resolves to 0 when ALUA is settable and to 2 otherwise. Any other selection is
            // parsed as the mode number itself, so a selection of 1 gives 1.
            if (bAluaSettable) {
                // ALUA設定可能の場合、LBM=0とする。
                ret = 0;
            } else {
                // ALUA設定不可の場合、LBM=2とする。
                ret = 2;
            }
        } else {
            ret = Short.valueOf(selection);
        }
        return ret;
    }


}
