/*
 * Builds the link action for a quorum disk row. When the row's quorum has an LDEV index, it
 * returns data that asks the data controller to make the LDEV properties dialog for that single
 * LDEV.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrQuorumLinkActionFromQuorumDiskInfo extends SJctrColumnLinkAction {

    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        ArrayList<Object> linkActionData = new ArrayList<Object>();

        SJmoQuorumDiskInfo quorumDiskInfo = (SJmoQuorumDiskInfo) getColumn().getPrimaryKeyObject(rowData);
        // A quorum-less quorum returns null rather than an empty list.
        if (quorumDiskInfo != null && SJctrHaUtility.isQuorumLess(quorumDiskInfo.getIQuorumOption())) {
            return null;
        }
        
        if (quorumDiskInfo != null) {
            SJmoLdevIndex localLdevIndex = quorumDiskInfo.getQuorumLdevIndex();
            if (localLdevIndex != null) {
                // The selection is passed as a one-element list under the key KEY_SEL_LDEV_INDEX.
                Map<String, List<?>> param = new HashMap<String, List<?>>();
                List< SJmoLdevIndex> localLdevIndexList = new ArrayList< SJmoLdevIndex>();
                localLdevIndexList.add(localLdevIndex);
                param.put("KEY_SEL_LDEV_INDEX", localLdevIndexList);

                // The three entries are positional: first the notify state, then the dialog
                // controller class, then its parameter map.
                linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
                linkActionData.add(SJctrLdevPropertiesDC.class);
                linkActionData.add(param);
            }
        }
        // An empty list comes back when the row has no quorum info or the quorum has no LDEV
        // index.
        return linkActionData;
    }
}
