/*
 * Caches login message permissions for each new container instance. It runs the license check away
 * from the local host and a role check built from three authorities. resourceResult and reason are
 * never changed from true and null.
 */
package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Authorization for the login message.
 */
public class SJctrAuthorizeLoginMessage implements SJctrAuthorize {

    private SJctrAuthorizeContainer container      = null;
    private boolean                 roleResult     = true;
    private boolean                 ppResult       = true;
    private boolean                 resourceResult = true;
    private SJcMessage             reason         = null;

    @Override
    public void setContainer( SJctrAuthorizeContainer container ) {
        // Identity guard. A first call with null returns here and leaves all flags at true.
        if ( this.container == container ) return;
        this.container = container;
        
        // PP
        SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
        SJctrLicenseContainer     ppcontainer          = this.container.getLisenceContainer();
        // Skipped on the local host, where ppResult keeps the value from an earlier evaluation,
        // initially true.
        if ( !systemParam.isLocalHost() ) {
            ppResult = ppcontainer.checkPP( SJctrLicenseContainer.PPID_SN );
        }
        
        // Role
        SJcRoleResourceContainer roleResource = this.container.getRoleResourceContainer();
        roleResult = roleResource.checkAuthority( 16 );
        roleResult |= roleResource.checkAuthority( 17 );
        // Role is (16 or 17) and 32. With 16 granted and neither 17 nor 32, true | false gives
        // true, then true & false gives false.
        roleResult &= roleResource.checkAuthority( 32 );
    }

    @Override
    public boolean chkRole() {
        return this.roleResult;
    }

    @Override
    public boolean chkPP() {
        return this.ppResult;
    }

    @Override
    public boolean chkResource() {
        return this.resourceResult;
    }

    @Override
    public SJcMessage getLastReason() {
        return this.reason;
    }
}
