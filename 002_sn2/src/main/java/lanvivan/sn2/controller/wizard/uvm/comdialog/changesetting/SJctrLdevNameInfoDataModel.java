/*
 * Adds a checkbox model under "COM_CHECKBOX" to the inherited LDEV name model. isSelectCheckBox
 * reads its state, and setActiv toggles it before handing on to the parent's own enabling logic.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.changesetting;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrLdevNameDataModel;

public class SJctrLdevNameInfoDataModel extends SJctrLdevNameDataModel {
    private static final String KEY_CHKBOX="COM_CHECKBOX";


    @Override
    /**
     * 機能概要：初期化
     */
    protected void initDataModel() {

        super.initDataModel();

        addDataModel(KEY_CHKBOX, new SJctrCheckBoxDataModel());

    }

    public boolean isSelectCheckBox() {
        SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHKBOX);

        return checkBox.isSelect();
    }

        @Override
        public void setActiv(boolean flg){
            SJctrCheckBoxDataModel check = (SJctrCheckBoxDataModel)getDataModel(KEY_CHKBOX);
            check.setEnable(flg);
            // The checkbox is set first; the parent then enables or disables the models it owns.
            super.setActiv(flg);
        }
}
