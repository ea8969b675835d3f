/*
 * Builds the parameter list returned when the link is clicked. It holds a MOVE_ADMIN notify state,
 * the parity-groups data controller class and the clicked row's resource group model info. The
 * row's primary key object must be an SJctrRsgInfo whose nested resource group data is non-null,
 * or the chained getters fail with NullPointerException.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.paritygroups.SJctrRsgParityGroupsDC;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;

/**
 * Resource Group wizard table 'Resource Group Id' column link making.                                       
 */
public class SJctrRsgNameIdLinkAction
    extends SJctrColumnLinkAction
{
    /**
     * Constructor
     */
    public SJctrRsgNameIdLinkAction()
    {
        // Nothing
    }
    
    @Override
    public List<Object> doLinkAction(Map<String,Object> rowData)
    {
        ArrayList<Object> param = new ArrayList<Object>();
        SJctrRsgInfo rsgInfo =(SJctrRsgInfo)getColumn().getPrimaryKeyObject(rowData);
        // Unwraps two levels, from the table row wrapper to SJmoRSGgetRsg and then to its
        // SJmoRSGInfo, which is the payload passed on.
        SJmoRSGInfo rsgModelInfo = rsgInfo.getRsgInfo().getRsgInfo();

        param.add(SJctrDataController.NOTIFY_STATE.MOVE_ADMIN);
        param.add(SJctrRsgParityGroupsDC.class);
        param.add(rsgModelInfo);
        return param;
    }
}
