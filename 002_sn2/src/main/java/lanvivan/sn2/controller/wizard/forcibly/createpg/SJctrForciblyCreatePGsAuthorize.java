package lanvivan.sn2.controller.wizard.forcibly.createpg;

import lanvivan.sn2.controller.wizard.arraygroup.createpgs.com.SJctrCreatePGsAuthorize;

/**
 * <PRE>
 * Class: パリティグループ強制解放作成 認可制御クラス
 *  概要：パリティグループの強制解放作成認可制御処理を行う
 *  
 *  処理：
 *      1.
 * </PRE
 */
public class SJctrForciblyCreatePGsAuthorize extends SJctrCreatePGsAuthorize {
    /**
     * <PRE>
     * メソッド：実装資源有無チェック
     * 概要：実装資源の有無をチェックする。
     *
     * 処理：
     * 1.親クラスのチェック条件
     * 2.ローカルホストかチェックし、条件を追加
     *
     * @throws なし
     * @return boolean true:実装資源有り / false:実装資源無し
     * </PRE>
     */
    @Override
    public boolean chkResource() {
        // Both the parent condition and a local host session are required; either false gives
        // false.
        boolean rtn = super.chkResource();
        rtn &= getContainer().getSystemParamContainer().isLocalHost();
        return rtn;
    }
}
