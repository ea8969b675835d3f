package lanvivan.sn2.controller.wizard.monitor.optmon.monspm;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * <Pre>
 * Wizard -> Optional Monitoring ->
 * サーバ優先管理でのアクセス制御クラス
 * 上記以外では継承されない
 * <JA>
 * Wizard -> Optional Monitoring ->
 *  サーバ優先管理でのアクセス制御クラス
 * 上記以外では継承されない
 * </JA>
 * <EN>
 * Wizard -> Optional Monitoring ->
 * The access control class by the server priority management
 * It isn't continuously substituted except the above
 * </EN>
 * <BR>
 * <BR>
 * <JA>
 * [制御概要] - 詳細は{@link SJctrDefaultAuthorize}を参照
 * <BR>
 * 基本部分の管理項目は下記のとおり｡
 * <BR>
 * ＜必須項目＞ :
 * <BR>
 * (1)アクセス権
 * <BR>
 * (2)使用許諾
 * <BR>
 * (3)資源
 * </JA>
 * 
 * <EN>
 * [Control summary] - Refer to {@link SJctrDefaultAuthorize} about details
 * <BR>
 * The management items besides basics are as follows.
 * <BR>
 * <Indispensable item> :
 * <BR>
 * (1)Access right
 * <BR>
 * (2)Permission of use
 * <BR>
 * (3)Resources
 * </EN>
 */
public class SJctrAuthorizeServerPriorityManager extends SJctrDefaultAuthorize {
    /** <JA> アクセス可否に使用アクセス権 </JA> <EN> Access right to use for access approval/denial </EN> */
    // Access User Certification.
    protected static final int CAP_STORAGE_READ = 0x20;
    protected static final int CAP_MON_SPM_SET  = 0x60;

    protected static final String PPID_SN  = SJctrLicenseContainer.PPID_SN;
    
    /**
    * <JA>
    * 継承元のメソッドをオーバーライドします｡
    * </JA>
    * <EN>
    * The method of an inherit source is overridden.
    * </EN>
    */
    @Override
    protected boolean isEnableRole() {
        // The role check is a plain AND: the user needs both the storage read right and the server
        // priority setting right, and lacking either one denies access.
        boolean retult = false;
        SJcRoleResourceContainer roleResource = this.getContainer().getRoleResourceContainer();
        retult = roleResource.checkAuthority(CAP_STORAGE_READ) && 
            roleResource.checkAuthority(CAP_MON_SPM_SET);
        return retult;
    }
    /**
    * <JA>  
    * 継承元のメソッドをオーバーライドします｡
    * </JA>
    * <EN>
    * The method of an inherit source is overridden.
    * </EN>
    */
    @Override
    protected boolean isEnablePP() {
        // Starts true so that a local host passes with no license check; only a remote connection
        // needs the SN license.
        boolean result = true;
        SJctrSystemParamContainer systemParam = this.getContainer().getSystemParamContainer();
        SJctrLicenseContainer license = this.getContainer().getLisenceContainer();
        // On a remote host the result follows the SN license check alone, since &= on a true start
        // leaves just that check's value.
        if(!systemParam.isLocalHost()) {
            result &= license.checkPP(PPID_SN);
        }
        return result;
    }
}
