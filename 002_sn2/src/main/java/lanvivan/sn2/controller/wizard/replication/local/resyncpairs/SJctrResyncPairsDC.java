/*
 * Runs one wizard page for resynchronizing local replication pairs. getModelDirect requests eight
 * kinds of storage data. checkStartData rejects an empty selection. checkConstructData validates
 * the cached selection, sorts it into the table model and fills both combo boxes from the pairs'
 * shared copy type and the allowed directions. checkEndData turns the two combo selections into
 * numeric codes and caches one confirm object. checkEndData and convResyncType read the copy type
 * from table row 0, so checkConstructData must have filled the table first. Changing either combo
 * sets the Finish button's change-check flag, and checkEndData clears it.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Data controller for the resync-pairs wizard page (ShadowImage / Snapshot / Thin Image pairs).
 * It shows the pairs selected on the parent screen, offers the resync types and copy paces the
 * pairs allow, and stores the choices as {@link SJctrResyncPairsConfirmData} for the Finish step.
 * <p>
 * Resync type codes (as read by {@code SJctrReplicationUtility.getResyncTypeString}):
 * copy types 0/1 (SI, SI-MF): 0 normal P&gt;S, 1 normal S&gt;P (reverse), 64 quick P&gt;S,
 * 129 quick S&gt;P, -1 migration; copy types 2/3 (snapshot): 3 normal, 4 restore.
 */
public class SJctrResyncPairsDC extends SJctrWizardDataController {

    /** Screen ID of this page; the TI variant passes the same value to its status check. */
    protected static final int DISP_ID = 17830689;
    /**
     * Guidance key that getDispName resolves to the page title text.
     */
    private static final String DISP_TITLE = "RESYNC_PAIRS";

    /**
     * The same keys register the models in initDataModel and fetch them again in
     * checkConstructData, checkEndData and convResyncType. The combo items are stored under
     * guidance keys, so their selections are keys, not display text.
     */
    private static final String KEY_TABLE = "COM_TABLE";
    private static final String KEY_RESYNCTYPE_COMBO = "COM_RESYNCTYPE";
    private static final String KEY_COPYPACE_COMBO = "COM_COPYPACE";

    /** Result bits of {@code checkLocalPairVolStatusResync}. */
    private static final int RESULT_REVERSE_NG = 1;
    /**
     * The bits are tested independently. For example, a result of 3 removes both the reverse and
     * quick entries and leaves only normal primary-to-secondary.
     */
    private static final int RESULT_QUICK_NG = 2;
    /** {@code checkSimfPairMixFiconAndNormal} result meaning: all pairs are FICON data migration. */
    private static final int SIMF_ALL_FICON_DM = 4;

    public SJctrResyncPairsDC() {
        super(DISP_ID);
        // All models are registered in the constructor, so the later getDataObjectModel casts find
        // them without any lazy creation.
        initDataModel();
    }

    @Override
    public String getDispName() {
        return getComUtility().getGuidance(DISP_TITLE);
    }

    private void initDataModel() {
        addDataObjectModel(KEY_TABLE, new SJctrResyncPairsTableModel());

        SJctrComboBoxDataModel comboResync = new SJctrComboBoxDataModel();
        // Any user change sets the Finish button's change-check flag. checkEndData sets it back to
        // false once the confirm data is cached, so the flag marks edits not yet committed.
        comboResync.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                setFinishChangeCheck(true);
            }
        });
        addDataObjectModel(KEY_RESYNCTYPE_COMBO, comboResync);

        SJctrComboBoxDataModel comboCp = new SJctrComboBoxDataModel();
        comboCp.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                setFinishChangeCheck(true);
            }
        });
        addDataObjectModel(KEY_COPYPACE_COMBO, comboCp);

        // KEY_FOOTER is inherited. This footer model holds the Finish button that
        // setFinishChangeCheck reaches.
        addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
    }

    /**
     * @brief 初期表示データ取得リクエストをセット
     * @return 取得リクエスト
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // スーパークラスメソッドを呼び出し
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // SJmoLocalReplicationPairVolInfoMgr:全ペアボリューム情報
        SJmoGetKind_IF kind1 = new SJmoGetLocalReplicationPairVolInfoMgr();
        // Each of the eight requests passes a null range and an empty filter list, so this page
        // adds no restriction to what is fetched.
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        set.add(new SJctrGetDirectWrapper(direct1));

        // SJmoPoolNameInfo:プール情報
        SJmoGetKind_IF kind2 = new SJmoGetPoolNameInfo();
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        set.add(new SJctrGetDirectWrapper(direct2));

        // SJmoLdevDetail:ボリューム詳細情報
        SJmoGetKind_IF kind3 = new SJmoGetLdevDetail();
        SJmoGetRange_IF range3 = null;
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
        set.add(new SJctrGetDirectWrapper(direct3));

        // SJmoLdevNicknameInfo:ボリュームニックネーム情報
        SJmoGetKind_IF kind4 = new SJmoGetLdevNicknameInfo();
        SJmoGetRange_IF range4 = null;
        ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
        set.add(new SJctrGetDirectWrapper(direct4));

        // SJmoClprInfo:CLPR情報
        SJmoGetKind_IF kind5 = new SJmoGetClprInfo();
        SJmoGetRange_IF range5 = null;
        ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
        set.add(new SJctrGetDirectWrapper(direct5));

        // SJmoLdevLuseInfo:LUSEボリューム情報
        SJmoGetKind_IF kind6 = new SJmoGetLdevLuseInfo();
        SJmoGetRange_IF range6 = null;
        ArrayList<SJmoSearchTerm_IF> filterList6 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct6 = new SJmoGetDirect(kind6, range6, filterList6);
        set.add(new SJctrGetDirectWrapper(direct6));

        // SJmoPoolDetail:プール詳細情報
        SJmoGetKind_IF kind7 = new SJmoGetPoolDetail();
        SJmoGetRange_IF range7 = null;
        ArrayList<SJmoSearchTerm_IF> filterList7 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct7 = new SJmoGetDirect(kind7, range7, filterList7);
        set.add(new SJctrGetDirectWrapper(direct7));

        // SJmoSnapshotSetInfoMgr:スナップショット設定情報
        SJmoGetKind_IF kind8 = new SJmoGetSnapshotSetInfoMgr();
        SJmoGetRange_IF range8 = null;
        ArrayList<SJmoSearchTerm_IF> filterList8 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct8 = new SJmoGetDirect(kind8, range8, filterList8);
        set.add(new SJctrGetDirectWrapper(direct8));

        // The returned set holds the superclass requests plus the eight added here.
        return set;
    }

    /**
     * Does nothing if the footer model or its Finish button is absent.
     */
    private void setFinishChangeCheck(boolean changeCheckFlg) {
        SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel(KEY_FOOTER);
        if (null != footer) {
            SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
            if (null != finishButton) {
                finishButton.setChangeCheck(changeCheckFlg);
            }
        }
    }

    @Override
    public boolean checkStartData() {
        // The selection is only null- and size-checked here. Its elements are cast to pair info
        // later, in checkConstructData.
        List<?> viewDataList = (List<?>) getProxy().getCache("KEY_SELECTED_SVOL");
        if (null == viewDataList || 0 == viewDataList.size()) {
            logUty.putlog("checkStartData", "Inherited list data is null or empty.");
            throw new SJctrError(209, 22, 107001).createException();
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean checkConstructData() {
        try {
            SJmoLocalReplicationPairVolInfoMgr allPairInfo = SJctrReplicationUtility
                    .getSJmoLocalReplicationPairVolInfoMgr(this);
            List<SJmoLocalReplicationPairVolInfo> viewData = (List<SJmoLocalReplicationPairVolInfo>) getProxy()
                    .getCache("KEY_SELECTED_SVOL");

            SJctrReplicationUtility.chkCacheLReplicaDetailData(this);

            // The rest of the method uses this result instead of the raw cached selection.
            List<SJmoLocalReplicationPairVolInfo> pairExist = checkPairExisting(viewData, allPairInfo);

            // checkCopyType rejects empty and mixed selections. That lets checkEndData and
            // convResyncType read the copy type from row 0 alone.
            int copytype = checkCopyType(pairExist);

            List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
            // -1 means the FICON check was not run. Only copy type 0 computes it, so copy type 1
            // never reaches the migration-only combo branch.
            int checkSimfPair = -1;
            if (copytype == 0) {
                checkSimfPair = SJctrReplicationUtility.checkSimfPairMixFiconAndNormal(pairExist, ldevDetailList);
            }

            SJctrReplicationUtility.checkPpLicenseForLocalPairVolList(getOwner(), copytype);

            checkPairAbleResync(pairExist, allPairInfo, copytype);

            checkPairStatus(pairExist, allPairInfo, copytype, checkSimfPair);

            // Which directions / quick resync the whole selection allows.
            int resyncResult = checkResyncAbility(pairExist, allPairInfo, ldevDetailList, copytype);

            // The list is sorted before it goes into the table, so row 0, which later decides the
            // copy type, is the first pair in comparator order.
            Collections.sort(pairExist, new SJctrLocalPairInfoComparator());

            SJctrResyncPairsTableModel table = (SJctrResyncPairsTableModel) getDataObjectModel(KEY_TABLE);
            table.setBasicDataList(pairExist);

            SJctrComboBoxDataModel comboResync = (SJctrComboBoxDataModel) getDataObjectModel(KEY_RESYNCTYPE_COMBO);
            // Items are cleared before the rebuild so that a repeated call does not append onto
            // entries from an earlier one.
            comboResync.removeAllItems();
            createResyncTypeComboBox(comboResync, copytype, checkSimfPair, resyncResult);

            SJctrComboBoxDataModel comboCp = (SJctrComboBoxDataModel) getDataObjectModel(KEY_COPYPACE_COMBO);
            comboCp.removeAllItems();
            // Only the first pair's clone flag is consulted. It matters only for copy type 3.
            createCopyPaceComboBox(comboCp, copytype, pairExist.get(0).isBClone());
        } catch (SJcException e) {
            // Only SJcException is converted here, with code 107002. SJctrError exceptions raised
            // by the checks pass through unchanged.
            throw SJctrReplicationUtility.convLocalReplicationLogicErrorException(e, 107002);
        }
        return true;
    }

    /**
     * Returns the bit set of {@code checkLocalPairVolStatusResync} (1: reverse not possible,
     * 2: quick resync not possible). The TI variant passes the tree selection along.
     */
    protected int checkResyncAbility(List<SJmoLocalReplicationPairVolInfo> pairExist,
            SJmoLocalReplicationPairVolInfoMgr allPairInfo, List<SJmoLdevDetail> ldevDetailList, int copytype) {
        // The default delegates directly. A subclass may override it to supply a different bit
        // set.
        return SJctrReplicationUtility.checkLocalPairVolStatusResync(pairExist, allPairInfo, ldevDetailList, copytype);
    }

    /** Selected pairs that still exist; the TI variant takes the selection as is. */
    protected List<SJmoLocalReplicationPairVolInfo> checkPairExisting(List<SJmoLocalReplicationPairVolInfo> viewData,
            SJmoLocalReplicationPairVolInfoMgr allPairInfo) throws SJcException {
        // The base version resolves the selection against all pairs through the utility.
        return SJctrReplicationUtility.checkAndGetExistPairVolInfo(viewData, allPairInfo);
    }

    /** Extra check that the selection can be resynchronized (TI variant only). */
    protected void checkPairAbleResync(List<SJmoLocalReplicationPairVolInfo> pairExist,
            SJmoLocalReplicationPairVolInfoMgr allPairInfo, int copytype) {
    }

    /** Status check of the selected pairs and their related pairs. */
    protected void checkPairStatus(List<SJmoLocalReplicationPairVolInfo> pairExist,
            SJmoLocalReplicationPairVolInfoMgr allPairVolInfo, int copytype, int checkSimfPair) {
        // A null argument here aborts with the same error code that the combo builders use.
        if ((null == pairExist) || (null == allPairVolInfo)) {
            logUty.putlog("checkPairStatus", "Pair info is null.");
            throw new SJctrError(209, 22, 107002).createException();
        }
        // When every pair is FICON data migration, the FICON pass table replaces the normal one.
        // Any other checkSimfPair value, including the -1 sentinel, uses the normal table.
        int[][] pass = (SIMF_ALL_FICON_DM == checkSimfPair)
                ? SJctrReplicationDataMacro.RESYNC_FICON_PAIR_STATUS_PASS
                : SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS;
        SJctrReplicationUtility.checkLocalPairVolStatus(pairExist, allPairVolInfo, pass, copytype);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean checkEndData() {
        try {
            // Builds the single confirm object that the Finish step reads from the cache keyed by
            // its class.
            SJctrResyncPairsConfirmData confirmData = new SJctrResyncPairsConfirmData();

            String strResync = ((SJctrComboBoxDataModel) getDataObjectModel(KEY_RESYNCTYPE_COMBO)).getSelection();
            String strCopyPace = ((SJctrComboBoxDataModel) getDataObjectModel(KEY_COPYPACE_COMBO)).getSelection();

            SJctrResyncPairsTableModel table = (SJctrResyncPairsTableModel) getDataObjectModel(KEY_TABLE);
            List<SJmoLocalReplicationPairVolInfo> selectedList = (List<SJmoLocalReplicationPairVolInfo>) (List<?>) table
                    .getAllRowData();
            // The copy type is recomputed from the first row rather than remembered from
            // checkConstructData. This is consistent only because mixed selections were rejected
            // there.
            int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVol(selectedList.get(0));

            // Each row receives the same pace code that the confirm object carries. For copy type
            // 2, the BAR entry converts to -1.
            short copypace = convCopyPace(strCopyPace, copytype);
            for (SJmoLocalReplicationPairVolInfo rowInfo : selectedList) {
                rowInfo.setSCopyPace(copypace);
            }
            confirmData.setCopytype((short) copytype);
            confirmData.setCopypace(copypace);
            // The one-argument overload reads the table's first row again to choose the code set.
            confirmData.setResynctype(convResyncType(strResync));
            confirmData.setPairsInfo(selectedList);
            confirmData.setNeedData(this);

            List<SJctrResyncPairsConfirmData> confirmDataList = new ArrayList<SJctrResyncPairsConfirmData>(1);
            confirmDataList.add(confirmData);
            // The single confirm object is wrapped in a one-element list and cached under the
            // confirm data class.
            putCache(SJctrResyncPairsConfirmData.class, confirmDataList);

            // Clears the flag that the combo listeners set, because the current selections are now
            // cached.
            setFinishChangeCheck(false);
        } catch (SJcException e) {
            // End-step errors use a different conversion helper and code 107003.
            throw SJctrReplicationUtility.convLReplicaLogicalErr(e, 107003);
        }
        return true;
    }

    private void createResyncTypeComboBox(SJctrComboBoxDataModel comboObj, int copytype, int checkSimfPair,
            int resyncResult) {
        if (null == comboObj) {
            logUty.putlog("createResyncTypeComboBox", "ComboBox object is null.");
            throw new SJctrError(209, 22, 107002).createException();
        }
        // Example: resyncResult 2 gives reverseOk true and quickOk false. Copy types 0 or 1 then
        // show only the two normal directions.
        boolean reverseOk = (resyncResult & RESULT_REVERSE_NG) == 0;
        boolean quickOk = (resyncResult & RESULT_QUICK_NG) == 0;
        if ((0 == copytype) || (1 == copytype)) {
            // For all-FICON migration selections, the migration entry is the only choice.
            // convResyncType maps it to -1.
            if (SIMF_ALL_FICON_DM == checkSimfPair) {
                addGuidanceItem(comboObj, "MIGRATION_PRIMARY_SECONDARY");
                comboObj.setSelection("MIGRATION_PRIMARY_SECONDARY");
            } else {
                addGuidanceItem(comboObj, "NORMAL_COPY_PR_SC");
                if (quickOk) {
                    addGuidanceItem(comboObj, "QUICK_RESYNC_PR_SC");
                }
                if (reverseOk) {
                    addGuidanceItem(comboObj, "NORMAL_COPY_SC_PR");
                    // A reverse quick entry needs both bits clear. With a result of 0, the order
                    // is normal P>S, quick P>S, normal S>P, quick S>P.
                    if (quickOk) {
                        addGuidanceItem(comboObj, "QUICK_RESYNC_SC_PR");
                    }
                }
                // Normal primary-to-secondary is always preselected, since it is the only entry
                // never filtered out.
                comboObj.setSelection("NORMAL_COPY_PR_SC");
            }
            comboObj.setEnable(true);
        } else if ((2 == copytype) || (3 == copytype)) {
            // Snapshot copy types never offer quick resync. The reverse bit alone decides whether
            // the restore entry (code 4) appears.
            addGuidanceItem(comboObj, "NORMAL_COPY_PR_SC");
            if (reverseOk) {
                addGuidanceItem(comboObj, "NORMAL_COPY_SC_PR");
            }
            comboObj.setSelection("NORMAL_COPY_PR_SC");
            comboObj.setEnable(true);
        } else {
            logUty.putlog("createResyncTypeComboBox", "Copy Type is invalid.");
            throw new SJctrError(209, 22, 107002).createException();
        }
    }

    private void addGuidanceItem(SJctrComboBoxDataModel comboObj, String key) {
        // The key is the item value and the localized guidance text is its label. The converters
        // compare selections against these keys.
        comboObj.addItem(key, getComUtility().getGuidance(key));
    }

    private void createCopyPaceComboBox(SJctrComboBoxDataModel comboObj, int copytype, boolean cloneFlg) {
        if (null == comboObj) {
            logUty.putlog("createCopyPaceComboBox", "ComboBox object is null.");
            throw new SJctrError(209, 22, 107002).createException();
        }
        // Copy type 3 with the clone flag gets the same three paces as types 0 and 1, with medium
        // preselected. Type 2, or type 3 without clone, falls to the next branch.
        if ((0 == copytype) || (1 == copytype) || ((3 == copytype) && cloneFlg)) {
            addGuidanceItem(comboObj, "FASTER_CP");
            addGuidanceItem(comboObj, "MEDIUM_CP");
            addGuidanceItem(comboObj, "LOWER_CP");
            comboObj.setSelection("MEDIUM_CP");
            comboObj.setEnable(true);
        } else if ((2 == copytype) || (3 == copytype)) {
            // The single disabled BAR entry is converted by convCopyPace as follows: type 3 falls
            // into the else branch and gives 0, while type 2 matches no branch and gives -1.
            addGuidanceItem(comboObj, "BAR");
            comboObj.setSelection("BAR");
            comboObj.setEnable(false);
        } else {
            logUty.putlog("createCopyPaceComboBox", "Copy Type is invalid.");
            throw new SJctrError(209, 22, 107002).createException();
        }
    }

    /** Maps a resync combo key to the code the apply step sends. */
    static short convResyncType(String key, int copytype) {
        // A null key returns -1, the same as the migration key.
        if (null == key) {
            return -1;
        }
        if ((2 == copytype) || (3 == copytype)) {
            if ("NORMAL_COPY_PR_SC".equals(key)) {
                return 3;
            } else if ("NORMAL_COPY_SC_PR".equals(key)) {
                return 4;
            }
            return -1;
        }
        if ("NORMAL_COPY_PR_SC".equals(key)) {
            return 0;
        } else if ("NORMAL_COPY_SC_PR".equals(key)) {
            return 1;
        } else if ("QUICK_RESYNC_PR_SC".equals(key)) {
            return 64;
        } else if ("QUICK_RESYNC_SC_PR".equals(key)) {
            return 129;
        }
        // MIGRATION_PRIMARY_SECONDARY and unknown keys
        return -1;
    }

    private short convResyncType(String key) {
        SJctrResyncPairsTableModel table = (SJctrResyncPairsTableModel) getDataObjectModel(KEY_TABLE);
        List<?> rows = table.getAllRowData();
        // The first row's type stands for the whole table, relying on the mix check done at
        // construct time.
        int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVol((SJmoLocalReplicationPairVolInfo) rows.get(0));
        return convResyncType(key, copytype);
    }

    /** Same pace codes as the split wizard: SI 0 medium / 1 lower / 2 faster; clone 1/2/3. */
    static short convCopyPace(String strcopypace, int copytype) {
        short rtncopy = -1;
        if (null != strcopypace) {
            if ((0 == copytype) || (1 == copytype)) {
                if (strcopypace.equals("MEDIUM_CP")) {
                    rtncopy = 0;
                } else if (strcopypace.equals("LOWER_CP")) {
                    rtncopy = 1;
                } else if (strcopypace.equals("FASTER_CP")) {
                    rtncopy = 2;
                }
            } else if (copytype == 3) {
                if (strcopypace.equals("LOWER_CP")) {
                    rtncopy = 1;
                } else if (strcopypace.equals("MEDIUM_CP")) {
                    rtncopy = 2;
                } else if (strcopypace.equals("FASTER_CP")) {
                    rtncopy = 3;
                } else {
                    // Any unrecognized key under copy type 3, such as BAR, yields 0 rather than
                    // -1.
                    rtncopy = 0;
                }
            }
        }
        return rtncopy;
    }

    /**
     * Empty input and a mixed selection fail with different error codes, 107002 and 106114, so the
     * two cases can be told apart.
     */
    private int checkCopyType(List<SJmoLocalReplicationPairVolInfo> pairExist) {
        if (null == pairExist || pairExist.isEmpty()) {
            logUty.putlog("checkCopyType", "Pair info is null.");
            throw new SJctrError(209, 22, 107002).createException();
        }
        int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(pairExist);
        if (-1 == copytype) {
            logUty.putlog("checkCopyType", "Selected pair is mix.");
            throw new SJctrError(209, 22, 106114).createException();
        }
        return copytype;
    }
}
