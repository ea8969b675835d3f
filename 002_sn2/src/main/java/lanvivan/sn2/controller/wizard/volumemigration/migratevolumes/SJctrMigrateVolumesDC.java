package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Input page of the "Migrate Volumes" wizard.
 * <p>
 * The page lists the source volumes handed over by the caller (cache {@code KEY_SELECT_LDEV_INDEX};
 * when that list is empty every LDEV the user may operate is a possible source), a provisioning
 * type combo box, and the target volumes that fit the sources (same emulation type and same
 * size, not a source themselves, inside the user's resource groups) filtered by the chosen
 * provisioning type. The rows chosen in the source table are paired, in order, with the rows
 * chosen in the target table; {@link #createConfirmData()} turns those pairs into the data the
 * confirm page and {@link SJctrMigrateVolumesAC} use.
 * <p>
 * The candidate list and the pool information are also put in the cache {@code KEY_TARGET_VOLUMES}
 * (one {@link SJctrAvailableTargetVolsData}), which the capacity columns of the target table read.
 */
public class SJctrMigrateVolumesDC extends SJctrWizardDataController {

    /** Messages sent by the page's models. */
    public enum NOTIFY_MIGRATE_VOLUME implements SJctrNotifyState {
        /** The provisioning type combo box changed. */
        CHANGE_PROVISION,
        ;
    }

    /** Screen ID (the confirm page is 17871123). */
    private static final int DISP_ID = 17871122;

    public static final String KEY_SOURCE_TABLE = "COM_SOURCE_TABLE";
    public static final String KEY_PROVISION = "COM_PROVISIONING_TYPE";
    public static final String KEY_TARGET_TABLE = "COM_TARGET_TABLE";
    public static final String KEY_FOOTER = "COM_FOOTER";

    /** Cache key of the {@link SJctrAvailableTargetVolsData} read by the capacity columns. */
    public static final String KEY_TARGET_VOLUMES = "KEY_TARGET_VOLUMES";
    /** Cache key of the source LDEV indexes passed by the caller. */
    public static final String KEY_SELECT_LDEV_INDEX = "KEY_SELECT_LDEV_INDEX";

    /** All possible targets, before the provisioning type filter. */
    private List<SJmoLdevDetail> candidateList = new ArrayList<SJmoLdevDetail>();

    public SJctrMigrateVolumesDC() {
        super(DISP_ID);
        initDataModel();
        initListener();
    }

    @Override
    public String getDispName() {
        return getComUtility().getGuidance("MIGRATE_VOL");
    }

    private void initDataModel() {
        // Both tables use the same model class. Source and target rows are therefore the same
        // SJmoLdevDetail type that pairUp expects.
        SJctrTargetVolumesTableModel sourceTable = new SJctrTargetVolumesTableModel();
        addDataObjectModel(KEY_SOURCE_TABLE, sourceTable);
        addDataObjectModel(KEY_PROVISION, new SJctrProvisioningTypeDataModel());
        addDataObjectModel(KEY_TARGET_TABLE, new SJctrTargetVolumesTableModel());
        addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
    }

    private void initListener() {
        addMessageEventListener(NOTIFY_MIGRATE_VOLUME.CHANGE_PROVISION, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // A combo box change only re-filters candidateList. Model data is not read again.
                refreshTargetTable();
            }
        });
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        // The delete-plan kind list covers everything the confirm data needs except local
        // replication, which is added after the loop.
        for (SJmoGetKind_IF kind : SJctrVolumeMigrationMacro.getDelMigPlansModelKindList) {
            set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
        }
        addDirect(set, SJctrVolumeMigrationMacro.KEY_CLASS_LOCAL_REPLICATION_INFO);
        addDirect(set, SJctrVolumeMigrationMacro.KEY_CLASS_RSG_GETALLRSG);
        return set;
    }

    private static void addDirect(Set<SJctrGetDirectWrapper> set, Class<?> kindClass) {
        try {
            // The kind class needs a public no-argument constructor. If it fails, only an error is
            // logged and that kind is not requested.
            SJmoGetKind_IF kind = (SJmoGetKind_IF) kindClass.getDeclaredConstructor().newInstance();
            set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
        } catch (ReflectiveOperationException e) {
            SJctrLogUty.error("SJctrMigrateVolumesDC", "addDirect", "cannot create " + kindClass.getName());
        }
    }

    @Override
    public boolean checkStartData() {
        // the wizard opens before its model data is read: check what the caller passes (the selected LDEVs)
        if (getCache(KEY_SELECT_LDEV_INDEX) == null) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "selected LDEV list null");
            throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean checkConstructData() {
        List<SJmoLdevDetail> allLdevs = (List<SJmoLdevDetail>) getCache(SJctrVolumeMigrationMacro.KEY_CLASS_LDEV_DETAIL);
        if (allLdevs == null) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "LDEV detail list null");
            throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
        }
        // Null means no resource group information. In that case no LDEV is filtered by resource
        // group.
        List<SJmoLdevIndex> available = getAvailableLdevs();

        List<SJmoLdevDetail> sources = selectSources(allLdevs, (List<?>) getCache(KEY_SELECT_LDEV_INDEX), available);
        ((SJctrTargetVolumesTableModel) getDataObjectModel(KEY_SOURCE_TABLE)).setBasicDataList(sources);
        // 容量列の単位: 表の単位メニューを使う(ウィザードの単位が項目にあればそれ、なければGB)
        for (String key : new String[] { KEY_SOURCE_TABLE, KEY_TARGET_TABLE }) {
            SJctrTargetVolumesTableModel table = (SJctrTargetVolumesTableModel) getDataObjectModel(key);
            table.setCapacityFlg(true);
            table.setOpenVolumeFlg(true);
            table.setDefaultUnitSelect(getUnitSelect());
        }

        // This must run after the sources are chosen, because sources are excluded from the
        // candidates.
        candidateList = selectCandidates(allLdevs, sources, available);

        List<SJmoPoolDetail> pools = new ArrayList<SJmoPoolDetail>();
        // Elements that are not SJmoPoolDetail are skipped, and a missing pool cache gives an
        // empty pool list.
        List<?> poolCache = getCache(SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL);
        if (poolCache != null) {
            for (Object o : poolCache) {
                if (o instanceof SJmoPoolDetail) {
                    pools.add((SJmoPoolDetail) o);
                }
            }
        }
        // SJctrAvailableTargetVolsData expects pools in their natural order.
        Collections.sort(pools);
        List<SJctrAvailableTargetVolsData> targetData = new ArrayList<SJctrAvailableTargetVolsData>(1);
        targetData.add(new SJctrAvailableTargetVolsData(candidateList, pools));
        // The cache holds a one-element list, which the target table's capacity columns read.
        putCache(KEY_TARGET_VOLUMES, targetData);

        // Provisioning types of the candidates, in the usual order, without duplicates.
        List<SJctrVMProvTypeStringWrapper> types = new ArrayList<SJctrVMProvTypeStringWrapper>();
        List<String> seen = new ArrayList<String>();
        for (SJmoLdevDetail ldev : candidateList) {
            SJctrVMProvTypeStringWrapper w = new SJctrVMProvTypeStringWrapper(ldev, getComUtility());
            // Duplicates are found by display string. The first candidate of each type stands for
            // that type.
            if (!seen.contains(w.getStrKey())) {
                seen.add(w.getStrKey());
                types.add(w);
            }
        }
        Collections.sort(types, new SJctrVMProvTypeComparator());
        ArrayList<String> labels = new ArrayList<String>();
        for (SJctrVMProvTypeStringWrapper w : types) {
            labels.add(w.getStrKey());
        }
        SJctrProvisioningTypeDataModel provModel = (SJctrProvisioningTypeDataModel) getDataObjectModel(KEY_PROVISION);
        provModel.refComboBox(labels);
        // Labels are empty only when there are no candidates. In that case nothing is selected and
        // the target table stays empty.
        if (!labels.isEmpty()) {
            provModel.setSelectedIndex(0);
        }
        refreshTargetTable();
        return true;
    }

    @SuppressWarnings("unchecked")
    private List<SJmoLdevIndex> getAvailableLdevs() {
        List<SJmoRSGgetAllRsgs> rsgList = (List<SJmoRSGgetAllRsgs>) getCache(SJctrVolumeMigrationMacro.KEY_RSG_INFO);
        // Only the first entry is used. A missing list, an empty list or a null first entry all
        // return null, which callers treat as no filter.
        if (rsgList == null || rsgList.isEmpty() || rsgList.get(0) == null) {
            return null;
        }
        SJctrResourceGroupUtility rsgUtil = SJctrVolumeMigrationUtility.makeRsgUtil(this, rsgList.get(0));
        List<SJmoLdevIndex> list = SJctrVolumeMigrationUtility.getAvailableRsgLdevList(rsgUtil);
        // KEY_AVAILABLE_RESOURCE_LDEV is set only when resource group information exists.
        putCache("KEY_AVAILABLE_RESOURCE_LDEV", list);
        return list;
    }

    /**
     * Source volumes: the LDEVs named by the caller, or every LDEV the user may operate when the
     * caller named none. Without resource group information no LDEV is filtered out.
     */
    static List<SJmoLdevDetail> selectSources(List<SJmoLdevDetail> allLdevs, List<?> selected,
            List<SJmoLdevIndex> available) {
        List<SJmoLdevDetail> ret = new ArrayList<SJmoLdevDetail>();
        if (allLdevs == null) {
            return ret;
        }
        for (SJmoLdevDetail ldev : allLdevs) {
            // The resource group check comes first, so a selected LDEV outside the user's groups
            // is never a source.
            if (available != null && !SJctrVolumeMigrationUtility.chkLdevRsgGrp(ldev, available)) {
                continue;
            }
            // If selected is non-empty but none of its indexes match, there are no sources.
            if (selected == null || selected.isEmpty() || containsIndex(selected, ldev.getIndex())) {
                ret.add(ldev);
            }
        }
        return ret;
    }

    /**
     * Possible targets: not a source, inside the user's resource groups, and of the same emulation
     * type and size as at least one source.
     */
    static List<SJmoLdevDetail> selectCandidates(List<SJmoLdevDetail> allLdevs, List<SJmoLdevDetail> sources,
            List<SJmoLdevIndex> available) {
        List<SJmoLdevDetail> ret = new ArrayList<SJmoLdevDetail>();
        if (allLdevs == null) {
            return ret;
        }
        for (SJmoLdevDetail ldev : allLdevs) {
            // This relies on SJmoLdevDetail being an SJmoLdevIndex, as the casts in pairUp do.
            // Otherwise containsIndex would match nothing.
            if (containsIndex(sources, ldev.getIndex())) {
                continue;
            }
            if (available != null && !SJctrVolumeMigrationUtility.chkLdevRsgGrp(ldev, available)) {
                continue;
            }
            // With no sources there are no candidates.
            for (SJmoLdevDetail src : sources) {
                if (fits(src, ldev)) {
                    ret.add(ldev);
                    break;
                }
            }
        }
        return ret;
    }

    /** A target fits a source when emulation type and size are equal. */
    static boolean fits(SJmoLdevDetail src, SJmoLdevDetail target) {
        // The match is exact. A source is fitted only by targets of the same emulation type and
        // exactly the same LDEV size.
        return src.getIEmulationType() == target.getIEmulationType() && src.getLLDEVSize() == target.getLLDEVSize();
    }

    private static boolean containsIndex(List<?> list, int index) {
        if (list == null) {
            return false;
        }
        for (Object o : list) {
            // Elements that are not SJmoLdevIndex are ignored, and matching is by index number
            // only.
            if (o instanceof SJmoLdevIndex && ((SJmoLdevIndex) o).getIndex() == index) {
                return true;
            }
        }
        return false;
    }

    /** Shows the candidates of the chosen provisioning type. */
    private void refreshTargetTable() {
        SJctrProvisioningTypeDataModel provModel = (SJctrProvisioningTypeDataModel) getDataObjectModel(KEY_PROVISION);
        String type = provModel.getSelection();
        List<SJmoLdevDetail> shown = new ArrayList<SJmoLdevDetail>();
        for (SJmoLdevDetail ldev : candidateList) {
            // A null selection shows every candidate. Otherwise the utility's display string must
            // equal the combo label from getStrKey, or nothing matches.
            if (type == null || type.equals(SJctrVolumeMigrationUtility.getProvisoningTypeDispString(ldev, getComUtility()))) {
                shown.add(ldev);
            }
        }
        SJctrTargetVolumesTableModel targetTable = (SJctrTargetVolumesTableModel) getDataObjectModel(KEY_TARGET_TABLE);
        targetTable.setBasicDataList(shown);
        // 画面の構築中は、モデルデータを表に渡した後の makeDataModel が行を作る
        if (isConstruct()) {
            targetTable.makeDataModel();
        }
    }

    /** BACK from the confirm page (the only move onto this first page) keeps the chosen sources and targets. */
    @Override
    public void moveInit() {
    }

    @Override
    public boolean checkEndData() {
        // There are no pairs when either table has no selection or no selected pair fits. That
        // gives 207001, while a count over the allowed limit gives 207002.
        List<SJctrVMBasicData> pairs = makePairs();
        if (pairs.isEmpty()) {
            throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207001);
        }
        if (!SJctrVolumeMigrationUtility.chkMigrationSetNum(pairs.size())) {
            throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207002);
        }
        // the confirm data goes to the cache here, as the other wizards' pages do: putting it rolls the wizard
        // back, so a confirm screen of an earlier FINISH leaves before the sub wizard looks the confirm screen up
        List<SJctrMigrateVolumesConfirmData> confirmDataList = new ArrayList<SJctrMigrateVolumesConfirmData>();
        // createConfirmData pairs the current selection again, so it yields the same pairs as
        // checked above.
        confirmDataList.add(createConfirmData());
        // The confirm page reads this key in checkStartData and getConfirmWithStatus.
        putCache("KEY_MIGVOL_CONFIRMDATA", confirmDataList);
        return true;
    }

    /**
     * Pairs the chosen sources with the chosen targets in table order. Pairs whose target does not
     * fit the source are dropped; a surplus on either side is ignored.
     */
    private List<SJctrVMBasicData> makePairs() {
        List<?> src = ((SJctrTargetVolumesTableModel) getDataObjectModel(KEY_SOURCE_TABLE)).getSelectedRowData();
        List<?> dst = ((SJctrTargetVolumesTableModel) getDataObjectModel(KEY_TARGET_TABLE)).getSelectedRowData();
        return pairUp(src, dst);
    }

    static List<SJctrVMBasicData> pairUp(List<?> src, List<?> dst) {
        List<SJctrVMBasicData> ret = new ArrayList<SJctrVMBasicData>();
        if (src == null || dst == null) {
            return ret;
        }
        // Surplus rows are ignored. With 3 sources and 2 targets, only the first two sources are
        // paired.
        int n = Math.min(src.size(), dst.size());
        for (int i = 0; i < n; i++) {
            Object s = src.get(i);
            Object t = dst.get(i);
            // A pair that does not fit is dropped without shifting the others. Sources A, B with
            // targets X, Y give A-X and B-Y, or only B-Y if A and X do not fit.
            if (s instanceof SJmoLdevDetail && t instanceof SJmoLdevDetail && fits((SJmoLdevDetail) s, (SJmoLdevDetail) t)) {
                ret.add(new SJctrVMBasicData((SJmoLdevIndex) s, (SJmoLdevIndex) t));
            }
        }
        // The result follows SJctrVMBasicData's natural order, not the order the rows were
        // selected in.
        Collections.sort(ret);
        return ret;
    }

    /**
     * Builds the confirm data: the chosen source/target pairs and the model data the confirm
     * table's columns read.
     *
     * @return confirm data
     */
    public SJctrMigrateVolumesConfirmData createConfirmData() {
        SJctrMigrateVolumesConfirmData data = new SJctrMigrateVolumesConfirmData();
        data.setVMBasicData(makePairs());
        // Cache lists are passed as stored. A kind that was never cached is stored as null.
        data.setLdevDetaillist(getCache(SJctrVolumeMigrationMacro.KEY_CLASS_LDEV_DETAIL));
        data.setLdevNicknameInfolist(getCache(SJctrVolumeMigrationMacro.KEY_CLASS_LDEV_NICKNAME));
        data.setHDPRelationlist(getCache(SJctrVolumeMigrationMacro.KEY_CLASS_HDP_RELATION));
        data.setPoolNameInfolist(getCache(SJctrVolumeMigrationMacro.KEY_CLASS_POOLNAME_INFO));
        data.setLocalReplicationPairVolInfolist(getCache(SJctrVolumeMigrationMacro.KEY_CLASS_LOCAL_REPLICATION_INFO));
        data.setPgDetaillist(getCache(SJctrVolumeMigrationMacro.KEY_CLASS_PG_DETAIL_INFO));
        data.setPoolDetaillist(getCache(SJctrVolumeMigrationMacro.KEY_CLASS_POOL_DETAIL));
        data.setClprIndexlist(getCache(SJctrVolumeMigrationMacro.KEY_CLASS_CLPR_INDEX));
        data.setPgScatteredInfoList(getCache(SJctrVolumeMigrationMacro.KEY_CLASS_GET_PG_SCATTERD_INFO));
        return data;
    }
}
