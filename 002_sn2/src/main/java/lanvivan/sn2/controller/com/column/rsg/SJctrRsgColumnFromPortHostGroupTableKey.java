/*
 * Shows the resource group ID for a row that holds either a Fibre Channel host group or an iSCSI
 * target, and shows a hyphen instead when the row's port attribute marks it with port kind 5.
 * getNeedModelData builds one host group index from whichever of the two the row holds. It then
 * looks up the port attribute to set the bInitiator flag and searches every resource group's host
 * group list for that index. toDispString reads that flag, so it depends on running for the same
 * row right after getNeedModelData, because the flag is instance state shared across all rows.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrRsgColumnFromPortHostGroupTableKey
    extends
    SJctrColumn
{
    public static final String DEFAULT_STR = "";
    public static final int NOT_RSG_ID = -1;
    static final String NAME_ID_RSG = "RES_GRP_NAME_ID";
    /**
     * Set per row in getNeedModelData and read in toDispString. Because a single column instance
     * holds it, toDispString reflects the row most recently passed to getNeedModelData.
     */
    private boolean bInitiator = false;

    public SJctrRsgColumnFromPortHostGroupTableKey(String key)
    {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util)
    {
        super.initGuidance(util);
        setLabel(util.getGuidance(NAME_ID_RSG));
    }

    @Override
    public int getFilterType()
    {
        return 1;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortHostGroupInfo.class);
        list.add(SJmoGetRSGgetAllRsgs.class);
        list.add(SJmoGetPortAttributeInfo.class);
        list.add(SJmoGetPortIscsiTargetInfo.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        List<Object> list = new ArrayList<Object>();
        SJctrPortHostGroupTableKey ptHginfo = (SJctrPortHostGroupTableKey) index;
        // One key serves both row kinds. For iSCSI the target number goes into the host group
        // field, so targets and host groups are matched against the same host group list of each
        // resource group.
        SJmoHostGroupIndex hostGroupIndex = new SJmoHostGroupIndex();
        if (ptHginfo.isFibre()) {
            SJmoHostGroupInfo hostGroupInfo = ptHginfo.getHostGroupInfo();
            hostGroupIndex.setSHostGroup(hostGroupInfo.getSHostGroup());
            hostGroupIndex.setSPort(hostGroupInfo.getSPort());
        } else {
            SJmoIscsiTargetInfo iscsiTargetInfo = ptHginfo.getIscsiTargetInfo();
            hostGroupIndex.setSHostGroup(iscsiTargetInfo.getSIscsiTarget());
            hostGroupIndex.setSPort(iscsiTargetInfo.getSPort());
        }

        // Reset before each lookup so a previous row's result never carries over when the
        // attribute list is missing or the port is not found.
        bInitiator = false;
        List<SJmoPortAttributeInfo> portAttrList =
            (List<SJmoPortAttributeInfo>) modelData.get(SJmoGetPortAttributeInfo.class);
        if (portAttrList != null && !portAttrList.isEmpty()) {
            int search = -1;
            if (ptHginfo.isFibre()) {
                // Both searches need portAttrList sorted compatibly with comparing a port
                // attribute against the row's port host group info or port iSCSI target info. A
                // negative result leaves bInitiator false.
                search = Collections.binarySearch(portAttrList, ptHginfo.getPortHostGroupInfo());
            } else {
                search = Collections.binarySearch(portAttrList, ptHginfo.getPortIscsiTargetInfo());
            }
            if (search >= 0) {
                SJmoPortAttributeInfo portAttr = portAttrList.get(search);
                // Port kind 5 is the only value that sets the flag; every other kind falls through
                // to the normal resource group display.
                if (portAttr.getByPortKind() == 5) {
                    bInitiator = true;
                }
            }
        }
        List<SJmoRSGgetAllRsgs> allRsgsList =
            (List<SJmoRSGgetAllRsgs>) modelData.get(SJmoGetRSGgetAllRsgs.class);
        SJmoRSGgetRsg rtnRsg = null;
        // Only the first element of the all-groups list is consulted. The search requires each
        // group's host group list to be sorted, and with no break the last containing group wins.
        if (allRsgsList != null && allRsgsList.size() > 0) {
            // Get all rsg’s
            List<SJmoRSGgetRsg> rsglist = allRsgsList.get(0).getRsgs();
            for (SJmoRSGgetRsg rsg : rsglist) {
                // Check host group in host group list in rsg
                List<SJmoHostGroupIndex> hgList = rsg.getHostGrps();
                int rsgIndex = Collections.binarySearch(hgList, hostGroupIndex);
                if (rsgIndex >= 0) {
                    rtnRsg = rsg;
                }
            }
        }
        list.add(rtnRsg);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        // Flagged rows return before the cell data is read, so their resource group lookup result
        // is ignored.
        if (bInitiator) {
            return SJctrPortUtility.STR_HYPHEN;
        }
        String dispString = "";
        SJmoRSGgetRsg rtnRsg = (SJmoRSGgetRsg) dataList.get(0);
        SJctrComUtility comUtil = this.getTable().getComUtility();

        if (rtnRsg != null) {
            SJmoRSGInfo rsgInfo = rtnRsg.getRsgInfo();
            dispString = SJctrRsgUtility.toRsgIdDisplay(comUtil, rsgInfo);
        } else {
            // Reached when no group contained the index or no resource group data was loaded.
            dispString = "?";
        }
        return dispString;
    }

}
