/*
 * Holds the IPv4/IPv6 radio group and the address combo box for the add-trap dialog. The combo
 * starts with one empty item selected. updateDataModel adds the two radio options and selects
 * IPv4, and updateComboList rebuilds the address items around the current text. getAddressType and
 * chkData both read the radio, so the address is tested against the IPv4 or IPv6 pattern for the
 * chosen type.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrIpAddrUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * <p>
 * Class name: SJctrAddTrapIPAddressModel<br>
 * Description: IPアドレスパネルのデータモデル<br>
 * </p>
 */
public class SJctrAddTrapIPAddressModel extends SJctrSimpleDataModel implements
        SJctrEditAlertDef, SJctrAlertDataModel {

    private SJctrComboBoxDataModel combo;
    private SJctrRadioButtonGroupDataModel radio;
    /**
     * The last list given to updateComboList, reused when the method is called with null.
     */
    private List<String> addrList;

    /**
     * コンストラクタ
     */
    public SJctrAddTrapIPAddressModel() {
        initDataModel();
        initListener();
    }

    /**
     * データモデルの初期化<br>
     */
    private void initDataModel() {
        // IP ラジオボタン＆相互排他の関係
        radio = new SJctrRadioButtonGroupDataModel();
        addDataModel("COM_RADIO", radio);

        // IP アドレスの選択リスト
        combo = new SJctrComboBoxDataModel();
        // とりあえず空文字を追加し、選択。
        combo.addItem("", "");
        combo.setSelection("");
        addDataModel("COM_COMBO", combo);
    }

    /**
     * ENABLEの切り替え<br>
     * @param flag 設定データ
     */
    @Override
    public void setEnableAll(boolean flag) {
        radio.setEnable(flag);
        combo.setEnable(flag);
    }

    /**
     * リスナーの登録<br>
     */
    private void initListener() {
    }

    /**
     * ラジオボタンから選択されたIPアドレスタイプを取得<br>
     * @return IPアドレスタイプ（4:IPv4、6:IPv6）
     */
    public int getAddressType() {
        // Any state other than "COM_IPV4" being selected, including no selection, gives 6.
        if (radio.isSelect("COM_IPV4")) {
            return 4;
        } else {
            return 6;
        }
    }

    /**
     * コンボボックスからIPアドレステキストを取得<br>
     * @return IPアドレステキスト
     */
    public String getAddressText() {
        String text = combo.getSelection();

        // 選択値が空の場合は、空文字の項目のラベルを取得する
        if (text == null || text.length() == 0) {
            text = "";
            // Same fallback as for communities: the label of the item keyed "", else "".
            Map<String, Object> item = combo.getItem(text);
            if (item != null) {
                text = (String) item.get("label");
                if (text == null) {
                    text = "";
                }
            }
        }
        return text;
    }

    /**
     * IPアドレスの選択リストを更新<br>
     * @param list IPアドレスの選択リスト
     */
    public void updateComboList(List<String> list) {
        if (list != null) {
            addrList = list;
            // 選択リストをソートしておく
            Collections.sort(addrList);
        }
        final String current = getAddressText();
        // 選択リスト更新
        if (addrList != null) {
            combo.removeAllItems();

            combo.addItem(current, current);

            for (String addrData : addrList) {
                combo.addItem(addrData, addrData);
            }

            combo.setSelection(current);
        }
    }

    /**
     * データチェック<br>
     * IPアドレスのテキストを正規表現でチェックする。<br>
     * */
    public boolean chkData() {
        String addr = getAddressText();
        // The pattern follows the radio, so an IPv6 text with IPv4 selected fails the check.
        if (radio.isSelect("COM_IPV4")) {
            // The result of chkRegex is returned as the check result.
            return new SJctrIpAddrUtility.IPv4().chkRegex(addr);
        } else {
            return new SJctrIpAddrUtility.IPv6().chkRegex(addr);
        }
    }

    /* (non-Javadoc)
     * @see lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel#updateDataModel()
     */
    @Override
    public void updateDataModel() {
        // The listener is off while the two options, labelled with guidance text, are added and
        // IPv4 is preselected; it is switched back on afterwards.
        radio.setEnableListener(false);
        radio.add("COM_IPV4", getComUtility().getGuidance("IPV4"));
        radio.add("COM_IPV6", getComUtility().getGuidance("IPV6"));
        radio.setSelect("COM_IPV4");
        radio.setEnableListener(true);
    }
}
