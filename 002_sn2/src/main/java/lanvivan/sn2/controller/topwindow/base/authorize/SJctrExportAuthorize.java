/*
 * Authorizes export by computing license and role flags when a new container is supplied. The
 * resource flag and reason stay true and null. The license check runs only away from the local
 * host, and the role needs authority 32 alone.
 */
package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Authorization for export.
 */
public class SJctrExportAuthorize implements SJctrAuthorize {

    private boolean       result_role      = true;
    private boolean       result_pp        = true;
    private boolean       result_resource  = true;
    private SJcMessage reason           = null;

    // starts with its own instance so that the first setContainer call always evaluates
    private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

    @Override
    public void setContainer(SJctrAuthorizeContainer container_new) {
        // Identity guard. Any different instance passes and must be non-null, because its getters
        // are called immediately afterwards.
        if ( container_old == container_new ) return;
        container_old = container_new;

        //PP
        SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();
        SJctrLicenseContainer     ppcontainer = container_old.getLisenceContainer();
        // On the local host result_pp is not reassigned and keeps its prior value, initially true.
        if ( !systemParam.isLocalHost() ) {
            result_pp = ppcontainer.checkPP( SJctrLicenseContainer.PPID_SN );
        }

        //Role
        SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
        // Role depends only on authority 32. A user without it is denied even when other
        // authorities are granted.
        result_role  = rolecontainer.checkAuthority( 32 );


    }

    @Override
    public boolean chkPP() {
        return result_pp;
    }

    @Override
    public boolean chkResource() {
        return result_resource;
    }

    @Override
    public boolean chkRole() {
        return result_role;
    }

    @Override
    public SJcMessage getLastReason() {
        return reason;
    }

}
