/*
 * Offers a yes/no radio pair for the LDEV mapping setting, with both keys added in the
 * constructor. On build, the parent builds first. The initial choice then comes from the owning
 * user controller's policy data: yes when isCarryOn() is true, otherwise no.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;

/**
 * LDEVマッピング設定ラジオボタンのデータModelクラス。
 */
public class SJctrLdevMapDataModel extends SJctrRadioButtonGroupDataModel
{
    /** Modelキー：はい */
    public static final String KEY_YES = "COM_YES";
    /** Modelキー：いいえ */
    public static final String KEY_NO = "COM_NO";
    
    /**
     * コンストラクタ。
     */
    public SJctrLdevMapDataModel() {
        super();
        
        add(KEY_YES);
        add(KEY_NO);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void makeDataModel() {
        // The parent build runs before the choice is made, so the setSelect call below determines
        // the final selection.
        super.makeDataModel();

        SJctrUserController uc = this.getDataController().getOwner();
        SJctrExdPolicyData policyData = new SJctrExdPolicyData(uc);
        if (policyData.isCarryOn()) {
            setSelect(KEY_YES);
        }
        else {
            setSelect(KEY_NO);
        }
    }
}
