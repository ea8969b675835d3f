/*
 * Finds which resource group a logical device belongs to and shows that group's ID in a table
 * column. getNeedModelKind asks for LDEV details and the full resource group list.
 * getNeedModelData then scans every group's LDEV list for the row's device and passes the match,
 * or null, as the single cell value. toDispString turns that value into display text and falls
 * back to "?" when no group matched.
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
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrRsgColumnFromLdevDetail
    extends
    SJctrColumn
{
    public static final String DEFAULT_STR = "";
    public static final int NOT_RSG_ID = -1;
    /**
     * Guidance key that initGuidance looks up to set the column header label.
     */
    static final String NAME_ID_RSG = "RES_GRP_NAME_ID";

    public SJctrRsgColumnFromLdevDetail(String key)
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
        SJmoLdevDetail ldevDetail = (SJmoLdevDetail) index;

        List<SJmoRSGgetAllRsgs> allRsgsList =
            (List<SJmoRSGgetAllRsgs>) basicData.get(SJmoGetRSGgetAllRsgs.class);
        SJmoRSGgetRsg rtnRsg = null;
        // Only the first SJmoRSGgetAllRsgs entry is read. A missing or empty list leaves the
        // result null, which later shows as "?".
        if (allRsgsList != null && allRsgsList.size() > 0) {
            // Get all rsg's
            List<SJmoRSGgetRsg> rsglist = allRsgsList.get(0).getRsgs();
            for (SJmoRSGgetRsg rsg : rsglist) {
                // Check ldev id in logical device list in rsg
                List<SJmoLdevIndex> ldevlist = rsg.getLdevs();
                // binarySearch compares SJmoLdevIndex elements against the SJmoLdevDetail row, so
                // each group's LDEV list must already be sorted in that comparison order or a
                // member device can be reported as absent.
                int rsgIndex = Collections.binarySearch(ldevlist, ldevDetail);
                // The loop does not stop at a hit, so if several groups contain the device the
                // last one in list order wins.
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
        list.add(SJmoGetLdevDetail.class);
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
            dispString = SJctrRsgUtility.toRsgIdDisplay(comUtil, rsgInfo);

        } else {
            dispString = "?";
        }
        return dispString;

    }

}
