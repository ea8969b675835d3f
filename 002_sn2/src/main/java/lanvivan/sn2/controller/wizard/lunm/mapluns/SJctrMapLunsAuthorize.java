/*
 * Decides whether the LUN Mapping sub-wizard is permitted. setContainer evaluates licence and role
 * checks once per new container, and the chk methods return the stored results. chkResource always
 * returns true in this class.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * サブウィザード[LUN Mapping] 認可クラス
 */
public class SJctrMapLunsAuthorize implements SJctrAuthorize {
    
    // チェック結果
    private boolean result_role = true;
    private boolean result_pp = true;
    private boolean result_resource = true;

    // エラーメッセージ
    private SJcMessage reason = null;
    
    // 前回設定されたコンテナ
    private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();
    
    public SJctrMapLunsAuthorize(){
    
    }

    /**
     * 認可クラスパラメータの設定
     */
    public void setContainer(SJctrAuthorizeContainer container_new) {
        // Passing the same container object again keeps the earlier results; only a different
        // instance triggers re-evaluation.
        if(container_old == container_new)  return;
        
        container_old = container_new;
        
        // ストレージシステムの取得
        SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();
        
        // PPライセンスの取得
        SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
        // Licence checks run only for a non-local host, and both licences must pass; on a local
        // host result_pp keeps whatever value it had, which starts as true.
        if(!systemParam.isLocalHost()){
            result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
            result_pp &= ppcontainer.checkPP(SJctrLicenseContainer.PPID_LUNM);    
        }
        
        // アクセス制御権限の取得
        SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
        // アクセス制御権限のチェック
        result_role = rolecontainer.checkAuthority(32);
        // Together with the previous line, both authority checks must pass for chkRole to return
        // true.
        result_role &= rolecontainer.checkAuthority(85);
    } 
    
    public boolean chkPP() {
        return result_pp;
    }

    public boolean chkResource() {
        return result_resource;
    }

    public boolean chkRole() {
        return result_role;
    }

    public SJcMessage getLastReason() {
        return reason;
    }
}
