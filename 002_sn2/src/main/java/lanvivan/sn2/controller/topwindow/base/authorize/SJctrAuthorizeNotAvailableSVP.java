/*
 * Marks a function as unavailable, with resource shown only on the local host with OEM type 1.
 * Role and license flags are forced false once a container is supplied. Until then all flags are
 * true.
 */
package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Authorization for functions that are not available, shown only on the local host.
 */
public class SJctrAuthorizeNotAvailableSVP implements SJctrAuthorize {
    private SJctrAuthorizeContainer container      = null;
    private boolean                 roleResult     = true;
    private boolean                 ppResult       = true;
    private boolean                 resourceResult = true;
    private SJcMessage              reason         = null;

    @Override
    public void setContainer( SJctrAuthorizeContainer container ) {
        // Identity guard. A first call with null returns here with all flags still true.
        if ( this.container == container ) return;
        this.container = container;
        
        // Resource
        SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
        
        // These are set unconditionally and do not depend on the container.
        this.roleResult     = false;
        this.ppResult       = false;
        this.resourceResult = systemParam.isLocalHost();
    
        // only for OEM type 1
        if ( systemParam.getOemType() == 1 ) {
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
