/*
 * Decides whether the UUID deletion wizard may run. When setContainer receives a new container, it
 * runs the product and role checks and caches the results, and chkPP and chkRole then return those
 * cached values.
 */
package lanvivan.sn2.controller.wizard.lunm.deluuid;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrDelUuidAuthorize implements SJctrAuthorize {
    /** 認可処理結果保持 */
    private boolean result_role = true;

    /** PP認可保持 */
    private boolean result_pp = true;

    /** エラーメッセージ保持 */
    private SJcMessage reason = null;

    /**
     * 認可用情報を保持したコンテナ
     */
    private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

    /**
     * {@inheritDoc}
     */
    @Override
    public void setContainer(SJctrAuthorizeContainer container_new) {
        //	 同じオブジェクトは処理しない。
        if (container_old == container_new) {
            // Passing the same container again skips every check and keeps the cached results.
            return;
        }
        container_old = container_new;

        //	認可ＰＰの参照
        SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();
        SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
        // On a local host the product check is not made, so result_pp keeps its previous value.
        // That value is true unless an earlier container set it false.
        if (!systemParam.isLocalHost()) {
            result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
        }
        SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
        result_role = rolecontainer.checkAuthority(32);
        // Both authority checks must succeed for chkRole to report true.
        result_role &= rolecontainer.checkAuthority(50);


    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean chkPP() {
        return result_pp;
    }

    @Override
    public boolean chkResource() {
        // No resource check is made here, so this reports true for every container.
        boolean result = true;
        return result;
    }

    @Override
    public boolean chkRole() {
        return result_role;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SJcMessage getLastReason() {
        return reason;
    }
}
