package lanvivan.sn2.controller.wizard.replication.remote.resynchactgs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs.SJctrResyncPairsAuthorize;

/**
 * Control Layer : Module Wizard(Resync HA Consistency Groups) View Authorize<br>
 * <p>
 * ActGS 再同期ウィザードの Authorize Controller<br>
 * </p>
 */
public class SJctrResyncHaCtgsAuthorize  extends SJctrResyncPairsAuthorize {

    /**
     * PP有効状態.<br>
     * PPが有効状態でないとウィザードが動作しない
     * @return true 対象のPPが有効な場合
     */
    @Override
    protected boolean isEnablePP() {
        // The wizard needs both the base pair licences and the GAD licence.
        boolean ret = super.isEnablePP();
        boolean ha = this.getContainer().getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_GAD);
        ret &= ha;
        return ret;
    }

    /**
     * ロールのウィザード実行権限が有効かどうか.<br>
     * @return true 権限がある場合。
     */
    @Override
    protected boolean isEnableRole() {
        SJcRoleResourceContainer roleResource = this.getContainer().getRoleResourceContainer();

        // The base role check and authority 114 must both pass.
        boolean result = super.isEnableRole();

        result &= roleResource.checkAuthority(114);
        return result;
    }


}
