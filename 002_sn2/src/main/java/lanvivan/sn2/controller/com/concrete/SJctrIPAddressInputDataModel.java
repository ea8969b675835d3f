/*
 * Pairs a radio group that chooses IPv4 or IPv6 with a text box that holds the address, and
 * registers both as child models under the keys passed to the constructor. initItems fills the
 * radio with the two version items, each labelled through guidance lookup. setVersion and
 * getVersion translate between the TYPE_ ints and the radio item keys. setText stores input
 * unchecked; checkAddress later validates it and getRegularAddress later normalizes it, each using
 * the IPv4 or IPv6 helper chosen by the current radio selection.
 */
package lanvivan.sn2.controller.com.concrete;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrIpAddrUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

public class SJctrIPAddressInputDataModel extends SJctrSimpleDataModel {
    /**
     * Numeric version codes that setVersion takes and getVersion returns; they are separate from
     * the radio item keys below.
     */
    public final static int TYPE_IPV4     = 0;
    public final static int TYPE_IPV6   = 1;

    public final static String KEY_IPV4 = "COM_IPV4";
    public final static String kEY_IPV6 = "COM_IPV6";

    public final static String GUID_IPV4 = "IPV4";
    public final static String GUID_IPV6 = "IPV6";

    private SJctrTextBoxDataModel textBox;
    private SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();

    /**
     * コンストラクタ
     */
    public SJctrIPAddressInputDataModel(String keyRadio, String keyText) {
        addDataModel(keyRadio, radio);
        textBox = new SJctrTextBoxDataModel();
        addDataModel(keyText, textBox);
    }

    public void initItems() {
        radio.add(KEY_IPV4, getComUtility().getGuidance(GUID_IPV4));
        radio.add(kEY_IPV6, getComUtility().getGuidance(GUID_IPV6));
    }

    public SJctrTextBoxDataModel getTextBoxModel() {
        return textBox;
    }

    public SJctrRadioButtonGroupDataModel getRadioModel() {
        return radio;
    }

    /**
     * テキスト入力にセットする.
     * チェックせずにそのままセットする。チェックするときはcheckAddressを呼び出すこと。
     * @param text
     * @see checkAddress
     */
    public void setText(String text) {
        textBox.setValue(text);
    }

    public String getText() {
        return textBox.getValue();
    }

    /**
     * バージョンセット.
     * どのバージョンでも入れるが選択を外すことはできない.
     * @param version
     */
    public void setVersion(int version){
        // Any code other than TYPE_IPV4 selects IPv6, so setVersion(4) falls to default and
        // selects kEY_IPV6, and this method can never leave both items unselected.
        switch(version){
        case TYPE_IPV4:
            radio.setSelect(KEY_IPV4);
            break;

        case TYPE_IPV6:
            radio.setSelect(kEY_IPV6);
            break;

        default:
            radio.setSelect(kEY_IPV6);
        }
    }

    public int getVersion() {
        // Returns TYPE_IPV6 whenever the IPv4 item isn't selected, which includes the case where
        // nothing is selected.
        if(radio.isSelect(KEY_IPV4)) {
            return TYPE_IPV4;
        } else {
            return TYPE_IPV6;
        }
    }

    /**
     * アドレスを確認する
     * バージョンに見合ったエラーを投げる
     * @throws SJcException
     */
    public void checkAddress() throws SJcException {
        // A new utility object is made on each call, and chkRegex may throw SJcException. Any
        // selection other than IPv6, including no selection, is checked as IPv4.
        if(radio.isSelect(kEY_IPV6)) {
            SJctrIpAddrUtility.IPv6 ipV6 = new SJctrIpAddrUtility.IPv6();
            ipV6.chkRegex(textBox.getValue());
        } else {
            SJctrIpAddrUtility.IPv4 ipV4 = new SJctrIpAddrUtility.IPv4();
            ipV4.chkRegex(textBox.getValue());
        }
    }

    /**
     * 正規化されたテキストアドレスを返す.
     * @return
     * @throws SJcException
     */
    public String getRegularAddress() throws SJcException {
        // Any selection other than IPv4, including no selection, is normalized as IPv6, and the
        // usability check may throw SJcException.
        if(radio.isSelect(KEY_IPV4)) {
            SJctrIpAddrUtility.IPv4 ipV4 = new SJctrIpAddrUtility.IPv4();
            return ipV4.toRegularWithUsableCheck(textBox.getValue());

        } else {
            SJctrIpAddrUtility.IPv6 ipV6 = new SJctrIpAddrUtility.IPv6();
            return ipV6.toRegularWithUsableCheck(textBox.getValue());
        }
    }

    /**
     * テキストとラジオの有効無効を同時に設定する.
     * @param enabled true:有効
     */
    public void setEnableAll(boolean enabled) {
        radio.setEnable(enabled);
        textBox.setEnable(enabled);
    }
}
