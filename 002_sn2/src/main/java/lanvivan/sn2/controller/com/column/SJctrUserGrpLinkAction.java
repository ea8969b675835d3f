package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.account.usergroups.users.SJctrUserGrpUsersDC;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;

/**
 * This is usergroup name adaptation link action.
 */
public class SJctrUserGrpLinkAction extends SJctrColumnLinkAction {
    
    /**
     * This is used to write the Link action connection processing. 
     * @param rowData key=column key, value=data.
     * @return data is the link parameter.
     */
    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        
        List<Object> param = new ArrayList<>();
        
        // A primary key of another type leaves groupInfo null instead of failing.
        Object obj = getColumn().getPrimaryKeyObject(rowData);
        
        SJctrUserGrpInfoDetail groupInfo = null;
        if (obj instanceof SJctrUserGrpInfoDetail) {
            groupInfo = (SJctrUserGrpInfoDetail) obj;
        }
        
        // Id of move action
        param.add(SJctrDataController.NOTIFY_STATE.MOVE_ADMIN);
       
        // Class of navigation target DataController
        param.add(SJctrUserGrpUsersDC.class);
        
        // Link parameter: the user group info (null if the row has none)
        param.add(groupInfo);
        
        // The order is fixed: action id, target controller class, then group info; the receiver
        // reads the parameters by position.
        return param;
    }
}
