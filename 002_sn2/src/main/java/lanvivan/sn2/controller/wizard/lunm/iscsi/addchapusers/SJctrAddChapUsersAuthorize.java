/*
 * Permission check for the add-CHAP-user task, narrowing the base class checks. The role check
 * also needs authority 81, and the license check also needs the LUNM program product. Each result
 * is AND-combined with the base result, so a denial from the base class cannot be overturned.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

/**
 * 機能  ：CHAPユーザ追加権限チェック
 */
public class SJctrAddChapUsersAuthorize extends SJctrIscsiAuthorizeBase {

  /**
   * isEnableRole
   *
   * @return role
   */
  @Override
  protected boolean isEnableRole() {
    boolean ret = super.isEnableRole();
    SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
    // With &=, a false from the base check stays false, yet checkAuthority is still called.
    ret &= roleResource.checkAuthority(81);
    return ret;
  }

  /**
   * isEnablePP
   * 
   * @return pp
   */
  @Override
  protected boolean isEnablePP() {
    boolean ret = super.isEnablePP();
    SJctrLicenseContainer license = getContainer().getLisenceContainer();
    // This check is combined the same way, and checkPP is always called whatever the base result.
    ret &= license.checkPP(SJctrLicenseContainer.PPID_LUNM);
    return ret;
  } 
  
  
}
