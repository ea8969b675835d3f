/*
 * Builds an RMI request for the server method getPbTSMMonitorOperationInfo over a list of pool
 * indexes, and passes the method name, parameter types and arguments to the base class.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus;

import lanvivan.common.Robj_interface_POOLIndex;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * 容量プール管理状態照会ダイアログ getPbTSMMonitorOperationInfo コントローラ。
 * <P>
 * サーバから RMI 経由で状況を取得するこのオブジェクトの動作は
 * 基底クラスだけで済むのでオーバーライドは不要である。
 * <P>
 * @see lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData でメソッド定義済み。
 */
public class SJctrGetPbTSMMonitorOperationInfo extends SJmoGetThroughRmiData {
	private static final String RMI_METHOD_NAME = "getPbTSMMonitorOperationInfo";
    private static final Class[] RMI_METHOD_ARG_TYPE = {
            Robj_interface_POOLIndex[].class
    };

    /**
     * コンストラクタ。
     * @param poolIndexList Robj_interface_POOLIndex 配列（プール番号リスト）
     */
    public SJctrGetPbTSMMonitorOperationInfo(Robj_interface_POOLIndex[] poolIndexList) {
        // The pool index array is wrapped as the single element of the argument array, so it
        // matches the one declared parameter type.
        super(RMI_METHOD_NAME, RMI_METHOD_ARG_TYPE, new Object[] { poolIndexList } );
    }
}
