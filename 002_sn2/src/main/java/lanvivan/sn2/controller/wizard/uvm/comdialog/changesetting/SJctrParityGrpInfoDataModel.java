/*
 * Adds a checkbox model under "COM_CHECKBOX" to the inherited parity group model once the parent's
 * setup has run, and exposes its selection through isSelectCheckBox.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.changesetting;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrParityGrpDataModel;

public class SJctrParityGrpInfoDataModel extends SJctrParityGrpDataModel {
    private static final String KEY_CHKBOX="COM_CHECKBOX";


    @Override
    /**
     * 機能概要：初期化
     */
    protected void initDataModel() {

        super.initDataModel();

        // Registered after super.initDataModel, so it sits beside the parent's models rather than
        // replacing them.
        addDataModel(KEY_CHKBOX, new SJctrCheckBoxDataModel());

    }

    public boolean isSelectCheckBox() {
        SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHKBOX);

        return checkBox.isSelect();
    }

}
