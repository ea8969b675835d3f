package lanvivan.sn2.controller.wizard.lunm.loginwwnstatus;

import lanvivan.serverux.dataimpl.LUNMgetAllLoginWWNStatus_IN;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Login WWN Statusダイアログで使用して、
 * Login WWNのステータスを取得するSaN RMI GetDirect用クラス。<br>
 * SaN I/Fが返したデータからは、LUNMgetLoginWWNStatusからLoginWWNを取得して<br>
 * 対応付ける必要がある。<br>
 */
public class SJctrGetCurrentLoginWwnStatus extends SJmoGetThroughRmiData {

    /**
     * コンストラクタです。
     * @param input SaNサーバへ渡すLogin WWN Status取得用入力オブジェクト。
     */
    public SJctrGetCurrentLoginWwnStatus(LUNMgetAllLoginWWNStatus_IN input) {
        // The input is passed up as the generic RMI input type; the same input class is what the
        // data controller builds when it requests this data kind.
        super((SanRmiInputInterface) input);
    }

}
