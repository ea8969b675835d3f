package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * コマンド応答結果クラス
 */
public class SJctrMainteExtPathsApplyResult extends SJctrError {

    /**
     * コンストラクタ
     * 
     * @param func エラー種別
     * @param module モジュールID
     * @param error エラー番号
     */
    public SJctrMainteExtPathsApplyResult(int func, int module, int error) {
        // Each instance holds the result of one path from the apply response.
        super(func, module, error);
    }
}
