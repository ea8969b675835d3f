/*
 * Holds the address panel of the change-trap dialog: a check box, an IPv4/IPv6 radio group and a
 * text box. updateDataModel adds the two radio options and must run before initAddress.
 * initAddress selects one of them from the format of the address it is given. After the dialog
 * closes, isChecked, getRadioSelection and getAddressText feed the controller's update methods.
 * chkData tests the text against the pattern of the selected type unless the check box is
 * selected.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model;

import lanvivan.sn2.controller.com.SJctrIpAddrUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * <p>
 * Class name: SJctrChangeSNMPTrapIPAddressModel<br>
 * Description: SnmpTrapsのCheckDialog画面IPアドレス変更の入力データを保持する<br>
 * </p>
 */
public class SJctrChangeSNMPTrapIPAddressModel extends SJctrSimpleDataModel
        implements SJctrEditAlertDef, SJctrAlertDataModel {

    private SJctrCheckBoxDataModel check;
    private SJctrRadioButtonGroupDataModel radio;
    private SJctrTextBoxDataModel text;

    /**
     * コンストラクタ
     */
    public SJctrChangeSNMPTrapIPAddressModel() {
        initDataModel();
    }

    /**
     * データモデルの初期化<br>
     */
    private void initDataModel() {
        check = new SJctrCheckBoxDataModel();
        // Same nested check box under "COM_CHECKBOX" as in the community panel; isChecked and
        // setCheck read and set only the outer model.
        check.addDataModel("COM_CHECKBOX", new SJctrCheckBoxDataModel());
        addDataModel("COM_CHECKBOX", check);

        // IP ラジオボタン＆相互排他の関係
        radio = new SJctrRadioButtonGroupDataModel();
        addDataModel("COM_RADIO", radio);
        
        // テキスト
        text = new SJctrTextBoxDataModel();
        addDataModel("COM_TEXT", text);
    }

    /* (non-Javadoc)
     * @see lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel#updateDataModel()
     */
    @Override
    public void updateDataModel() {
        // No option is selected here; initAddress makes the selection.
        radio.add("COM_IPV4", getComUtility().getGuidance("IPV4"));
        radio.add("COM_IPV6", getComUtility().getGuidance("IPV6"));
    }

    /**
     * データチェック
     */
    public boolean chkData() {
        // A checked panel keeps the old address, so no format check is needed; otherwise the
        // chkRegex result is returned.
        if (isChecked()) {
            return true;
        }
        if ("COM_IPV4".equals(radio.getSelect())) {
            // IPv4形式を検査
            return new SJctrIpAddrUtility.IPv4().chkRegex(getAddressText());
        } else {
            return new SJctrIpAddrUtility.IPv6().chkRegex(getAddressText());
        }
    }

    /**
     * ENABLEの切り替え<br>
     * @param flag 設定データ
     */
    @Override
    public void setEnableAll(boolean flag) {
        check.setEnable(flag);
        ((SJctrCheckBoxDataModel) check.getDataModel("COM_CHECKBOX")).setEnable(flag);
        radio.setEnable(flag);
        text.setEnable(flag);
    }

    /**
     * IPアドレスを初期化<br>
     * アドレスの種類を判別してラジオボタンを選択、その上でテキストを表示する。<br>
     */
    public void initAddress(String addr) {
        if (new SJctrIpAddrUtility.IPv4().chkRegex(addr)) {
            radio.setSelect("COM_IPV4");
        } else if (new SJctrIpAddrUtility.IPv6().chkRegex(addr)) {
            radio.setSelect("COM_IPV6");
        } else { // IPv4/v6以外（"-"等）は空文字とする
            addr = "";
            radio.setSelect("COM_IPV4");
        }
        text.setValue(addr);
    }

    /**
     * アドレスの文字列を取得する<br>
     * @return アドレス文字列
     */ 
    public String getAddressText() {
        return text.getValue();
    }

    /**
     * チェック設定を取得
     * @return
     */
    public boolean isChecked() {
        return check.isSelect();
    }

    /**
     * チェックを設定
     * @param chk
     */
    public void setCheck(boolean chk) {
        check.setSelect(chk);
    }

    public int getRadioSelection() {
        // Gives 4 only when "COM_IPV4" is selected; any other state, including none, gives 6. The
        // controller stores this number as the address type.
        if ("COM_IPV4".equals(radio.getSelect())) {
            return 4;
        } else {
            return 6;
        }
    }
}
