package lanvivan.sn2.controller.wizard.forcibly.createldevs.base;

import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorize;

/**
 * <PRE>
 * Class: 仮想ボリューム作成（基本）認可クラス
 *  概要：仮想ボリューム作成（基本）
 *
 *  処理：
 *      1.
 * </PRE>
 */
public class SJctrForciblyCreateLDEVsAuthorize extends SJctrCreateLDEVsAuthorize {

    /**
     * <PRE>
     * メソッド：実装資源有無チェック
     * 概要：実装資源の有無をチェックする。
     *
     * 処理：
     * 1.
     * 
     * @throws なし
     * @return boolean true:実装資源有り false:実装資源無し
     * </PRE>
     */
    @Override
    public boolean chkResource() {
        // Always reports no resource, so this create action is never authorized through this
        // class, whatever the parent check would say.
        return false;
    }
}
