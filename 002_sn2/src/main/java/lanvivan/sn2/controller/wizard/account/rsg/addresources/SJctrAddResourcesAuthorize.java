/*
 * Decides whether the add-resources wizard may be used. isEnableRole reads the role container from
 * getContainer() and asks for authorities 32 and 36. isEnablePP reads the system-parameter and
 * license containers and checks product packs, adding an SN check when the host is not the local
 * host.
 */
package lanvivan.sn2.controller.wizard.account.rsg.addresources;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrAddResourcesAuthorize extends SJctrDefaultAuthorize {

    /** 権限:ストレージ参照 */
    protected static final int CAP_STORAGE_READ = 32;

    /** 権限:リソースグループ構築 */
    protected static final int CAP_RESRC_GRP_CREATE = 36;

    /** PPID：SN */
    protected static final String PPID_SN =
            SJctrLicenseContainer.PPID_SN;

    /** PPID：RSG */
    protected static final String PPID_RSG =
            SJctrLicenseContainer.PPID_RSG;

    /**
     * ロールが有効かをチェックします。<br/>
     * <ul>
     *     <li>権限：ストレージ参照</li>
     *     <li>権限：リソースグループ構築</li>
     * </ul>
     *
     * @return ロールが有効かどうか
     */
    @Override
    protected boolean isEnableRole() {

        // 判定結果を初期化
        boolean retult = false;

        // ロールリソースコンテナを取得
        SJcRoleResourceContainer roleResource =
                getContainer().getRoleResourceContainer();

        // 権限を判定
        retult = roleResource.checkAuthority(CAP_STORAGE_READ)
                && roleResource.checkAuthority(CAP_RESRC_GRP_CREATE);

        // The && stops early, so authority 36 is checked only when 32 passes. The result is true
        // only if the role holds both.
        return retult;
    }

    /**
     * プロダクトパックが有効かをチェックします。<br/>
     * ホストOS以外ではSNのPPIDもチェックします。<br/>
     * <br/>
     *
     * @return プロダクトパックが有効かどうか
     */
    @Override
    protected boolean isEnablePP() {

        // 判定結果を初期化
        boolean result = true;

        // システムパラメータコンテナを取得
        SJctrSystemParamContainer systemParam =
                getContainer().getSystemParamContainer();

        // ライセンスコンテナを取得
        SJctrLicenseContainer license =
                getContainer().getLisenceContainer();

        // ホストOSでなければSN判定
        if (!systemParam.isLocalHost()) {
            // The & operator does not stop early, so checkPP for RSG still runs after an SN
            // failure. For example, a remote host with an invalid SN pack and a valid RSG pack
            // gives false.
            result = result & license.checkPP(PPID_SN);
        }

        // RSGチェック
        result = result & license.checkPP(PPID_RSG);

        return result;
    }

}
