/*
 * Decides whether the unmap-LUNs apply is allowed by caching role, PP license and resource
 * results. setContainer computes the flags once per new container, and chkRole, chkPP and
 * chkResource only return the cached flags. setContainer must therefore run before those checks
 * reflect a given container.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * SJctrUnmapLUNsAuthorize<br>
 * <p>
 * SJctrUnmapLUNsApplyController用の認証ファイル<br>
 * Validate時にRole, PPなどの権限確認を行う<br>
 * </p>
 * 
 */

public class SJctrUnmapLUNsAuthorize implements SJctrAuthorize {

    /**
     * 権限確認結果（true：ready, false：norole）
     */
    private boolean result_role = true;

    /**
     * PP確認結果（true：ready, false：brock）
     */
    private boolean result_pp = true;

    /**
     * リソース確認結果（true：ready, false：brock）
     */
    private boolean result_resource = true;

    /**
     * NG理由
     */
    private SJcMessage reason = null;

    /**
     * 権限確認用container
     */
    private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

    /**
     * 権限を持つcontainerを登録
     * 
     * @param container_new
     *            権限コンテナ
     */
    @Override
    public void setContainer(SJctrAuthorizeContainer container_new) {
        // Passing the same container object again returns early and keeps the flags already
        // computed. container_old starts as a new object, so the first container passed in is
        // evaluated.
        if (this.container_old == container_new) {
            return;
        }
        this.container_old = container_new;
        SJctrSystemParamContainer systemParam = this.container_old.getSystemParamContainer();
        SJctrLicenseContainer ppcontainer = this.container_old.getLisenceContainer();

        // The PP check runs only when the system is not the local host. Otherwise result_pp keeps
        // its earlier value, which is true until a remote check sets it.
        if (!systemParam.isLocalHost()) {
            // 必要PP：SN
            result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
        }

        SJcRoleResourceContainer rolecontainer = this.container_old.getRoleResourceContainer();
        // Role：0x20、0x56
        result_role = rolecontainer.checkAuthority(32);
        // With &=, both authority checks must pass; a single failure leaves result_role false.
        result_role &= rolecontainer.checkAuthority(86);
    }

    /**
     * PP確認
     * 
     * @return PPライセンス確認結果
     */
    @Override
    public boolean chkPP() {
        return result_pp;
    }

    /**
     * リソース確認
     * 
     * @return リソース確認結果
     */
    @Override
    public boolean chkResource() {
        // result_resource starts true, and setContainer does not change it.
        return result_resource;
    }

    /**
     * 権限確認
     * 
     * @return コンポーネントのRole所持確認結果を返す
     */
    @Override
    public boolean chkRole() {
        return result_role;
    }

    /**
     * 前回の確認処理のNG理由を返す
     * 
     * @return 前回の確認処理のNG理由
     */
    @Override
    public SJcMessage getLastReason() {
        return reason;
    }

}
