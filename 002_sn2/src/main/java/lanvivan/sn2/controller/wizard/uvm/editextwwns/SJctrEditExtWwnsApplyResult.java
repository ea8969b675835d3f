package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * WWNパラメータ設定コントローラが返すデータの結果種別をSJctrErrorクラスを
 * 継承して表した結果種別を示すクラス。
 */
public class SJctrEditExtWwnsApplyResult extends SJctrError {

    /**
     * コンストラクタ
     * 
     * @param func　操作メッセージ種別
     * @param module　デバイス種別
     * @param error エラーコード
     */
    public
    SJctrEditExtWwnsApplyResult(int    func,
                             int    module,
                             int    error){
        // This only forwards the arguments; it exists to give the results their own type.
        super(func,module,error);
    }

}
