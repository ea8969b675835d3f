/*
 * Gathers the counts for a remote replication summary: TC, TC MF, UR, UR MF and HA pairs, total
 * pairs, and open, MF and total mirrors. makeModelDirect registers six fetch requests on
 * directList, one each for the TrueCopy, UR and HA pair managers, UR journal groups, LDEV details
 * and all RSGs. makeDataObject then reads those results from the basic data map under the same
 * kind classes. It takes the first entry of each manager list and passes them, with the LDEV list
 * and a resource group helper, to the remote replication utility. The strings it returns are
 * written into the managed data object under the nine summary keys.
 */
package lanvivan.sn2.controller.topwindow.replication.remote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * directList, getBasicDataMap, logUty, getComUtility and getManageData are not declared here, so
 * they come from SJctrSimpleDataModel. makeDataObject looks up exactly the kind classes that
 * makeModelDirect registers, so adding or removing a request means changing both methods.
 */
public class SJctrRemoteReplicationSummaryModel extends SJctrSimpleDataModel {
    // リモートレプリケーションのサマリ項目のキー
    private static final String COM_TC_PAIR = "COM_TC_PAIR_NUM";
    /**
     * Each constant's value equals the literal key that makeDataObject passes to setData, so
     * renaming one key means changing both places.
     */
    private static final String COM_TCMF_PAIR = "COM_TCMF_PAIR_NUM";
    private static final String COM_UR_PAIR = "COM_UR_PAIR_NUM";
    private static final String COM_URMF_PAIR = "COM_URMF_PAIR_NUM";
    private static final String COM_HA_PAIR = "COM_HA_PAIR_NUM";
    private static final String COM_TOTAL_PAIR = "COM_TOTAL_PAIR_NUM";
    private static final String COM_OPEN_MIRROR = "COM_OPEN_MIRROR_NUM";
    private static final String COM_MF_MIRROR = "COM_MF_MIRROR_NUM";
    private static final String COM_TOTAL_MIRROR = "COM_TOTAL_MIRROR_NUM";

    @Override
    protected void makeModelDirect() {
        // The parent's requests are added first, so the six below follow whatever directList
        // already holds.
        super.makeModelDirect();

        // ***** TrueCopy *****
        // ペア数を取得するためのSJmoGetDirectの作成
        SJmoGetKind_IF kind = new SJmoGetTrueCopyPairVolInfoMgr();
        // No range and no search terms are given, so the request is not narrowed in any way; the
        // next five requests are built the same way.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

        // データモデルに記憶
        directList.add(new SJctrGetDirectWrapper(direct));

        // ***** ユニバーサルレプリケーション *****
        // ペア数を取得するためのSJmoGetDirectの作成
        SJmoGetKind_IF kind1 = new SJmoGetUniversalReplicatorPairVolInfoMgr();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);

        // データモデルに記憶
        directList.add(new SJctrGetDirectWrapper(direct1));

        // ***** HA *****
        // ペア数を取得するためのSJmoGetDirectの作成
        SJmoGetKind_IF kind2 = new SJmoGetHAPairVolInfoMgr();
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);

        // データモデルに記憶
        directList.add(new SJctrGetDirectWrapper(direct2));

        // ***** ジャーナルグループ情報を取得するためのSJmoGetDirectの作成 *****
        SJmoGetKind_IF kind3 = new SJmoGetUniversalReplicatorJnlGrpMgr();
        SJmoGetRange_IF range3 = null;
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);

        // データモデルに記憶
        directList.add(new SJctrGetDirectWrapper(direct3));

        // ***** Ldev属性一括取得 *****
        SJmoGetKind_IF kind4 = new SJmoGetLdevDetail();
        SJmoGetRange_IF range4 = null;
        ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
        // Unlike the pair and journal group results, the LDEV detail result is later used as a
        // whole list, not just its first entry.
        directList.add(new SJctrGetDirectWrapper(direct4));

        // ***** RSG一括取得 *****
        SJmoGetKind_IF kind5 = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range5 = null;
        ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
        // The RSG result does not go to the count utility directly; makeDataObject wraps it in
        // SJctrResourceGroupUtility first.
        directList.add(new SJctrGetDirectWrapper(direct5));
    }

    /**
     * Each manager lookup follows the same three cases: a null list and an empty list are each
     * logged and leave the variable null; otherwise element 0 is taken, and a null element 0 is
     * logged too. Nothing is thrown on missing data, so any of the values passed on below may be
     * null.
     */
    @Override
    public void makeDataObject() {
        // Starting every input at null means a failed lookup still leaves a defined value to pass
        // to the count utility.
        SJmoTrueCopyPairVolInfoMgr tcPairMgr = null;
        SJmoUniversalReplicatorPairVolInfoMgr urPairMgr = null;
        SJmoHAPairVolInfoMgr haPairMgr = null;
        SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = null;
        SJmoRSGgetAllRsgs allRsg = null;
        List<SJmoLdevDetail> ldevDetails = null;

        // ペア情報の取得
        List<SJmoTrueCopyPairVolInfoMgr> tcPairMgrList = (List) getBasicDataMap().get(SJmoGetTrueCopyPairVolInfoMgr.class);
        if (tcPairMgrList == null) {
            logUty.putlog("makeDataObject", "Information of " + SJmoTrueCopyPairVolInfoMgr.class.getSimpleName() + " data list is null.");
        } else if (tcPairMgrList.size() == 0) {
            logUty.putlog("makeDataObject", "Size of " + SJmoTrueCopyPairVolInfoMgr.class.getSimpleName() + " data list is zero.");
        } else {
            // Only element 0 is used. The raw List cast is unchecked, so a wrong element type
            // shows up as a ClassCastException on this assignment rather than at the cast.
            tcPairMgr = tcPairMgrList.get(0);
            if (null == tcPairMgr) {
                logUty.putlog("makeDataObject", "Information of " + SJmoTrueCopyPairVolInfoMgr.class.getSimpleName() + " is null.");
            }
        }

        List<SJmoUniversalReplicatorPairVolInfoMgr> urPairMgrList = (List) getBasicDataMap().get(SJmoGetUniversalReplicatorPairVolInfoMgr.class);
        if (urPairMgrList == null) {
            logUty.putlog("makeDataObject", "Information of " + SJmoUniversalReplicatorPairVolInfoMgr.class.getSimpleName() + " data list is null.");
        } else if (urPairMgrList.size() == 0) {
            logUty.putlog("makeDataObject", "Size of " + SJmoUniversalReplicatorPairVolInfoMgr.class.getSimpleName() + " data list is zero.");
        } else {
            urPairMgr = urPairMgrList.get(0);
            if (null == urPairMgr) {
                logUty.putlog("makeDataObject", "Information of " + SJmoUniversalReplicatorPairVolInfoMgr.class.getSimpleName() + " is null.");
            }
        }

        List<SJmoHAPairVolInfoMgr> haPairMgrList = (List) getBasicDataMap().get(SJmoGetHAPairVolInfoMgr.class);
        if (haPairMgrList == null) {
            logUty.putlog("makeDataObject", "Information of " + SJmoHAPairVolInfoMgr.class.getSimpleName() + " data list is null.");
        } else if (haPairMgrList.size() == 0) {
            logUty.putlog("makeDataObject", "Size of " + SJmoHAPairVolInfoMgr.class.getSimpleName() + " data list is zero.");
        } else {
            haPairMgr = haPairMgrList.get(0);
            if (null == haPairMgr) {
                logUty.putlog("makeDataObject", "Information of " + SJmoHAPairVolInfoMgr.class.getSimpleName() + " is null.");
            }
        }

        List<SJmoUniversalReplicatorJnlGrpMgr> jnlGrpMgrList = (List) getBasicDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
        if (jnlGrpMgrList == null) {
            logUty.putlog("makeDataObject", "Information of " + SJmoUniversalReplicatorJnlGrpMgr.class.getSimpleName() + " data list is null.");
        } else if (jnlGrpMgrList.size() == 0) {
            logUty.putlog("makeDataObject", "Size of " + SJmoUniversalReplicatorJnlGrpMgr.class.getSimpleName() + " data list is zero.");
        } else {
            jnlGrpMgr = jnlGrpMgrList.get(0);
            if (null == jnlGrpMgr) {
                logUty.putlog("makeDataObject", "Information of " + SJmoUniversalReplicatorJnlGrpMgr.class.getSimpleName() + " is null.");
            }
        }

        List<SJmoRSGgetAllRsgs> allRsgs = (List) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
        if (null == allRsgs) {
            logUty.putlog("makeDataObject", "Information of " + SJmoRSGgetAllRsgs.class.getSimpleName() + " data list is null.");
        } else if (0 == allRsgs.size()) {
            logUty.putlog("makeDataObject", "Size of " + SJmoRSGgetAllRsgs.class.getSimpleName() + " data list is zero.");
        } else {
            // A null allRsg is still passed to SJctrResourceGroupUtility below; a log entry is the
            // only trace of the gap.
            allRsg = allRsgs.get(0);
            if (null == allRsg) {
                logUty.putlog("makeDataObject", "Information of " + SJmoRSGgetAllRsgs.class.getSimpleName() + " is null.");
            }
        }

        // Only a null check is done here: an empty LDEV list is neither logged nor handled
        // differently, and the whole list is passed on.
        ldevDetails = (List) getBasicDataMap().get(SJmoGetLdevDetail.class);
        if (null == ldevDetails) {
            logUty.putlog("makeDataObject", "Information of " + SJmoLdevDetail.class.getSimpleName() + " is null.");
        }

        // The resource group helper combines the owning user controller with the RSG data and goes
        // to the count utility alongside the managers.
        SJctrUserController userCtrl = getDataController().getOwner();
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);

        Map<String, String> mapRemoteReplicaSummaryInfo = new HashMap<String, String>();
        mapRemoteReplicaSummaryInfo.put(COM_TC_PAIR, "?");
        mapRemoteReplicaSummaryInfo.put(COM_TCMF_PAIR, "?");
        mapRemoteReplicaSummaryInfo.put(COM_UR_PAIR, "?");
        mapRemoteReplicaSummaryInfo.put(COM_URMF_PAIR, "?");
        mapRemoteReplicaSummaryInfo.put(COM_HA_PAIR, "?");
        mapRemoteReplicaSummaryInfo.put(COM_TOTAL_PAIR, "?");
        mapRemoteReplicaSummaryInfo.put(COM_OPEN_MIRROR, "?");
        mapRemoteReplicaSummaryInfo.put(COM_MF_MIRROR, "?");
        mapRemoteReplicaSummaryInfo.put(COM_TOTAL_MIRROR, "?");

        // All nine values are read from the map this call returns; if that map lacks one of the
        // keys, get returns null for it.
        mapRemoteReplicaSummaryInfo = getComUtility()
                .getRemoteReplicationUtility()
                .getNumOfRemotePairsMirrorsCountString(
                        tcPairMgr,
                        urPairMgr,
                        haPairMgr,
                        jnlGrpMgr,
                        rsgUtil,
                        ldevDetails);

        // Each count is stored under the literal key equal to its constant, so the data object's
        // keys match the summary keys above.
        SJctrDataObject summaryData = getManageData();
        summaryData.setData("COM_TC_PAIR_NUM", mapRemoteReplicaSummaryInfo.get(COM_TC_PAIR));
        summaryData.setData("COM_TCMF_PAIR_NUM", mapRemoteReplicaSummaryInfo.get(COM_TCMF_PAIR));
        summaryData.setData("COM_UR_PAIR_NUM", mapRemoteReplicaSummaryInfo.get(COM_UR_PAIR));
        summaryData.setData("COM_URMF_PAIR_NUM", mapRemoteReplicaSummaryInfo.get(COM_URMF_PAIR));
        summaryData.setData("COM_HA_PAIR_NUM", mapRemoteReplicaSummaryInfo.get(COM_HA_PAIR));
        summaryData.setData("COM_TOTAL_PAIR_NUM", mapRemoteReplicaSummaryInfo.get(COM_TOTAL_PAIR));
        summaryData.setData("COM_OPEN_MIRROR_NUM", mapRemoteReplicaSummaryInfo.get(COM_OPEN_MIRROR));
        summaryData.setData("COM_MF_MIRROR_NUM", mapRemoteReplicaSummaryInfo.get(COM_MF_MIRROR));
        summaryData.setData("COM_TOTAL_MIRROR_NUM", mapRemoteReplicaSummaryInfo.get(COM_TOTAL_MIRROR));
    }
}
