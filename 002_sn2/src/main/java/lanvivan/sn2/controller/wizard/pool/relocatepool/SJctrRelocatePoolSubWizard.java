/*
 * Validates a pool relocation request in a wizard and prepares the data for the confirmation
 * screen. constructConfirmData drives the flow. checkStartData reads the selected pools from the
 * wizard cache into m_SelPoolList. checkConstructData then matches them against the cached pool
 * details, runs checkMonitorPools on the first matched pool, and replaces the cached detail list
 * with clones of the matched pools. That filtered list is copied into a SJctrRelocatePoolAC for
 * the confirm screen, while getModelDirect lists the model queries whose results fill the caches;
 * each failed check raises an SJcException built from an SJctrError code.
 */
package lanvivan.sn2.controller.wizard.pool.relocatepool;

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
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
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
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 * [概要] プール再配置のSubWizardクラス
 */
public class SJctrRelocatePoolSubWizard extends SJctrSubWizard {

    /**
     * Display-controller class used both as the confirm class returned by getConfirmClass and as
     * the key for the related display data looked up in constructConfirmData.
     */
    private static final Class<?> CONFIRM_DC = SJctrRelocatePoolConfirmDC.class;
    public static final String KEY_CLASS_DISPID = "KEY_CLASS_DISPID";
    /**
     * Wizard cache key under which checkStartData reads the selected pools; the cached entries are
     * treated as SJmoPoolDetail objects.
     */
    public static final String KEY_CLASS_POOL_INDEX = "KEY_CLASS_POOL_INDEX";

    /**
     * Selected pools, set by checkStartData and read by checkConstructData, so checkStartData must
     * run first on the same instance before the matching loop can use this list.
     */
    private List<SJmoPoolDetail> m_SelPoolList = null;

    /**
     * コンストラクタ
     */
    public SJctrRelocatePoolSubWizard() {
    }

    @Override
    public Class<?>[] getClassList() {
        // An empty array, so the sub wizard has no intermediate screen classes of its own.
        Class<?>[] clsList = new Class<?>[0];

        return clsList;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "RELOCATE_PL"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * 前提条件をチェックし、選択されたプール情報を確認画面用データとしてwizardに設定する。
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        // The two checks must run in this order, because checkConstructData relies on the
        // selection stored by checkStartData and leaves the filtered detail list in the cache read
        // below.
        try {
            /**
             * プール再配置選択前の判定
             */
            // 共通：前提条件（プールが選択されていること）のチェック
            checkStartData(wizard);

            // 共通：前提条件（tierplanなど）のチェック及び選択したプールをキャッシュに格納
            checkConstructData(wizard);

            // 選択されたプールをキャッシュから取得して、Acに格納して、表示用Disp生成
            SJctrUserController uc = wizard.getOwner();
            // The related display data for the confirm screen is fetched first so that it can be
            // registered together with the AC.
            SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

            SJctrRelocatePoolAC ac = new SJctrRelocatePoolAC();
            // At this point the cache holds the filtered clone list stored by checkConstructData,
            // not the full pool list fetched through getModelDirect; the new ArrayList keeps the
            // AC's list separate from the cached list object.
            ArrayList<SJmoPoolDetail> poolDtlList
               = new ArrayList<SJmoPoolDetail>((ArrayList<SJmoPoolDetail>) wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));

            // CONFIRM画面にPoolDetailを設定
            ac.setApplyList(poolDtlList);

            // AC(edidata)をwizardに設定
            wizard.addConfirmData(ac, related);
        } catch (SJcException ctrExp) {
            // Logs and rethrows the same exception, so the wizard caller still receives the
            // original error code.
            SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "catch SJcException", ctrExp); //$NON-NLS-1$ //$NON-NLS-2$
            throw ctrExp;
        }
    }

    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // A HashSet, so the requests carry no order and callers cannot rely on the iteration
        // order.
        Set<SJctrGetDirectWrapper> retSet = new HashSet<SJctrGetDirectWrapper>();

        try {
            // プールの情報を取る
            SJctrGetDirectWrapper getDirectWrpPoolDetail = createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
            // Pool details are the list that checkConstructData searches with a binary search and
            // later overwrites with the selected clones.
            retSet.add(getDirectWrpPoolDetail);

            // プール名の情報を取る
            SJctrGetDirectWrapper getDirectWrpPoolName = createModelDirect(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
            retSet.add(getDirectWrpPoolName);

            // プール監視を取る
            SJctrGetDirectWrapper getDirectWrpMonInfo = createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO);
            // Monitor operation info feeds checkMonitoringPools; a pool without a matching entry
            // is rejected there with 106099.
            retSet.add(getDirectWrpMonInfo);

            // プールサマリーを取る
            SJctrGetDirectWrapper getDirectWrpPoolSummary = createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY);
            retSet.add(getDirectWrpPoolSummary);
        } catch (SJcException ctrExp) {
            SJctrLogUty.warn(getClass().getSimpleName(), "getModelDirect", "catch SJcException", ctrExp); //$NON-NLS-1$ //$NON-NLS-2$
            throw ctrExp;
        }

        return retSet;
    }

    /**
     * Builds one get-direct request for the given kind class by reflection, so the class needs an
     * accessible no-argument constructor. The request has a null range and an empty search-term
     * list, so no filter is given with it. Both reflection failures map to the same error code
     * 107009, and the actual cause is visible only in the log.
     */
    private SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> kindClass) throws SJcException {
        SJctrGetDirectWrapper getDrctWrap = null;

        try {
            /*
             * [対象] 対象クラス、Rangeを指定して
             *        GetDirectModelを生成する
             */
            // SJmoGetKind_IFクラスをnewする
            SJmoGetKind_IF kind = kindClass.newInstance();

            // RangeのModelはいらないのでnull
            SJmoGetRange_IF range = null;

            // SerchTermは空のリスト
            ArrayList<SJmoSearchTerm_IF> search = new ArrayList<SJmoSearchTerm_IF>();

            // getDirectクラスを生成して、ユーザに返す
            SJmoGetDirect getDrct = new SJmoGetDirect(kind, range, search);
            getDrctWrap = new SJctrGetDirectWrapper(getDrct);
        } catch (InstantiationException insExp) {
            SJctrLogUty.warn(getClass().getSimpleName(), "createModelDirect", "catch InstantiationException", insExp); //$NON-NLS-1$ //$NON-NLS-2$
            SJctrError ctrErr = new SJctrError(31, 22, 107009);
            SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        } catch (IllegalAccessException illExp) {
            SJctrLogUty.warn(getClass().getSimpleName(), "createModelDirect", "catch IllegalAccessException", illExp); //$NON-NLS-1$ //$NON-NLS-2$
            SJctrError ctrErr = new SJctrError(31, 22, 107009);
            SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        return getDrctWrap;
    }

    /**
     * [概要] プール再配置選択前の判定を行う（プールが選択されていること）
     * @param wizard               ウィザード
     */
    public boolean checkStartData(SJctrWizardWindowDC wizard) {
        boolean bRetChk = true;

        // Copies the cached selection; an empty selection is rejected below with 107008 before any
        // pool detail is looked at.
        List<?> setPoolList = new ArrayList<Object>(wizard.getCache(SJctrRelocatePoolSubWizard.KEY_CLASS_POOL_INDEX));

        // 初期PoolListを未選択
        if ((null == setPoolList) || ((0 == setPoolList.size()))) {
            SJctrLogUty.warn(getClass().getSimpleName(), "createModelDirect", "selPoolList or setPoolList is null or size 0"); //$NON-NLS-1$ //$NON-NLS-2$
            bRetChk = false;
            SJctrError ctrErr = new SJctrError(31, 22, 107008);
            SJcException ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        // Unchecked cast: the elements are taken to be SJmoPoolDetail, and an element of another
        // type surfaces later as a ClassCastException in checkConstructData.
        m_SelPoolList = (List<SJmoPoolDetail>) setPoolList;

        // When the method returns at all, it returns true; every failing case throws instead of
        // returning false.
        return bRetChk;
    }

    /**
     * [概要] プール再配置選択前の判定を行い、選択したプールをキャッシュに格納する
     * @param wizard               ウィザード
     */
    public boolean checkConstructData(SJctrWizardWindowDC wizard) {
        boolean bRetChk = true;

        ArrayList<SJmoPoolDetail> RelPoolDtlLst = new ArrayList<SJmoPoolDetail>();

        ArrayList<SJmoPoolDetail> checkflag_RelPoolDtlLst = new ArrayList<SJmoPoolDetail>();
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>();
        SJcException ctrExp = null;

        // Each selected pool is located in this list with Collections.binarySearch, so the list
        // must be sorted in SJmoPoolDetail's natural order, or the search result is undefined.
        List<SJmoPoolDetail> poolDtlLst = new ArrayList<SJmoPoolDetail>(wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));

        // This list is searched the same way in checkMonitorPools, with a pool detail as the key,
        // so its elements must compare against SJmoPoolDetail in that same order.
        List<SJmoPbTSMMonitorOperationInfo> monInfoLst = new ArrayList<SJmoPbTSMMonitorOperationInfo>(
                wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO));

        // An empty detail list gives error 107007 before the selection is matched.
        if ((null == poolDtlLst) || ((0 == poolDtlLst.size()))) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "PoolDetail is null or size 0"); //$NON-NLS-1$ //$NON-NLS-2$
            bRetChk = false;
            SJctrError ctrErr = new SJctrError(31, 22, 107007);
            ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        /*
         * プール選択情報によって、poolDtlLstを取得
         */
        for (int iSelPoolCnt = 0; iSelPoolCnt < m_SelPoolList.size(); iSelPoolCnt++) {
            SJmoPoolDetail poolDtl = m_SelPoolList.get(iSelPoolCnt);
            // A non-negative index means the selected pool was found, while a negative one leads
            // to 107023. For example, with two selected pools where the second is missing, the
            // second pass throws after the first clone was made, so nothing is written to the
            // cache.
            int iPoolDtlIdx = Collections.binarySearch(poolDtlLst, poolDtl);

            if (0 <= iPoolDtlIdx) {
                try {
                    // Works on a clone of the found entry rather than on the listed object itself;
                    // a clone failure is reported as 107007, the same code used for an empty list.
                    SJmoPoolDetail shkPoolDtl = (SJmoPoolDetail) poolDtlLst.get(iPoolDtlIdx).clone();
                    RelPoolDtlLst.add(shkPoolDtl);
                } catch (CloneNotSupportedException e) {
                    SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "Object.clone() is failed"); //$NON-NLS-1$ //$NON-NLS-2$
                    bRetChk = false;
                    SJctrError ctrErr = new SJctrError(31, 22, 107007);
                    ctrExp = ctrErr.createException();
                    throw ctrExp;
                }
            } else {
                SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "PoolDetail is not found"); //$NON-NLS-1$ //$NON-NLS-2$
                bRetChk = false;
                SJctrError ctrErr = new SJctrError(31, 22, 107023);
                ctrExp = ctrErr.createException();
                throw ctrExp;
            }
        }

        // 対象プールの状態チェック
        bRetChk = checkMonitorPools(RelPoolDtlLst, monInfoLst, errList, wizard);

        if (bRetChk) {
            // Replaces the full detail list with only the selected clones, which
            // constructConfirmData reads back next; a second call on the same wizard would
            // therefore search this filtered list.
            wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, RelPoolDtlLst);
        } else {

            SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "checkRelocatePool is Error"); //$NON-NLS-1$ //$NON-NLS-2$

            // エラー表関数makeErrInfTableへ
            ctrExp = makeErrInfTableSP(wizard, errList);

            throw ctrExp;
        }

        return bRetChk;
    }

    /**
     * [概要] 先頭プールの状態、種別、Tier設定、ライセンス及びプール監視情報をチェックする。
     * @param poolDetailList                プール情報一覧
     * @param monInfoList                   プール監視情報一覧
     * @param errList                       エラー表情報一覧
     * @param wizard                        ウィザード
     */
    private boolean checkMonitorPools(List<SJmoPoolDetail> poolDetailList, List<SJmoPbTSMMonitorOperationInfo> monInfoList,
            List<SJctrErrorColumnData> errList, SJctrWizardWindowDC wizard) {
        final String strFuncName = "checkMonitorPools"; //$NON-NLS-1$
        boolean bRet = true;
        long poolStatus = 0;

        List<SJmoPbTSMMonitorOperationInfo> selMonInfList = new ArrayList<SJmoPbTSMMonitorOperationInfo>();
        SJcException ctrExp = null;

        // Only index 0 is examined. The list is not empty here, because checkConstructData throws
        // unless every selected pool, at least one of them, was found. The checks run in this
        // order: pool status, pool kind, tier bit 0x80, license, tier bit 0x40, tier count, then
        // monitor info.
        SJmoPoolDetail poolDtl = poolDetailList.get(0);

        // poolの状態をチェックする
        poolStatus = poolDtl.getPoolStatus();
        // checkPoolStatus returns 0 for an accepted status; any other value is a message ID that
        // is used directly as the error code.
        int iMsgID = checkPoolStatus(poolStatus);
        if (iMsgID != 0) {
            SJctrLogUty.warn(getClass().getSimpleName(), strFuncName, "poolStatus is not Normal. - Pool ID :" + poolDtl.getPoolId()); //$NON-NLS-1$ //$NON-NLS-2$
            bRet = false;
            SJctrError ctrErr = new SJctrError(31, 22, iMsgID);
            ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        // Pool kinds 1 and 8 are not relocated and give 106033.
        if ((1 == poolDtl.getPoolKind()) || (8 == poolDtl.getPoolKind())) {
            SJctrLogUty.warn(getClass().getSimpleName(), strFuncName, "Poolkind is QS or TI. - Pool ID :" + poolDtl.getPoolId()); //$NON-NLS-1$ //$NON-NLS-2$
            bRet = false;
            SJctrError ctrErr = new SJctrError(31, 22, 106033);
            ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        // Tiercheck
        if ((poolDtl.getITierControlInfo() & 0x80) != 0x80) {

            // Bit 0x80 of the tier control info must be set. For example, 0x40 fails here with
            // 106101, while 0xC0 passes this check but fails the 0x40 check below.
            SJctrLogUty.warn(getClass().getSimpleName(), strFuncName, "Tiercheck(Tier ON) is false. - Pool ID :" + poolDtl.getPoolId() //$NON-NLS-1$
                    + " - TierControlInfo :" + poolDtl.getITierControlInfo()); //$NON-NLS-1$

            bRet = false;
            SJctrError ctrErr = new SJctrError(31, 22, 106101);
            ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        // The license check runs only after the 0x80 check, so the 0x80 test inside checkLicense
        // is already known to hold.
        checkLicense(poolDtl, wizard);

        // Bit 0x40 must be clear, and a pool with it set is rejected with the same code 106101:
        // 0x80 passes, 0xC0 fails.
        if ((poolDtl.getITierControlInfo() & 0x40) == 0x40) {

            SJctrLogUty.warn(getClass().getSimpleName(), strFuncName, "Tiercheck(Auto) is false. - Pool ID :" + poolDtl.getPoolId() //$NON-NLS-1$
                    + " - TierControlInfo :" + poolDtl.getITierControlInfo()); //$NON-NLS-1$

            bRet = false;
            SJctrError ctrErr = new SJctrError(31, 22, 106101);
            ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        // Tierlevelcheck
        ArrayList<SJmoPoolTierInfo> tierInfoList = poolDtl.getAlTierInfo();
        // At least two tier entries are required; a pool with zero or one entry gives 106107.
        if (1 >= tierInfoList.size()) {
            SJctrLogUty.warn(getClass().getSimpleName(), strFuncName, "tierInfoList size is 1 or 0. - Pool ID"); //$NON-NLS-1$

            bRet = false;
            SJctrError ctrErr = new SJctrError(31, 22, 106107);
            ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        // プール監視の情報を取る
        int iPoolMonInfIdx = Collections.binarySearch(monInfoList, poolDtl);

        // A pool with no monitor info leaves selMonInfList empty, which checkMonitoringPools
        // rejects with 106099.
        if (0 <= iPoolMonInfIdx) {
            SJmoPbTSMMonitorOperationInfo poolmonInf = monInfoList.get(iPoolMonInfIdx);
            selMonInfList.add(poolmonInf);
        }

        // プール監視状態のチェック
        if (checkMonitoringPools(selMonInfList)) {
            // checkMonitoringPools throws on every problem it detects, so it returns false
            // whenever it returns, and bRet stays true.
            bRet = false;
        }

        return bRet;
    }

    /**
     * [概要] poolの状態をチェックする
     * @param poolStatus         poolの状態
     *
     * @return int            エラーメッセージ
     */

    private int checkPoolStatus(long poolStatus) {

        // Only the exact value 0x1005 is accepted outright. Other values are masked to their low
        // 16 bits: 0x21000 becomes 0x1000 and gives 106025, 0x1001 gives 106024, and any other
        // value, such as 0x11005, returns 0 and passes.
        int iErrorCode = 0;

        // 状態正常
        if (poolStatus == 0x1005) {
            return iErrorCode;
        }

        /*
         * poolStatus状態によって異なるエラーメッセージを出す
         */
        long lPoolStatusValue = poolStatus & 0xffff;
        if (lPoolStatusValue == 0x1000) {
            iErrorCode = 106025;
        } else if (lPoolStatusValue == 0x1001) {
            iErrorCode = 106024;
        }

        return iErrorCode;
    }

    /**
     * [概要] プール監視情報をチェックする。異常があれば例外を投げる。
     * @param poolMonOperation          プール監視情報一覧
     * @return boolean               チェック結果
     */
    public boolean checkMonitoringPools(List<SJmoPbTSMMonitorOperationInfo> poolMonOperation) {
        // Each entry is tested in order: error code, relocating, calculating, then missing monitor
        // data. The first hit throws, so later conditions are never reported for that entry.
        final String strFuncName = "checkMonitoringPools"; //$NON-NLS-1$
        SJcException ctrExp = null;

        // 初期値false
        boolean flg = false;

        // 渡されたプール監視が取れない
        if ((null == poolMonOperation) || (poolMonOperation.size() == 0)) {
            SJctrLogUty.warn(getClass().getSimpleName(), strFuncName, "SJmoPbTSMMonitorOperationInfo is null or size 0"); //$NON-NLS-1$
            SJctrError ctrErr = new SJctrError(31, 22, 106099);
            ctrExp = ctrErr.createException();
            throw ctrExp;
        }

        for (int i = 0; i < poolMonOperation.size(); i++) {
            SJmoPbTSMMonitorOperationInfo iPoolMonOperation = poolMonOperation.get(i);

            // プール監視のエラーコードがある場合
            if (0 != iPoolMonOperation.getLErrorCode()) {
                SJctrLogUty.warn(getClass().getSimpleName(), strFuncName, //
                        "poolMonOperation is not Normal. - Pool ID :" //$NON-NLS-1$
                                + iPoolMonOperation.getPoolId() + ", ErrorCode : " //$NON-NLS-1$
                                + iPoolMonOperation.getLErrorCode());

                flg = false;
                SJctrError ctrErr = new SJctrError(31, 22, 106096);
                ctrExp = ctrErr.createException();
                throw ctrExp;
            }
            // 再配置中
            if (1 == iPoolMonOperation.getSTierRelocateStatus()) {
                SJctrLogUty.warn(getClass().getSimpleName(), strFuncName, "This pool is Relocating. - Pool ID :" //$NON-NLS-1$
                        + iPoolMonOperation.getPoolId());

                flg = false;
                SJctrError ctrErr = new SJctrError(31, 22, 106102);
                ctrExp = ctrErr.createException();
                throw ctrExp;
            }
            // 計算中
            if ((0 == iPoolMonOperation.getSPerformanceMonitorState())
                    && (1 == iPoolMonOperation.getSMonitorSideState())) {
                // Calculating means performance monitor state 0 together with monitor side state
                // 1. This test comes before the next one, which would also match side state 1 and
                // report 106105 instead of 106104.
                SJctrLogUty.warn(getClass().getSimpleName(), strFuncName, "This pool is calculating. - Pool ID :" //$NON-NLS-1$
                        + iPoolMonOperation.getPoolId());

                flg = true;

                SJctrError ctrErr = new SJctrError(31, 22, 106104);
                ctrExp = ctrErr.createException();

                throw ctrExp;
            }
            // 監視データなし
            if (0 != iPoolMonOperation.getSMonitorSideState()) {
                // Any other non-zero monitor side state counts as missing monitor data and gives
                // 106105.
                SJctrLogUty.warn(getClass().getSimpleName(), "poolMonOperationCheck", "Monitordata is not exist. - Pool ID :" //$NON-NLS-1$ //$NON-NLS-2$
                        + iPoolMonOperation.getPoolId());

                flg = false;
                SJctrError ctrErr = new SJctrError(31, 22, 106105);
                ctrExp = ctrErr.createException();
                throw ctrExp;
            }
        }

        return flg;
    }

    private SJcException makeErrInfTableSP(SJctrWizardWindowDC wizard, List<SJctrErrorColumnData> errList) {

        // エラー表オブジェクトを作成
        SJctrRelatedDispDataObject relDisp = wizard.createDialog(SJctrErrorDataController.class, null);
        // The error dialog is created on the wizard and then filled by
        // SJctrPoolUtility.makeErrInfTable, using the owner and the parent controller; the
        // returned exception is thrown by the caller, not here.
        SJctrUserController userCtr = wizard.getOwner();
        SJctrDataController beginDC = wizard.getParentDC();

        SJcException ctrExp = SJctrPoolUtility.makeErrInfTable(relDisp, userCtr, beginDC, errList);

        return ctrExp;
    }

    private void checkLicense(SJmoPoolDetail poolDetail, SJctrWizardWindowDC wizard) {
        final String strFuncName = "checkLicense"; //$NON-NLS-1$

        // Get License
        SJctrLicenseContainer lcnsCtnr = wizard.getOwner().getAuthorizeContainer().getLisenceContainer();

        // The license product checked depends on the emulation type: 0 needs PPID_HDTPM, 1 needs
        // PPID_MFDT, and any other type skips the check. A missing license is reported through
        // SJctrPoolUtility.SJctrErrorDialog with 106078, not thrown from this method.
        if (poolDetail.getEmulationType() == 0) {
            if (((poolDetail.getITierControlInfo() & 0x80) == 0x80) && //
                    (!lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_HDTPM))) {
                // License is unavailable
                SJctrLogUty.warn(getClass().getSimpleName(), strFuncName, "License is unavailable[Dynamic Tiering]");
                SJctrPoolUtility.SJctrErrorDialog(106078);
            }
        } else if (poolDetail.getEmulationType() == 1) {
            if (((poolDetail.getITierControlInfo() & 0x80) == 0x80) && //
                    (!lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_MFDT))) {
                SJctrLogUty.warn(getClass().getSimpleName(), strFuncName,
                        "License is unavailable[Dynamic Tiering Mainframe]");
                SJctrPoolUtility.SJctrErrorDialog(106078);
            }
        }
    }
}
