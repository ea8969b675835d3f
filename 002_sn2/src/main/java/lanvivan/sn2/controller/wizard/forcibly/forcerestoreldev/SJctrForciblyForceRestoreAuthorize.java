package lanvivan.sn2.controller.wizard.forcibly.forcerestoreldev;

import lanvivan.sn2.controller.wizard.cvs.forcerestoreldev.SJctrForceRestoreLDEVAuthorize;

/**
 * <PRE>
 * Class: 強制回収可能な仮想ボリュームリストア 認可制御クラス
 *  概要：強制回収可能な仮想ボリュームリストアの認可制御を行う。
 *  
 *  処理：
 *      1.
 * </PRE>
 */
public class SJctrForciblyForceRestoreAuthorize extends SJctrForceRestoreLDEVAuthorize {

    /**
     * <PRE>
     * メソッド：実装資源有無チェック
     * 概要：実装資源の有無をチェックする。
     * 
     * 処理：
     * 1.親クラス同名メソッドの実行
     * 2.自ローカルかチェックし、条件を追加
     * @return boolean true:実装資源有り / false:実装資源無し
     * @throws なし
     * </PRE>
     */
    @Override
    public boolean chkResource() {
        // Requires both the parent condition and a local host session. This reads the _container
        // field directly, where the sibling classes call getContainer().
        boolean rtn = super.chkResource();
        rtn &= _container.getSystemParamContainer().isLocalHost();
        return rtn;
    }
}
