/*
 * Extends the LDEV ID data model with a node text box, CU and device combo boxes and a checkbox,
 * each registered under a string key after the parent's own models. isSelectCheckBox reads the
 * checkbox state. setActiv enables or disables the checkbox, node, CU and device models plus
 * whatever is registered under "COM_INTV", so initDataModel must have run before it is called.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.changesetting;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrLdevIdDataModel;

public class SJctrLdevIdInfoDataModel extends SJctrLdevIdDataModel {
    private static final String KEY_CHKBOX="COM_CHECKBOX";


    @Override
    /**
     * 機能概要：LDEV IDコンボボックスの初期化
     */
    protected void initDataModel() {
        // The parent's models are registered first, and the entries below are added after them.
        super.initDataModel();

        // One blank string serves as the node text box's starting value and as the first, empty
        // choice of both combo boxes; it is final so the anonymous classes below can capture it.
        final String strBlank = "";

        addDataModel("COM_NODE", new SJctrTextBoxDataModel() {
            @Override
            protected void makeDataObject() {
                setValue(strBlank);
            };
        });

        addDataModel("COM_CU", new SJctrComboBoxDataModel() {
            //UVM上で2バイト表記固定。
            @Override
            protected void makeDataObject() {
                addItem(strBlank);
                // Adds 255 items, for cu 0 through 254, each formatted by toHexString with width
                // 2, after the blank item, so the CU list holds 256 entries.
                for(int cu = 0;cu<=254;cu++){
                    String strCu = SJctrComUtility.toHexString(cu,2,true);
                    addItem(strCu);
                }
            }
        });
        addDataModel("COM_DEV", new SJctrComboBoxDataModel() {
            //UVM上で2バイト表記固定。
            @Override
            protected void makeDataObject() {
                addItem(strBlank);
                // Unlike the CU loop, this one runs through 255, so the device list holds 256
                // values plus the blank, 257 entries in all.
                for(int ldev = 0;ldev<=255;ldev++){
                    String strLdev = SJctrComUtility.toHexString(ldev,2,true);
                    addItem(strLdev);
                }
            }
        });
        addDataModel(KEY_CHKBOX, new SJctrCheckBoxDataModel());
    }

    /**
     * 機能概要：チェックボックスのチェックステータスの取得をする。
     * @return チェックボックスのステータス
     */
    public boolean isSelectCheckBox() {
        SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHKBOX);

        return checkBox.isSelect();
    }
    /**
     * 機能概要：変更設定ダイアログ向けの活性・非活性制御
     * @param flg 活性フラグ
     */
    public void setActiv(boolean flg){
        Integer setStat=SJctrSelectableDataObject.VISIBLE_INACTIVE;

        // Each model is fetched by its key and cast to the type it was registered as; a key that
        // maps to another model type makes the cast fail.
        SJctrCheckBoxDataModel check = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");
        check.setEnable(flg);

        SJctrTextBoxDataModel ldkc = (SJctrTextBoxDataModel)getDataModel("COM_NODE");
        ldkc.setEnable(flg);

        SJctrComboBoxDataModel cu = (SJctrComboBoxDataModel)getDataModel("COM_CU");
        cu.setEnable(flg);

        SJctrComboBoxDataModel ldev = (SJctrComboBoxDataModel)getDataModel("COM_DEV");
        ldev.setEnable(flg);

        SJctrComboBoxDataModel intv = (SJctrComboBoxDataModel)getDataModel("COM_INTV");
        intv.setEnable(flg);
    }
}
