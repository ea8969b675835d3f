/*
 * Prepares the monitor-pools task: constructConfirmData calls checkStartData, which keeps the
 * selected pools from the pool index cache, then checkConstructData, which finds each selection in
 * the cached pool details, clones it, checks the clones and writes them back to the pool detail
 * cache. Only after both pass does it build an SJctrMonitorPoolsAC from that cache and hand it to
 * the confirm controller. getModelDirect names the four model kinds whose caches these checks and
 * the confirm step read. A failed check ends the task by exception, some after an error table
 * dialog is prepared.
 */
package lanvivan.sn2.controller.wizard.pool.monitorpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;

/**
 * Sub-wizard that checks the selected pools can start monitoring (manual-mode tiered DP/MFDP
 * pools with normal monitor information), then passes clones of their details to the confirm
 * step. Built like the stop-monitoring sub-wizard; every failed check throws SJcException.
 */
public class SJctrMonitorPoolsSubWizard extends SJctrSubWizard {

    /** ConfirmDC */
    private static final Class<?> CONFIRM_DC = SJctrMonitorPoolsConfirmDC.class;

    /** Pool Select Index */
    public static final String KEY_CLASS_DISPID = "KEY_CLASS_DISPID";

    /** Pool Index */
    public static final String KEY_CLASS_POOL_INDEX = "KEY_CLASS_POOL_INDEX";

    /** Select PoolList */
    private List<SJmoPoolDetail> m_SelPoolList = null;

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
     */
    @Override
    public Class<?>[] getClassList() {
        return new Class<?>[0];
    }

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrWizard#getTaskNameGuidance()
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "MONITORING_PL");
    }

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData(lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC)
     */
    @Override
    public void constructConfirmData(final SJctrWizardWindowDC wizard) {
        // Order matters: checkStartData sets m_SelPoolList, which checkConstructData sorts and
        // walks, and checkConstructData replaces the pool detail cache with the checked clones
        // that the AC below receives.
        try {
            // check startData start【checkStartData】
            checkStartData(wizard);

            // check constructData start【checkConstructData】
            checkConstructData(wizard);

            SJctrUserController uc = wizard.getOwner();
            // The related display data is looked up by the confirm controller class, so the
            // confirm data is tied to SJctrMonitorPoolsConfirmDC.
            SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
            SJctrMonitorPoolsAC ac = new SJctrMonitorPoolsAC();
            // Copies the pool detail cache as rewritten by checkConstructData, so the apply list
            // holds the checked clones in sorted selection order.
            ArrayList<SJmoPoolDetail> poolDtlList = new ArrayList<>(
                (ArrayList<SJmoPoolDetail>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
            ac.setApplyList(poolDtlList);
            wizard.addConfirmData(ac, related);
        } catch (SJcException ctrExp) {
            SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "catch SJcException", ctrExp);
            // Logged and rethrown unchanged, so the caller still receives the original error.
            throw ctrExp;
        }
    }

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
     */
    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getModelDirect()
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Requests exactly four kinds: pool detail, pool name, monitoring operation and pool
        // summary, the caches checkConstructData and the confirm controller copy.
        Set<SJctrGetDirectWrapper> retSet = new HashSet<>();

        try {
            SJctrGetDirectWrapper getDirectWrpPoolDetail;
            getDirectWrpPoolDetail = createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
            retSet.add(getDirectWrpPoolDetail);

            SJctrGetDirectWrapper getDirectWrpPoolName;
            getDirectWrpPoolName = createModelDirect(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
            retSet.add(getDirectWrpPoolName);

            SJctrGetDirectWrapper getDirectWrpMonInfo;
            getDirectWrpMonInfo = createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO);
            retSet.add(getDirectWrpMonInfo);

            SJctrGetDirectWrapper getDirectWrpPoolSummary;
            getDirectWrpPoolSummary = createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY);
            retSet.add(getDirectWrpPoolSummary);

            return retSet;
        } catch (SJcException ctrExp) {
            SJctrLogUty.warn(getClass().getSimpleName(), "getModelDirect", "catch SJcException", ctrExp);
            throw ctrExp;
        }
    }

    /**
     * GetDirectWrapper生成
     * @param kindClass 取得対象Class
     * @return SJctrGetDirectWrapper
     * @throws SJcException
     */
    private SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> kindClass) throws SJcException {
        SJctrGetDirectWrapper getDrctWrap = null;

        // The kind class needs an accessible no-argument constructor; reflection failures below
        // become an SJcException with ERR_INSTANCE_CREATE.
        try {
            // GetKind設定
            SJmoGetKind_IF kind = kindClass.newInstance();
            // GetRange設定
            SJmoGetRange_IF range = null;
            // SearchTerm設定
            ArrayList<SJmoSearchTerm_IF> search = new ArrayList<SJmoSearchTerm_IF>();
            // The request carries a null range and an empty search term list, so it adds no range
            // or filter of its own.
            SJmoGetDirect getDrct = null;
            // GetDirect作成
            getDrct = new SJmoGetDirect(kind, range, search);
            getDrctWrap = new SJctrGetDirectWrapper(getDrct);
            return getDrctWrap;
        } catch (InstantiationException insExp) {
            SJctrLogUty.warn(getClass().getSimpleName(), "createModelDirect", "catch InstantiationException", insExp);
            // アプリケーション内部エラーを起因とする例外
            SJctrError ctrErr = new SJctrError(31, 22, SJctrPoolUtility.ERR_INSTANCE_CREATE);
            SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        } catch (IllegalAccessException illExp) {
            SJctrLogUty.warn(getClass().getSimpleName(), "createModelDirect", "catch IllegalAccessException", illExp);
            // アプリケーション内部エラーを起因とする例外
            SJctrError ctrErr = new SJctrError(31, 22, SJctrPoolUtility.ERR_INSTANCE_CREATE);
            SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        }
    }

    /**
     * checkStartData
     * @param wizard
     * @return bRetChk(true or false)
     */
    public boolean checkStartData(final SJctrWizardWindowDC wizard) {

        boolean bRetChk = true;

        // PoolList
        List<?> setPoolList = new ArrayList<Object>(wizard.getCache(KEY_CLASS_POOL_INDEX));

        // Only the size is tested; an empty selection raises ERR_POOL_UNKNOWN_WIZ2.
        if ((null == setPoolList)
                || (0 == setPoolList.size())) {
            SJctrLogUty.warn(getClass().getSimpleName(),
                             "createModelDirect",
                             "selPoolList or selPoolVolList is null or size 0");
            bRetChk = false;
            SJctrError ctrErr = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ2);
            SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        // Keeps the copy for checkConstructData, which must be called after this method; the cast
        // is unchecked, and the elements are read as SJmoPoolDetail there.
        m_SelPoolList = (List<SJmoPoolDetail>) setPoolList;

        return bRetChk;
    }

    /**
     * checkConstructData
     * @param wizard
     * @return bRetChk(true or false)
     */
    public boolean checkConstructData(final SJctrWizardWindowDC wizard) {

        final String strFuncName = "checkConstructData";

        boolean bRetChk = true;

        ArrayList<SJmoPoolDetail> stopMonPoolDtlLst = new ArrayList<SJmoPoolDetail>();
        ArrayList<SJmoPoolDetail> checkedPoolDetail = new ArrayList<SJmoPoolDetail>();
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>();

        SJcException ctrExp = null;

        // Copies of the cached lists; poolDtlLst is sorted below without reordering the cache
        // itself.
        ArrayList<SJmoPoolDetail> poolDtlLst
            = new ArrayList<SJmoPoolDetail>((List<SJmoPoolDetail>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));

        ArrayList<SJmoPbTSMMonitorOperationInfo> monInfoLst
            = new ArrayList<SJmoPbTSMMonitorOperationInfo>((List<SJmoPbTSMMonitorOperationInfo>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO));
        ArrayList<SJmoPoolSummary> poolSummaryList
            = new ArrayList<SJmoPoolSummary>((List<SJmoPoolSummary>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY));

        // binarySearch below needs poolDtlLst in natural order; sorting the selection as well
        // makes the clone list come out in ascending order.
        Collections.sort(m_SelPoolList);
        Collections.sort(poolDtlLst);

        if ((null == poolDtlLst) || (0 == poolDtlLst.size())) {

            SJctrLogUty.warn(getClass().getSimpleName(), strFuncName, "PoolDetail is null or size 0");
            bRetChk = false;
            SJctrError ctrErr = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ);
            ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        for (int iSelPoolCnt = 0; iSelPoolCnt < m_SelPoolList.size(); iSelPoolCnt++) {

            SJmoPoolDetail poolDtl;
            poolDtl = m_SelPoolList.get(iSelPoolCnt);
            // A negative result means the selected pool has no matching detail, and the whole
            // check stops with ERR_POOL_CONF.
            int iPoolDtlIdx = Collections.binarySearch(poolDtlLst, poolDtl);

            if (0 > iPoolDtlIdx) {
                SJctrLogUty.warn(getClass().getSimpleName(), strFuncName, "PoolDetail is not found");
                bRetChk = false;
                SJctrError ctrErr = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_CONF);
                ctrExp = ctrErr.createException();
                throw ctrExp;
            }

            SJmoPoolDetail shkPoolDtl;
            try {
                // The checks and the later cache write use this clone, not the element of the
                // copied list; a clone failure is reported as ERR_POOL_UNKNOWN_WIZ.
                shkPoolDtl = (SJmoPoolDetail) poolDtlLst.get(iPoolDtlIdx).clone();
            } catch (CloneNotSupportedException e) {
                SJctrLogUty.warn(getClass().getSimpleName(), strFuncName, "Object.clone() is failed");
                bRetChk = false;
                SJctrError ctrErr = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ);
                ctrExp = ctrErr.createException();
                throw ctrExp;
            }
            stopMonPoolDtlLst.add(shkPoolDtl);
        }

        // On success the pool detail cache is replaced by clones of the selected pools only, so
        // later readers of KEY_CLASS_POOL_DETAIL see that narrowed list.
        bRetChk = checkMonitorPools(stopMonPoolDtlLst, monInfoLst, poolSummaryList, errList);
        if (bRetChk) {
            wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, stopMonPoolDtlLst);
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), strFuncName, "checkMonitorPool is Error");
            // Builds the error table dialog from errList and throws the exception it returns.
            ctrExp = makeErrInfTableSP(wizard, errList);
            throw ctrExp;
        }

        return bRetChk;
    }

    /**
     * checkMonitorPools
     * @param poolDetailList
     * @param monInfoList
     * @param poolSummaryList
     * @param errList
     * @return bRet(true or false)
     * @throws SJcException
     */
    private boolean checkMonitorPools(final List<SJmoPoolDetail> poolDetailList,
                                      final List<SJmoPbTSMMonitorOperationInfo> monInfoList,
                                      final List<SJmoPoolSummary> poolSummaryList,
                                      final List<SJctrErrorColumnData> errList) {

        final String strFuncName = "checkMonitorPools";
        boolean bRet = true;
        SJctrError ctrErr = null;
        SJcException ctrExp = null;

        ArrayList<SJmoPbTSMMonitorOperationInfo> selMonInfList = new ArrayList<SJmoPbTSMMonitorOperationInfo>();
        // The summary list needs at least one entry; only the first one is read, and it is used
        // for every pool.
        if ((null == poolSummaryList) || (0 == poolSummaryList.size())) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkMonitorPools", "poolSummaryList is null or size 0");
            ctrErr = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ);
            ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        SJmoPoolSummary poolSummary = poolSummaryList.get(0);

        for (int i = 0; i < poolDetailList.size(); i++) {
            SJmoPoolDetail poolDtl = poolDetailList.get(i);
            // Pool kinds other than 2 and 3 stop the check with ERR_POOL_STATUS_SELSET_QS; the log
            // text calls the allowed kinds DP and MFDP.
            if (2 != poolDtl.getPoolKind()
                    && 3 != poolDtl.getPoolKind()) {
                SJctrLogUty.warn(getClass().getSimpleName(),
                                 strFuncName,
                                 "Poolkind is not DP or MFDP. - Pool ID :" + poolDtl.getPoolId());
                ctrErr = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_STATUS_SELSET_QS);
                ctrExp = ctrErr.createException();
                throw ctrExp;
            }
            // Fails only when both bits are off: 0x80 clear in the pool's tier control info and
            // 0x40000000 clear in the summary's pool control; e.g. tier info 0x00 with the summary
            // bit set passes.
            if ((0x80 & poolDtl.getITierControlInfo()) != 0x80
                    && ! (poolSummary.chkBPoolControl(0x40000000))) {
                SJctrLogUty.warn(getClass().getSimpleName(),
                                 strFuncName,
                                 "System Option Monitoring Mode is OFF. - iPoolControl: " + poolSummary.getIPoolControl());
                ctrErr = new SJctrError(31, 22, SJctrPoolUtility.ERR_TIER_NO_CONTROL_OR_SM_NO_EQUIP);
                ctrExp = ctrErr.createException();
                throw ctrExp;
            }
            // Bit 0x40 set rejects the pool: tier info 0xC0 gives 0xC0 & 0x40 = 0x40 and throws
            // ERR_TIER_CONTROL_NOT_MONITORING, while 0x80 gives 0 and passes.
            if (0x40 == (poolDtl.getITierControlInfo() & 0x40)) {
                SJctrLogUty.warn(getClass().getSimpleName(),
                                 strFuncName,
                                 "Tiercheck(Auto) is false. - Pool ID :"
                                     + poolDtl.getPoolId()
                                     + " - TierControlInfo :"
                                     + poolDtl.getITierControlInfo());
                bRet = false;
                ctrErr = new SJctrError(31, 22, SJctrPoolUtility.ERR_TIER_CONTROL_NOT_MONITORING);
                ctrExp = ctrErr.createException();
                throw ctrExp;
            }
            // binarySearch compares monitor info entries with the pool detail, so monInfoList must
            // be in an order consistent with that comparison; a pool without a match adds nothing.
            int iPoolMonInfIdx = Collections.binarySearch(monInfoList, poolDtl);
            if (0 <= iPoolMonInfIdx) {
                SJmoPbTSMMonitorOperationInfo poolmonInf = monInfoList.get(iPoolMonInfIdx);
                selMonInfList.add(poolmonInf);
            }
        }
        // checkMonitoringPools either returns false or throws, so reaching the return here yields
        // true.
        if (checkMonitoringPools(selMonInfList)) {
            bRet = false;
        }
        return bRet;
    }

    /**
     * checkMonitoringPools
     * @param poolMonOperation
     * @return flg(true or false)
     */
    public boolean checkMonitoringPools(final List<SJmoPbTSMMonitorOperationInfo> poolMonOperation) {

        SJctrError ctrErr = null;
        SJcException ctrExp = null;
        boolean flg = false;

        // An empty list, including when no pool found monitor info, raises
        // ERR_MONITOROPERATIONINFO_INVALID.
        if ((null == poolMonOperation) || (0 == poolMonOperation.size())) {
            SJctrLogUty.warn(getClass().getSimpleName(),
                             "checkMonitoringPools",
                             "SJmoPbTSMMonitorOperationInfo is null or size 0");
            ctrErr = new SJctrError(31, 22, SJctrPoolUtility.ERR_MONITOROPERATIONINFO_INVALID);
            ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        for (int i = 0; i < poolMonOperation.size(); i++) {
            // A nonzero error code on any entry aborts with ERR_MONITOROPERATIONINFO_ERROR at the
            // first such entry.
            if (0 != poolMonOperation.get(i).getLErrorCode()) {
                SJctrLogUty.warn(getClass().getSimpleName(),
                                 "checkMonitoringPools",
                                 "poolMonOperation is not Normal. - Pool ID :" + poolMonOperation.get(i).getPoolId());

                flg = false;
                ctrErr = new SJctrError(31, 22, SJctrPoolUtility.ERR_MONITOROPERATIONINFO_ERROR);
                ctrExp = ctrErr.createException();
                throw ctrExp;
            }
        }
        return flg;
    }
    /** 共通関数(Column情報作成)
     * エラーテーブルにセットするカラム情報済データを作成し、Wizardクラスに格納したProxyクラスに設定します。
     * @param wizard
     * @param errList
     * @return ctrExp
     */
    private SJcException makeErrInfTableSP(final SJctrWizardWindowDC wizard, final List<SJctrErrorColumnData> errList) {

        // The error dialog is created with no parameters; SJctrPoolUtility.makeErrInfTable
        // receives it with the owner, the parent controller and errList, and returns the exception
        // the caller throws.
        SJctrRelatedDispDataObject relDisp = wizard.createDialog(SJctrErrorDataController.class, null);

        SJctrUserController userCtr = wizard.getOwner();
        SJctrDataController beginDC = wizard.getParentDC();

        return SJctrPoolUtility.makeErrInfTable(relDisp, userCtr, beginDC, errList);
    }
}
