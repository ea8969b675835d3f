/*
 * Drives a wizard page that edits the virtualization mode and the auto copyback mode of previously
 * selected parity groups, working from cached storage data. getModelDirect declares the data to
 * fetch. checkConstructData then resolves the selection, decides which virtualization choices may
 * be offered, records one pool ID per qualifying parity group in poolIdMap, and pre-fills the
 * inputs when all groups agree. updateFooter keeps Finish in step with the two check boxes. On
 * finish, checkFinishData may show a pool usage warning and virtModeMixedDialogAction a mixed-mode
 * notice, and checkEndData writes edited parity group objects and apply flags into the cache; the
 * dialog listeners call checkEndData and then finishEvent themselves.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxAreaDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrNFLdevInPGInfo;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsAutoCopyBackModel;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.SJctrEditCBMSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditCBMData;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditPGsVirtModeModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetDCRInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * The page holds two check box areas, each paired with an input model, plus a footer. poolIdMap,
 * selectedPgs and the four value flags are filled by checkConstructData and read by the finish
 * checks, so those checks rely on construction having run first.
 */
public class SJctrEditCBMDC extends SJctrWizardDataController {

    /** Display ID */
    public static final int DISP_ID = 17832337;

    /** Key : Copyback Mode */
    private static final String KEY_CBM_INF = "COM_COPYBACKMODE";

    /** Key : Virtualization mode */
    private static final String KEY_VM_INF = "COM_VIRTUALIZATION";

    /** checkBox　Virtualization mode*/
    private SJctrCheckBoxAreaDataModel virtModeCheckBox;

    /** virtual setting mode */
    private SJctrEditPGsVirtModeModel virtModeModel;

    /** checkBox Auto Copyback mode */
    private SJctrCheckBoxAreaDataModel autoCopybackCheckBox;

    /** Auto Copyback mode */
    private SJctrCreatePGsAutoCopyBackModel pgAutoCopyBackModel;

    /** footer */
    private SJctrFooterDataModel footer;

    /** Map : Pool ID */
    private Map<SJmoPgDetail, Short> poolIdMap = new TreeMap<SJmoPgDetail, Short>();

    /** List : Selected PG */
    private List<SJctrPGDetail> selectedPgs;

    /** Flag : Copyback Value */
    private boolean isCopybackValueSame;

    /** Value : Copyback */
    private int defaultCopybackValue;

    /** Flag : VM　Value */
    private boolean isVMValueSame;

    /** Value : vm */
    private boolean defaultVMValue;

    /**
     * Constructor
     */
    public SJctrEditCBMDC() {
        super(DISP_ID);
        // Models are created and registered before the listeners are attached, so the button
        // listener's call to updateFooter finds every model field already set.
        initDataModel();
        initListener();
    }

    @Override
    public String getDispName() {
        // ウィザードダイアログ、ページヘッダーに出力されるウィンドウ名称を取得する
        return getComUtility().getGuidance("PG", "EDIT_CBM");
    }

    /**
     * Builds one SJctrPGDetail per selected parity group and runs support, PDEV, LDEV and pool
     * checks to decide which virtualization radio buttons stay usable. For each group whose LDEVs
     * resolve to exactly one pool, it stores that pool ID in poolIdMap. Finally it pre-fills each
     * input whose value is the same across all selected groups. It always returns true, because
     * every failure is raised as an exception.
     */
    @Override
    public boolean checkConstructData() {

        List<SJmoPgDetail> selectedIndexes = getPGIndexListFromCache();
        // An empty list here means nothing was selected or the resource group filter in
        // getPGIndexListFromCache removed every row. Throwing also protects the selectedPgs.get(0)
        // calls further down.
        if (selectedIndexes.isEmpty()) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
                    "No row is selected");
            throw SJctrParityGroupUtility.createPgInternalException();
        }

        // Every list is read from the cache that the requests in getModelDirect fill. The DCR and
        // guard lists are looked up under pool utility keys rather than connector classes.
        List<SJmoPgScatteredInfo> scattered = SJctrParityGroupUtility
                .getCache(this, SJmoGetPgScatteredInfo.class);
        List<SJmoPgDetail> pgDetails = SJctrParityGroupUtility.getCache(this,
                SJmoGetPgDetail.class);
        List<SJmoLdevDetail> ldevDtls = SJctrParityGroupUtility.getCache(this,
                SJmoGetLdevDetail.class);

        List<SJmoHDPRelationByPool> hdpRelationByPools = SJctrParityGroupUtility
                .getCache(this, SJmoGetHDPRelationbyPool.class);
        List<SJmoLdevStatusInfo> pgLdevStatusInfos = SJctrParityGroupUtility
                .getCache(this, SJmoGetLdevStatusInfo.class);
        List<SJmoPgLdevInfo> pgLdevInfos = SJctrParityGroupUtility.getCache(
                this, SJmoGetPgLdevInfo.class);

        List<SJmoPdevDetail> pdevDetails = SJctrParityGroupUtility.getCache(
                this, SJmoGetPdevDetail.class);
        // vdev_detail
        List<SJmoVdevDetail> vdevDetailList = SJctrParityGroupUtility
                .getCache(this, SJmoGetVdevDetail.class);
        // ldevname_info
        List<SJmoLdevNicknameInfo> ldevNameList = SJctrParityGroupUtility
                .getCache(this, SJmoGetLdevNicknameInfo.class);

        List<SJmoDCRInfo> dcrList = SJctrParityGroupUtility.getCache(this,
                SJctrPoolUtility.KEY_CLASS_LDEV_DCR);
        List<SJmoLdevGuardInfo> druList = SJctrParityGroupUtility.getCache(
                this, SJctrPoolUtility.KEY_CLASS_LDEV_GUARD);

        SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();

        Map<Integer, SJctrPGDetail> map = new TreeMap<Integer, SJctrPGDetail>();
        ArrayList<SJctrErrorColumnData> errExtPgColumnList = new ArrayList<SJctrErrorColumnData>();
        // Both flags start true and are only ever cleared. A single failing parity group is enough
        // to withhold the matching radio button for the whole selection.
        boolean checkedE = true;
        boolean checkedD = true;

        // The in-place sort fixes the loop order. The TreeMap keyed by getIndex keeps selectedPgs
        // in index order regardless.
        Collections.sort(selectedIndexes);
        for (SJmoPgDetail pg : selectedIndexes) {
            SJctrPGDetail pgDetail = new SJctrPGDetail(pg.getFB4(),
                    pg.getPG());

            pgDetail.setPGScatteredList(scattered);

            pgDetail.setBasicDataList(pgDetails, vdevDetailList, ldevDtls,
                    ldevNameList);

            pgDetail.setPDEVList(pdevDetails);

            // The group goes into map before any check, so groups that fail the checks below still
            // end up in selectedPgs and still receive the edited values in checkEndData.
            map.put(pg.getIndex(), pgDetail);

            // External groups are collected as error rows and skipped. After the loop,
            // output_errorList throws, so one external group in the selection ends construction.
            if (SJctrParityGroupUtility.isExternal(pg)) {
                SJctrError error = SJctrParityGroupUtility
                        .createPgError(205130);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pg,
                        error);
                errExtPgColumnList.add(errColumn);
                continue;

            }
            // A group without virtualization support withholds both the enable and the disable
            // choice.
            if (!pg.getBVirtSupport()) {
                checkedE = false;
                checkedD = false;

                continue;
            }

            // A failed PDEV status check for index 0 has the same effect as missing virtualization
            // support.
            if (!pgDetail.getPdevStatusCheck(0)) {

                checkedE = false;
                checkedD = false;
                continue;
            }

            // Collects the LDEV indexes of this group plus those of every group in its scattered
            // list, then sorts them for the status and detail lookups below.
            SJmoPgLdevInfo pgLdevInfo = SJctrParityGroupUtility.findList(
                    pgLdevInfos, pg);
            ArrayList<SJmoLdevIndex> allLdevs = new ArrayList<SJmoLdevIndex>();
            allLdevs.addAll(pgLdevInfo.getAlLdevIndex());
            ArrayList pgScatList = pgDetail.getPGScatteredList();
            for (int j = 0; j < pgScatList.size(); j++) {
                SJmoPgIndex pgScatIndex = (SJmoPgIndex) pgScatList.get(j);
                SJmoPgLdevInfo pgScatLdevInfo = SJctrParityGroupUtility
                        .findList(pgLdevInfos, pgScatIndex);
                allLdevs.addAll(pgScatLdevInfo.getAlLdevIndex());
            }
            Collections.sort(allLdevs);

            // A group with no LDEVs leaves both flags unchanged and gets no entry in poolIdMap.
            if (allLdevs == null || allLdevs.isEmpty()) {
                continue;
            }
            // LDEV status check
            if (!SJctrParityGroupUtility.checkLDEVStatus(allLdevs,
                    pgLdevStatusInfos)) {
                checkedE = false;
                checkedD = false;
                continue;
            }
            // poolIdSet starts empty and is only filled through checkEnable. Any LDEV rejected by
            // checkEnable withholds the enable choice, and any LDEV whose virtual space is in use
            // withholds the disable choice.
            List<SJmoLdevDetail> ldevDetailList = SJctrParityGroupUtility
                    .getChangeListType(allLdevs, ldevDtls);
            Set<Short> poolIdSet = new HashSet<Short>();
            for (SJmoLdevDetail ldevDetail : ldevDetailList) {
                if (!poolUtil.checkEnable(ldevDetail, poolIdSet)) {
                    checkedE = false;

                }
                if (ldevDetail.getBVirtSpaceUsed()) {
                    checkedD = false;
                }
            }

            // checkEnableCreatePool, fed the DCR and guard lists, can also withhold the enable
            // choice.
            if (!poolUtil.checkEnableCreatePool(ldevDetailList, dcrList, druList)) {
                checkedE = false;
            }

            // Only a group whose LDEVs map to exactly one pool is checked with checkDPVol and
            // recorded in poolIdMap. Zero pools or several pools leave the group out of the pool
            // usage and mixed-mode checks at finish.
            if (poolIdSet.size() == 1) {
                if (!poolUtil.checkDPVol(hdpRelationByPools,
                        poolIdSet.iterator().next())) {
                    checkedE = false;
                }

                poolIdMap.put(pg, poolIdSet.iterator().next());
            }
        }
        // output_errorList throws, so the rest of the method runs only when no external group was
        // selected.
        if (errExtPgColumnList.size() > 0) {
            output_errorList(errExtPgColumnList);
        }

        // If either choice survives, each radio button is enabled by its own flag. If neither
        // survives, the check box area and the model are both disabled. Example: one group lacks
        // virtualization support, so both flags are false and the whole area is disabled.
        if (checkedE || checkedD) {
            virtModeModel.setEnableRadioButton(checkedE);
            virtModeModel.setDisableRadioButton(checkedD);
        } else {
            virtModeCheckBox.setEnableCheckBox(false);
            virtModeModel.setEnable(false);
        }
        // selectedPgs is rebuilt on every call. It is never empty here, because each group that
        // entered the loop was put into map before any continue.
        this.selectedPgs = new ArrayList<SJctrPGDetail>();
        selectedPgs.addAll(map.values());

        // The first group's values become the defaults, and each group's equality with them is
        // ANDed in. Example: modes true, true, false give isVMValueSame false, so the
        // virtualization input is left unfilled.
        isVMValueSame = true;
        defaultVMValue = selectedPgs.get(0).getBVirtMode();
        isCopybackValueSame = true;
        defaultCopybackValue = selectedPgs.get(0).getCopybackMode();

        for (SJctrPGDetail selected : selectedPgs) {
            isVMValueSame &= (selected.getBVirtMode() == defaultVMValue);
            isCopybackValueSame &= (selected.getCopybackMode() == defaultCopybackValue);
        }

        if (isVMValueSame) {
            virtModeModel.setInputVirtModeValue(defaultVMValue);
        }
        if (isCopybackValueSame) {
            pgAutoCopyBackModel.setInputCopybackValue(defaultCopybackValue);
        }
        return true;
    }

    /**
     * Worked case: both boxes checked, copyback value set but virtualization value -1, so the
     * third branch is never reached and Finish is disabled by the second.
     */
    @Override
    protected void updateFooter() {
        // The base footer update runs first, so the FINISH state set below is the last one
        // written.
        super.updateFooter();

        // Finish is enabled when at least one item is checked and every checked item has a value
        int value = pgAutoCopyBackModel.getInputAutoCopyBackValue();
        int vmValue = virtModeModel.getInputVirtModeValue();
        boolean vmChecked = virtModeCheckBox.isSelectCheckBox();

        boolean autoCopybackChecked = autoCopybackCheckBox.isSelectCheckBox();

        boolean enabled = true;

        if (!autoCopybackChecked && !vmChecked) {
            enabled = false;
        } else if (vmChecked && (vmValue == -1)) {
            enabled = false;
        } else if (autoCopybackChecked && (value == -1)) {
            enabled = false;
        }

        footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, enabled);
        footer.setDirtyAll();

    }

    /**
     * Maps the PG indexes cached under KEY_SELECT_PG_INDEX to detail rows by binary search. This
     * requires the detail cache to be sorted in the order the indexes compare. Any index without a
     * row becomes an error row, and output_errorList then throws. Rows that were found are
     * filtered by extractAvailablePgList against the first resource group entry.
     */
    private List<SJmoPgDetail> getPGIndexListFromCache() {
        List<SJmoPgIndex> pgIndexes = SJctrParityGroupUtility
                .getModifiableCache(this, "KEY_SELECT_PG_INDEX");
        List<SJmoPgDetail> pgDetails = SJctrParityGroupUtility.getCache(this,
                SJmoGetPgDetail.class);
        List<SJmoPgDetail> ret = new ArrayList<SJmoPgDetail>();
        ArrayList<SJctrErrorColumnData> errPGList = new ArrayList<SJctrErrorColumnData>();
        for (SJmoPgIndex index : pgIndexes) {
            int pgIndex = Collections.binarySearch(pgDetails, index);

            if (pgIndex >= 0) {
                ret.add(pgDetails.get(pgIndex));
            } else {
                SJctrError error = SJctrParityGroupUtility
                        .createPgError(205155);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(index, error);
                errPGList.add(errColumn);
            }
        }
        if (!errPGList.isEmpty()) {
            output_errorList(errPGList);
        }
        List<SJmoRSGgetAllRsgs> allRsgsList = SJctrParityGroupUtility.getCache(this, SJmoGetRSGgetAllRsgs.class);
        // When the resource group cache is empty, the unfiltered list is returned as is.
        if(allRsgsList.size()>0){

            ret = SJctrArrayGroupUtility.extractAvailablePgList(ret, allRsgsList.get(0), getOwner());
        }

        return ret;
    }

    /**
     * Creates new SJctrPGDetail objects filled via setPGDetailEx, applies the checked inputs to
     * them rather than to the entries of selectedPgs, and caches the result. Called by the
     * DIAROGOK listener and the mixed-mode dialog listener just before finishEvent.
     */
    @Override
    public boolean checkEndData() {

        int inputAutoCopyBackValue = pgAutoCopyBackModel
                .getInputAutoCopyBackValue();

        List<SJctrPGDetail> clonePgDtlList = null;

        // selected PG
        clonePgDtlList
                = new ArrayList<SJctrPGDetail>(selectedPgs.size());

        for (int i = 0; i < selectedPgs.size(); i++) {
            SJctrPGDetail pgDetail = selectedPgs.get(i);
            SJctrPGDetail wkPg = new SJctrPGDetail();
            wkPg.setPGDetailEx(pgDetail);
            clonePgDtlList.add(wkPg);
        }

        boolean vmChecked = virtModeCheckBox.isSelectCheckBox();
        if (vmChecked) {
            //　virtual model

            int vmValue = virtModeModel.getInputVirtModeValue();
            // Only input value 1 maps to true. Any other value sets the mode to false on every
            // object.
            boolean bVMValue = vmValue == 1;
            for (SJctrPGDetail selected : clonePgDtlList) {
                selected.setBVirtMode(bVMValue);
            }
        }

        boolean autoCopybackChecked = autoCopybackCheckBox.isSelectCheckBox();
        if (autoCopybackChecked) {
            // Copyback
            for (SJctrPGDetail selected : clonePgDtlList) {
                // The copyback value was read at the start of the method but is applied only when
                // its check box is selected.
                selected.setCopybackMode(inputAutoCopyBackValue);
            }
        }

        SJctrEditCBMData confirmData = new SJctrEditCBMData();
        confirmData.setPgDetailList(clonePgDtlList);
        List<SJctrEditCBMData> confirmDataList
                = Arrays.asList(confirmData);
        // Both cache entries are one-element lists, keyed by the data class and by the
        // sub-wizard's EDIT_PG_APPLYPARAM key.
        putCache(SJctrEditCBMData.class, confirmDataList);

        // update ldev
        SJctrEditPGApplyParam applyparam = new SJctrEditPGApplyParam();
        // The apply parameter holds only which items were checked. The chosen values travel in the
        // cached parity group objects.
        applyparam.setVirtMode(vmChecked);
        applyparam.setCopyBackMode(autoCopybackChecked);
        List<SJctrEditPGApplyParam> applyDataList = new ArrayList<SJctrEditPGApplyParam>();
        applyDataList.add(applyparam);

        putCache(SJctrEditCBMSubWizard.EDIT_PG_APPLYPARAM, applyDataList);

        return true;
    }

    /**
     * Registers each model under a string key. The two input models use KEY_VM_INF and
     * KEY_CBM_INF, and the check boxes and footer use literal keys.
     */
    private void initDataModel() {
       	// ダイアログに関わる DataObjectModel を生成する

        // check box of vm
        /* virt checkbox */
        virtModeCheckBox = new SJctrCheckBoxAreaDataModel();
        addDataObjectModel("COM_VIRTUALIZATION_CHECKBOX", virtModeCheckBox);
        /* Virtualization */
        virtModeModel = new SJctrEditPGsVirtModeModel();
        addDataObjectModel(KEY_VM_INF, virtModeModel);

        // Auto Copyback
        /* AutoCopyback checkbox */
        autoCopybackCheckBox = new SJctrCheckBoxAreaDataModel();
        addDataObjectModel("COM_AUTO_COPYBACK_CHECKBOX", autoCopybackCheckBox);

        /* Auto Copyback */
        pgAutoCopyBackModel = new SJctrCreatePGsAutoCopyBackModel();
        addDataObjectModel(KEY_CBM_INF, pgAutoCopyBackModel);

        // フッタ
        footer = new SJctrFooterDataModel();
        addDataObjectModel("COM_FOOTER", footer);
    }

    private void initListener() {

        // Selecting the COM_ADD button re-evaluates the footer, so the Finish state follows the
        // current inputs.
        SJctrButtonDataModel button = new SJctrButtonDataModel();
        addDataObjectModel("COM_ADD", button);
        button.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                updateFooter();
            }
        });

        // DIAROGOK is fired by the OK button of the pool usage warning opened in checkFinishData.
        // The listener then runs the mixed-mode check, which returns true after opening its own
        // dialog and otherwise returns the base checkFinishData result. checkEndData and
        // finishEvent are called here only when that result is false.
        addMessageEventListener(NOTIFY_EDIT_PGS.DIAROGOK,
                new SJctrMessageEventListener() {
                    @Override
                    public void doMessageAction(SJctrMessageEvent event,
                            SJctrDataObjectModel<?> dstModel) {
                        SJctrLogUty.info(getClass().getSimpleName(), " virtModeMixedDialogAction ", " START");
                        boolean finishFlg = virtModeMixedDialogAction(event, dstModel);
                        SJctrLogUty.info(getClass().getSimpleName(), " virtModeMixedDialogAction ", " END");
                        if(!finishFlg){
                            checkEndData();
                            finishEvent(event, dstModel);
                        }
                    }
                });

    }

    /**
     * Enumeration class that represents information corresponding to the edit, to fire the message event.
     */
    public enum NOTIFY_EDIT_PGS implements SJctrNotifyState {
        /** OK was selected on the confirmation dialog. */
        DIAROGOK };

    /**
     * Adds one request per data kind to the base set: PG, resource group, scattered, HDP relation,
     * LDEV, PDEV, VDEV, nickname, pool, DCR, guard, pool volume and encryption. The getCache calls
     * in the other methods read lists of these kinds.
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // 親クラスのgetModelDirectを呼び出し。
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // 本クラス固有の情報取得をset に追加する。
        set.add(createGetDirectWrapper(new SJmoGetPgDetail()));
        set.add(createGetDirectWrapper(new SJmoGetRSGgetAllRsgs()));
        set.add(createGetDirectWrapper(new SJmoGetPgScatteredInfo()));
        set.add(createGetDirectWrapper(new SJmoGetHDPRelationbyPool()));
        set.add(createGetDirectWrapper(new SJmoGetLdevDetail()));
        set.add(createGetDirectWrapper(new SJmoGetLdevStatusInfo()));
        set.add(createGetDirectWrapper(new SJmoGetPgLdevInfo()));
        set.add(createGetDirectWrapper(new SJmoGetPdevDetail()));
        set.add(createGetDirectWrapper(new SJmoGetVdevDetail()));
        set.add(createGetDirectWrapper(new SJmoGetLdevNicknameInfo()));
        set.add(createGetDirectWrapper(new SJmoGetPoolDetail()));

        set.add(createGetDirectWrapper(new SJmoGetDCRInfo()));
        set.add(createGetDirectWrapper(new SJmoGetLdevGuardInfo()));
        set.add(createGetDirectWrapper(new SJmoGetPoolVolDetail()));

        set.add(createGetDirectWrapper(new SJmoGetPgEncryptionInfo()));
        // 情報取得をコントローラーへ委譲する。
        return set;
    }

    /**
     * Create a SJctrGetDirectWrapper
     *
     * @param kind SJmoGetKind_IF
     * @return SJctrGetDirectWrapper
     */
    private SJctrGetDirectWrapper createGetDirectWrapper(SJmoGetKind_IF kind) {
        // Every request is built with a null range and an empty, immutable filter list.
        SJmoGetRange_IF range = null;
        List<SJmoSearchTerm_IF> filterList = Collections.emptyList();

        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        return new SJctrGetDirectWrapper(direct);
    }

    /**
     * Error displaying process
     *
     * @param errColumnList error rows to show in the error dialog
     */
    public void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList) {
    	// create dialog
    	SJctrRelatedDispDataObject errDisp = createDialog(
    			SJctrErrorDataController.class, null);

    	// Get DataController for ErrorDialog
    	SJctrUserController uc = getWizardWindow().getOwner();
    	// The error dialog controller receives the parent controller's COM_TABLE model together
    	// with all the rows, so every row is shown there.
    	SJctrErrorDataController errDC = (SJctrErrorDataController)
    			uc.getDataController(errDisp);

    	// set error data
    	errDC.setParameter(getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"), errColumnList);

    	// make exception
    	SJctrErrorColumnData errColumnData = errColumnList.get(0);
    	// Precondition: the list is non-empty, since get(0) would fail otherwise. The exception
    	// carries only the first row's function, module and error code. It is thrown with the
    	// dialog attached, so this method never returns normally.
    	SJctrError error = errColumnData.getError();
    	SJctrError errorExp = new SJctrError(error.getFunc(),error.getModule(),error.getError());
    	SJcException exp = errorExp.createException();

    	// set dialog
    	exp.setErrDisp(errDisp);
    	throw exp;
    }

    /**
     * Without recorded pool IDs, the base check decides directly. Otherwise the method looks for a
     * pool whose usage ratio warrants a warning. If one is found, it queues an OK/Cancel dialog
     * whose OK fires DIAROGOK and returns true. If none is found, it returns the mixed-mode
     * check's result.
     */
    @Override
    public boolean checkFinishData(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel){

        boolean flg = false;
        if (poolIdMap.size() <= 0) {
            return super.checkFinishData(msgEvent, dstModel);
        }
        List<SJmoPoolDetail> poolDetailList = SJctrParityGroupUtility.getCache(this,
                SJmoGetPoolDetail.class);

        // An empty pool list while pool IDs are recorded is treated as an internal error.
        if (poolDetailList.isEmpty()) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkFinishData", "SJmoGetPoolDetail is null");
            throw SJctrParityGroupUtility.createPgInternalException();
        }
        // Pool
        if(!(virtModeModel.getInputVirtModeValue() == 2)){
            for (Map.Entry<SJmoPgDetail, Short> entry : poolIdMap.entrySet()) {
                SJmoPgDetail pgdetail = entry.getKey();
                // Groups whose current virtualization mode is already true are skipped.
                if (pgdetail.getBVirtMode()) {
                    continue;
                }

                Short poolId = entry.getValue();
                SJmoPoolIndex poolIndex = new SJmoPoolIndex();
                poolIndex.setPoolId(poolId.shortValue());
                SJmoPoolDetail poolDtl = SJctrParityGroupUtility
                        .findList(poolDetailList, poolIndex);

                long lPoolFmcActualPages = poolDtl.getLPoolFmcActualPages();
                long lPoolFmcActualUsedSubBlocks =  poolDtl.getLPoolFmcActualUsedSubBlocks();
                long lPageSize =  poolDtl.getPageSize();

                SJctrLogUty.info(getClass().getSimpleName(), "checkFinishData", "lPoolFmcActualPages=" + lPoolFmcActualPages);
                SJctrLogUty.info(getClass().getSimpleName(), "checkFinishData", "lPoolFmcActualUsedSubBlocks=" + lPoolFmcActualUsedSubBlocks);
                SJctrLogUty.info(getClass().getSimpleName(), "checkFinishData", "lPageSize=" + lPageSize);

                // The ratio is used sub-blocks divided by (pages times page size times 2), times
                // 100. Example: 72 used, 10 pages, page size 4 gives 72 / 80 * 100 = 90, which
                // warns. Zero pages or a zero page size leave the ratio at 0, so no warning.
                double dRatio = 0;
                if(lPoolFmcActualPages>0 && lPageSize>0){
                    dRatio = lPoolFmcActualUsedSubBlocks / ((double) lPoolFmcActualPages * lPageSize * 2) * 100;
                    SJctrLogUty.info(getClass().getSimpleName(), "checkFinishData", "dRatio=" + dRatio);

                }
                // The first pool at or above 90 ends the scan, so at most one warning dialog is
                // queued.
                if (dRatio >= 90) {
                    flg = true;
                    break;
                }

            }
        }
        if(flg){
            SJctrItemSelectListener listner = new SJctrItemSelectListener() {
                @Override
                public void selectChanged(SJctrItemSelectEvent<?> event) {
                    // button click  message event firing
                    fireMessageEvent(NOTIFY_EDIT_PGS.DIAROGOK);
                }
            };
            SJctrRelatedDispDataObject related
            = SJctrParityGroupUtility.createOkCancelMsgDialog(
                    205197,
                    listner,
                    this);
            // The dialog is queued through addUpdateDisp, and finishing resumes only through the
            // DIAROGOK listener.
            addUpdateDisp(related);
            return true;
        }else{
            return virtModeMixedDialogAction(msgEvent, dstModel);
        }
    }

    /**
     * For each recorded pool, collects the parity groups in that pool. If checkNfOnlyPgList
     * accepts the set, it looks for an unselected group whose current mode differs from the new
     * one. The first such group that passes isScTopPG gets an OK dialog, and the method returns
     * true. Otherwise it returns the base checkFinishData result.
     */
    private boolean virtModeMixedDialogAction(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel){

        // Only input value 1 counts as the new mode being true. Any other value, including 2,
        // counts as false.
        boolean bVirtMode = (virtModeModel.getInputVirtModeValue() == 1);

        List<SJmoPgEncryptionInfo> allSJmoPgEncList =
             SJctrParityGroupUtility.getCache(this,SJctrEncryptionKeyDef.KEY_CLASS_PGENCRYPTIONINFO);
        List<SJmoLdevDetail> ldevDtlList = SJctrParityGroupUtility.getCache(this,
            SJmoGetLdevDetail.class);
        List<SJmoHDPRelationByPool> hdpRelationByPools = SJctrParityGroupUtility
                .getCache(this, SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL);
        List<SJmoLdevStatusInfo> pgLdevStatusInfos = SJctrParityGroupUtility
                .getCache(this, SJctrPoolUtility.KEY_CLASS_LDEV_STATUS);
        List<SJmoPgLdevInfo> pgLdevInfos = SJctrParityGroupUtility.getCache(
                this, SJctrPoolUtility.KEY_CLASS_PGLDEV_INFO);
        List<SJmoPdevDetail> pdevDetails = SJctrParityGroupUtility.getCache(
                this, SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL);
        List<SJmoDCRInfo> dcrList = SJctrParityGroupUtility.getCache(this,SJctrPoolUtility.KEY_CLASS_LDEV_DCR);
        // Ldev Guard Pair Info
        List<SJmoLdevGuardInfo> druList = SJctrParityGroupUtility.getCache(this,SJctrPoolUtility.KEY_CLASS_LDEV_GUARD);
        List<SJmoPgScatteredInfo> pgScatteredInfos = SJctrParityGroupUtility
                .getCache(this, SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF);
        // vdev_detail
        List<SJmoVdevDetail> vdevDetailList = SJctrParityGroupUtility
                .getCache(this, SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL);
        // ldevname_info
        List<SJmoLdevNicknameInfo> ldevNameList = SJctrParityGroupUtility
                .getCache(this, SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO);

        // pgInfo bundles the cached lists once and is reused by checkNfOnlyPgList for every pool.
        SJctrNFLdevInPGInfo pgInfo = new SJctrNFLdevInPGInfo();
        pgInfo.setPgEncryptionInfos(allSJmoPgEncList);
        pgInfo.setComUtil(getComUtility());
        pgInfo.setPgLdevInfos(pgLdevInfos);
        pgInfo.setPdevDetails(pdevDetails);
        pgInfo.setPgLdevStatusInfos(pgLdevStatusInfos);
        pgInfo.setDcrInfos(dcrList);
        pgInfo.setLdevGuardInfos(druList);
        pgInfo.setLdevDetails(ldevDtlList);
        pgInfo.setHdpRelationByPools(hdpRelationByPools);
        pgInfo.setPgScatteredInfos(pgScatteredInfos);
        pgInfo.setDcName(SJctrNFLdevInPGInfo.ENUM_DC_NAME.EDIT_PG);
        // Each entry is keyed by a selected group whose LDEVs resolved to exactly one pool in
        // checkConstructData.
        for (Map.Entry<SJmoPgDetail, Short> entry : poolIdMap.entrySet()) {
            SJmoPgDetail pgdetail = entry.getKey();

            List<SJmoPoolDetail> poolDetailList = SJctrParityGroupUtility.getCache(this,
                    SJmoGetPoolDetail.class);
            List<SJmoPoolVolDetail> poolVolDtlList = SJctrParityGroupUtility.getCache(this,
                    SJmoGetPoolVolDetail.class);
            List<SJmoPgDetail> pgDtlList = SJctrParityGroupUtility
                    .getCache(this, SJmoGetPgDetail.class);

            Short poolId = entry.getValue();
            SJmoPoolIndex poolIndex = new SJmoPoolIndex();
            poolIndex.setPoolId(poolId.shortValue());
            SJmoPoolDetail poolDtl = SJctrParityGroupUtility
                    .findList(poolDetailList, poolIndex);

            Set<SJmoPgDetail> pgSet = SJctrParityGroupUtility.getPgDtlFromPool(poolDtl, poolVolDtlList, ldevDtlList, pgDtlList);
            if(SJctrParityGroupUtility.checkNfOnlyPgList(pgSet, pgInfo)){
                for(SJmoPgDetail pgDtlFromPool : pgSet){

                    //check selected PG
                    boolean checkSelectedPGs = false;
                    for(SJctrPGDetail selected : selectedPgs){
                        if(pgDtlFromPool.getIndexKey().equals(selected.getIndexKey())){
                            checkSelectedPGs = true;
                            break;
                        }
                    }

                    // Selected groups are skipped because they receive the new mode themselves.
                    // Only outside groups whose current mode differs are examined further.
                    if(!checkSelectedPGs && (pgDtlFromPool.getBVirtMode() != bVirtMode )){

                        // The detail is built the same way as in checkConstructData so that
                        // isScTopPG can be evaluated on it.
                        SJctrPGDetail pgDetail = new SJctrPGDetail(pgDtlFromPool.getFB4(),
                                pgDtlFromPool.getPG());
                        pgDetail.setPGScatteredList(pgScatteredInfos);

                        pgDetail.setBasicDataList(pgDtlList, vdevDetailList, ldevDtlList,
                                ldevNameList);

                        pgDetail.setPDEVList(pdevDetails);

                        // SC の top PGの場合
                        if (pgDetail.isScTopPG()) {
                            // The OK listener runs checkEndData and finishEvent with this call's
                            // event and model, so finishing waits for the user to acknowledge the
                            // notice.
                            SJctrItemSelectListener listner = new SJctrItemSelectListener() {
                                @Override
                                public void selectChanged(SJctrItemSelectEvent<?> event) {
                                    checkEndData();
                                    finishEvent(msgEvent, dstModel);
                                }
                            };
                            SJctrRelatedDispDataObject related
                            = SJctrParityGroupUtility.createOkMsgDialog(
                                    206349,
                                    listner,
                                    this);
                            addUpdateDisp(related);
                            return true;
                        }
                    }
                }
            }
        }
        // When no isScTopPG group is found in any pool, the base check decides.
        return super.checkFinishData(msgEvent, dstModel);

    }
}
