/*
 * Builds the account-state radio group for the create-user wizard, registered under COM_ACC with
 * the choices COM_ACTIVE and COM_LOCKED, and selects COM_ACTIVE as the default once makeDataObject
 * runs.
 */
package lanvivan.sn2.controller.wizard.account.createuser;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * ユーザアカウント設定
 *
 */
public class SJctrCreateUserAccountDataModel extends SJctrSimpleDataModel {
    // アカウント有効
    public static final String COM_ACC = "COM_ACC";
    // 有効
    public static final String COM_ACTIVE = "COM_ACTIVE";
    // 無効
    public static final String COM_LOCKED = "COM_LOCKED";

    public SJctrCreateUserAccountDataModel() {
        initDataModel();
    }

    /**
     * 画面が生成される前に既定値の設定や初期化処理を実行する
     *
     */
    protected void initDataModel() {
        addDataModel(COM_ACC, createAccountRadioButtonGroup());
    }

    private SJctrRadioButtonGroupDataModel createAccountRadioButtonGroup() {
        SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();
        radio.add(COM_ACTIVE);
        radio.add(COM_LOCKED);
        return radio;
    }

    @Override
    protected void makeDataObject() {
        // The cast holds because the constructor, through initDataModel, registered a radio group
        // under COM_ACC.
        SJctrRadioButtonGroupDataModel accountRadioButton = (SJctrRadioButtonGroupDataModel)getDataModel(COM_ACC);
        // New accounts start as active unless COM_LOCKED is chosen.
        accountRadioButton.setSelect(COM_ACTIVE);
    }
}
