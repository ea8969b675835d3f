/*
 * Changes the address, the community or both for the SNMP trap rows selected in the trap table.
 * checkStartData reads the dialog data from the "COM_DIALOG_DATA" cache and fills the IP and
 * community panels from one selected row. It then disables the panel that the selection type does
 * not allow to change. checkEndData reads each panel's check box and runs one of three update
 * methods. Each of these edits the trap table map (community, then address, then type 4 or 6) held
 * by that dialog data. The IP panel's radio options must be added by updateDataModel before
 * initAddress selects one.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.chgtrap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrIpAddrUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertUtility;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrIPv6ShortAddressChanger;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model.SJctrChangeSNMPTrapCommunityModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model.SJctrChangeSNMPTrapIPAddressModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model.SJctrSNMPDialogData;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPTableRowData;

public class SJctrChangeSNMPTrapsDialogDC extends SJctrDialogDataController implements SJctrEditAlertDef {

    private SJctrChangeSNMPTrapIPAddressModel ipModel;
    private SJctrChangeSNMPTrapCommunityModel commModel;

    /* 
     * JP ダイアログ表示名を取得する.
     */
    /* 
     * EN Obtains the name of the dialog that will be displayed.
     */
    @Override
    public String getDispName() {
        return getOwner().getComUtility().getGuidance("CHANGE_SNMP_TRAPS");
    }

    /* 
     * JP コンストラクタ.
     */
    /* 
     * EN Constructor
     */
    public SJctrChangeSNMPTrapsDialogDC() throws SJcException {
        super(33595513);
        initDataModel();
    }

    /* 
     * JP データ及びオブジェクトの初期化.
     */
    /* 
     * EN Initialize the data and objects.
     */
    private void initDataModel() {
        // IPアドレス
        ipModel = new SJctrChangeSNMPTrapIPAddressModel();
        addDataObjectModel("COM_TRAP_IP", ipModel);

        // コミュニティ
        commModel = new SJctrChangeSNMPTrapCommunityModel();
        addDataObjectModel("COM_COMMUNITY", commModel);

        // フッタ
        SJctrFooterDataModel footer = new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL);
        addDataObjectModel("COM_FOOTER", footer);
    }

    /* 
     * JP [機能 - 開始データ検査] SNMP Trap情報を変更する...ダイアログ表示の前に、開始データを検査.
     */
    /* 
     * EN Prior to displaying the [Function - Check Start Data] Change SNMP Trap Info...dialog, check the start data.
     */
    @Override
    public boolean checkStartData() {

        SJctrSNMPDialogData dialogData = getDialogData();
        // Adds the IPv4 and IPv6 radio options; initAddress below selects one of them, so this
        // call has to come first.
        ipModel.updateDataModel();

        List<String> comboList = new ArrayList<String>();
        List<Object> selectedList = dialogData.getSelectedList();
        Map<String, Map<String, Integer>> trapTableData = dialogData.getTrapTableData();
        // The combo is offered every community already in the trap table, in map order;
        // updateComboList sorts the list.
        for (Map.Entry<String, Map<String, Integer>> entry : trapTableData.entrySet()) {
            comboList.add(entry.getKey());
        }
        SJctrSNMPTableRowData row = (SJctrSNMPTableRowData) selectedList.get(0);
        for (int i = 0; i < selectedList.size(); i++) {
            row = (SJctrSNMPTableRowData) selectedList.get(i);
            if (!"-".equals(row.getIP())) {
                break;
            }
        }

        // Any selection type other than SINGLE and MULTI_COMMUNITY takes the default branch, which
        // fixes the address and opens the community.
        switch (dialogData.getSelectedType()) {
        case SINGLE: // 1行選択の場合、IPアドレスとコミュニティの選択がtrue
            ipModel.initAddress(row.getIP());
            commModel.updateComboList(comboList);
            commModel.setComboSelection(row.getCommunity());
            break;
        case MULTI_COMMUNITY: // 同じコミュニティ、複数行選択の場合、IPアドレスのみ変更可能
            ipModel.initAddress(row.getIP());
            commModel.setEnableAll(false);
            break;
        default: // 同じIPアドレス、複数行（複数コミュニティ）選択の場合、コミュニティのみ変更可能
            ipModel.setEnableAll(false);
            commModel.updateComboList(comboList);
            commModel.setComboSelection(row.getCommunity());
            break;
        }

        return true;

    }

    /* 
     * JP [機能 - 終了データ検査] SNMP Trap情報を変更する...で適用されるSNMP Trapテーブルの値をセット.
     */
    /* 
     * EN Sets the SNMP trap table values to be applied on change SNMP Trap Info....at the end of [Function - Check End Data].
     */
    @Override
    public boolean checkEndData() {
        ipModel.chkData();
        commModel.chkData();

        boolean isIPChecked = ipModel.isChecked();
        boolean isCommChecked = commModel.isChecked();

        if (isIPChecked && !isCommChecked) { // IPアドレスにチェックが入っている場合
            updateTableWithIPChecked();
        } else if (!isIPChecked && isCommChecked) { // コミュニティにチェックが入っている場合
            updateTableWithCommunityChecked();
        } else {
            // Reached when both check boxes are selected and also when neither is.
            updateTableWithBothChecked();
        }

        return true;
    }

    /*
     * JP IPアドレスチェック時の値更新.
     */
    /*
     * EN Updates the values when the IP address is checked.
     */
    private boolean updateTableWithIPChecked() {

        SJctrSNMPDialogData dialogData = getDialogData();
        List<Object> selectedList = dialogData.getSelectedList();
        Map<String, Map<String, Integer>> trapMap = dialogData.getTrapTableData();
        // The radio value, 4 or 6, both picks the normalizing routine and is stored as the value
        // for the new address.
        int type = ipModel.getRadioSelection();
        // The address is normalized first, so the duplicate test and the stored key use the same
        // written form.
        String chgAddr = getRegularAddress(ipModel.getAddressText(), type);

        // Every selected row is checked here before the second loop changes any map.
        for (Object obj : selectedList) {
            // コミュニティ毎のIPアドレスはユニークのため、変更候補のIPアドレスが既にTrapTableDataに存在するかを事前に検査する。
            SJctrSNMPTableRowData row = (SJctrSNMPTableRowData) obj;
            String community = row.getCommunity();
            Map<String, Integer> addrMap = trapMap.get(community);
            if (addrMap.containsKey(chgAddr)) { // 既に同じIPアドレスが設定されている場合、エラー表示する。
                SJctrEditAlertUtility.errorMsg(3, 22, 205026);
            }
        }
        for (Object obj : selectedList) {
            SJctrSNMPTableRowData row = (SJctrSNMPTableRowData) obj;
            Map<String, Integer> addrMap = trapMap.get(row.getCommunity());
            addrMap.remove(row.getIP());
            addrMap.put(chgAddr, type);
        }

        return true;
    }

    /*
     * JP コミュニティのみチェック時の値更新.
     */
    /*
     * EN Updates values when only community is checked.
     */
    private boolean updateTableWithCommunityChecked() {

        SJctrSNMPDialogData dialogData = getDialogData();
        List<Object> selectedList = dialogData.getSelectedList();
        Map<String, Map<String, Integer>> trapMap = dialogData.getTrapTableData();
        // chgComm may be a name not yet in the trap table; such a name is added below before any
        // row moves.
        String chgComm = commModel.getComboSelection();
        if (!trapMap.containsKey(chgComm)) { // コミュニティがtrapTableDataに存在しない場合、新規追加する。
            if (trapMap.size() == 32) { // コミュニティ上限値が既に設定されている場合、エラー表示する。
                SJctrEditAlertUtility.errorMsg(3, 22, 205025);
            }
            // A new community starts with an empty address map, so the move loop below has a
            // target.
            trapMap.put(chgComm, new HashMap<String, Integer>());
        } else {
            // コミュニティ毎のIPアドレスはユニークのため、選択行のIPアドレスが変更先のコミュニティに既に存在するかを事前に検査する。
            Map<String, Integer> addrMap = trapMap.get(chgComm);
            // Example: 30 addresses already under the target plus 3 selected rows gives 33, which
            // is over 32.
            if (addrMap.size() + selectedList.size() > 32) { // 既存入力されているテーブルの行数と変更行数の合計が32を超える場合、エラー表示する。
                SJctrEditAlertUtility.errorMsg(3, 22, 205028);
            }
            for (Object obj : selectedList) {
                SJctrSNMPTableRowData row = (SJctrSNMPTableRowData) obj;
                String addr = row.getIP();
                if (addrMap.containsKey(addr)) {
                    SJctrEditAlertUtility.errorMsg(3, 22, 205026);
                }
            }
        }

        // Both branches above leave chgComm as a key, so addrMap here is the target community's
        // map.
        Map<String, Integer> addrMap = trapMap.get(chgComm);
        for (Object obj : selectedList) {
            SJctrSNMPTableRowData row = (SJctrSNMPTableRowData) obj;
            // For a row that already belongs to chgComm, preAddrMap and addrMap are the same map,
            // and the remove followed by put leaves it as it was.
            Map<String, Integer> preAddrMap = trapMap.get(row.getCommunity());
            String addr = row.getIP();
            // The type is read before removal because remove drops the entry; a row whose address
            // is not in its old community (such as the "-" placeholder) is not moved.
            Integer type = preAddrMap.get(addr);
            if (type == null) {
                continue;
            }
            preAddrMap.remove(addr);
            addrMap.put(addr, type);
        }

        return true;
    }

    /*
     * JP コミュニティ、IPアドレス両チェック時の値更新.
     */
    /*
     * EN Updates values when both community and IP address are checked.
     */
    private boolean updateTableWithBothChecked() {

        SJctrSNMPDialogData dialogData = getDialogData();
        List<Object> selectedList = dialogData.getSelectedList();
        Map<String, Map<String, Integer>> trapMap = dialogData.getTrapTableData();
        String chgComm = commModel.getComboSelection();
        int chgType = ipModel.getRadioSelection();
        String chgAddr = getRegularAddress(ipModel.getAddressText(), chgType);

        Map<String, Integer> addrMap;
        if (!trapMap.containsKey(chgComm)) { // コミュニティがtrapTableDataに存在しない場合、新規追加する。
            if (trapMap.size() == 32) { // コミュニティ上限値が既に設定されている場合、エラー表示する。
                SJctrEditAlertUtility.errorMsg(3, 22, 205025);
            }
            // A brand-new community gets an empty map that receives chgAddr below.
            addrMap = new HashMap<String, Integer>();
            trapMap.put(chgComm, addrMap);
        } else {
            // コミュニティ毎のIPアドレスはユニークのため、変更候補のIPアドレスが既にTrapTableDataに存在するかを検査する。
            addrMap = trapMap.get(chgComm);
            if (addrMap.size() == 32) { // コミュニティ毎のIPアドレス数が既に上限値に達している場合、エラー表示する。
                SJctrEditAlertUtility.errorMsg(3, 22, 205028);
            }
            if (addrMap.containsKey(chgAddr)) {// 既に同じIPアドレスが設定されている場合、エラー表示する。
                SJctrEditAlertUtility.errorMsg(3, 22, 205026);
            }
        }
        SJctrSNMPTableRowData row = (SJctrSNMPTableRowData) selectedList.get(0);
        Map<String, Integer> preAddrMap = trapMap.get(row.getCommunity());
        String addr = row.getIP();
        preAddrMap.remove(addr);
        addrMap.put(chgAddr, chgType);

        return true;
    }

    /**
     * Returns "" for a null or empty input. Type 4 goes through the IPv4 utility's toRegular, and
     * any other type is reduced with getIPv6ShortAddr.
     */
    private String getRegularAddress(String addr, int type) {
        if (addr == null || addr.length() == 0) {
            return "";
        }
        if (type == 4) {
            return new SJctrIpAddrUtility.IPv4().toRegular(addr);
        }
        return SJctrIPv6ShortAddressChanger.getIPv6ShortAddr(addr);
    }

    /**
     * キャッシュ保存されたダイアログデータを取得する。<br>
     * データが存在しない場合は、直接エラーダイアログを起動する。
     */
    private SJctrSNMPDialogData getDialogData() {
        List<?> dataList = getCache("COM_DIALOG_DATA");
        if (dataList == null) {
            // 致命的エラー107025を表示する。
            SJctrEditAlertUtility.errorMsg(3, 22, 107025);
        }
        // Every method here gets the dialog data through this call, from element 0 of the cached
        // list.
        return (SJctrSNMPDialogData) dataList.get(0);
    }

}
