/*
 * Grants account modification only when checkAuthority, on the role resource container taken from
 * getContainer(), passes for at least one role ID in roleList. It overrides the role check of its
 * default authorize base class.
 */
package lanvivan.sn2.controller.topwindow.account;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

public class SJctrAuthorizeAccountModify extends SJctrDefaultAuthorize {
    /**
     * Holds the single role ID that allows modification.
     */
    private static final int[] roleList = {
        17,
    };

    /**
     * いずれかのロールの権限を持つかどうかを返す。
     *
     * @return 有効かどうか
     */
    @Override
    protected boolean isEnableRole(){
        boolean result = false;
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
        // Stops at the first role that passes, so the list order affects only how many checks run.
        for (int role : roleList) {
            if( roleResource.checkAuthority(role) ) {
                result = true;
                break;
            }
        }
        return result;
    }


}
