/*
 * Builds one "iSCSIupdatePortInfo" request that carries, for each port in the wizard's edit list,
 * only the settings whose checkboxes are selected, runs it through the supplier, and turns the
 * response into an overall error plus one error per port. setApplyList must be called before
 * applyStart, because applyStart reads the port list, the pre-edit list and the checkbox set.
 * After the apply, getMapPortError fills errorMap and representativeError from the response.
 * setApplyResult then turns those into the controller's error and into resultData, which
 * getResultData and hasApplyResult expose.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.SJctrEditIscsiPortsData.CHECKBOX_ITEM;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * iSCSIポート編集 ポートのコントローラークラスです.
 */
public class SJctrEditIscsiPortsPortAC extends SJctrApplyController implements SJmoKeyValueDefine_IF {
    // タイムアウト時間を定義する
    private static final int PORT_TIME = 6;

    // 選択対象のIscsiポート情報リスト
    private List<SJmoPortDetail> mPortDetailList = null;
    // 選択されたCheckBox
    private HashSet<CHECKBOX_ITEM> mCheckBoxSet;
    // 変更前のIscsiポート情報
    private List<SJmoPortDetail> beforePortDetailList = null;

    /**
     * Per-port results in the same order as mPortDetailList, built by setApplyResult only when
     * errorMap has entries; it stays null otherwise, and an entry is null for a port with no entry
     * in the response.
     */
    List<SJctrError> resultData = null;
    // 変更の結果
    SanResponse result = null;
    // PortIndexとエラーのMap
    private Map<String, SJctrIscsiOperationError> errorMap = new TreeMap<String, SJctrIscsiOperationError>();
    // 代表エラー（エラー内容）
    private SJctrError representativeError = null;

    /**
     * The lead time is PORT_TIME multiplied by the element count of the list getSetList returns.
     */
    @Override
    public int getLeadTime() {
        ArrayList<?> applylist = getSetList();
        // 適用時間 ＝ ("タイムアウト時間") × (処理個数)
        int leadtime = PORT_TIME * applylist.size();
        return leadtime;
    }

    /**
     * 適用対象のポート情報リストを設定します.
     * @param portDetailList 適用対象のポート情報リスト
     * @param beforePortDetailList 変更前のポート情報リスト
     * @param checkBoxSet 選択されたCheckBox
     */
    public void setApplyList(List<SJmoPortDetail> portDetailList, List<SJmoPortDetail> beforePortDetailList, HashSet<CHECKBOX_ITEM> checkBoxSet) {

        // The lists and the set are stored as given; mCheckBoxSet must be non-null before
        // applyStart, which calls contains on it for every port, and beforePortDetailList is read
        // only when VLAN tagging is being applied.
        mPortDetailList = portDetailList;
        this.beforePortDetailList = beforePortDetailList;
        mCheckBoxSet = checkBoxSet;
    }

    @Override
    public ArrayList<?> getSetList() {
        // A new list with initial capacity 1 is returned on each call and nothing is added to it.
        ArrayList<Object> applyList = new ArrayList<Object>(1);
        return applyList;
    }

    @Override
    protected void applyStart(SJdsSupplierAgent supplier) {

        // A null supplier is logged and rejected before any request is built.
        if (supplier == null) {
            SJctrLogUty.info(title, "applyStart", "SJdsSupplierAgent is null.");
            throw new NullPointerException();
        }

        // Any SanDataException raised while building, applying or reading the response is parsed
        // into an SJctrError and set as the controller's error; setApplyResult is then skipped.
        try {

            // iSCSIポート編集 ポート設定変更をリクエストする
            SanRequest requestData = supplier.newRequest("iSCSIupdatePortInfo");
            // With a null port list the request built so far is dropped: nothing is applied, and
            // no error or apply result is set.
            SanList reqPortList = requestData.newList("iScsiPorts");

            // Port情報なければ終了
            if (mPortDetailList == null) {
                SJctrLogUty.error("SJctrEditIscsiPortIsnsAC", "applyStart", "Parameter is invalid.");
                return;
            }

            // 適用対象のIscsiポート情報リストからパラメータ配列に値を設定します
            for (SJmoPortDetail portDetail : mPortDetailList) {

                // One request object per port, identified by its short port number under "Id";
                // every other field is added only when its checkbox is selected.
                SanObject portsParam = reqPortList.addObj();

                portsParam.putInt("Id", portDetail.getSPort());

                // The Ipv4 object is created only if at least one IPv4 checkbox is set, and each
                // of its three arrays is added only for its own checkbox.
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV4_ADDR) // IPv4アドレス
                        || mCheckBoxSet.contains(CHECKBOX_ITEM.IPV4_GATEWAY) //IPv4デフォルトゲートウェイ
                        || mCheckBoxSet.contains(CHECKBOX_ITEM.IPV4_SUBNET)) { // IPv4サブネットマスク
                    // IPv4オブジェクト作成
                    SanObject portsIpv4 = portsParam.newObj("Ipv4");

                    if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV4_ADDR)) { // IPv4アドレス
                        portsIpv4.putIntArray("IpAddress", portDetail.getIV4IPAddress());
                        SJctrLogUty.info(title, "applyStart", "IPv4 IP : " + Arrays.toString(portDetail.getIV4IPAddress()));
                    }
                    if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV4_GATEWAY)) { // IPv4デフォルトゲートウェイ
                        portsIpv4.putIntArray("DefaultGateway", portDetail.getIV4GateWayAddress());
                        SJctrLogUty.info(title, "applyStart", "IPv4 GateWay : " + Arrays.toString(portDetail.getIV4GateWayAddress()));
                    }
                    if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV4_SUBNET)) { // IPv4サブネットマスク
                        portsIpv4.putIntArray("SubNetMask", portDetail.getIV4NetMaskAddress());
                        SJctrLogUty.info(title, "applyStart", "IPv4 SubnetMask : " + Arrays.toString(portDetail.getIV4NetMaskAddress()));
                    }
                }

                // IPV6_GLOVAL_ADDR1 or IPV6_GLOVAL_ADDR2 alone do not open the Ipv6 object; they
                // only take effect together with IPV6_GLOVAL_ADDR.
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_MODE) // IPv6モード
                        || mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_LOCAL_ADDR) //IPv6リンクローカルアドレス
                        || mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_GLOVAL_ADDR) //IPv6グローバルアドレス1
                        || mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_GATEWAY_ADDR)) { // IPv6デフォルトゲートウェイ

                    // IPv6オブジェクト作成
                    SanObject portsIpv6 = portsParam.newObj("Ipv6");

                    // The mode comes from the port detail even when IPV6_MODE is not selected.
                    // When it is false, only "Available" (if selected) is sent, so the Ipv6 object
                    // can stay empty.
                    boolean ipv6Mode = portDetail.getBV6Mode();

                    if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_MODE)) { // IPv6モード(適用対象)
                        portsIpv6.putBoolean("Available", ipv6Mode); // IPv6を利用する ユーザで選択された値
                        SJctrLogUty.info(title, "applyStart", "IPv6 Mode : " + ipv6Mode);
                    }

                    // IPv6を利用する場合
                    if (ipv6Mode) {

                        // "AutoMode" is always sent for the link-local address. "ManualAddress" is
                        // added only when auto mode is off, e.g. AutoMode false sends both keys.
                        if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_LOCAL_ADDR)) { // IPv6リンクローカルアドレス(適用対象)
                            SanObject portsIpv6Link = portsIpv6.newObj("LinkLocalAddress");
                            boolean ipv6LinkAuto = portDetail.getBV6LinkAddressMode();
                            portsIpv6Link.putBoolean("AutoMode", ipv6LinkAuto);// リンクローカルアドレス自動設定 ユーザで選択された値
                            SJctrLogUty.info(title, "applyStart", "IPv6 LinkLocal Auto : " + ipv6LinkAuto);
                            // リンクローカルアドレス自動設定利用なしの場合は、アドレスを設定します
                            if (!ipv6LinkAuto) {
                                //ManualAddress IPv6アドレスの値 ユーザで選択された値
                                portsIpv6Link.putIntArray("ManualAddress", portDetail.getIV6LinkAddressManual());
                                SJctrLogUty.info(title, "applyStart", "IPv6 LinkLocal : "
                                        + SJctrPortUtility.toDispIPv6(portDetail.getIV6LinkAddressManual()));
                            }
                        }

                        // The manual global address is sent only when auto mode is off and
                        // IPV6_GLOVAL_ADDR1 is also selected; otherwise only "AutoMode" is sent.
                        if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_GLOVAL_ADDR)) { // IPv6グローバルアドレス1(適用対象)
                            SanObject portsIpv6Global = portsIpv6.newObj("GlobalAddress");
                            boolean ipv6GlobalAuto = portDetail.getBV6GlobalAddressMode();
                            portsIpv6Global.putBoolean("AutoMode", ipv6GlobalAuto); // glovalアドレス自動設定利用の設定。ユーザで選択された値
                            SJctrLogUty.info(title, "applyStart", "IPv6 Global Auto : " + ipv6GlobalAuto);
                            // IPv6グローバルアドレス自動設定利用なしの場合は、アドレスを設定します
                            if (!ipv6GlobalAuto && mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_GLOVAL_ADDR1)) {
                                portsIpv6Global.putIntArray("ManualAddress", portDetail.getIV6GlobalAddressManual()); // ユーザで選択された値
                                SJctrLogUty.info(title, "applyStart", "IPv6 Grobal 1 : "
                                        + SJctrPortUtility.toDispIPv6(portDetail.getIV6GlobalAddressManual()));
                            }
                        }

                        // GlobalAddress2 takes no AutoMode of its own. Its manual address depends
                        // on the same global auto-mode flag, so with auto mode on the
                        // GlobalAddress2 object is sent empty.
                        if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_GLOVAL_ADDR)
                                &&  mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_GLOVAL_ADDR2)) { // IPv6グローバルアドレス2（オプション）(適用対象)
                            SanObject portsIpv6Global2 = portsIpv6.newObj("GlobalAddress2");
                            boolean ipv6GlobalAuto = portDetail.getBV6GlobalAddressMode(); // 適用対象現在値を取得するためだけ変数を利用しています。
                            if (!ipv6GlobalAuto) {
                                // ManualAddress IPv6アドレスの値 ユーザで選択された値
                                portsIpv6Global2.putIntArray("ManualAddress", portDetail.getIV6GlobalAddress2Manual());
                                SJctrLogUty.info(title, "applyStart", "IPv6 Grobal 2 : "
                                        + SJctrPortUtility.toDispIPv6(portDetail.getIV6GlobalAddress2Manual()));
                            }
                        }

                        // The IPv6 gateway is nested under "DefaultGateway" as "AssignedAddress"
                        // and has no auto mode.
                        if (mCheckBoxSet.contains(CHECKBOX_ITEM.IPV6_GATEWAY_ADDR)) { // デフォルトゲートウェイ(適用対象)
                            SanObject portsIpv6Gateway = portsIpv6.newObj("DefaultGateway");
                            portsIpv6Gateway.putIntArray("AssignedAddress", portDetail.getIV6GateWayAddress()); // ユーザで選択された値
                            SJctrLogUty.info(title, "applyStart", "IPv6 DefaultGateWay : "
                                    + SJctrPortUtility.toDispIPv6(portDetail.getIV6GateWayAddress()));
                        }
                    }
                }

                // The TCP port number is sent as a plain int on the port object.
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.TCP_PORT_NUM)) // TCPポート番号(適用対象)
                {
                    portsParam.putInt("TcpPortNumber", portDetail.getITcpPortNumber()); // ユーザで選択された値
                    SJctrLogUty.info(title, "applyStart", "TCP Port Num : " + portDetail.getITcpPortNumber());
                }

                // The Selective ACK and Delayed ACK flags are each sent only for their own
                // checkbox.
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.SEL_ACK)) { // Selective ACK(適用対象)
                    portsParam.putBoolean("AvailableSelectiveAck", portDetail.getBAvailableSelectiveACK());
                    SJctrLogUty.info(title, "applyStart", "Selective ACK : " + portDetail.getBAvailableSelectiveACK()); // ユーザで選択された値
                }

                if (mCheckBoxSet.contains(CHECKBOX_ITEM.DEL_ACK)) { // Delayed ACK(適用対象)
                    portsParam.putBoolean("AvailableDelayedAck", portDetail.getBAvailableDelayedACK()); // ユーザで選択された値
                    SJctrLogUty.info(title, "applyStart", "Delayed ACK : " + portDetail.getBAvailableDelayedACK());
                }

                // The window size is sent as "TcpWindowSize", and the MTU further down is nested
                // in its own "EthernetMtuSize" object.
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.MAX_WIN_SIZE)) { // Max Window Size(適用対象)
                    portsParam.putInt("TcpWindowSize", portDetail.getITcpWindowSize());
                    SJctrLogUty.info(title, "applyStart", "WinSize : " + portDetail.getITcpWindowSize());
                }

                if (mCheckBoxSet.contains(CHECKBOX_ITEM.MTU_SIZE)) { // イーサネット MTUサイズ(適用対象)
                    SanObject portsMtu = portsParam.newObj("EthernetMtuSize");
                    portsMtu.putInt("Mtu", portDetail.getIMtuSize()); // ユーザで選択された値
                    SJctrLogUty.info(title, "applyStart", "MTU : " + portDetail.getIMtuSize());
                }

                // The keep-alive timer value is sent unchanged as an int.
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.KEEP_ALIVE_TIMER)) { // Keep Alive Timer(適用対象)
                    portsParam.putInt("KeepAliveTimer", portDetail.getiKeepAliveTimer()); // ユーザで選択された値
                    SJctrLogUty.info(title, "applyStart", "KeepAliveTimer:" + portDetail.getiKeepAliveTimer());
                }

                // The Vlan object always carries "AvailableTagging"; VLAN ids are added only when
                // tagging is on.
                if (mCheckBoxSet.contains(CHECKBOX_ITEM.VLAN)) { // VLAN(適用対象)
                    SanObject portsVlan = portsParam.newObj("Vlan");
                    boolean vlanTagging = portDetail.getBAvailableVlanTagging();
                    portsVlan.putBoolean("AvailableTagging", vlanTagging); // VLANの利用設定 ユーザで選択された値
                    SJctrLogUty.info(title, "applyStart", "Vlan Tagging : " + vlanTagging);

                    if (vlanTagging) {// VLANの利用設定がONの場合

                        // 変更前の情報を取得する
                        int indexPort = Collections.binarySearch(beforePortDetailList, portDetail);
                        if (indexPort > -1) {
                            SJmoPortDetail beforePortDetail = beforePortDetailList.get(indexPort);
                            int beforeVlanId = beforePortDetail.getIVlanId();
                            // VLAN利用設定時の RemovalId AdditionIdの設定方針
                            // 前の値が０：削除の値は設定せず、追加の値のみ設定する
                            // 前の値が０以外：変更前の値を削除し、ユーザで選択された値を追加する

                            if (beforeVlanId == 0) {
                                portsVlan.putInt("AdditionId", portDetail.getIVlanId()); // 追加の値 ユーザで選択された値
                            } else {
                                portsVlan.putInt("RemovalId", beforeVlanId); // 削除の値 変更前の値を設定
                                portsVlan.putInt("AdditionId", portDetail.getIVlanId()); // 追加の値 ユーザで選択された値
                            }
                            SJctrLogUty.info(title, "applyStart", "VlanID : " + portDetail.getIVlanId());
                        }
                    }
                }
            }

            // リクエストをリスト化します
            ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
            // All ports travel in this single request, so the list holds exactly one element.
            applyList.add(requestData);
            // 適用を開始します
            SJctrLogUty.info(title, "applyStart", "Apply Start!! (iSCSIupdatePortInfo)");

            // The apply runs under the controller's lock id, and its result is handed to
            // getMapPortError.
            Object resultObject = supplier.applyStart(getLockId(), applyList);

            SJctrLogUty.info(title, "applyStart", "Apply End!! (iSCSIupdatePortInfo)");

            // Errors must be collected before setApplyResult, which reads representativeError and
            // errorMap to set the outcome.
            getMapPortError(resultObject);

            setApplyResult();

        } catch (SanDataException e) {
            // The exception is logged at info level, then converted to the controller's error.
            SJctrLogUty.info(title, "applyStart", "exception", e);
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }
    }

    @Override
    protected List<SJctrError> getResultData() {
        return resultData;
    }

    /*
     * 応答から代表エラーとポートごとのエラーを取得し、errorMapに設定します.
     */
    private void getMapPortError(Object resultObject) throws SanDataException {
        // A result that is not a SanResponse becomes an exception built from a fixed internal
        // error code.
        if(!(resultObject instanceof SanResponse)) {
            // internal error
            SJcException error = SJctrIscsiUtility.makeException(107001);
            throw error;
        }

        SanResponse responseData = (SanResponse) resultObject;
        // The representative error is taken only while none is recorded. A nonzero second
        // MessageId element marks an error, so an ErrorInfo whose second element is 0 leaves it
        // null.
        if (representativeError == null) {
            SanObject repErrorInfo = responseData.getObj("ErrorInfo");
            int[] errMsgId = repErrorInfo.getIntArray("MessageId");
            if (0 != errMsgId[1]) {
                representativeError = new SJctrIscsiOperationError(errMsgId);
            }
        }

        // A single SJmoPortIndex is reused for every entry; only its port number is set before
        // toString() gives the map key.
        SanList iScsiPortList = responseData.getList("iScsiPorts");
        SJmoPortIndex portIndex = new SJmoPortIndex();
        for (SanObject iScsiPort : iScsiPortList) {
            SanObject errInfo = iScsiPort.getObj("ErrorInfo");
            int[] errMsgId = errInfo.getIntArray("MessageId");
            portIndex.setSPort((short) iScsiPort.getInt("Id"));
            String strPort = portIndex.toString();
            // If the response repeats a port, its first entry wins. An error object is stored even
            // when the second MessageId element is 0; only the log line is limited to nonzero ids.
            if (!errorMap.containsKey(strPort)) {
                if (0 != errMsgId[1]) {
                    SJctrLogUty.info(title, "getMapPortErrorInfo", "Port : " + strPort + ", Error : " + Arrays.toString(errMsgId));
                }
                SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(errMsgId);
                // Errorをmapに設定
                errorMap.put(strPort, iscsiError);
            }
        }
    }

    /**
     * The base result is reset with null first. The representative error is used if present;
     * otherwise the error built from code 0 is set.
     */
    protected void setApplyResult() {
        // エラーの設定. applyResultデフォルトを設定
        super.setApplyResult(null);

        if (representativeError != null) {
            setError(representativeError);
        } else {
            setError(SJctrIscsiUtility.makeError(0));
        }

        // The results follow mPortDetailList order; for example ports A and B with only A in the
        // response give [error of A, null].
        if (errorMap.size() > 0) {
            resultData = new ArrayList<SJctrError>(mPortDetailList.size());
            for (SJmoPortIndex port : mPortDetailList) {
                SJctrError error = errorMap.get(port.toString());
                resultData.add(error);
            }
        }
    }

    @Override
    public boolean hasApplyResult() {
        // True only when resultData exists and holds at least one entry, which requires a response
        // with at least one port entry.
        boolean rtn = false;
        if (resultData != null && resultData.size() > 0) {
            rtn = true;
        }
        return rtn;
    }
}
