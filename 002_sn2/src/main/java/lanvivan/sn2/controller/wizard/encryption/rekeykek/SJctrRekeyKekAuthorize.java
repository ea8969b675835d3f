/*
 * Decides whether KEK regeneration is allowed. isEnablePP always requires the encryption license
 * and adds the SN license check when the connection is not local host. isEnableRole requires
 * authority 21 and a connection that is not local host.
 */
package lanvivan.sn2.controller.wizard.encryption.rekeykek;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize;

public class SJctrRekeyKekAuthorize extends SJctrEncryptionAuthorize {


    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize#isEnablePP()
     */
    protected boolean isEnablePP() {

        boolean rtn = true;

        SJctrLicenseContainer license = getContainer().getLisenceContainer();
        SJctrSystemParamContainer sysCtnr = getContainer().getSystemParamContainer();
        // A local host connection skips only the SN license check; the encryption license is still
        // required below.
        if (!sysCtnr.isLocalHost()) {
            // ライセンスチェック
            rtn &= license.checkPP(SJctrLicenseContainer.PPID_SN);
        }
        rtn &= license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);

        return rtn;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize#isEnableRole()
     */
    protected boolean isEnableRole() {
        // ロールの有無
        boolean result = getContainer().getRoleResourceContainer().checkAuthority(21);
        // ホストとの接続
        result &= !getContainer().getSystemParamContainer().isLocalHost();
        return result;
    }

}
