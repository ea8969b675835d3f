/*
 * Holds the child models of the virtual volume configuration step. These are a specify/not-set
 * radio group, an emulation type combo box, a CVS enable/disable radio group, and text boxes for
 * the concatenated LDEV count and the SSID. Each is stored under its constants key. The
 * constructor registers the children before initListener fetches them back through the getters.
 * Every listener sets the finish-change check as true on the event source's data controller. Only
 * the configuration radio group also fires SELECT_VIRTUAL_CONFIG, and it does so only for a select
 * event, so the page can react to the chosen option.
 */
package lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng.model;

import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng.SJctrEditVirtualManageSetConst;

/**
 * 仮想VOLの管理環境の設定ウィザードの仮想VOL構成情報の設定画面のModelの親データ。<br>
 * 
 */
public class SJctrVirtualConfigurationDataModel extends SJctrSimpleDataModel {

    /** コンストラクタ */
    public SJctrVirtualConfigurationDataModel() {
        super();
        // DataModelの初期化メソッド
        initDataModel();
        // Listenerの初期化メソッド
        initListener();
    }

    /** DataModelの初期化メソッド */
    private void initDataModel() {
        // 仮想VOL構成情報を設定ラジオボタン
        SJctrRadioButtonGroupDataModel virtualConfigRadio = new SJctrRadioButtonGroupDataModel();
        // The group's choices are the two keys added here, specify first and not-set second.
        virtualConfigRadio.add(SJctrEditVirtualManageSetConst.KEY_VIRTUAL_CONFIG_SPECIFY);
        virtualConfigRadio.add(SJctrEditVirtualManageSetConst.KEY_VIRTUAL_CONFIG_NOTSET);
        addDataModel(SJctrEditVirtualManageSetConst.KEY_VIRTUAL_CONFIG_RADIO, virtualConfigRadio);

        // EMUTYPEコンボボックス
        SJctrComboBoxDataModel emuTypeSelect = new SJctrComboBoxDataModel();
        addDataModel(SJctrEditVirtualManageSetConst.KEY_EMU_TYPE_SELECTION, emuTypeSelect);

        // CVS定義ラジオボタン
        SJctrRadioButtonGroupDataModel cvsSettingRadio = new SJctrRadioButtonGroupDataModel();
        // The CVS group works the same way, with enable added before disable.
        cvsSettingRadio.add(SJctrEditVirtualManageSetConst.KEY_CVS_SETTINGS_ENABLE);
        cvsSettingRadio.add(SJctrEditVirtualManageSetConst.KEY_CVS_SETTINGS_DISABLE);
        addDataModel(SJctrEditVirtualManageSetConst.KEY_CVS_SETTINGS_RADIO, cvsSettingRadio);

        // NumOfConcateLDEVテキストボックス
        SJctrTextBoxDataModel numOfConcatLdevText = new SJctrTextBoxDataModel();
        // The constants class holds the labels "1" and "36" for this box. This model only stores
        // the text and checks no range.
        addDataModel(SJctrEditVirtualManageSetConst.KEY_NUM_OF_CONCATE_LDEV_TEXT, numOfConcatLdevText);

        // SSID(nはCU指定)テキストボックス
        SJctrTextBoxDataModel ssidText = new SJctrTextBoxDataModel();
        // The SSID box likewise has labels "0004" and "FFFE" in the constants class, and no bounds
        // are checked here.
        addDataModel(SJctrEditVirtualManageSetConst.KEY_SSID_ST_N_TEXT, ssidText);

    }

    /** Listenerの初期化メソッド */
    private void initListener() {

        // 仮想VOL構成情報を設定ラジオボタンのリスナー
        SJctrRadioButtonGroupDataModel virtualConfigRadio = getVirtualConfigurationRadioDataModel();
        virtualConfigRadio.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // The flag is set for every change, including deselects, before the select check
                // below.
                SJctrRsgUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
                // Only a select event fires the message. A deselect of the other button, if the
                // group reports one, sends nothing, so one switch yields one
                // SELECT_VIRTUAL_CONFIG.
                if (event.isSelect()) {
                    fireMessageEvent(SJctrEditVirtualManageSetConst.EDIT_VIRTUAL_MANAGE_SET_MSG.SELECT_VIRTUAL_CONFIG);
                }
            }
        });

        // EMUTYPEプルダウンのリスナー
        SJctrComboBoxDataModel emuTypeSelect = getEmuTypeSelectDataModel();
        emuTypeSelect.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRsgUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });

        // CVS定義ラジオボタンのリスナー
        SJctrRadioButtonGroupDataModel cvsSettingRadio = getCvsSettingRadioDataModel();
        cvsSettingRadio.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRsgUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });

        // NumOfConcateLDEVテキストボックスのリスナー
        SJctrTextBoxDataModel numOfConcatLdevText = getNumOfConcatLdevTextDataModel();
        // Text boxes use a text change listener rather than an item select listener, and every
        // edit sets the flag.
        numOfConcatLdevText.addTextChangeListener(new SJctrTextChangeListener() {
            @Override
            public void textChanged(SJctrTextBoxEvent event) {
                SJctrRsgUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });

        // SSID(nはCU指定)テキストボックスのリスナー
        SJctrTextBoxDataModel ssidText = getSsidTextDataModel();
        ssidText.addTextChangeListener(new SJctrTextChangeListener() {
            @Override
            public void textChanged(SJctrTextBoxEvent event) {
                SJctrRsgUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });

    }

    /**
     * 仮想VOL構成情報を設定ラジオボタンのModelを返します。<br>
     * 
     * @return 仮想VOL構成情報を設定ラジオボタンのModel
     */
    public SJctrRadioButtonGroupDataModel getVirtualConfigurationRadioDataModel() {
        // The cast depends on the radio group model being registered under
        // KEY_VIRTUAL_CONFIG_RADIO in initDataModel.
        SJctrRadioButtonGroupDataModel virtualConfigRadio
            = (SJctrRadioButtonGroupDataModel)getDataModel(SJctrEditVirtualManageSetConst.KEY_VIRTUAL_CONFIG_RADIO);
        return virtualConfigRadio;
    }

    /**
     * EMUTYPEのコンボボックスのModelを返します。<br>
     * 
     * @return EMUTYPEのコンボボックスのModel
     */
    public SJctrComboBoxDataModel getEmuTypeSelectDataModel() {
        SJctrComboBoxDataModel emuTypeSelect
            = (SJctrComboBoxDataModel)getDataModel(SJctrEditVirtualManageSetConst.KEY_EMU_TYPE_SELECTION);
        return emuTypeSelect;
    }

    /**
     * CVS定義ラジオボタンのModelを返します。<br>
     * 
     * @return CVS定義ラジオボタンのModel
     */
    public SJctrRadioButtonGroupDataModel getCvsSettingRadioDataModel() {
        SJctrRadioButtonGroupDataModel cvsSettingRadio
            = (SJctrRadioButtonGroupDataModel)getDataModel(SJctrEditVirtualManageSetConst.KEY_CVS_SETTINGS_RADIO);
        return cvsSettingRadio;
    }

    /**
     * NumOfConcateLDEVテキストボックスのModelを返します。<br>
     * 
     * @return NumOfConcateLDEVテキストボックスのModel
     */
    public SJctrTextBoxDataModel getNumOfConcatLdevTextDataModel() {
        SJctrTextBoxDataModel numOfConcatLdevText
            = (SJctrTextBoxDataModel)getDataModel(SJctrEditVirtualManageSetConst.KEY_NUM_OF_CONCATE_LDEV_TEXT);
        return numOfConcatLdevText;
    }

    /**
     * SSID(nはCU指定)テキストボックスのModelを返します。<br>
     * 
     * @return SSID(nはCU指定)テキストボックスのModel
     */
    public SJctrTextBoxDataModel getSsidTextDataModel() {
        SJctrTextBoxDataModel ssidText
            = (SJctrTextBoxDataModel)getDataModel(SJctrEditVirtualManageSetConst.KEY_SSID_ST_N_TEXT);
        return ssidText;
    }

}
