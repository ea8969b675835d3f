/*
 * Decides whether the add-to-host-group task is allowed by evaluating license and role checks when
 * a container is supplied, then caching the booleans for later queries. setContainer does the
 * work, and chkPP and chkRole only return the stored results. Those results stay true until a
 * different container is set. The role result requires both authority checks to pass.
 */
package lanvivan.sn2.controller.wizard.lunm.addtohostgroups;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrAddtoHGAuthorize implements SJctrAuthorize {
    
    private boolean result_role = true;    // リソースロール
    private boolean result_pp = true;      // PP
    @SuppressWarnings("unused")
    private boolean result_resource = true;
    @SuppressWarnings("unused")
    private SJcMessage reason = null;      // エラーメッセージ
    
    SJctrAuthorizeContainer container_old = new  SJctrAuthorizeContainer();

    // SJctrAuthorizeからインターフェースを実装

    
    /* 非 Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#setContainer(lanvivan.sn2.controller.com.SJctrAuthorizeContainer)*/
    @Override
    public void setContainer(SJctrAuthorizeContainer container_new) {

        // Identity comparison: passing the same container object again skips re-evaluation and
        // keeps the cached results.
        if (container_old == container_new) {
            return;
        }

        container_old = container_new;

        // システムパラメータ
        SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();

        // PP
        SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
        // 以下のPPすべてが有効の場合に許可する。
        // 1.LUNM
        result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_LUNM);
        // 2.SNもしくはローカルアクセス
        //  ローカルアクセスでない場合のみSNのPPをチェック
        if (!systemParam.isLocalHost()) {
            // Folded in with AND, so result_pp is true only if the LUNM license passes and, for
            // non-local access, the SN license also passes.
            result_pp &= ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
        }

        // リソースロール
        SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
        // 権限(32)をチェック
        result_role = rolecontainer.checkAuthority(32);
        // あわせて権限(89)をチェックする
        result_role &= rolecontainer.checkAuthority(89);

    }

    /* 非 Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkPP() */
    @Override
    public boolean chkPP() {
        // Reflects only the last container evaluated by setContainer.
        return result_pp;
    }

    /* 非 Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkResource() */
    @Override
    public boolean chkResource() {
        return result_resource;
    }

    /* 非 Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkRole() */
    @Override
    public boolean chkRole() {
        return result_role;
    }

    /* 非 Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#getLastReason() */
    @Override
    public SJcMessage getLastReason() {
        return reason;
    }
}
