/*
 * Computes the audit log permissions once for each new container and serves them from the chk
 * methods. Only the license and role flags are evaluated. resourceResult stays true and reason
 * stays null throughout.
 */
package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Authorization for the audit log.
 */
public class SJctrAuthorizeAuditLog implements SJctrAuthorize {
    
    private SJctrAuthorizeContainer container      = null;
    private boolean roleResult     = true;
    private boolean ppResult       = true;
    private boolean resourceResult = true;
    private SJcMessage reason       = null;

    @Override
    public void setContainer( SJctrAuthorizeContainer container ) {
        // Identity guard, so the same instance is evaluated only once. Because container starts
        // null, a first call with null returns here and leaves all flags at their default true.
        if ( this.container == container ) return;
        this.container = container;
        
        // PP
        SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
        SJctrLicenseContainer     ppcontainer          = this.container.getLisenceContainer();
        // The license check applies only away from the local host. On the local host ppResult
        // keeps its prior value.
        if ( !systemParam.isLocalHost() ) {
            ppResult = ppcontainer.checkPP( SJctrLicenseContainer.PPID_SN );
        }
        
        // Role
        SJcRoleResourceContainer roleResource = this.container.getRoleResourceContainer();
        roleResult  = roleResource.checkAuthority( 18 );
        roleResult |= roleResource.checkAuthority( 19 );
        // Role needs authority 32 plus 18 or 19. For example, with 19 and 32 granted, (false |
        // true) & true gives true.
        roleResult &= roleResource.checkAuthority( 32 );
    }

    @Override
    public  boolean chkRole(){
        return roleResult;
    }

    @Override
    public   boolean chkPP(){
        return ppResult;
    }

    @Override
    public   boolean chkResource(){
        return resourceResult;
    }

    @Override
    public SJcMessage getLastReason(){
        return reason;
    }
}
