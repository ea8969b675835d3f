/*
 * Finds the resource group that owns a port and shows its ID in a table column. The column
 * requests port details and the full resource group list. getNeedModelData checks each group's
 * port list for the row's port and hands the matching group, or null, to toDispString as the only
 * cell value. A null value is rendered as "?", and any other value goes through
 * SJctrRsgUtility.toRsgIdDisplay.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrRsgColumnFromPortDetail
    extends
    SJctrColumn
{
    public static final String DEFAULT_STR = "";
    public static final int NOT_RSG_ID = -1;
    /**
     * Guidance key whose text becomes the column header in initGuidance.
     */
    static final String NAME_ID_RSG = "RES_GRP_NAME_ID";

    public SJctrRsgColumnFromPortDetail(String key)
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
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData)
    {
        List<Object> ret = new ArrayList<Object>();
        SJmoPortDetail portDetail = (SJmoPortDetail) index;

        List<SJmoRSGgetAllRsgs> allRsgsList =
            (List<SJmoRSGgetAllRsgs>) basicData.get(SJmoGetRSGgetAllRsgs.class);
        SJmoRSGgetRsg rtnRsg = null;
        // Only element 0 of the all-groups data is used. When that data is absent or empty, no
        // lookup happens and the cell shows "?".
        if (allRsgsList != null && allRsgsList.size() > 0) {
            // Get all rsg’s
            List<SJmoRSGgetRsg> rsglist = allRsgsList.get(0).getRsgs();
            for (SJmoRSGgetRsg rsg : rsglist) {
                // Check port in port list in rsg
                List<SJmoPortIndex> portlist = rsg.getPorts();
                // Collections.binarySearch compares SJmoPortIndex elements against the
                // SJmoPortDetail row, so each group's port list must already be sorted in that
                // comparison order or a member port may be reported as absent.
                int rsgIndex = Collections.binarySearch(portlist, portDetail);
                // There is no break, so a port listed in more than one group resolves to the last
                // such group; for example, groups A then B that both hold the port give B.
                if (rsgIndex >= 0) {
                    rtnRsg = rsg;
                }
            }
        }
        ret.add(rtnRsg);
        return ret;

    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        list.add(SJmoGetRSGgetAllRsgs.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        String dispString = "";
        SJmoRSGgetRsg rtnRsg = (SJmoRSGgetRsg) dataList.get(0);
        SJctrDataController dc = this.getTable().getDataController();
        dc.getOwner();
        SJctrComUtility comUtil = this.getTable().getComUtility();

        if (rtnRsg != null) {
            SJmoRSGInfo rsgInfo = rtnRsg.getRsgInfo();
            // The ID text is formatted by the shared utility, which is the same call the LDEV and
            // host group variants use.
            dispString = SJctrRsgUtility.toRsgIdDisplay(comUtil, rsgInfo);
        } else {
            dispString = "?";
        }
        return dispString;

    }

}
