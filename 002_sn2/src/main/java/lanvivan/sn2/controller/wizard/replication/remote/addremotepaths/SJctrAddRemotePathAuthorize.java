/*
 * Decides whether the add-remote-paths action is allowed. The role check starts from the parent
 * class result and forces it to false when the role resource container lacks authority 113. The
 * performance-profile check simply returns the parent's result.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

//****************************************************************************
//概要: リモートレプリケーションパスの追加の認証制御クラス<br>
//[クラス概要]
//
//****************************************************************************
public class SJctrAddRemotePathAuthorize extends SJctrLReplicaAuthorizeBase {

    
    /**
     * [概要]<br>
     * ロールリソースに対し認証を行います。<br>
     * [処理内容]<br>
     * <br>・必要となる権限があるかを確認します。<br>
     * [備考]<br>
     *   なし。
     * 
     * @param なし。
     * @return (内容)true:権限がある<br>
     *        false:権限がない
     */
    @Override
    protected boolean isEnableRole() {
        // ロールリソースコンテナ取得
        SJcRoleResourceContainer roleResource = this.getContainer().getRoleResourceContainer();
        
        // The parent verdict is taken first, so this check can only narrow it, never widen it.
        boolean result = super.isEnableRole();
        
        // result &= false clears the result. A granted parent result becomes false, and a false
        // one stays false.
        if (false == roleResource.checkAuthority(113)) {
            // 必要な権限なし
             result &= false;
        }
        
        return result;
    }

    /**
     * [概要]<br>
     * パフォーマンスプロファイルに対し認証を行います。<br>
     * [処理内容]<br>
     * <br>・親クラスの判定結果を返します。<br>
     * [備考]<br>
     *   なし。
     * 
     * @param なし。
     * @return (内容)true:権限がある<br>
     *        false:権限がない
     */
    @Override
    protected boolean isEnablePP() {
        boolean result = super.isEnablePP();
        
        return result;
    }

}
