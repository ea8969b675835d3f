/*
 * Authorizes HDD replacement by computing role, license and resource flags once per new container
 * instance. The role flag mirrors authority 143 and the license flag is forced true. The resource
 * flag requires the local host and then either isHM or an OEM type of 1. reason is never assigned,
 * so getLastReason returns null.
 */
package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Authorization for HDD replacement.
 */
public class SJctrAuthorizeHDDReplace implements SJctrAuthorize {

    private SJctrAuthorizeContainer container      = null;
    private boolean                 roleResult     = true;
    private boolean                 ppResult       = true;
    private boolean                 resourceResult = true;
    private SJcMessage              reason         = null;

    @Override
    public void setContainer( SJctrAuthorizeContainer container ) {
        // Identity guard. A first call with null returns here, and every flag keeps its initial
        // true.
        if ( this.container == container ) return;
        this.container = container;

        // Role
        SJcRoleResourceContainer roleResource = container.getRoleResourceContainer();
        
        // Resource
        SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
        
        // The if/else only copies the boolean, so roleResult equals checkAuthority(143).
        if ( roleResource.checkAuthority( 143 ) ) {
            this.roleResult = true;
        } else {
            this.roleResult = false;
        }
        
        // PP
        this.ppResult = true;
        
        // available only on the local host
        if ( systemParam.isLocalHost() ) {
            this.resourceResult = true;
        } else {
            this.resourceResult = false;
        }
        
        // The &= true branches keep the local-host result unchanged, giving resourceResult =
        // isLocalHost && (isHM || oemType == 1). For example, a remote host stays false, and a
        // local host with OEM type 2 on a non-HM system becomes false. isHM is a static call, so
        // it is re-read only when a new container arrives.
        if( SJctrDataController.isHM() ){
            this.resourceResult &= true;
        }
        // otherwise only for OEM type 1
        else if ( systemParam.getOemType() == 1 ) {
            this.resourceResult &= true;
        } else {
            this.resourceResult = false;
        }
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
