/*
 * Checks the LDEVs picked on the parent screen before a verify run, in either LDEV mode or PG
 * mode, and hands the LDEVs that pass to the next wizard page. checkStartData copies the selected
 * LDEV indexes from the cache, plus the PG indexes in PG mode. checkConstructData matches each
 * LDEV against the cached detail, status and guard lists and sorts failures into per-category
 * error lists. err_Check then throws an exception for the first non-empty category, carrying an
 * error dialog. checkEndData writes the auto-correct choice and the error-count value onto each
 * kept LDEV and caches them for the next page.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * Verify LDEV(s)のデータコントローラです。
 */
public class SJctrVerifyLDEVsDC extends SJctrWizardDataController implements SJctrCVSMacro {
    /**
     * Upper limit on PG rows; checkStartData throws error 205127 when the cached PG selection has
     * more entries than this.
     */
    private static final int MAX_VERIFIABLE_ROW_NUM_PG_TABLE = 16; // maximum number of rows that can be verified for PG table
    /**
     * Selected LDEV indexes copied from the cache by checkStartData; err_Check also compares the
     * status-error count against this list's size.
     */
    List<SJmoLdevIndex> orginLDEVIndex = new ArrayList<SJmoLdevIndex>();
    /**
     * Selected PG indexes, filled only in PG mode and used by the PG-side resource group checks.
     */
    List<SJmoPgIndex> orginPGIndex = new ArrayList<SJmoPgIndex>();
    /**
     * LDEVs that passed every chkStatus rule, rebuilt by getLDEVDetail and then given pool names
     * and nicknames; checkEndData hands this list to the next page.
     */
    public ArrayList<SJctrLDEVDetail> originLdevDtlList;

    /**
     * One list per error category; getLDEVDetail replaces each with a new empty list so a rebuild
     * never keeps rows from an earlier pass.
     */
    private ArrayList<SJctrErrorColumnData> noImpl_Err;
    private ArrayList<SJctrErrorColumnData> rsg_Err;
    private ArrayList<SJctrErrorColumnData> status_Err;
    private ArrayList<SJctrErrorColumnData> nonBasicVol_Err;
    private ArrayList<SJctrErrorColumnData> ldevGuard_Err;
    private ArrayList<SJctrErrorColumnData> sysrsg_Err;
    /**
     * Pending warning dialog set by err_Check when only some LDEVs fail the status check; the
     * COM_CHILD model hands it out once and then clears it.
     */
    private SJctrRelatedDispDataObject excludeLDEVWarningMsg = null;

    /**
     * False when the parent screen is a PG table; it selects the PG-side checks and makes error
     * rows use the PG index instead of the LDEV.
     */
    private boolean isLDEVTable = true;

    /**
     * コンストラクタです。
     *
     * @throws SJcException 初期化に失敗した場合
     */
    public SJctrVerifyLDEVsDC() throws SJcException {
        super(17832305);
        originLdevDtlList = new ArrayList<SJctrLDEVDetail>();
        noImpl_Err = new ArrayList<SJctrErrorColumnData>();
        rsg_Err = new ArrayList<SJctrErrorColumnData>();
        status_Err = new ArrayList<SJctrErrorColumnData>();
        nonBasicVol_Err = new ArrayList<SJctrErrorColumnData>();
        ldevGuard_Err = new ArrayList<SJctrErrorColumnData>();
        sysrsg_Err = new ArrayList<SJctrErrorColumnData>();
        // Registers the auto-correct, error-count, footer and direct models before the listeners
        // inside initDataModel look them up by name.
        initDataModel();
        addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel() {
            public Object getDataObject(SJctrDataObject inputObject) {
                ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
                // Hands out the warning only on the first fetch after err_Check sets it; clearing
                // the field keeps the dialog from showing again on later fetches.
                if (excludeLDEVWarningMsg != null) {
                    retList.add(excludeLDEVWarningMsg);
                    excludeLDEVWarningMsg = null;
                }
                return retList;
            }
        });
    }

    /**
     * データモデルを初期化します。
     */
    protected void initDataModel() {
        addDataObjectModel("COM_VERIFY_AUTO_CORRECT", new SJctrVerifyLDEVsAutoCorrectDataModel());
        addDataObjectModel("COM_VERIFY_ERROR_NUM", new SJctrVerifyLDEVsErrorNumDataModel());
        addDataObjectModel("COM_FOOTER", new SJctrVerifyLDEVsFooterModel());
        // Receive-only model whose direct list is the inherited one plus the eight full-list
        // fetches from this controller's createModelDirect.
        addDataObjectModel("COM_DIRECT", new SJctrSimpleDataModel() {
            {
                setReceiveOnly();
            }

            public List<SJctrGetDirectWrapper> createModelDirect() {
                List<SJctrGetDirectWrapper> directList = super.createModelDirect();
                // This cast holds because the model is registered by this controller's own
                // constructor.
                SJctrVerifyLDEVsDC dc = (SJctrVerifyLDEVsDC) getDataController();
                List<SJctrGetDirectWrapper> dcDirectList = dc.createModelDirect();
                directList.addAll(dcDirectList);
                return directList;
            }
        });
        SJctrVerifyLDEVsAutoCorrectDataModel autoCorrect = (SJctrVerifyLDEVsAutoCorrectDataModel) getDataObjectModel(
                "COM_VERIFY_AUTO_CORRECT");
        // Any change to the auto-correct choice or to the error count turns on the FINISH button's
        // change check; makeDataModel and checkEndData turn it off again.
        autoCorrect.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {

                ((SJctrFooterDataModel) getDataObjectModel("COM_FOOTER")).getFooterButtonObject(
                        SJctrFooterDataModel.Button.FINISH)
                        .setChangeCheck(true);
            }
        });

        SJctrVerifyLDEVsErrorNumDataModel errorNum = (SJctrVerifyLDEVsErrorNumDataModel) getDataObjectModel(
                "COM_VERIFY_ERROR_NUM");
        errorNum.addTextChangeListener(new SJctrTextChangeListener() {
            public void textChanged(SJctrTextBoxEvent event) {
                ((SJctrFooterDataModel) getDataObjectModel("COM_FOOTER")).getFooterButtonObject(
                        SJctrFooterDataModel.Button.FINISH)
                        .setChangeCheck(true);
            }
        });
    }

    /**
     * 画面の構築を行います。
     * 前Widgetから渡されたデータを取り出し、画面構築を行います。
     *
     * @return 成功した場合true（失敗時は例外をスローします）
     */
    public boolean checkStartData() {

        // In PG mode, error rows and resource group checks use PG indexes, and a PG selection must
        // also be in the cache.
        isLDEVTable = !SJctrComCVSUtility.isParentPG(getWizardWindow());

        List<SJmoLdevIndex> targetList = (List<SJmoLdevIndex>) getCache("KEY_SELECT_LDEV_INDEX");
        // A missing or empty LDEV selection stops the page with error 205126, so later steps can
        // assume at least one selected LDEV.
        if (targetList == null || targetList.size() == 0) { // exception
            SJctrError err = new SJctrError(30, 22, 205126);
            SJcException exp = err.createException();
            throw exp;
        }
        for (int i = 0; i < targetList.size(); i++) {
            orginLDEVIndex.add(targetList.get(i));
        }

        if (!isLDEVTable) {
            List<SJmoPgIndex> targetPgList = (List<SJmoPgIndex>) getCache("KEY_SELECT_PG_INDEX");
            // For example, 16 selected PGs are accepted and 17 throw 205127. The PG list must be
            // in the cache in PG mode because it is used without a null check.
            if (targetPgList.size() > MAX_VERIFIABLE_ROW_NUM_PG_TABLE) {
                SJctrError err = new SJctrError(30, 22, 205127);
                SJcException exp = err.createException();
                throw exp;
            }
            for (int i = 0; i < targetPgList.size(); i++) {
                orginPGIndex.add(targetPgList.get(i));
            }
        }
        return true;
    }

    /**
     * Directデータリストを作成します。
     *
     * @return Directデータリスト
     */
    public List<SJctrGetDirectWrapper> createModelDirect() {

        // Asks for eight lists, each fetched in full. Each kind goes through createDirectWrapper
        // with no range and no filter.
        List<SJctrGetDirectWrapper> directList = new ArrayList<SJctrGetDirectWrapper>();
        directList.add(createDirectWrapper(new SJmoGetLdevDetail()));
        directList.add(createDirectWrapper(new SJmoGetLdevNicknameInfo()));
        directList.add(createDirectWrapper(new SJmoGetLdevStatusInfo()));
        directList.add(createDirectWrapper(new SJmoGetLdevGuardInfo()));
        directList.add(createDirectWrapper(new SJmoGetPoolNameInfo()));
        directList.add(createDirectWrapper(new SJmoGetPgDetail()));
        directList.add(createDirectWrapper(new SJmoGetPgScatteredInfo()));

        directList.add(createDirectWrapper(new SJmoGetRSGgetAllRsgs()));
        return directList;
    }

    /**
     * Wraps one fetch kind in a direct request with a null range and an empty filter list, so the
     * whole list for that kind is requested.
     */
    private SJctrGetDirectWrapper createDirectWrapper(SJmoGetKind_IF kind) {
        // get without range.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct);
        return wrapper;
    }

    /**
     * Feeds the cached LDEV and PG detail lists to getLDEVDetail. Because output_errorList always
     * throws, this in practice returns true or ends with an exception.
     */
    public boolean checkConstructData() {
        boolean rtn = true;

        List allLdevDtlList = (List) getCache(KEY_CLASS_GETLDEVDETAIL);
        List allPgInfoList = (List) getCache(KEY_CLASS_GETPGDETAIL);
        rtn = getLDEVDetail(allLdevDtlList, allPgInfoList);
        return rtn;
    }

    public boolean getLDEVDetail(List<SJmoLdevDetail> allLdevDtlList, List<SJmoPgDetail> allPgDtlList) {

        boolean rtn = true;

        // Resets every error list and the kept-LDEV list so each rebuild starts from empty state.
        status_Err = new ArrayList<SJctrErrorColumnData>();
        nonBasicVol_Err = new ArrayList<SJctrErrorColumnData>();
        rsg_Err = new ArrayList<SJctrErrorColumnData>();
        sysrsg_Err = new ArrayList<SJctrErrorColumnData>();
        noImpl_Err = new ArrayList<SJctrErrorColumnData>();
        ldevGuard_Err = new ArrayList<SJctrErrorColumnData>();
        originLdevDtlList = new ArrayList<SJctrLDEVDetail>();

        List rsgDetailList = (List) getCache(KEY_CLASS_GETRSGDETAIL);
        // The resource group list must have at least one entry, because its first element builds
        // the utility used by every RSG check below.
        if (rsgDetailList == null || rsgDetailList.size() == 0) {
            getLogUty().putlog("getLDEVDetail", "rsgDetailList not found", null, 40000);
            // Exception
            SJctrCVSUtility.output_Error(30, 22, 105248);
        }

        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(),
                (SJmoRSGgetAllRsgs) rsgDetailList.get(0));

        List LDEVGuardList = (List) getCache(KEY_CLASS_GETLDEVGUARD);
        if (LDEVGuardList == null) {
            getLogUty().putlog("getLDEVDetail", "LDEVGuardList not found", null, 40000);
            SJctrCVSUtility.output_Error(30, 22, 105248); //Exception
        }

        SJmoLdevGuardInfo ldevGuard = null;
        List LDEVStatusList = (List) getCache(KEY_CLASS_GETLDEVSTATUS);
        for (int i = 0; i < orginLDEVIndex.size(); i++) {
            SJmoLdevIndex index = orginLDEVIndex.get(i);
            // Collections.binarySearch requires each cached list to be sorted in the order its
            // elements compare against the search key. Here an index is looked up in the detail
            // list, a detail in the status list, and an index in the guard list. A negative result
            // means no match.
            int ldevIndex = Collections.binarySearch(allLdevDtlList, index);
            if (ldevIndex >= 0) {
                // If no status entry matches, this stays an empty detail object and still goes
                // through chkStatus.
                SJctrLDEVDetail ldevDetail = new SJctrLDEVDetail();
                SJmoLdevDetail compareInf = allLdevDtlList.get(ldevIndex);
                int indexCnt = Collections.binarySearch(LDEVStatusList, compareInf);
                if (indexCnt >= 0) {
                    SJmoLdevStatusInfo ldevStatus = (SJmoLdevStatusInfo) LDEVStatusList.get(indexCnt);
                    ldevDetail = setLDEVDetail(compareInf, ldevStatus);
                }
                // An LDEV with no guard entry is treated as guard status 0x80, which passes the
                // guard rule in chkStatus.
                int ldevGuardIndex = Collections.binarySearch(LDEVGuardList, index);
                if (ldevGuardIndex >= 0) {
                    ldevGuard = (SJmoLdevGuardInfo) LDEVGuardList.get(ldevGuardIndex);
                } else {
                    ldevGuard = new SJmoLdevGuardInfo();
                    ldevGuard.setByLdevGuardStatus((byte) 0x80);
                }
                // Only LDEVs with no status, guard or volume-type error are kept; the others are
                // recorded in the error lists by chkStatus.
                if (chkStatus(ldevDetail, ldevGuard)) {
                    originLdevDtlList.add(ldevDetail);
                }
            } else {
                // Selected LDEV not found in the detail list; err_Check reports this category only
                // in LDEV mode.
                SJctrError error = new SJctrError(30, 22, 105134);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(index, error);
                noImpl_Err.add(errColumn);
            }
        }

        if (isLDEVTable) {
            // The second resource group check runs only when the first finds nothing, so rsg_Err
            // holds the results of a single check. The system resource group check runs in every
            // case.
            rsg_Err = SJctrCVSUtility.checkRSGLDEVtoLDEV(orginLDEVIndex, rsgUtil);
            if (rsg_Err.size() == 0) {
                rsg_Err = SJctrCVSUtility.checkRSGLDEVPGtoLDEV((List<SJmoLdevDetail>) (List) originLdevDtlList, rsgUtil);
            }
            sysrsg_Err = SJctrCVSUtility.checkSysRSGLDEVtoLDEV(orginLDEVIndex, rsgUtil);
        } else {
            // In PG mode the checks start from the selected PGs. The LDEV-detail checks against
            // the scattered PG info run only if the PG-level check returns no errors.
            rsg_Err = SJctrCVSUtility.checkRSGPGtoPG(orginPGIndex, rsgUtil);
            if (rsg_Err.size() == 0) {
                rsg_Err = SJctrCVSUtility.checkRSGLDEVDetailtoPGColumn((List<SJmoLdevDetail>) (List) originLdevDtlList, rsgUtil,
                        (List<SJmoPgScatteredInfo>) getCache(KEY_CLASS_PGSCATTEREDINFO));
            }
            sysrsg_Err = SJctrCVSUtility.checkSysRSGPGtoPG(orginPGIndex, rsgUtil);
            if (sysrsg_Err.size() == 0) {
                sysrsg_Err = SJctrCVSUtility.checkSysRSGLDEVtoPGScattered((List<SJmoLdevDetail>) (List) originLdevDtlList, rsgUtil,
                        (List<SJmoPgScatteredInfo>) getCache(KEY_CLASS_PGSCATTEREDINFO));
            }
        }
        List PoolNameList = (List) getCache(KEY_CLASS_GETPOOLNAMEINFO);

        // Pool volumes get their pool name by searching the pool name list with a key holding only
        // the pool id; if no entry matches, the name is left unset.
        for (int i = 0; i < originLdevDtlList.size(); i++) {
            SJctrLDEVDetail ldevDetail = originLdevDtlList.get(i);
            if (ldevDetail.getbPoolVol()) {
                SJmoPoolIndex poolIndex = new SJmoPoolIndex();
                poolIndex.setPoolId(ldevDetail.getSPoolID());
                int poolNameIndex = Collections.binarySearch(PoolNameList, poolIndex);
                if (poolNameIndex >= 0) {
                    ldevDetail.setStrPoolName(((SJmoPoolNameInfo) PoolNameList.get(poolNameIndex)).getStrName());
                }
            }
        }
        List LDEVNameList = (List) getCache(KEY_CLASS_GETLDEVNICKNAMEINFO);
        // The nickname list is optional; when it is missing, every kept LDEV keeps an unset name.
        if (LDEVNameList != null) {
            for (int i = 0; i < originLdevDtlList.size(); i++) {
                SJctrLDEVDetail ldevDetail = originLdevDtlList.get(i);
                int index = Collections.binarySearch(LDEVNameList, ldevDetail);
                if (index >= 0) {
                    SJmoLdevNicknameInfo ldevNickInfo1 = (SJmoLdevNicknameInfo) LDEVNameList.get(index);
                    ldevDetail.setStrLdevName(ldevNickInfo1.getStrNickname());
                }
            }
        }
        rtn = err_Check();
        return rtn;
    }

    /**
     * Combines the raw LDEV detail with its status byte in a new wrapper, which chkStatus then
     * checks and checkEndData later updates.
     */
    private SJctrLDEVDetail setLDEVDetail(SJmoLdevDetail ldevDetail, SJmoLdevStatusInfo ldevStatusInfo) {
        SJctrLDEVDetail newLdevDetail = new SJctrLDEVDetail();
        newLdevDetail.setDetailData(ldevDetail);
        newLdevDetail.setByStatus(ldevStatusInfo.getLDEVStatus());
        return newLdevDetail;
    }

    /* this function checks status codes and returns false in case of error occurance. */
    private boolean chkStatus(SJctrLDEVDetail ldevDetail, SJmoLdevGuardInfo ldevGuard) {
        boolean rtn = true;
        getOwner().getAuthorizeContainer().getSystemParamContainer();
        SJmoPgIndex pgIndex = null;
        List scatPgList = null;

        SJctrErrorColumnData errColumn = null;
        if (!isLDEVTable) {
            pgIndex = new SJmoPgIndex();
            pgIndex.setFB4(ldevDetail.getIFB4());
            pgIndex.setPG(ldevDetail.getIPG());
            scatPgList = (List<SJmoPgScatteredInfo>) getCache(KEY_CLASS_PGSCATTEREDINFO);
            pgIndex = SJctrComCVSUtility.getTopScatteredPG(scatPgList, pgIndex);
        }
        // Only status 0x01 or 0x09 passes; for example, 0x05 adds a status error.
        if (ldevDetail.getByStatus() != 0x01 && ldevDetail.getByStatus() != 0x09) {
            if (isLDEVTable) {
                SJctrError error = new SJctrError(30, 22, 105436);
                errColumn = new SJctrErrorColumnData(ldevDetail, error);
            } else {
                SJctrError error = new SJctrError(30, 22, 205130);
                errColumn = new SJctrErrorColumnData(pgIndex, error);
            }
            status_Err.add(errColumn);
            rtn = false;
        }

        // ignoring bits 0x04, 0x08, 0x10 and 0x20, only bit 0x80 may be set
        if ((byte) (ldevGuard.getByLdevGuardStatus() & ~0x3C) != (byte) 0x80) {
            // The mask keeps bits 0x80, 0x40, 0x02 and 0x01. For example, 0xA4 masks to 0x80 and
            // passes, while 0xC0 keeps 0x40 and fails, as does a status without 0x80.
            if (isLDEVTable) {
                SJctrError error = new SJctrError(30, 22, 105143);
                errColumn = new SJctrErrorColumnData(ldevDetail, error);
            } else {
                SJctrError error = new SJctrError(30, 22, 105438);
                errColumn = new SJctrErrorColumnData(pgIndex, error);
            }
            ldevGuard_Err.add(errColumn);
            rtn = false;
        }

        // A volume whose normal-volume flag is false gets a non-basic volume error.
        if (!ldevDetail.getbNormalVolume()) {
            if (isLDEVTable) {
                SJctrError error = new SJctrError(30, 22, 205129);
                errColumn = new SJctrErrorColumnData(ldevDetail, error);
            } else {
                SJctrError error = new SJctrError(30, 22, 205128);
                errColumn = new SJctrErrorColumnData(pgIndex, error);
            }
            nonBasicVol_Err.add(errColumn);
            rtn = false;
        }

        return rtn;
    }

    /**
     * Reports only the first non-empty category, in this fixed order. Not-found LDEVs count only
     * in LDEV mode. Status errors block the page only when every selected LDEV failed the status
     * rule.
     */
    private boolean err_Check() {
        boolean rtn = true;

        if (isLDEVTable && noImpl_Err.size() > 0) {
            output_errorList(noImpl_Err);
            rtn = false;
        } else if (rsg_Err.size() > 0) {
            output_errorList(rsg_Err);
            rtn = false;
        } else if (sysrsg_Err.size() > 0) {
            output_errorList(sysrsg_Err);
            rtn = false;
        } else if (nonBasicVol_Err.size() > 0) {
            output_errorList(nonBasicVol_Err);
            rtn = false;
        } else if (ldevGuard_Err.size() > 0) {
            output_errorList(ldevGuard_Err);
            rtn = false;
        } else if (status_Err.size() > 0) {
            // For example, with three LDEVs selected and one bad status, a warning is queued and
            // true is returned. The failed LDEV is already left out of originLdevDtlList.
            if (status_Err.size() == orginLDEVIndex.size()) {
                output_errorList(status_Err);
                rtn = false;
            } else {
                // only some entries are excluded: show a warning instead of an error
                excludeLDEVWarningMsg = createMsgDialog(
                        new SJcMessage(Integer.toString(30), Integer.toString(22), Integer.toString(205131)));
            }
        }
        return rtn;
    }

    /**
     * Opens the error dialog controller, giving it the parent's COM_TABLE model and the error
     * rows, plus an LDEV index sort order when the parent is a LUN screen. It then always throws
     * an exception that carries the dialog.
     */
    private void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList) {

        SJctrRelatedDispDataObject errDisp = createDialog(KEY_CLASS_ERROR_DATA_CONTROLLER, null);
        SJctrUserController uc = getWizardWindow().getOwner();
        SJctrErrorDataController errDC = (SJctrErrorDataController) uc.getDataController(errDisp);
        Comparator comp = null;
        if (SJctrPortUtility.isParentLUN(getWizardWindow())) {
            comp = new SJctrLdevIndexComparator();
        }
        if (comp == null) {
            errDC.setParameter(getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"),
                    errColumnList);
        } else {
            errDC.setParameter(getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"),
                    errColumnList, comp);
        }
        // The exception uses the first row's error codes; callers pass only non-empty lists.
        SJctrErrorColumnData errColumnData = (SJctrErrorColumnData) errColumnList.get(0);
        SJctrError error = errColumnData.getError();
        SJctrError errorExp = new SJctrError(error.getFunc(), error.getModule(), error.getError());
        SJcException exp = errorExp.createException();
        exp.setErrDisp(errDisp);
        throw exp;
    }

    /**
     * データモデルを再生成します。
     */
    public void makeDataModel() {
        // After the rebuild the FINISH button starts with no pending change, so the edit listeners
        // decide whether the user has changed anything.
        super.makeDataModel();
        ((SJctrFooterDataModel) getDataObjectModel("COM_FOOTER")).getFooterButtonObject(SJctrFooterDataModel.Button.FINISH)
                .setChangeCheck(false);
    }

    /**
     * 画面データの取得を行います。
     * データを次Widgetに受け渡すためにkeyと関連付けてCacheに登録します。
     *
     * @return 常にtrue
     */
     public boolean checkEndData() {
         ((SJctrFooterDataModel) getDataObjectModel("COM_FOOTER")).getFooterButtonObject(SJctrFooterDataModel.Button.FINISH).setChangeCheck(false);
         // Reads both inputs once and copies them onto every kept LDEV. The error count is passed
         // on as the raw text box string.
         SJctrVerifyLDEVsAutoCorrectDataModel autoCorrect = (SJctrVerifyLDEVsAutoCorrectDataModel) getDataObjectModel("COM_VERIFY_AUTO_CORRECT");
         boolean verifyLDEVsAutoCorrect = autoCorrect.isSelect("COM_ENABLE");
         SJctrVerifyLDEVsErrorNumDataModel errorNum = (SJctrVerifyLDEVsErrorNumDataModel) getDataObjectModel("COM_VERIFY_ERROR_NUM");
         String verifyLDEVsNumberOfErrors = errorNum.getValue();
         for(int i = 0; i < originLdevDtlList.size(); i++){
        	 originLdevDtlList.get(i).setVerifyLDEVsAutoCorrect(verifyLDEVsAutoCorrect);
        	 originLdevDtlList.get(i).setVerifyLDEVsNumberOfErrors(verifyLDEVsNumberOfErrors);
         }
         // Also passes the full LDEV detail list; an empty or missing cache entry is logged and
         // reported through output_Error.
         List<SJmoLdevDetail> allLdevDetailList = getAllLdevDetailFromCache();
         SJctrVerifyLDEVsConfirmData ConfirmData = new SJctrVerifyLDEVsConfirmData();
         ConfirmData.setLdevDetailList(originLdevDtlList);
         ConfirmData.setAllLdevDetailList(allLdevDetailList);
         List<SJctrVerifyLDEVsConfirmData> confirmDataList = new ArrayList<SJctrVerifyLDEVsConfirmData>();
         confirmDataList.add(ConfirmData);
         // Caches a one-element list under KEY_CLASS_VERIFY_LDEVS for the next wizard page.
         putCache(KEY_CLASS_VERIFY_LDEVS, confirmDataList);
         return true;
     }

    private List<SJmoLdevDetail> getAllLdevDetailFromCache() {
        List<SJmoLdevDetail> allLdevDetailList = (List<SJmoLdevDetail>) getCache(KEY_CLASS_GETLDEVDETAIL);
        if (allLdevDetailList == null || allLdevDetailList.size() == 0) {
            getLogUty().putlog("getAllLdevDetailFromCache", "allLdevDetailList not found", null, 40000);
            // Exception
            SJctrCVSUtility.output_Error(30, 22, 105248);
        }
        return allLdevDetailList;
    }

    /**
     * ヘッダメッセージを取得します。
     *
     * @return ヘッダメッセージ
     */
    public String getDispName() {
        // The header text comes from the guidance key VERIFY_LDEV.
        return getComUtility().getGuidance("VERIFY_LDEV");
    }
}
