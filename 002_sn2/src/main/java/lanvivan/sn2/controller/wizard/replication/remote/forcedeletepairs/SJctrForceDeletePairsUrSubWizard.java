/*
 * Runs the force-delete-pairs UR task, which has no input views and goes straight to confirmation.
 * constructConfirmData reads the LDEVs selected earlier from the wizard window's cache under
 * "KEY_SELECTED_FORCE_DELETE_VOL" and matches them against the full LDEV list. It rejects a
 * selection that is missing or empty, lies in the system resource group, mixes volume types, or is
 * already used as a UR or TC pair. On success it builds one confirmation object, caches it for
 * SJctrForceDeletePairsUrConfirmDC, and passes it to a new SJctrForceDeletePairsUrAC that it
 * registers with the wizard. getModelDirect declares the eight model retrievals the task needs.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Sub wizard class for the delete pairs.
 */
public class SJctrForceDeletePairsUrSubWizard extends SJctrSubWizard {

    /* The operation name. */
    public static final String TITLE = "FORCE_DELETE_PAIRS_UR";

    /**
     * The class of confirmation data controller
     * which belong to this sub wizard.
     */
    private static final Class<?> CONFIRM_DC =
        SJctrForceDeletePairsUrConfirmDC.class;

    public SJctrForceDeletePairsUrSubWizard() {
    }

    /**
     * Construct data for confirmation.
     * @param wizard main wizard
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        // Every SJcException thrown in this block, including the ones built here, leaves the
        // method through convRReplicaLogicalErr with code 107002.
        try {
            SJctrUserController uc = wizard.getOwner();
            // The confirmation view's related-display data is kept until the end, where it is
            // registered together with the apply controller.
            SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

            // The apply controller is created up front but reaches the wizard only if every check
            // below passes.
            SJctrForceDeletePairsUrAC applyCntl = new SJctrForceDeletePairsUrAC();

            SJctrRelatedDispDataObject wizardWindowRelateDisp =
                uc.getRelatedDispData(SJctrWizardWindowDC.class);
            // The selection, the LDEV lists and the pair lists all come from this wizard window
            // controller's proxy cache.
            SJctrWizardWindowDC dc = (SJctrWizardWindowDC)
                                     uc.getDataController(wizardWindowRelateDisp);

            List<SJmoLdevDetail> selectldevs =
                (List<SJmoLdevDetail>)dc.getProxy().getCache("KEY_SELECTED_FORCE_DELETE_VOL");

            // Both a missing list and an empty list fail with the same error codes.
            if (null == selectldevs) {
                dc.getLogUty().putlog(
                    "constructConfirmData",
                    "Inherited data list is null.");
                SJctrError err = new SJctrError(
                    210,
                    22,
                    107002);
                SJcException exp = err.createException();
                throw exp;
            }

            if (0 == selectldevs.size()) {
                dc.getLogUty().putlog(
                    "constructConfirmData",
                    "Size of inherited data list is zero.");
                SJctrError err = new SJctrError(
                    210,
                    22,
                    107002);
                SJcException exp = err.createException();
                throw exp;
            }

            // This runs on the same controller before getSJmoLdevDetail reads the full LDEV list
            // from it.
            SJctrRemoteReplicationUtility.chkCacheForceDeletePairsDetailData(dc);
            List<SJmoLdevDetail> allLdevInfo =
                SJctrReplicationUtility.getSJmoLdevDetail(dc);

            // From here on, the checks and the confirmation data use this matched list rather than
            // the raw selection.
            List<SJmoLdevDetail> ldevInfoList =
                SJctrRemoteReplicationUtility.checkAndGetExistLdevlInfo(
                    selectldevs, allLdevInfo);

            //チェック：選択されたLDEVがSystemRSGにいない
            SJctrResourceGroupUtility rsgUty =
                SJctrHaUtility.getSJctrResourceGroupUtility(dc);

            // A single LDEV in the system resource group aborts the whole operation.
            for (SJmoLdevDetail ldevinfo : ldevInfoList) {
                if (rsgUty.isSelRscLdevInSysRsg(ldevinfo)) {
                    dc.getLogUty().putlog(
                        "constructConfirmData",
                        "Selected LDEVs is belong to System RSG.");
                    SJctrError err = new SJctrError(
                        210,
                        22,
                        205175);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }

            //Volume タイプが混在していないこと
            int voltype = SJctrRemoteReplicationUtility.checkVolTypeForLdev(
                              ldevInfoList);
            // A mixed selection yields -1. Any other value is stored as the volume type, which
            // SJctrForceDeletePairsUrAC copies into copyType and then into the request's flag
            // field.
            if (-1 == voltype) {
                dc.getLogUty().putlog(
                    "constructConfirmData",
                    "Mixed volume type.");
                SJctrError err = new SJctrError(
                    210,
                    22,
                    206043);
                SJcException exp = err.createException();
                throw exp;
            }

            SJmoUniversalReplicatorPairVolInfoMgr allURPairInfo =
                SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(dc);
            //すでにUrペアとして使用中でないことのチェック
            //true: pairとして使用中
            boolean usedUrPair =
                SJctrRemoteReplicationUtility.isUsedUrPairVol(ldevInfoList, allURPairInfo);
            // True means at least one selected LDEV is already in use as a UR pair volume.
            if (usedUrPair) {
                dc.getLogUty().putlog(
                    "constructConfirmData",
                    "It is already used as UR Pair.");
                SJctrError err = new SJctrError(
                    210,
                    22,
                    206046);
                SJcException exp = err.createException();
                throw exp;
            }

            SJmoTrueCopyPairVolInfoMgr allTCPairInfo =
                SJctrRemoteReplicationUtility.getSJmoTrueCopyPairVolInfoMgr(dc);
            //すでにTcペアとして使用中でないことのチェック
            boolean usedTcPair =
                SJctrRemoteReplicationUtility.isUsedTcPairVol(ldevInfoList, allTCPairInfo);
            // Same rule as above, applied to TC pairs.
            if (usedTcPair) {
                dc.getLogUty().putlog(
                    "constructConfirmData",
                    "It is already used as TC Pair.");
                SJctrError err = new SJctrError(
                    210,
                    22,
                    206045);
                SJcException exp = err.createException();
                throw exp;
            }

            // 確認ダイアログデータを設定
            SJctrForceDeletePairsUrConfirmData confirmData = new SJctrForceDeletePairsUrConfirmData();

            // A one-element list, because SJctrForceDeletePairsUrConfirmDC always reads element 0.
            List<SJctrForceDeletePairsUrConfirmData> confirmDataList =
                new ArrayList<SJctrForceDeletePairsUrConfirmData>();
            confirmData.setLdevInfo(ldevInfoList);
            confirmData.setVolType(voltype);

            //ポート、LUN
            List<SJmoPortLunInfo> portLunList =
                SJctrReplicationUtility.getSJmoPortLunInfo(dc);
            // The map is built from all LDEVs, not only the selected ones. The apply controller
            // passes it to getHUR1DataVol for each selected LDEV to fill the primary volume.
            Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap =
                SJctrReplicationUtility.createLDEVLUPathMap(portLunList, allLdevInfo);
            confirmData.setLUPathMap(ldevLUPathMap);

            // SJctrForceDeletePairsUrConfirmDC.makeDataObjectModel later copies this object's
            // needed-data map into the proxy cache.
            confirmData.setNeedData(dc);

            confirmDataList.add(confirmData);
            // The cache key is the class that the confirmation controller looks up in each of its
            // data methods.
            dc.getProxy().putCache(SJctrForceDeletePairsUrConfirmData.class,
                confirmDataList);

            // The apply controller builds one delete entry per LDEV in this list, and its lead
            // time grows with the list size. For example, three LDEVs give three HURdelete1Pair
            // entries inside one HURdeletePairs.
            applyCntl.setApplyData(confirmData);

            //ウィザードにコントローラをセット
            wizard.addConfirmData(applyCntl, related);
        } catch (SJcException e) {
            // The converted exception is what the caller sees, not the original.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(
                e, 107002);
        }
    }

    /**
     * Create list of configuration view class.
     * The list consist of class information of
     * first data controller to last controller.
     * Don't create related objects here.
     * @return list of configuration view class
     */
    @Override
    public Class<?>[] getClassList() {
        // サブコントローラ一覧を生成する
        Class<?>[] classList = new Class[0];
        // An empty array means this sub wizard adds no views before confirmation.
        return classList;
    }

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The task name is looked up under the "COMMON" group with the TITLE key.
        SJctrGuidance guidance = new SJctrGuidance("COMMON", TITLE);
        return guidance;
    }

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getModelDirect()
     * @return Model direct for this wizard(sub wizard).
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Each of the eight entries below is built the same way: a kind object, a null range and
        // an empty search-term list. The set therefore asks for each kind with no range or filter.
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

        SJmoGetKind_IF kindLdevDetail = new SJmoGetLdevDetail();
        SJmoGetRange_IF rangeLdevDetail = null;
        ArrayList<SJmoSearchTerm_IF>
        filterListLdevDetail = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect directLdevDetail =
            new SJmoGetDirect(
            kindLdevDetail,
            rangeLdevDetail,
            filterListLdevDetail);
        set.add(new SJctrGetDirectWrapper(directLdevDetail));

        SJmoGetKind_IF kindNickname = new SJmoGetLdevNicknameInfo();
        SJmoGetRange_IF rangeNickname = null;
        ArrayList<SJmoSearchTerm_IF>
        filterListNickname = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect directNickname =
            new SJmoGetDirect(
            kindNickname,
            rangeNickname,
            filterListNickname);
        set.add(new SJctrGetDirectWrapper(directNickname));

        SJmoGetKind_IF kindClpr = new SJmoGetClprInfo();
        SJmoGetRange_IF rangeClpr = null;
        ArrayList<SJmoSearchTerm_IF> filterListClpr = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect directClpr = new SJmoGetDirect(kindClpr, rangeClpr, filterListClpr);
        set.add(new SJctrGetDirectWrapper(directClpr));

        SJmoGetKind_IF kindLuse = new SJmoGetLdevLuseInfo();
        SJmoGetRange_IF rangeLuse = null;
        ArrayList<SJmoSearchTerm_IF> filterListLuse = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect directLuse = new SJmoGetDirect(kindLuse, rangeLuse, filterListLuse);
        set.add(new SJctrGetDirectWrapper(directLuse));

        SJmoGetKind_IF kindPortLun = new SJmoGetPortLunInfo();
        SJmoGetRange_IF rangePortLun = null;
        ArrayList<SJmoSearchTerm_IF> filterListPortLun = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect directPortLun = new SJmoGetDirect(kindPortLun, rangePortLun,
                filterListPortLun);
        set.add(new SJctrGetDirectWrapper(directPortLun));

        SJmoGetKind_IF kindTc = new SJmoGetTrueCopyPairVolInfoMgr();
        SJmoGetRange_IF rangeTc = null;
        ArrayList<SJmoSearchTerm_IF> filterListTc = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect directTc = new SJmoGetDirect(kindTc, rangeTc, filterListTc);
        set.add(new SJctrGetDirectWrapper(directTc));

        SJmoGetKind_IF kindUr = new SJmoGetUniversalReplicatorPairVolInfoMgr();
        SJmoGetRange_IF rangeUr = null;
        ArrayList<SJmoSearchTerm_IF> filterListUr = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect directUr = new SJmoGetDirect(kindUr, rangeUr, filterListUr);
        set.add(new SJctrGetDirectWrapper(directUr));

        SJmoGetKind_IF kindRsg = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF rangeRsg = null;
        ArrayList<SJmoSearchTerm_IF> filterListRsg = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect directRsg = new SJmoGetDirect(kindRsg, rangeRsg, filterListRsg);
        set.add(new SJctrGetDirectWrapper(directRsg));

        return set;
    }

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
     */
    @Override
    public Class<?> getConfirmClass() {
        // This is the same class whose related-display data constructConfirmData attaches to the
        // apply controller.
        return CONFIRM_DC;
    }

}
