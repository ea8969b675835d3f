/*
 * MP blade combo box for the policy screen. After the parent builds the blade list, it preselects
 * the MP blade stored in policy data, falling back to the first item when setSelection reports no
 * match.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;

/**
 * MPブレード選択コンボボックス（ヒント設定画面用）のデータModelクラス。
 */
public class SJctrMpBladeId_PolicyDataModel extends SJctrMpBladeIdDataModel 
{
    @Override
    public void makeDataModel() {
        super.makeDataModel();

        SJctrUserController uc = this.getDataController().getOwner();
        SJctrExdPolicyData policyData = new SJctrExdPolicyData(uc);
        //ヒント画面で設定した値を取得する
        short defaultMpBlade = policyData.getMpBladeId();

        // デフォルトのMPブレード選択。該当なしの場合は、先頭を選択する。
        if (! this.setSelection(Short.toString(defaultMpBlade))) {
            // setSelection returned false, meaning no item had the policy's blade ID as its name.
            this.setSelectedIndex(0);

        }
    }    
    

}
