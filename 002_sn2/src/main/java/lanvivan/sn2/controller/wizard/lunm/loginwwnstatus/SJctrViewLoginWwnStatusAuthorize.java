/*
 * Runs the permission checks for the View Login WWN Status dialog and keeps the results in fields.
 * setContainer recomputes the license (PP) and role results only when a container object different
 * from the last one is passed. The chk methods then return those cached flags. This class never
 * changes result_resource or reason, so chkResource returns true and getLastReason returns null.
 */
package lanvivan.sn2.controller.wizard.lunm.loginwwnstatus;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * View Login WWN Statusダイアログの権限チェッククラス。<br>
 * <br>
 */
public class SJctrViewLoginWwnStatusAuthorize implements SJctrAuthorize {

    private boolean          result_role     = true;
    private boolean          result_pp       = true;
    private boolean          result_resource = true;
    private SJcMessage       reason          = null;
    /**
     * The field starts as a fresh container, so the first container passed from outside is always
     * a different object and triggers a check.
     */
    private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

    /**
     * コンストラクタ
     */
    public SJctrViewLoginWwnStatusAuthorize() {
    }

    /*
     * （非 Javadoc）
     * @see
     * lanvivan.sn2.controller.com.SJctrAuthorize#setContainer(lanvivan.sn2.controller.com.SJctrAuthorizeContainer)
     */
    @Override
    public void setContainer(SJctrAuthorizeContainer container_new) {
        // The comparison is by reference: a distinct container with equal contents is still
        // checked again.
        if (container_old == container_new) {
            // 差分が無い場合は、何もしない
            return;
        }
        // キャッシュ更新
        container_old = container_new;
        // 権限範囲を取得する
        SJctrSystemParamContainer systemParam =
            (SJctrSystemParamContainer) container_old.getSystemParamContainer();
        SJctrLicenseContainer ppcontainer =
            (SJctrLicenseContainer) container_old.getLisenceContainer();

        // ローカルホスト以外はＰＰをチェックする。
        if (!systemParam.isLocalHost()) {
            // ＰＰチェック
            result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
        }

        SJcRoleResourceContainer rolecontainer =
            (SJcRoleResourceContainer) container_old.getRoleResourceContainer();
        // ロールチェック
        result_role = rolecontainer.checkAuthority(32);

    }

    /*
     * （非 Javadoc）
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkPP()
     */
    @Override
    public boolean chkPP() {
        return result_pp;
    }

    /*
     * （非 Javadoc）
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkResource()
     */
    @Override
    public boolean chkResource() {
        return result_resource;
    }

    /*
     * （非 Javadoc）
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkRole()
     */
    @Override
    public boolean chkRole() {
        return result_role;
    }

    /*
     * （非 Javadoc）
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#getLastReason()
     */
    @Override
    public SJcMessage getLastReason() {
        return reason;
    }

}
