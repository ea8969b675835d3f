/*
 * Produces a tree node's display label for an external subsystem passed as the first argument. It
 * looks up the profile whose id the subsystem refers to, through the profile manager in the data
 * controller's model data, and lets SJctrExtUtility combine subsystem and profile into the name.
 * In every other case the label is an empty string.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;

public class SJctrItemCreateLabelActionExsSystem extends SJctrItemCreateLabelAction  {

    @Override
    public String createLabel(SJctrNodeData nodeData, Object... args) {
        String label = "";

        SJctrExtUtility extUtil = nodeData.getDataModel().getComUtility().getExtUtility();

        // With no arguments, or when the profile manager is missing or empty, the empty label is
        // returned.
        if (args != null && args.length > 0){

            List<?> profileMgrList = nodeData.getDataModel().getDataController().getModelData(SJmoGetExdProfileInfoMgr.class);
            SJmoExdProfileInfoMgr exdProfileInfoMgr
            = (profileMgrList == null || profileMgrList.isEmpty()) ? null : (SJmoExdProfileInfoMgr) profileMgrList.get(0);
            if (exdProfileInfoMgr == null) return label;
            
            if (args[0] instanceof SJmoExdSubsystemInfo){
                // The subsystem's referenced profile id selects the profile; if the manager has no
                // profile with that id, the label stays empty.
                int profileId = ((SJmoExdSubsystemInfo) args[0]).getRmiExdSubsystemInfo().referProfileId();
                SJmoExdProfileInfo profile = exdProfileInfoMgr.getExdProfileInfo(profileId);
                if (profile != null){
                    label = extUtil.toSubSystemName((SJmoExdSubsystemInfo) args[0], profile);
                }
            }
        }
        return label;
    }

}
