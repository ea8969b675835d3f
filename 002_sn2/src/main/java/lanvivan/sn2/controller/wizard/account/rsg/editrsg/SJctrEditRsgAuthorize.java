/*
 * Authorization for the resource group edit task. The role check needs both the read-only storage
 * capability and the resource group capability. The product check needs the RSG license everywhere
 * and, except on localhost, the SN license as well.
 */
package lanvivan.sn2.controller.wizard.account.rsg.editrsg;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * <p>タイトル: SJctrEditRsgAuthorize.java</P>
 *
 * <p>説明: リソースグループ編集に関する認可機能を提供する。</p>
 * <p>SJctrDefaultAuthorize継承</p>
 */
public class SJctrEditRsgAuthorize extends SJctrDefaultAuthorize {
    
    /**権限：ストレージリードオンリー**/
    protected static final int CAP_STORAGE_READ = 32;
    
    /**権限：リソースグループ操作**/
    protected static final int CAP_RESRC_GRP_CREATE = 36;
    
    /**SN**/
    protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;
    
    /**RSG**/
    protected static final String PPID_RSG = SJctrLicenseContainer.PPID_RSG;
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrDefaultAuthorize#isEnableRole()
     */
    @Override
    protected boolean isEnableRole() {
        boolean retult = false;
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
        
        // Both capabilities are required. && stops early, so capability 36 is not queried when 32
        // is missing.
        retult = roleResource.checkAuthority(CAP_STORAGE_READ) && roleResource.checkAuthority(CAP_RESRC_GRP_CREATE);

        return retult;
    }
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrDefaultAuthorize#isEnablePP()
     */
    @Override
    protected boolean isEnablePP() {
        boolean result = true;
        SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
        SJctrLicenseContainer license = getContainer().getLisenceContainer();
        
        // On a remote host both licenses must pass; for example, RSG present but SN missing gives
        // false. On localhost only RSG decides the result.
        if( !systemParam.isLocalHost() ) {
            // localhost以外のときSNライセンスをチェックする。
            result &= license.checkPP(PPID_SN);
        }

        // &= on booleans does not short-circuit, so the RSG license is checked even when the SN
        // check has already failed.
        result &= license.checkPP(PPID_RSG);
        
        return result;
    }
}
