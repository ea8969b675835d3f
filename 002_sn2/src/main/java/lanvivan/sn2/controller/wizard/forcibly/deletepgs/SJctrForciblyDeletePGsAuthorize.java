package lanvivan.sn2.controller.wizard.forcibly.deletepgs;

import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.com.SJctrDeletePGsAuthorize;

/**
 * <PRE>
 * Class: パリティグループの強制解放削除 認可制御クラス
 *  概要：パリティグループの強制解放削除の認可制御を行うクラス
 *
 *  処理：
 *      1.
 * </PRE>
 */
public class SJctrForciblyDeletePGsAuthorize extends SJctrDeletePGsAuthorize {
    /**
     * <PRE>
     * メソッド：実装資源有無チェック
     * 概要：実装資源の有無をチェックする。
     * 
     * 処理：
     * 1.親クラスのチェック条件
     * 2.現在のサイトローカルかチェック
     *
     * @return boolean true:実装資源有り / false:実装資源無し
     * @throws なし
     * </PRE>
     */
    @Override
    public boolean chkResource() {
        // Requires both the parent condition and a local host session.
        boolean rtn = super.chkResource();
        rtn &= getContainer().getSystemParamContainer().isLocalHost();
        return rtn;
    }
}
