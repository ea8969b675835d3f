/*
 * Enables maintenance only on the local host. Role and license flags are never changed from their
 * initial true. Only resourceResult varies, and it is set once per new container instance.
 */
package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Authorization for maintenance; available only on the local host.
 */
public class SJctrAuthorizeMaintenance implements SJctrAuthorize {

    private SJctrAuthorizeContainer container      = null;
    private boolean                 roleResult     = true;
    private boolean                 ppResult       = true;
    private boolean                 resourceResult = true;
    private SJcMessage              reason         = null;

    @Override
    public void setContainer( SJctrAuthorizeContainer container ) {
        // Identity guard. A first call with null returns here, leaving resourceResult true.
        if ( this.container == container ) return;
        this.container = container;

        // Resource
        SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
        
        // Taken directly from isLocalHost. A remote host gets resourceResult false while chkRole
        // and chkPP still return true.
        this.resourceResult = systemParam.isLocalHost();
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
