/*
 * Marks a function as unavailable by forcing the role and license flags false and the resource
 * flag true once a container has been supplied. Before that, every getter reports true.
 */
package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;

/**
 * Authorization for functions that are not available.
 */
public class SJctrAuthorizeNotAvailable implements SJctrAuthorize {
    private SJctrAuthorizeContainer container      = null;
    private boolean                 roleResult     = true;
    private boolean                 ppResult       = true;
    private boolean                 resourceResult = true;
    private SJcMessage              reason         = null;

    @Override
    public void setContainer( SJctrAuthorizeContainer container ) {
        // Identity guard. If the first call passes null it returns here, and all three flags stay
        // true.
        if ( this.container == container ) return;
        this.container = container;
        
        // The container's contents are never read, so every new instance produces the same fixed
        // result.
        this.roleResult     = false;
        this.ppResult       = false;
        this.resourceResult = true;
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
