/*
 * Authorization rules for the audit-log settings wizard, reading system, license and role state
 * from a container that setContainer must supply before any check runs. chkPP passes on the local
 * host and otherwise needs the PPID_SN license, chkRole also fails when no role container is
 * present, and chkResource always passes.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.com;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

public class SJctrEditAuditLogSettingsAuthorize extends SJctrDefaultAuthorize {

  private SJctrAuthorizeContainer _container;
  public SJctrEditAuditLogSettingsAuthorize() {
  }
  
  @Override
  public boolean chkPP() {
    
    // The license check is skipped on the local host
    if (!_container.getSystemParamContainer().isLocalHost()) {
      // A missing license container makes the check fail rather than pass.
      if (_container.getLisenceContainer() == null) {
        return false;
      }
      if (!_container.getLisenceContainer().checkPP(
          SJctrLicenseContainer.PPID_SN)) {
        return false;
      }
    }
    
    return true;
  }

  @Override
  public boolean chkResource() {
    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see lanvivan.sn2.controller.com.SJctrDefaultAuthorize#chkRole()
   */
  @Override
  public boolean chkRole() {
    // Either authority 18 or 19 is required
    boolean rtn = true;
    
    if (_container.getRoleResourceContainer() == null) {
      rtn = false;
    } else {
      SJcRoleResourceContainer role = _container
          .getRoleResourceContainer();
      if (!role.checkAuthority(18) && 
          !role.checkAuthority(19)) {
        rtn = false;
      }
    }

    return rtn;
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public SJcMessage getLastReason() {
    // Returns a new fixed message on each call, whichever check failed.
    return new SJcMessage("0","0","0");
  }

  @Override
  public void setContainer(SJctrAuthorizeContainer container) {
    _container = container;    
  }

}
