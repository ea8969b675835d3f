package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * This class is PVOL link action from PairVolInfo class.
 */
public class SJctrPvolLinkActionFromLdevIndex
       extends SJctrColumnLinkAction {
    

    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        ArrayList<Object> linkActionData = new ArrayList<Object>();
        
        // Get pair volume information.
        SJmoLocalReplicationPairVolInfo  pairVolInfo = (SJmoLocalReplicationPairVolInfo)getColumn().getPrimaryKeyObject(rowData);

        // Make map for link action.
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        List<SJmoLdevIndex> pVolList = new ArrayList<SJmoLdevIndex>();
        // The list holds exactly one entry, the primary volume index, which may be null if the
        // pair has none.
        pVolList.add(pairVolInfo.getPVolIndex());
        param.put("KEY_SEL_LDEV_INDEX", pVolList);

        // Link action data: notify state, dialog class and its parameters.
        linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
        linkActionData.add(SJctrLdevPropertiesDC.class);
        linkActionData.add(param);
        return linkActionData;
    }
}
