/*
 * Builds the summary values for the journals screens. makeModelDirect registers three data
 * queries, and makeDataObject later reads their results from getBasicDataMap, keyed by each
 * query's kind class. It counts open and mainframe journals whose top journal volume passes the
 * resource-group check and pairs the total with a maximum-allowed text. It also counts the EXCTG
 * entries that are in use and have a permitted attribute. Every result is written as a string into
 * the object from getManageData, with "?" shown wherever a query result is missing.
 */
package lanvivan.sn2.controller.topwindow.replication.journals;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorEXCTGMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorEXCTGMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrJournalsJnlsSummaryModel extends SJctrSimpleDataModel {

    /**
     * Keys of the four entries that makeDataObject writes into the manage data object.
     */
    private static final String COM_JNL_OPEN = "COM_NUM_OF_JNL_OPEN";
    private static final String COM_JNL_MAINFRAME = "COM_NUM_OF_JNL_MAINFRAME";
    private static final String COM_JNL_TOTAL = "COM_NUM_OF_JNL_TOTAL";
    private static final String COM_NUM_OF_EXCTG = "COM_NUM_OF_EXCTG";

    @Override
    protected void makeModelDirect() {
        super.makeModelDirect();
        // SJmoUniversalReplicatorJnlGrpMgr用GetDirectをリストに追加
        SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        // A null range and an empty filter list are passed here, and the same pattern repeats for
        // the next two queries.
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        // Each query's kind class is the key that makeDataObject and getNumOfExctgs use to look up
        // its result, so these three kinds must match those lookups.
        directList.add(new SJctrGetDirectWrapper(direct));
        // SJmoRSGgetAllRsgs用GetDirectをリストに追加
        SJmoGetKind_IF kind1 = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        directList.add(new SJctrGetDirectWrapper(direct1));
        // SJmoUniversalReplicatorEXCTGMgr用GetDirectをリストに追加
        SJmoGetKind_IF kind2 = new SJmoGetUniversalReplicatorEXCTGMgr();
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        directList.add(new SJctrGetDirectWrapper(direct2));
    }

    @Override
    public void makeDataObject() {
        // The counts stay zero unless both the journal list and the resource-group info are
        // available.
        int iOpen = 0;
        int iMainFrame = 0;
        int iTotal = 0;
        String maxAllowed = "";
        boolean errFlg = false; // for record if data null
        // SJmoUniversalReplicatorJnlGrpMgrの設定
        List<SJmoUniversalReplicatorJnlGrpMgr> jnlGrpList = (List<SJmoUniversalReplicatorJnlGrpMgr>)getBasicDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
        SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = null;
        SJmoUniversalReplicatorJnlGrp[] jnlInfoList = null;
        if (null == jnlGrpList) {
            logUty.putlog("makeDataObject", "Information of SJmoUniversalReplicatorJnlGrpMgr data list is null.");
            errFlg = true;
        } else if (0 == jnlGrpList.size()) {
            logUty.putlog("makeDataObject", "Size of SJmoUniversalReplicatorJnlGrpMgr data list is zero.");
            errFlg = true;
        } else {
            jnlGrpMgr = jnlGrpList.get(0);
            if (null == jnlGrpMgr) {
                logUty.putlog("makeDataObject", "Information of SJmoUniversalReplicatorJnlGrpMgr is null.");
                errFlg = true;
            } else {
                // getJnlGroupList may yield null here without setting errFlg; the check before
                // counting catches that case and sets the flag there.
                jnlInfoList = jnlGrpMgr.getJnlGroupList();
            }
        }
        // SJmoRSGgetAllRsgsの設定
        List<SJmoRSGgetAllRsgs> rsgList = (List<SJmoRSGgetAllRsgs>)getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
        SJmoRSGgetAllRsgs rsgInfo = null;
        if (null == rsgList) {
            logUty.putlog("makeDataObject", "Information of SJmoRSGgetAllRsgs data list is null.");
            errFlg = true;
        } else if (0 == rsgList.size()) {
            logUty.putlog("makeDataObject", "Size of SJmoRSGgetAllRsgs data list is zero.");
            errFlg = true;
        } else {
            rsgInfo = rsgList.get(0);
            if (null == rsgInfo) {
                logUty.putlog("makeDataObject", "Information of SJmoRSGgetAllRsgs is null.");
                errFlg = true;
            }
        }
        // ジャーナル状態の数を計算
        String jnlMaxNumStr = "?";
        if (null != jnlInfoList && null != rsgInfo) {
            // One utility wraps the resource-group info with the data controller's owner and
            // serves both the authorized maximum and the per-journal check below.
            SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(this.getDataController().getOwner(), rsgInfo);
            jnlMaxNumStr = SJctrRemoteReplicationUtility.getAuthorizedMaxJnlNumString(jnlGrpMgr, rsgUty);
            // Null entries are skipped, and an entry failing hasTopJnlVolRs is logged and not
            // counted. An authorized entry counts as open when getValidty is 1 and as mainframe
            // when it is 2; any other value is ignored. For example, authorized entries with
            // values 1, 1, 2 and 3 give iOpen 2, iMainFrame 1 and iTotal 3.
            for (SJmoUniversalReplicatorJnlGrp jnlInfo : jnlInfoList) {
                // 上位ジャーナルボリュームがリソースグループに認可されたジャーナルのみカウントする
                if (null != jnlInfo) {
                    // Authorizeチェック
                    if (!SJctrRemoteReplicationUtility.hasTopJnlVolRs(jnlInfo, rsgUty)) {
                        logUty.putlog("makeDataObject", "Not authorized journal: " + jnlInfo.getIJnlGroupId());
                    } else if (1 == jnlInfo.getValidty()) {
                        // Open
                        iOpen++;
                    } else if (2 == jnlInfo.getValidty()) {
                        // Mainframe
                        iMainFrame++;
                    }
                }
            }
            // The total is open plus mainframe only, so authorized entries with other validity
            // values are left out of it.
            iTotal = iOpen + iMainFrame;
        } else {
            logUty.putlog("makeDataObject", "Information of SJmoUniversalReplicatorJnlGrp or SJmoRSGgetAllRsgs is null.");
            errFlg = true;
        }
        // SJctrDataObjectに画面表示用の情報をセット
        SJctrRemoteReplicationUtility util = this.getComUtility().getRemoteReplicationUtility();
        // maxAllowed is built even on the error path, and it is appended after the count with a
        // single space.
        maxAllowed = util.getMaxAllowedString(jnlMaxNumStr);
        SJctrDataObject summaryData = this.getManageData();
        // On any missing input, all three journal values show "?" instead of partial numbers; the
        // total becomes "? " followed by the limit text.
        if (errFlg) {
            summaryData.setData(SJctrJournalsJnlsSummaryModel.COM_JNL_OPEN, "?");
            summaryData.setData(SJctrJournalsJnlsSummaryModel.COM_JNL_MAINFRAME, "?");
            summaryData.setData(SJctrJournalsJnlsSummaryModel.COM_JNL_TOTAL, "? " + maxAllowed);
        } else {
            summaryData.setData(SJctrJournalsJnlsSummaryModel.COM_JNL_OPEN, Integer.toString(iOpen));
            summaryData.setData(SJctrJournalsJnlsSummaryModel.COM_JNL_MAINFRAME, Integer.toString(iMainFrame));
            summaryData.setData(SJctrJournalsJnlsSummaryModel.COM_JNL_TOTAL, Integer.toString(iTotal) + " " + maxAllowed);
        }
        // The EXCTG count does not depend on errFlg, so it can show a number while the journal
        // counts show "?".
        summaryData.setData(SJctrJournalsJnlsSummaryModel.COM_NUM_OF_EXCTG, this.getNumOfExctgs());
    }

    /**
     * Returns the number of in-use entries with a permitted attribute, a space, and the limit text
     * built from the array length. For example, four entries where one is null, one has used 0 and
     * two have used above 0 with an attribute in EXCTG_PERMISSION_STATUS yield "2 " plus
     * getMaxAllowedString("4").
     */
    private String getNumOfExctgs() {
        SJctrRemoteReplicationUtility util = this.getComUtility().getRemoteReplicationUtility();
        // This default is returned by every early exit and when the EXCTG array is null.
        String numOfExctgs = "? " + util.getMaxAllowedString("?");

        List<SJmoUniversalReplicatorEXCTGMgr> exctgDataList = (List<SJmoUniversalReplicatorEXCTGMgr>) getBasicDataMap().get(SJmoGetUniversalReplicatorEXCTGMgr.class);
        if (null == exctgDataList) {
            logUty.putlog("getNumOfExctgs", "Information of SJmoUniversalReplicatorEXCTGMgr data list is null.");
            return numOfExctgs;
        }
        if (0 == exctgDataList.size()) {
            logUty.putlog("getNumOfExctgs", "Size of SJmoUniversalReplicatorEXCTGMgr data list is zero.");
            return numOfExctgs;
        }
        SJmoUniversalReplicatorEXCTGMgr exctgData = exctgDataList.get(0);
        if (null == exctgData) {
            logUty.putlog("getNumOfExctgs", "Information of SJmoUniversalReplicatorEXCTGMgr is null.");
            return numOfExctgs;
        }
        SJmoUniversalReplicatorEXCTG[] exctgInfoList = exctgData.getExCtGroupList();
        int maxExctgNum = 0;
        int registExctg = 0;
        if (null != exctgInfoList) {
            // The maximum is the array length with null slots included, not the number of entries
            // counted below.
            maxExctgNum = exctgInfoList.length;
            for (SJmoUniversalReplicatorEXCTG exctgInfo : exctgInfoList) {
                if (null != exctgInfo) {
                    int used = exctgInfo.getUsed();
                    // Entries whose used value is zero or less are never counted, whatever their
                    // attribute.
                    if (0 < used) {
                        boolean rtn = SJctrRemoteReplicationDataMacro.EXCTG_PERMISSION_STATUS.contains(exctgInfo.getAttribute());
                        if (rtn) {
                            // 許可された属性のExctgのみをカウント
                            registExctg++;
                        }
                    }
                }
            }
            numOfExctgs = Integer.toString(registExctg) + " " + util.getMaxAllowedString(Integer.toString(maxExctgNum));
            return numOfExctgs;
        }
        logUty.putlog("getNumOfExctgs", "Information of SJmoUniversalReplicatorEXCTG is null.");
        return numOfExctgs;
    }

}
