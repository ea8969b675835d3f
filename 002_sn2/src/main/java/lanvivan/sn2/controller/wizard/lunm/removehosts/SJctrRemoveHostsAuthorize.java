/*
 * Permission check for host removal. setContainer computes the role and license (PP) results once
 * per new container. The chk methods then just return the stored booleans. The PP result is
 * checked only when the system parameters say the host is not local; otherwise it keeps its
 * earlier value, which starts as true. The role result needs both authorities 32 and 90. The
 * resource result stays true throughout.
 */
package lanvivan.sn2.controller.wizard.lunm.removehosts;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrRemoveHostsAuthorize implements SJctrAuthorize {

    /** ロール権限チェック結果 */
    private boolean result_role = true;

    /** PP権限チェック結果 */
    private boolean result_pp = true;

    /** 位置資源チェック結果 */
    private boolean result_resource = true;

    /** 最後にfalseとなった理由 */
    private SJcMessage reason = null;

    /**
     * Starts as a fresh instance, so the first container passed in differs by identity and the
     * checks run.
     */
    private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

	/**
	 * セットアップ・メソッド。 権限チェッククラスの初期化を行う。
	 *
	 * @param container_new
	 */
    @Override
    public void setContainer( SJctrAuthorizeContainer container_new ) {

        // Identity comparison: passing the same instance again skips recomputation, while an equal
        // but distinct container recomputes.
        if( container_old == container_new ) return;

        container_old = container_new;

        SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();
        SJctrLicenseContainer ppcontainer= container_old.getLisenceContainer();

        // On the local host the PP check is skipped, and result_pp keeps whatever it held before.
        if( !systemParam.isLocalHost() ) {
            result_pp = ppcontainer.checkPP( SJctrLicenseContainer.PPID_SN );
        }

        SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();

        // 両方の権限が必要
        result_role = rolecontainer.checkAuthority( 32 );
        // The &= keeps false once the first check fails, so both authorities are required.
        result_role &= rolecontainer.checkAuthority( 90 );
    }

    /**
     * PP権限チェック。
     *
     * @return PP権限チェック結果
     */
    @Override
    public boolean chkPP() {
        return result_pp;
    }


    /**
     * リソースチェック。
     *
     * @return リソースチェック結果
     */
    @Override
    public boolean chkResource() {
        // Always true, since no method in this class changes result_resource.
        return result_resource;
    }


    /**
     * ロールチェック。
     *
     * @return ロールチェック結果
     */
    @Override
    public boolean chkRole() {
        // The combined result of the two authority checks from the latest new container.
        return result_role;
    }


    /**
     * 最後にfalseが返した理由のメッセージを返す。
     *
     * @return 権限なしの理由のメッセージ
     */
    @Override
    public SJcMessage getLastReason() {
        return reason;
    }
}
