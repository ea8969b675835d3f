/*
 * Grants access when the user holds at least one authority from a fixed list and the system is the
 * local host. The flags are computed once per new container instance and returned by the getters.
 * The license flag is forced true and reason stays null.
 */
package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Authorization for SVP functions; available on the local host when any of the listed roles is granted.
 */
public class SJctrAuthorizeSVP implements SJctrAuthorize {

    private SJctrAuthorizeContainer container      = null;
    private boolean                 roleResult     = true;
    private boolean                 ppResult       = true;
    private boolean                 resourceResult = true;
    private SJcMessage              reason         = null;

    /**
     * Authorities any one of which grants the role. Order only affects how many checks run before
     * a match. The result is a logical OR over all 26 entries.
     */
    final private static int[] roleList = {
        33  ,
        129 ,
        130 ,
        131 ,
        132 ,
        154 ,
        134 ,
        135 ,
        136 ,
        139 ,
        140 ,
        141 ,
        142 ,
        144 ,
        145 ,
        147 ,
        148 ,
        151 ,
        152 ,
        153 ,
        155 ,
        156 ,
        137 ,
        138 ,
        146 ,
        121 ,
    };

    @Override
    public void setContainer( SJctrAuthorizeContainer container ) {
        // Identity guard. A first call with null returns here and all flags stay true.
        if ( this.container == container ) return;
        this.container = container;

        // Role
        SJcRoleResourceContainer roleResource = container.getRoleResourceContainer();
        
        // Resource
        SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
        
        // Starts false so that a user holding none of the listed authorities is denied. The loop
        // stops at the first match. For example, a user holding only 146 is checked against 25
        // entries before roleResult becomes true.
        this.roleResult = false;
        for ( int role : roleList ) {
            if ( roleResource.checkAuthority( role ) ) {
                this.roleResult = true;
                break;
            }
        }
        
        // PP
        this.ppResult = true;
        
        // available only on the local host
        if ( systemParam.isLocalHost() ) {
            this.resourceResult = true;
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
