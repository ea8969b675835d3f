/*
 * Decides whether the audit log status function may be used by computing role, license and
 * resource flags when a new container is supplied. The chk methods only return the stored flags.
 * Every flag starts true, so results mean nothing until setContainer has run. Resource is granted
 * unless isNorBasic reports true. The license check runs only away from the local host, and the
 * role check needs authority 32 plus either 18 or 19.
 */
package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Authorization for the audit log status.
 */
public class SJctrAuditLogStatusAuthorize implements SJctrAuthorize {

    private boolean       result_role      = true;
    private boolean       result_pp        = true;
    private boolean       result_resource  = true;
    private SJcMessage reason           = null;

    // starts with its own instance so that the first setContainer call always evaluates
    private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

    @Override
    public void setContainer(SJctrAuthorizeContainer container_new) {
        // The guard compares by identity, so reusing one instance skips re-evaluation even if its
        // contents changed. Any different instance passes, and it must be non-null because its
        // getters are called next.
        if ( container_old == container_new ) return;
        container_old = container_new;

        //Resource
        SJctrSystemParamContainer spc = container_old.getSystemParamContainer();
        result_resource = !spc.isNorBasic();
        
        //PP
        SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();
        SJctrLicenseContainer     ppcontainer = container_old.getLisenceContainer();
        // On the local host result_pp is left untouched and keeps its earlier value, which is true
        // unless a previous remote evaluation set it false.
        if ( !systemParam.isLocalHost() ) {
            result_pp = ppcontainer.checkPP( SJctrLicenseContainer.PPID_SN );
        }

        //Role
        SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
        result_role = rolecontainer.checkAuthority( 18 );
        result_role |= rolecontainer.checkAuthority( 19 );
        // Role is (18 or 19) and 32. With 18 granted, 19 not and 32 granted, true | false gives
        // true, then true & true stays true. Without 32 the result is false whatever 18 and 19
        // are.
        result_role &= rolecontainer.checkAuthority( 32 );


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
