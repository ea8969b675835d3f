/*
 * Decides whether pool relocation is allowed. The role check needs two authorities, and the
 * license check passes when either of two license sets is fully present. The resource check always
 * passes.
 */
package lanvivan.sn2.controller.wizard.pool.relocatepool;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrRelocatePoolAuthorize extends SJctrDefaultAuthorize
{
    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isEnableRole()
    {
        boolean bRole = false;

        SJctrAuthorizeContainer authCtnr = super.getContainer();
        SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();

        // 両方の権限が必要
        bRole = roleRscCntr.checkAuthority(32);
        // Both checks must pass; if either is false, bRole is false.
        bRole &= (roleRscCntr.checkAuthority(67));

        return bRole;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isEnablePP()
    {
        boolean bPP = true;
        boolean bPPforMF = true;

        SJctrAuthorizeContainer authCtnr = super.getContainer();
        SJctrLicenseContainer lcnsCtnr = authCtnr.getLisenceContainer();
        SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();

        if (!sysCtnr.isLocalHost())
        {
            // 共通ライセンスチェック
            bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
            bPPforMF &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
        }

        // The non-short-circuit &= runs every check. Both sets need the SN license unless running
        // on the local host. Example: on the local host, having DPFM and MFDT but not DP still
        // returns true through the second set.
        bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_DP);
        bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_HDTPM);
        bPPforMF &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_DPFM);
        bPPforMF &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_MFDT);

        return bPP | bPPforMF;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isEnableResource()
    {
        return true;
    }

}
