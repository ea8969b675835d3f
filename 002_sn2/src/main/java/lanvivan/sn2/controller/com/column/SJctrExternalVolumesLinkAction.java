/*
 * Handles a click on an external-volumes cell. It resolves the row's LDEV to its external path
 * group and returns navigation data for the mapped-volumes list view. The virtual parity group
 * info, path group manager and LDEV detail lists are taken from the table's basic data. The first
 * two use only element 0. The result is null when the cell shows "-" or when the LDEV detail or
 * path group cannot be found.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.volume.SJctrExsPathGrpMappedVolsDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrExternalVolumesLinkAction extends SJctrColumnLinkAction {

    public List<Object> doLinkAction(Map<String, Object> rowData) {
        String columnStr = this.getColumn().getString(rowData);

        // A "-" cell has no link target, and the caller gets null rather than an empty list.
        if ("-".equals(columnStr)) {
            return null;
        }

        ArrayList<Object> linkActionData = new ArrayList<Object>();

        // The row's primary key object must be an SJmoLdevDetail, and it is then matched against
        // the full LDEV detail list.
        SJmoLdevDetail ldev = (SJmoLdevDetail)this.getColumn().
                getPrimaryKeyObject(rowData);

        Map<Class<?>, List<?>> basicDataMap = getColumn().getTable().getBasicDataMap();

        List<SJmoExDVirtualPgInfo> exVPGInfoList = (List<SJmoExDVirtualPgInfo>)getModelfromBasicDataMap(
                basicDataMap, SJmoGetExDVirtualPgInfo.class);
        SJmoExDVirtualPgInfo exVPGInfo = exVPGInfoList.get(0);

        List<SJmoExdPathGroupInfoMgr> exPathGrpInfoMgrList = (List<SJmoExdPathGroupInfoMgr>)getModelfromBasicDataMap(
                basicDataMap, SJmoGetExdPathGroupInfoMgr.class);
        SJmoExdPathGroupInfoMgr exPathGrpInfoMgr = exPathGrpInfoMgrList.get(0);

        List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)getModelfromBasicDataMap(
                basicDataMap, SJmoGetLdevDetail.class);

        // A null here means the row's LDEV is absent from the LDEV detail list, so there is
        // nothing to navigate to.
        SJmoLdevDetail ldevDtl = SJctrLdevUtility.getLdevDetailFromDdmLdev(ldev, ldevDetailList);

        if (ldevDtl == null) {
            return null;
        }

        SJmoExdPathGroupInfo exPathGrpInfo = SJctrExtUtility.getExdPathGrpInfoFromLdevDetail(ldevDtl,
                                                                                             exVPGInfo, exPathGrpInfoMgr);
        if (exPathGrpInfo == null) {
            return null;
        }

        // The list holds four entries in a fixed order: the move-to-list-view state, the target
        // data controller class, the subsystem ID and the path group ID.
        linkActionData.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
        linkActionData.add(SJctrExsPathGrpMappedVolsDC.class);
        linkActionData.add(exPathGrpInfo.getRmiExdPathGroupInfo().referSubsystemID());
        linkActionData.add(exPathGrpInfo.getRmiExdPathGroupInfo().getPathGroupID());

        return linkActionData;
    }

    /**
     * Fetches one model list from the basic data map. A missing or empty list raises the exception
     * built for code 107001 instead of returning null, so doLinkAction can read element 0 without
     * its own check.
     */
    private List<?> getModelfromBasicDataMap(Map<Class<?>, List<?>> map, Class<?> modelClass) {
        List<?> retList = map.get(modelClass);
        if (retList == null || retList.isEmpty()) {
            throw SJctrCVSUtility.makeException(107001);
        }
        return retList;
    }

}
