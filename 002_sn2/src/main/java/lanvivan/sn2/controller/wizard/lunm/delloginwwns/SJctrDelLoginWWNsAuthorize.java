/*
 * Holds the three permission results for the delete-login-WWN wizard and recomputes them when a
 * different authorize container is supplied. The constructor starts every result as granted.
 * setContainer then updates only the license and role flags; the resource flag and the last reason
 * keep their initial values. The chk methods just read the cached flags.
 */
package lanvivan.sn2.controller.wizard.lunm.delloginwwns;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * ログインWWN削除認証クラス
 *
 */
public class SJctrDelLoginWWNsAuthorize implements SJctrAuthorize {
    /** ロール権限 */
    private boolean result_role;

    /** ＰＰ権限 */
    private boolean result_pp;

    /** リソース権限 */
    private boolean result_resource;

    /** 以前で発生した警告・エラーのメッセージ */
    private SJcMessage reason = null;

    /** コンテナ */
    private SJctrAuthorizeContainer container_old;

    public SJctrDelLoginWWNsAuthorize() {
        result_role = true;
        result_pp = true;
        result_resource = true;
        reason = null;
        container_old = new SJctrAuthorizeContainer();
    }

    /**
     ******************************************************************************************************
     * 判定するコンテナを指定する。<br>
     @param container_new
     ******************************************************************************************************
     */
    @Override
    public void setContainer(SJctrAuthorizeContainer container_new) {
        if (container_old == container_new) {
            // 同じコンテナなら、もう再チェックしない。
            return;
        }

        // Stored before the checks run, so a later call with this same object returns early and
        // keeps these results.
        container_old = container_new;

        SJctrSystemParamContainer systemParam =
            container_old.getSystemParamContainer();
        SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();

        // ローカルホストDKC接続の場合PPはチェックしない
        if (!systemParam.isLocalHost()) {
            // For local-host connections result_pp is not reassigned, so it keeps its previous
            // value: true from the constructor, unless an earlier container set it false.
            result_pp =
                ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
        }

        SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();

        // ロールは、すべて「AND」(&=)の条件で許可チェックをパスしなければならない。
        result_role = rolecontainer.checkAuthority(32);

        // &= on booleans does not short-circuit, so the second checkAuthority call runs even when
        // the first returned false, and result_role then stays false.
        result_role &= rolecontainer.checkAuthority(90);
    }

    @Override
    public boolean chkPP() {
        return result_pp;
    }

    @Override
    public boolean chkResource() {
        return result_resource;
    }

    @Override
    public boolean chkRole() {
        return result_role;
    }

    @Override
    public SJcMessage getLastReason() {
        return reason;
    }
}
