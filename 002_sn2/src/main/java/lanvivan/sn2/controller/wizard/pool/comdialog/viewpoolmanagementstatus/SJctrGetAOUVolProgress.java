package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus;

import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress_IN;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * 容量プール管理状態照会ダイアログ AOUボリュームの進捗・状態コントローラ。
 * <P>
 * サーバから RMI 経由で状況を取得するこのオブジェクトの動作は
 * 基底クラスだけで済むのでオーバーライドは不要である。
 * <P>
 * @see lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData でメソッド定義済み。
 */
public class SJctrGetAOUVolProgress extends SJmoGetThroughRmiData {
    /**
     * コンストラクタ。
     * @param input POOLgetAOUVolProgress_IN 引数
     */
    public SJctrGetAOUVolProgress(POOLgetAOUVolProgress_IN input) {
        // The input object alone selects the remote call; behaviour comes entirely from the base
        // class.
        super(input);
    }
}
