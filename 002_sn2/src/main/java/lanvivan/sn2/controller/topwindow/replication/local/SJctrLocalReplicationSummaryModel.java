/*
 * Builds the Local Replication summary panel. makeModelDirect queues nine unranged, unfiltered
 * storage data requests, one per kind class. makeDataObject then reads each result from
 * getBasicDataMap() under that same kind class and uses only the first element of each list. Any
 * missing, empty or null result is logged and its displayed field falls back to "?" or to whatever
 * the replication utility returns for a null argument. The finished strings, plus one boolean
 * warning flag, are written into the object returned by getManageData() under the COM_* keys.
 */
package lanvivan.sn2.controller.topwindow.replication.local;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupSummary;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationSummary;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrLocalReplicationSummaryModel extends SJctrSimpleDataModel { 


    // Local Replication Summary 文言キー群
    private static final String COM_SI                       = "COM_SI_PAIR_NUM";
    /**
     * Each key is used both as the field name in the managed data object and as a key in the map
     * returned by getNumOfPairsCountString, so renaming one here changes both lookups.
     */
    private static final String COM_DSS                      = "COM_DSS_PAIR_NUM";
    private static final String COM_COW_QS                   = "COM_COW_SNAP_PAIR_NUM";
    private static final String COM_SI_MF                    = "COM_SI_MF_PAIR_NUM";
    private static final String COM_TOTAL_PAIR_NUM           = "COM_TOTAL_PAIR_NUM";
    private static final String COM_CONSIS_GROUPS_NUM        = "COM_CONSIS_GROUPS_NUM";
    private static final String COM_SNAPSHOT_GROUPS_NUM      = "COM_SNAPSHOT_GROUPS_NUM";
    private static final String COM_OPEN                     = "COM_OPEN_RESERVE_VOL_NUM";
    private static final String COM_MF                       = "COM_MF_RESERVE_VOL_NUM";
    private static final String COM_TOTAL_RESERVE_VOL        = "COM_TOTAL_RESERVE_VOL_NUM";
    private static final String COM_TOTAL_RESERVE_SVOL_NUM   = "COM_TOTAL_RESERVE_SVOL_NUM";
    private static final String COM_SS_EST_MANAGE_CAP        = "COM_SS_EST_MANAGE_CAP";
    private static final String COM_NUM_OF_PAIR_TABLES       = "COM_NUM_OF_PAIR_TABLES";
    private static final String COM_NUM_OF_PAIR_TABLES_TI_SS_FC = "COM_NUM_OF_PAIR_TABLES_TI_SS_FC";
    private static final String COM_NUM_OF_DIFF_TABLES       = "COM_NUM_OF_DIFF_TABLES";
    /**
     * Public unlike the other keys, and the only one whose value is a boolean flag rather than a
     * display string.
     */
    public  static final String COM_SS_EST_MANAGE_CAP_WARNING = "COM_SS_EST_MANAGE_CAP_WARNING";


    /**
     * Every request follows the same pattern: a kind object, a null range and an empty term list,
     * wrapped and appended to directList after the superclass has added its own requests.
     * makeDataObject looks each result up by the kind's class, so adding a kind here also requires
     * reading it there under the same class.
     */
    @Override
    protected void makeModelDirect() {

        super.makeModelDirect();

        SJmoGetKind_IF kind;
        SJmoGetRange_IF range;
        ArrayList<SJmoSearchTerm_IF> termList;
        SJmoGetDirect direct;

        // ローカルレプリ Consistency Group サマリー
        kind = new SJmoGetLocalReplicationConsistencyGroupSummary();
        range = null;
        // A new term list is created for every request, so no two requests share a mutable list.
        termList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, termList);
        directList.add(new SJctrGetDirectWrapper(direct));

        // ローカルレプリ ペア Vol 情報
        kind = new SJmoGetLocalReplicationPairVolInfoMgr();
        range = null;
        termList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, termList);
        directList.add(new SJctrGetDirectWrapper(direct));

        // LDEV 詳細
        kind = new SJmoGetLdevDetail();
        range = null;
        termList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, termList);
        directList.add(new SJctrGetDirectWrapper(direct));

        // RSG 一覧
        kind = new SJmoGetRSGgetAllRsgs();
        range = null;
        termList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, termList);
        directList.add(new SJctrGetDirectWrapper(direct));

        // ローカルレプリ Consistency Group 情報
        kind = new SJmoGetLocalReplicationConsistencyGroupInfoMgr();
        range = null;
        termList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, termList);
        directList.add(new SJctrGetDirectWrapper(direct));

        // ローカルレプリサマリー
        kind = new SJmoGetLocalReplicationSummary();
        range = null;
        termList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, termList);
        directList.add(new SJctrGetDirectWrapper(direct));

        // プールサマリー
        kind = new SJmoGetPoolSummary();
        range = null;
        termList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, termList);
        directList.add(new SJctrGetDirectWrapper(direct));

        // スナップショットペア一覧  ... Snapshot Groups 取得
        kind = new SJmoGetTiSnapshotPairList();
        range = null;
        termList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, termList);
        directList.add(new SJctrGetDirectWrapper(direct));

        // TiP-VOLの状態
        kind = new SJmoGetTiPvolStatus();
        range = null;
        termList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, termList);
        directList.add(new SJctrGetDirectWrapper(direct));
    }


    /**
     * Runs in three stages. It first extracts the first element of each result list, or leaves a
     * null. It then derives the pair, group and capacity strings. Finally it writes every field
     * into the managed data object. A failed lookup is only logged and never thrown, so the panel
     * still fills with "?" placeholders.
     */
    @Override
    public void makeDataObject() {

        // Consistency Group サマリー
        @SuppressWarnings("unchecked")
        List<SJmoLocalReplicationConsistencyGroupSummary> ctgSammaryDataList =
                (List<SJmoLocalReplicationConsistencyGroupSummary>)getBasicDataMap().get(SJmoGetLocalReplicationConsistencyGroupSummary.class);
        SJmoLocalReplicationConsistencyGroupSummary ctgSammary = null;
        // Null list, empty list and null first element are distinguished only in the log text; in
        // all three cases ctgSammary stays null and the consistency group field becomes "?".
        if (ctgSammaryDataList == null) {
            logUty.putlog("makeDataObject",
                    "Information of SJmoGetLocalReplicationConsistencyGroupSummary data list is null.");
        } else if (ctgSammaryDataList.size() == 0) {
            logUty.putlog("makeDataObject",
                    "Size of SJmoGetLocalReplicationConsistencyGroupInfoMgr data list is zero.");
        } else {
            ctgSammary = ctgSammaryDataList.get(0);
            if (ctgSammary == null) {
                logUty.putlog("makeDataObject",
                        "Information of SJmoLocalReplicationConsistencyGroupSummary is null.");
            }
        }

        // ペア Vol 情報
        @SuppressWarnings("unchecked")
        List<SJmoLocalReplicationPairVolInfoMgr> pairDataList =
                (List<SJmoLocalReplicationPairVolInfoMgr>)getBasicDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class);
        SJmoLocalReplicationPairVolInfoMgr pairData = null;
        if (pairDataList == null) {
            logUty.putlog("makeDataObject",
                    "Information of SJmoLocalReplicationPairVolInfoMgr data list is null.");
        } else if (pairDataList.size() == 0) {
            logUty.putlog("makeDataObject",
                    "Size of SJmoLocalReplicationPairVolInfoMgr data list is zero.");
        } else {
            // pairData may remain null here and is passed on unchecked to
            // getNumOfPairsCountString.
            pairData = pairDataList.get(0);
            if (pairData == null) {
                logUty.putlog("makeDataObject",
                        "Information of SJmoLocalReplicationPairVolInfoMgr is null.");
            }
        }

        // RSG 一覧
        @SuppressWarnings("unchecked")
        List<SJmoRSGgetAllRsgs> allRsgs =
                (List<SJmoRSGgetAllRsgs>)getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
        SJmoRSGgetAllRsgs allRsg = null;
        if (allRsgs == null) {
            logUty.putlog("makeDataObject",
                    "Information of SJmoRSGgetAllRsgs data list is null.");
        } else if (allRsgs.size() == 0) {
            logUty.putlog("makeDataObject",
                    "Size of SJmoRSGgetAllRsgs data list is zero.");
        } else {
            // allRsg feeds the resource group utility and also decides at the pair-count stage
            // whether any pair counts are computed at all.
            allRsg = allRsgs.get(0);
            if (allRsg == null) {
                logUty.putlog("makeDataObject",
                        "Information of SJmoRSGgetAllRsgs is null.");
            }
        }

        // LDEV 詳細
        @SuppressWarnings("unchecked")
        List<SJmoLdevDetail> ldevDetails =
                (List<SJmoLdevDetail>)getBasicDataMap().get(SJmoGetLdevDetail.class);
        // Only logged; a null ldevDetails is still handed to the pair-count computation.
        if (ldevDetails == null) {
            logUty.putlog("makeDataObject",
                    "Information of SJmoLdevDetail is null.");
        }

        // ローカルレプリ Consistency Group 情報
        List<SJmoLocalReplicationConsistencyGroupInfo> ctgInfoList = new ArrayList<SJmoLocalReplicationConsistencyGroupInfo>();
        @SuppressWarnings("unchecked")
        List<SJmoLocalReplicationConsistencyGroupInfoMgr> ctgInfoMgrList =
                (List<SJmoLocalReplicationConsistencyGroupInfoMgr>)getBasicDataMap().get(SJmoGetLocalReplicationConsistencyGroupInfoMgr.class);
        // Starts as an empty array so that, when the group info is missing, the status loop below
        // runs zero times and the in-use count stays 0.
        SJmoLocalReplicationConsistencyGroupInfo[] ctgRowDataList = {};
        if (ctgInfoMgrList == null || ctgInfoMgrList.size() <= 0) {
            logUty.putlog("makeDataObject",
                    "Information of SJmoLocalReplicationConsistencyGroupInfoMgr data list is invalid.");
        } else {
            SJmoLocalReplicationConsistencyGroupInfoMgr ctgRowData = ctgInfoMgrList.get(0);
            if (ctgRowData == null) {
                logUty.putlog("makeDataObject",
                        "Information of SJmoLocalReplicationConsistencyGroupInfoMgr is null.");
            } else {
                ctgRowDataList = ctgRowData.getLocalReplicationCtgInfoList();
            }
        }

        // ローカルレプリサマリー
        @SuppressWarnings("unchecked")
        List<SJmoLocalReplicationSummary> replicaSummaryList =
                (List<SJmoLocalReplicationSummary>)getBasicDataMap().get(SJmoGetLocalReplicationSummary.class);
        SJmoLocalReplicationSummary summaryInfo = null;
        if (replicaSummaryList == null) {
            logUty.putlog("makeDataObject",
                    "Information of SJmoLocalReplicationSummary data list is null.");
        } else if (replicaSummaryList.size() == 0) {
            logUty.putlog("makeDataObject",
                    "Size of SJmoLocalReplicationSummary data list is zero.");
        } else {
            // summaryInfo may stay null and is passed as is to the three pair/diff table summary
            // methods at the end.
            summaryInfo = replicaSummaryList.get(0);
            if (summaryInfo == null) {
                logUty.putlog("makeDataObject",
                        "Information of SJmoLocalReplicationSummary is null.");
            }
        }

        // プールサマリー
        @SuppressWarnings("unchecked")
        List<SJmoPoolSummary> poolSummaryList =
                (List<SJmoPoolSummary>)getBasicDataMap().get(SJmoGetPoolSummary.class);
        // A null pool list is not handled here; it goes straight to the capacity string and
        // warning checks.
        if (poolSummaryList == null) {
            logUty.putlog("makeDataObject",
                    "Information of SJmoPoolSummary data list is null.");
        }

        // Snapshot Group 取得
        String numOfSSGString = "?";
        @SuppressWarnings("unchecked")
        List<SJmoTiSnapshotPairList> ssPairAllList =
                (List<SJmoTiSnapshotPairList>)getBasicDataMap().get(SJmoGetTiSnapshotPairList.class);
        SJmoTiSnapshotPairList pairList = null;
        // Null list and empty list share one branch and one log message; either way pairList stays
        // null and the snapshot group field keeps "?".
        if (ssPairAllList == null || ssPairAllList.size() == 0) {
            logUty.putlog("makeDataObject",
                    "Information of SJmoTiSnapshotPairList data list is invalid.");
        } else {
            pairList = ssPairAllList.get(0);
            if (pairList == null) {
                logUty.putlog("makeDataObject",
                        "Information of SJmoTiSnapshotPairList is null.");
            }
        }
        // Counts every non-null pair whose snapshot ID is zero or positive, pair by pair, not
        // distinct IDs. For example, pairs with IDs 0, 5, 5 and -1 plus one null entry give 3. The
        // result is that count followed by the text getSsgSummaryString builds from the maximum
        // group number.
        if (pairList != null) {
            SJmoTiSnapshotPair[] pairs = pairList.getSnapshotPair();
            int numOfSnapshotGroup = 0;
            for (SJmoTiSnapshotPair sJmoTiSnapshotPair : pairs) {
                if (sJmoTiSnapshotPair == null) continue;
                if (sJmoTiSnapshotPair.getSnapshotID() >= 0L) {
                    numOfSnapshotGroup++;
                }
            }
            numOfSSGString = Integer.toString(numOfSnapshotGroup)
                           + getComUtility().getReplicationUtility()
                               .getSsgSummaryString(Integer.toString(pairList.getMaxSnapshotGroup()));
        }


        // 各ペア数、Reserve Vol 数のフィールドを作成
        SJctrUserController userCtrl = getDataController().getOwner();
        // The resource group utility is built even when allRsg is null, because it is created
        // before the null check below.
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);
        SJctrCapacityUtility capaUtil = getComUtility().getCapacityUtility();

        // Ten fields start as "?". The whole map is replaced only when both RSG data and P-VOL
        // status data exist; otherwise every pair and reserve count is shown as "?".
        Map<String, String> lReplicaSummaryInfo = new HashMap<String, String>();

        lReplicaSummaryInfo.put(COM_SI,  "?");
        lReplicaSummaryInfo.put(COM_DSS, "?");
        lReplicaSummaryInfo.put(COM_COW_QS, "?");
        lReplicaSummaryInfo.put(COM_SI_MF, "?");
        lReplicaSummaryInfo.put(COM_TOTAL_PAIR_NUM, "?");
        lReplicaSummaryInfo.put(COM_OPEN, "?");
        lReplicaSummaryInfo.put(COM_MF, "?");
        lReplicaSummaryInfo.put(COM_TOTAL_RESERVE_VOL, "?");
        lReplicaSummaryInfo.put(COM_TOTAL_RESERVE_SVOL_NUM, "?");
        lReplicaSummaryInfo.put(COM_SNAPSHOT_GROUPS_NUM, "?");

        // Pair counting depends on RSG data, so a missing RSG list hides all pair counts even if
        // the pair, LDEV and snapshot data arrived.
        if (allRsg != null) {
            @SuppressWarnings("unchecked")
            List<SJmoTiPvolStatus> pvolStatusList =
                    (List<SJmoTiPvolStatus>)getBasicDataMap().get(SJmoGetTiPvolStatus.class);
            if (pvolStatusList == null || pvolStatusList.size() == 0) {
                logUty.putlog("makeDataObject",
                        "Information of SJmoTiPvolStatus data list is invalid.");
            } else {
                // Only the first status entry is used. pairData, ldevDetails and pairList can each
                // still be null at this point.
                SJmoTiPvolStatus pvolStatus = pvolStatusList.get(0);
                lReplicaSummaryInfo = getComUtility().getReplicationUtility().getNumOfPairsCountString(
                        pairData, rsgUtil, userCtrl, ldevDetails, pairList, pvolStatus);
            }
        }

        // 対象ステータスの Consistency Group 数をカウント
        Short usenum = 0;
        // A group is counted once if its status matches any of the six listed codes; the || chain
        // stops at the first match, so matching several codes still adds 1. Groups matching none
        // of them are skipped.
        for (SJmoLocalReplicationConsistencyGroupInfo ctgInfo : ctgRowDataList) {
            if (ctgInfo.isCtgStatus((short) 128)
             || ctgInfo.isCtgStatus((short) 64)
             || ctgInfo.isCtgStatus((short) 32)
             || ctgInfo.isCtgStatus((short) 16)
             || ctgInfo.isCtgStatus((short) 8)
             || ctgInfo.isCtgStatus((short) 4)) {
                ++usenum;
            }
        }

        String numOfCTG = "?";
        // The field is shown only when the summary record exists. Example: 3 matching groups and
        // an SCtgNum of 256 give "3" followed by whatever getCtgSummaryString returns for "256".
        // Without the summary record it stays "?" even when groups were counted.
        if (ctgSammary != null) {
            numOfCTG  = Short.toString(usenum)
                      + getComUtility().getReplicationUtility().getCtgSummaryString(Short.toString(ctgSammary.getSCtgNum()));
        }

        // The fields below are set on this shared managed object rather than on a new one, so the
        // view reads them under the COM_* keys.
        @SuppressWarnings("unchecked")
        SJctrDataObject summaryData = this.getManageData();

        // Pair and reserve-volume fields come from the map. The consistency group and snapshot
        // group fields instead take the strings computed locally above, so the map's placeholder
        // for snapshot groups is never displayed.
        summaryData.setData(COM_SI,                       lReplicaSummaryInfo.get(COM_SI));
        summaryData.setData(COM_DSS,                      lReplicaSummaryInfo.get(COM_DSS));
        summaryData.setData(COM_COW_QS,                   lReplicaSummaryInfo.get(COM_COW_QS));
        summaryData.setData(COM_SI_MF,                    lReplicaSummaryInfo.get(COM_SI_MF));
        summaryData.setData(COM_TOTAL_PAIR_NUM,           lReplicaSummaryInfo.get(COM_TOTAL_PAIR_NUM));
        summaryData.setData(COM_CONSIS_GROUPS_NUM,        numOfCTG);
        summaryData.setData(COM_SNAPSHOT_GROUPS_NUM,      numOfSSGString);
        summaryData.setData(COM_OPEN,                     lReplicaSummaryInfo.get(COM_OPEN));
        summaryData.setData(COM_MF,                       lReplicaSummaryInfo.get(COM_MF));
        summaryData.setData(COM_TOTAL_RESERVE_VOL,        lReplicaSummaryInfo.get(COM_TOTAL_RESERVE_VOL));
        summaryData.setData(COM_TOTAL_RESERVE_SVOL_NUM,   lReplicaSummaryInfo.get(COM_TOTAL_RESERVE_SVOL_NUM));
        // The capacity text and its warning flag are both derived from the same pool list and
        // capacity utility, so they always reflect the same data, including a null list.
        String ssEstManageCap = getComUtility().getReplicationUtility().getSsEstManageCapacity(poolSummaryList, capaUtil);
        summaryData.setData(COM_SS_EST_MANAGE_CAP, ssEstManageCap);
        boolean ssEstManageCapIconFlg = getComUtility().getReplicationUtility().checkSsEstManageCapacity(poolSummaryList, capaUtil);
        summaryData.setData(COM_SS_EST_MANAGE_CAP_WARNING, ssEstManageCapIconFlg);
        // The three table fields are derived from summaryInfo alone, which may be null when the
        // summary request returned nothing.
        String numOfPairTbl = getComUtility().getReplicationUtility().getNumOfPairTblSummaryString(summaryInfo);
        summaryData.setData(COM_NUM_OF_PAIR_TABLES, numOfPairTbl);
        String numOfPairTblFcSsTi = getComUtility().getReplicationUtility().getNumOfPairTblTiSsFcSummaryString(summaryInfo);
        summaryData.setData(COM_NUM_OF_PAIR_TABLES_TI_SS_FC, numOfPairTblFcSsTi);
        String numOfDiffTbl = getComUtility().getReplicationUtility().getNumOfDiffTblSummaryString(summaryInfo);
        summaryData.setData(COM_NUM_OF_DIFF_TABLES, numOfDiffTbl);
    }

}
