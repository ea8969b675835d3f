/*
 * Overrides the base class's resource hook so that closing is enabled only when the system is not
 * the local host.
 */
package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Authorization for closing; not available on the local host.
 */
public class SJctrAuthorizeClose extends SJctrDefaultAuthorize {

    @Override
    protected boolean isEnableResource(){
        // Both branches overwrite this initial false, so the method returns the negation of
        // isLocalHost.
        boolean result = false;
        SJctrSystemParamContainer systemParam = this.getContainer().getSystemParamContainer();
        if ( systemParam.isLocalHost() ) {
            result = false;
        }else{
            result = true;
        }
        return result;
    }

}
