/*
 * Authorization for volume migration that narrows the default checks. The program-product check
 * also needs the SN license unless the system is the local host, and the role check also needs
 * authority 32.
 */
package lanvivan.sn2.controller.wizard.volumemigration.com;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrVolumeMigrationAuthorize extends SJctrDefaultAuthorize {
  
  @Override
  protected boolean isEnablePP() {
    
    //デフォルトのPPチェック
    boolean bPPRet = super.isEnablePP();
    
    SJctrSystemParamContainer sysCont = getContainer().getSystemParamContainer();
    SJctrLicenseContainer licenseCont = getContainer().getLisenceContainer();
    
    //ローカルホスト以外ではSNのライセンスも必要
    if(!sysCont.isLocalHost()){
      // The default result is ANDed here, so a failed default check stays false.
      bPPRet &=licenseCont.checkPP(SJctrLicenseContainer.PPID_SN);
    }
    
    return bPPRet;
  }
  
  /**
   * This passes only if both the default role check and the authority 32 check pass.
   */
  @Override
  protected boolean isEnableRole() {
    
    //デフォルトのロールチェック
    boolean bRoleRet = super.isEnableRole();
    
    //Migrationに必要なロールのみ
    bRoleRet &= getContainer().getRoleResourceContainer().checkAuthority(32);
    
    return bRoleRet;
  }
}
