/*
 * Keeps the VLAN settings of an iSCSI port edit: a VLAN ID text box registered under KEY_VLAN_ID,
 * next to the check box and radio group that the base class provides, with the radio group keyed
 * by KEY_RADIOBUTTON. Three listeners keep the change-check flags of the radio group and the text
 * box in step with the check box. Whenever the check box, the text or the radio selection changes,
 * both flags are set to the check box's current selection state. The constructor registers the
 * text box before wiring the listeners, because the listener setup looks the text box up by its
 * key.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrBaseCheckRadioEnableDisableDataModel;

/**
 * VLAN設定データモデル
 *
 */
public class SJctrVlanDataModel extends SJctrBaseCheckRadioEnableDisableDataModel {

    /** VLANID */
    public static final String KEY_VLAN_ID = "COM_VLAN_ID_SPN";

    /**
     * TagなしRadioボタン
     */
    public static final String KEY_RADIOBUTTON = "COM_VLAN_TAG_MODE_RDO";

    /**
     * コンストラクタ
     */
    public SJctrVlanDataModel() {
        super(KEY_RADIOBUTTON);
        addDataModel(KEY_VLAN_ID, new SJctrTextBoxDataModel());
        // initListener fetches the text box by KEY_VLAN_ID, so it must run after the addDataModel
        // call above.
        initListener();
    }

    /**
     * VLANIDTextBoxDataModeの返却
     * @return VLANID TextBoxDataModel
     */
    public SJctrTextBoxDataModel getTextBoxDataModel(){
        return (SJctrTextBoxDataModel) getDataModel(KEY_VLAN_ID);
    }

    /**
     * Textboxの取得処理
     *
     * @return TextboxValue
     */
    public String getTextboxValue() {
        return getTextBoxDataModel().getValue();
    }

    /**
     * VLANIDの取得
     *
     * @return VLANID
     */
    public short getVlanId() {
        SJctrTextBoxDataModel textBox = getTextBoxDataModel();
        // Short.valueOf parses the text and the result is unboxed, so "100" gives 100. Empty or
        // non-numeric text, or text outside -32768..32767 such as "40000", throws
        // NumberFormatException.
        return Short.valueOf(textBox.getValue());
    }

    /**
     * Textboxの設定処理
     *
     * @param value Textboxの設定値
     */
    public void setTextboxValue(String value) {
        getTextBoxDataModel().setValue(value);
    }

    /**
     * listenerの初期化
     */
    private void initListener() {
        final SJctrCheckBoxDataModel checkBox = getCheckBoxDataModel();
        final SJctrTextBoxDataModel textBox = getTextBoxDataModel();
        final SJctrRadioButtonGroupDataModel radioButton = getRadioButtonGroupDataModel();
        // Each of the three listeners applies the same rule: both change-check flags copy
        // checkBox.isSelect(). While the box is unchecked, editing the text or the radio selection
        // leaves both flags false.
        checkBox.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if(checkBox.isSelect()) {
                    radioButton.setChangeCheck(true);
                    textBox.setChangeCheck(true);
                } else {
                    radioButton.setChangeCheck(false);
                    textBox.setChangeCheck(false);
                }
            }
        });
        textBox.addTextChangeListener(new SJctrTextChangeListener() {
            public void textChanged(SJctrTextBoxEvent event) {
                if(checkBox.isSelect()) {
                    radioButton.setChangeCheck(true);
                    textBox.setChangeCheck(true);
                } else {
                    radioButton.setChangeCheck(false);
                    textBox.setChangeCheck(false);
                }
            }
        });
        radioButton.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if(checkBox.isSelect()) {
                    radioButton.setChangeCheck(true);
                    textBox.setChangeCheck(true);
                } else {
                    radioButton.setChangeCheck(false);
                    textBox.setChangeCheck(false);
                }
            }
        });
    }

}
