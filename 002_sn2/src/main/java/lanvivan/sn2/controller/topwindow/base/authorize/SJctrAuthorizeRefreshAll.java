/*
 * Caches the refresh-all permissions for each new container instance: the license check away from
 * the local host and a role check on a single authority. The resource flag and reason are never
 * changed from true and null.
 */
package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Authorization for refreshing all.
 */
public class SJctrAuthorizeRefreshAll implements SJctrAuthorize {

    private SJctrAuthorizeContainer container      = null;
    private boolean                 roleResult     = true;
    private boolean                 ppResult       = true;
    private boolean                 resourceResult = true;
    private SJcMessage              reason         = null;

    @Override
    public void setContainer( SJctrAuthorizeContainer container ) {
        // Identity guard. A first call with null returns here and leaves all flags true.
        if ( this.container == container ) return;
        this.container = container;
        
        // PP
        SJctrSystemParamContainer systemParam = this.container.getSystemParamContainer();
        SJctrLicenseContainer     ppcontainer = this.container.getLisenceContainer();
        // On the local host ppResult is not reassigned and keeps its earlier value.
        if ( !systemParam.isLocalHost() ) {
            this.ppResult = ppcontainer.checkPP( SJctrLicenseContainer.PPID_SN );
        }
        
        // Role
        SJcRoleResourceContainer roleResource = this.container.getRoleResourceContainer();
        // Role depends only on authority 33, unlike the three-authority checks used for login
        // message and audit log.
        this.roleResult = roleResource.checkAuthority( 33 );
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
