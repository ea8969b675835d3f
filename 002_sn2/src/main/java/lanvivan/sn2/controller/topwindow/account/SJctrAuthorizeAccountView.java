/*
 * Grants account viewing when checkAuthority passes for any role ID in roleList. The check runs
 * against the role resource container from getContainer() and overrides the base class role check.
 */
package lanvivan.sn2.controller.topwindow.account;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

public class SJctrAuthorizeAccountView extends SJctrDefaultAuthorize {
    /**
     * Either of these two role IDs is enough to pass, so this list covers the single ID used by
     * the modify check as well.
     */
    private static final int[] roleList = {
        16,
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
        // An empty roleList would leave the result false.
        for (int role : roleList) {
            if( roleResource.checkAuthority(role) ) {
                result = true;
                break;
            }
        }
        return result;
    }


}
