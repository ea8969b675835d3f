/*
 * Checks license and role permissions for UUID editing and keeps the results per container
 * instance. setContainer runs the checks and stores the outcome; chkPP, chkRole, chkResource and
 * getLastReason only return stored values, so setContainer must run first for them to mean
 * anything. Nothing in this class changes the resource result from true or the reason from null.
 */
package lanvivan.sn2.controller.wizard.lunm.edituuid;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * UUID設定の権限チェッククラスです。
 *
 */
public class SJctrEditUuidAuthorize implements SJctrAuthorize {

    private boolean result_role     = true;
    private boolean result_pp       = true;
    private boolean result_resource = true;
    private SJcMessage reason = null;
    
    /**
     * Starts as a fresh container, so the first container passed in differs by reference and
     * triggers the checks.
     */
    private SJctrAuthorizeContainer container_old       = new SJctrAuthorizeContainer();
    
    /**
     * 権限チェック情報を設定するオブジェクトをセットします。
     * 
     * <p>
     * 前回と異なるオブジェクトがセットされた場合だけ、
     * ライセンスとロールの権限チェックを実行します。
     * </p>
     * 
     * @param container_new 権限チェック情報が格納された「管理」オブジェクト
     * 
     * @see lanvivan.sn2.com.utility.account.SJcRoleResourceContainer
     * 
     */
    @Override
    public void setContainer(SJctrAuthorizeContainer container_new) {
    
        // 既にこのインスタンスは、チェックを実行しましたのでチェックしない。
        if (container_old == container_new)
        {
            // The comparison is by reference: the same instance is not checked again, while an
            // equal but distinct instance is.
            return;
        }
        // 未チェックのデータがセットされたので、チェックを実行する
        else
        {
            // チェックを実行する
            container_old = container_new;
        }

        SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();
        
        // 許可されているｱﾌﾟﾘﾗｲｾﾝｽの存在ﾁｪｯｸ
        SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
        // The LUNM license is required in every case.
        result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_LUNM);
        
        // ローカルホストでない場合は、SNのライセンスもチェック対象となる。
        if(systemParam.isLocalHost() == false)
        {
            // When not on the local host the SN license must also be present; &= keeps the result
            // false if either check fails.
            result_pp &= ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
        }
        
        // 資源単位の権限の存在ﾁｪｯｸ
        SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
        
        // ﾛｰﾙの権限チェックを実行する。(LDEV UUIDの設定・解除のため、２つのロールが必要)
        result_role = rolecontainer.checkAuthority(32);
        // The role result is true only if both authority 32 and authority 50 pass.
        result_role &= rolecontainer.checkAuthority(50);
    }

    /**
     * ライセンスチェックの結果を返します。
     * @return true：必要なライセンスがある
     *         false：必要なライセンスがない
     */
    @Override
    public boolean chkPP() {
        return result_pp;
    }

    /**
     * リソースに対する権限チェックの結果を返します。
     * @return true：すべての権限がある。
     *         false：ひとつでも権限がない。
     */
    @Override
    public boolean chkResource() {
        return result_resource;
    }

    /**
     * UUIDの設定・解除の権限チェックの結果を返します。
     * @return true：すべての権限がある。
     *         false：ひとつでも権限がない。
     */
    @Override
    public boolean chkRole() {
        return result_role;
    }

    /**
     * 理由メッセージを取得します。
     * @return 理由メッセージ。nullは理由なし。
     */
    @Override
    public SJcMessage getLastReason() {
        return reason;
    }

}
