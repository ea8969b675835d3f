/*
 * Base data controller that keeps the name of the selected user group, taken from a
 * SJcUserGroupInfoContainer passed as the first parameter.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.controller.com.SJctrDataController;

public class SJctrUserGrpSelectDC extends SJctrDataController {

	/**
	 * This stays null until setParameter receives a group container. Any other arguments leave the
	 * previous name unchanged.
	 */
	private String userGrpName = null;

    /**
     * Initialize of this Class.
     * 
     * @param dispId DisplayID
     * @throws SJcException
     */
    protected SJctrUserGrpSelectDC(int dispId) throws SJcException {
        super(dispId);
    }
    
    @Override
    public void setParameter(Object... args) {
    	if( args.length >= 1 && args[0] instanceof SJcUserGroupInfoContainer )
    	{
    		SJcUserGroupInfoContainer groupInfo = (SJcUserGroupInfoContainer)(args[0]);
    		userGrpName  = groupInfo.getGroupName();
    	}
	}
    
    public String getUserGrpName( )
    {
    	return userGrpName;
    }
}
