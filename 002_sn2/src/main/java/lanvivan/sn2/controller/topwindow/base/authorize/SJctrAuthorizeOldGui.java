/*
 * Evaluates only the license flag, once per new container instance. Role and resource stay true
 * and reason stays null.
 */
package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Authorization for the old GUI.
 */
public class SJctrAuthorizeOldGui implements SJctrAuthorize {
    private SJctrAuthorizeContainer container      = null;
    private boolean                 roleResult     = true;
    private boolean                 ppResult       = true;
    private boolean                 resourceResult = true;
    private SJcMessage              reason         = null;

    @Override
    public void setContainer( SJctrAuthorizeContainer container ) {
        // Identity guard. A first call with null returns here and leaves ppResult true.
        if ( this.container == container ) return;
        this.container = container;
        
        // The system parameters are needed because the license check depends on whether this is
        // the local host.
        SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
        
        // PP
        SJctrLicenseContainer     ppcontainer = this.container.getLisenceContainer();
        // Skipped on the local host, where ppResult keeps its previous value, true until a remote
        // evaluation returns false.
        if ( !systemParam.isLocalHost() ) {
            this.ppResult = ppcontainer.checkPP( SJctrLicenseContainer.PPID_SN );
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
