/*
 * Builds a key-value summary of the default CLPR as the user edits it. Each entry compares the
 * base CLPR before editing with the current default CLPR for name and ID, general cache, resident
 * cache, total cache and resident extent limit. initSummary must set both CLPRs before
 * makeDataModel or makeSummary runs. updateSummary swaps in a new default, rebuilds the entries
 * and marks the model dirty.
 */
package lanvivan.sn2.controller.wizard.vpm.createclpr;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * CLPR作成共通
 *
 *
 */
public class SJctrCreateClprSummaryModel extends SJctrSimpleDataModel {

    /**
     * CLPR名&ID
     */
    public static final String KEY_CLPR = "COM_CLPR";
    /**
     * 一般キャッシュ
     */
    public static final String KEY_GENERAL = "COM_GENERAL";
    /**
     * 常駐キャッシュ
     */
    public static final String KEY_RESIDENT = "COM_RESIDENT";
    /**
     * 合計容量
     */
    public static final String KEY_TOTAL_SIZE = "COM_TOTAL_SIZE";
    /**
     * 常駐Limit
     */
    public static final String KEY_NUM_OF_RESIDENT = "COM_NUM_OF_RESIDENT";

    /**
     * The CLPR before editing, whose values are shown as the "before" side of each difference.
     */
    private SJmoClprInfo baseClprinfo = null;
    /**
     * The current default CLPR, whose values are shown as the "after" side of each difference.
     */
    private SJmoClprInfo defaultClprinfo = null;

    public SJctrCreateClprSummaryModel(){
        super();
    }

    @Override
    public void makeDataModel() {
        // The parent is built first, so that getManageData is available when makeSummary writes
        // into it.
        super.makeDataModel();
        makeSummary();
    }

    /**
     * PlaneのCLPRでサマリ初期化
     * @param baseClprinfo PlaneのCLPR
     * @param defaultClprinfo あれば編集済みのデフォルトCLPR、なければPlaneと同じ
     */
    public void initSummary(SJmoClprInfo baseClprinfo,
            SJmoClprInfo defaultClprinfo){
        this.baseClprinfo = baseClprinfo;
        this.defaultClprinfo = defaultClprinfo;
    }

    /**
     * デフォルトCLPRを更新してモデル更新
     * @param defaultClprinfo
     */
    public void updateSummary(SJmoClprInfo defaultClprinfo){
        this.defaultClprinfo = defaultClprinfo;
        // The summary is rebuilt before setDirty, so any listener that reacts to the dirty flag
        // sees the new values.
        makeSummary();
        setDirty();
    }

    public void makeSummary(){
        SJctrCapacityUtility capUtil = getComUtility().getCapacityUtility();

        // The displayed name and ID always come from the base CLPR, not from the edited default.
        String strCLPRName = SJctrVpmUtility.toClprNameIdDisplay(baseClprinfo);

        // The general cache size is the total cache capacity minus the resident (DCR) capacity.
        // For example, a total of 4096 with 1024 resident gives 3072, which is then formatted with
        // the MB unit.
        String strGeneralCasheSize = SJctrVpmUtility.toDiffParamDisplay(
            (baseClprinfo.getICacheCapacity()-baseClprinfo.getIDCRCapacity()),
            (defaultClprinfo.getICacheCapacity()-defaultClprinfo.getIDCRCapacity()),
            capUtil,SJctrCapacityUtility.UNIT.MB);

        String strResidentCasheSize = SJctrVpmUtility.toDiffParamDisplay(
            baseClprinfo.getIDCRCapacity(),
            defaultClprinfo.getIDCRCapacity(),
            capUtil,SJctrCapacityUtility.UNIT.MB);

        int tortalCapa_Bef = baseClprinfo.getICacheCapacity();
        int tortalCapa_Aft = defaultClprinfo.getICacheCapacity();

        String strTotalChaseSize = SJctrVpmUtility.toDiffParamDisplay(
            tortalCapa_Bef, tortalCapa_Aft,
            capUtil,SJctrCapacityUtility.UNIT.MB);

        // The resident extent limit is a count, so it is compared without a capacity utility or
        // unit.
        String strResidentExtNum = SJctrVpmUtility.toDiffParamDisplay(
            baseClprinfo.getIDCRExtentLimit(),
            defaultClprinfo.getIDCRExtentLimit());

        // Writes five entries, one under each public KEY_ constant, into the managed data object.
        SJctrDataObject summaryData = getManageData();
        summaryData.setData(KEY_CLPR, strCLPRName);
        summaryData.setData(KEY_GENERAL, strGeneralCasheSize);
        summaryData.setData(KEY_RESIDENT, strResidentCasheSize);
        summaryData.setData(KEY_TOTAL_SIZE, strTotalChaseSize);
        summaryData.setData(KEY_NUM_OF_RESIDENT, strResidentExtNum);
    }
}
