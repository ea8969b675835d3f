/*
 * Authorizes LAN board management by product model alone. Role and license are forced true, and
 * resource is true only for models 40 and 60. It overrides every method of the SVP base without
 * calling super, so the base's role and host checks do not apply.
 */
package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;

/**
 * Authorization for LAN board management.
 */
public class SJctrAuthorizeSysManageLANB extends SJctrAuthorizeSVP implements SJctrAuthorize {

    /**
     * These fields belong to this class and shadow nothing readable in the base. The overridden
     * getters read only these.
     */
    private SJctrAuthorizeContainer container      = null;
    private boolean                 roleResult     = true;
    private boolean                 ppResult       = true;
    private boolean                 resourceResult = true;
    private SJcMessage              reason         = null;

    @Override
    public void setContainer( SJctrAuthorizeContainer container ) {
        // Identity guard. The container is otherwise unused, and the model is read statically, so
        // it is re-read only when a new container instance arrives.
        if ( this.container == container ) return;
        this.container = container;

        // Role
        this.roleResult = true;
        
        // PP
        this.ppResult = true;
        
        // Resource: depends on the product model
        switch( SJsncProductModelUty.getProductModel() ){
            // Cases 40 and 60 share one branch through fall-through. Any other model, 20 for
            // example, ends false.
            case 40:
            case 60:
                this.resourceResult = true;
                break;
            default:
                this.resourceResult = false;
                break;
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
