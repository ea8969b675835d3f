/*
 * Decides whether the retry-KEK task may run, through the license, role and resource checks that
 * the default authorizer calls.
 */
package lanvivan.sn2.controller.wizard.encryption.retryKek;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 
 * クラス概要：再取得キーの権限
 * 
 */
public class SJctrRetryKekAuthorize extends SJctrDefaultAuthorize {

    @Override
    protected boolean isEnablePP() {
        boolean rtn = true;

        SJctrLicenseContainer license = getContainer()
                .getLisenceContainer();
        SJctrSystemParamContainer sysCtnr = getContainer()
                .getSystemParamContainer();

        // A remote connection also needs the SN license. The encryption license below is needed in
        // every case.
        if (!sysCtnr.isLocalHost()) {
            rtn &= license.checkPP(SJctrLicenseContainer.PPID_SN);
        }
        rtn &= license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);
        return rtn;
    }

    @Override
    protected boolean isEnableRole() {
        boolean result = getContainer().getRoleResourceContainer()
                .checkAuthority(28);
        // The role check fails on the local host even when authority 28 is granted, so the task is
        // never offered locally.
        result &= !getContainer().getSystemParamContainer().isLocalHost();

        return result;
    }

    @Override
    protected boolean isEnableResource() {
        // No resource condition applies, so this check always passes.
        boolean rtn = true;

        return rtn;
    }
}
