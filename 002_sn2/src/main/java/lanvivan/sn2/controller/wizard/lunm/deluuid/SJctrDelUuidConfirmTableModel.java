/*
 * Table model for the UUID deletion confirmation screen that takes its rows from the wizard's
 * cached confirmation data instead of fetching them. Every data path reads only the first
 * SJctrDelUuidConfirmData in the cache. setModelData feeds its lists in as basic data,
 * getBasicDataList returns its LDEV details as rows, and makeDataObject stores the summed capacity
 * under KEY_TOTAL_CAPACITY before calling the parent. A missing or empty cache yields no rows and
 * a zero total.
 */
package lanvivan.sn2.controller.wizard.lunm.deluuid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevCapacityLUSEColumnFromLdevDetailLUSEInfo;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrUuidColumnFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;

/**
 * UUID解除確認テーブルモデル
 *
 */
public class SJctrDelUuidConfirmTableModel extends SJctrTableDataModel {
    /** LDEV-ID */
    public static final String KEY_LDEVID =
        "COM_COL_LDEVID";
    /** LDEV名 */
    public static final String KEY_LDEVNAME =
        "COM_COL_LDEVNAME";
    /** UUID */
    public static final String KEY_UUID =
        "COM_COL_UUID";
    /** エミュレーション・タイプ */
    public static final String KEY_EMUTYPE =
        "COM_COL_EMUTYPE";
    /** 容量 */
    public static final String KEY_LDEVCAP =
        "COM_COL_LDEVCAP";

    /** 総容量 */
    public static final String KEY_TOTAL_CAPACITY =
        "COM_TOTAL_CAPACITY";

    public SJctrDelUuidConfirmTableModel() {
        super(false);
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        // The class argument is ignored, so every call returns the same LDEV detail rows.
        List<?> confirmDataList = getDataController().getProxy()
        .getCache(SJctrDelUuidConfirmData.class);

        // A missing or empty cache, or a null or empty LDEV list below, yields a new empty list
        // rather than null.
        if (confirmDataList == null ||
                confirmDataList.size() == 0) {
            // wizardデータが無い場合は空で返す
            return new ArrayList<Object>();
        }

        SJctrDelUuidConfirmData delUuidConfirmData =
            (SJctrDelUuidConfirmData)confirmDataList.get(0);

        List<SJctrLdevDetailLUSEInfo> ldevDetailList =
            delUuidConfirmData.getLdevDetailList();
        //	LDEV情報リストの取得
        if (ldevDetailList == null || ldevDetailList.size() == 0) {
            return new ArrayList<Object>();
        }
        // Rows are copied into a fresh list, so callers never hold the confirmation data's own
        // list.
        List<Object> retList = new ArrayList<Object>();
        retList.addAll(ldevDetailList);

        return retList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void makeDataObject() {
        String totalCap = makeTotalCapacity();
        // The total is recomputed from the cache on each call and stored before
        // super.makeDataObject() runs.
        getManageData().setData(KEY_TOTAL_CAPACITY, totalCap);
        //  親クラスの処理を呼び出す
        super.makeDataObject();
    }

    /**
     * 総容量の算出
     *
     * @return 総容量の表示文字列
     */
    private String makeTotalCapacity() {
        long totalCap = 0;
        // As in getBasicDataList, a missing cache entry or a null LDEV list gives a zero total.
        List<?> confirmDataList = getDataController().getProxy()
        .getCache(SJctrDelUuidConfirmData.class);
        if (confirmDataList == null || confirmDataList.size() == 0) {
            return getComUtility().getCapacityUtility().toUnitString(totalCap);
        }
        SJctrDelUuidConfirmData delUuidConfirmData =
            (SJctrDelUuidConfirmData)confirmDataList.get(0);
        List<SJctrLdevDetailLUSEInfo> ldevDetailList =
            delUuidConfirmData.getLdevDetailList();
        // A null LDEV list is replaced by an empty one, so the loop sums nothing and the total
        // stays 0.
        if (ldevDetailList == null) {
            ldevDetailList = new ArrayList<SJctrLdevDetailLUSEInfo>();
        }

        for (SJctrLdevDetailLUSEInfo ldevDetail:ldevDetailList) {
            // Sizes are summed as a long. For example, two LDEVs of 100 and 250 give 350, which
            // toUnitString turns into the display string.
            totalCap += ldevDetail.getLTotalLBASize();
        }

        SJctrCapacityUtility capUtil = getComUtility().getCapacityUtility();
        String result = capUtil.toUnitString(totalCap);

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {
        // No filter terms are used, because the rows come from the cached wizard data.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        SJmoGetRange_IF ret = null;
        return ret;
    }

    @Override
    protected void initTable() {
        // Columns appear in the order added: LDEV ID, LDEV name, UUID, emulation type, then
        // capacity.
        addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_LDEVID));
        addColumn(new SJctrLdevNameFromLdevDetailColumn(KEY_LDEVNAME));
        addColumn(new SJctrUuidColumnFromLdevDetail(KEY_UUID));
        // LDEVのエミュレーションを参照する
        SJctrEmulationTypeFromLdevDetailColumn emuType
            = new SJctrEmulationTypeFromLdevDetailColumn(KEY_EMUTYPE);
        // When isHM() is true, the emulation column is still added but is marked as not supported.
        if (SJctrDataController.isHM()) {
            emuType.setSupportColumn(false);
        }
        addColumn(emuType);
        addColumn(new SJctrLdevCapacityLUSEColumnFromLdevDetailLUSEInfo(KEY_LDEVCAP));
    }

    /**
     * {@inheritDoc}
     * WIZARDデータをセットする様に上書き
     */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // The models passed in are ignored. The parent receives an empty map, and the basic data
        // is then filled from the cache instead.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);

        List<?> confirmDataList = getDataController().getProxy()
        .getCache(SJctrDelUuidConfirmData.class);
        if (confirmDataList == null ||
                confirmDataList.size() == 0) {
            // Without confirmation data, only the empty map is set and a log line is written.
            getLogUty().putlog("setModelData", "confirmData not found");
            return ;
        }
        SJctrDelUuidConfirmData confirmData =
            (SJctrDelUuidConfirmData)confirmDataList.get(0);

        //	wizardデータのset
        setBasicData(SJctrLdevDetailLUSEInfo.class, confirmData.getLdevDetailList());
        // The UUID list is never null, because its setter ignores null, but the LDEV detail and
        // nickname lists may be null.
        setBasicData(SJmoLdevUuidInfo.class, confirmData.getLdevUuidInfoList());
        // Nickname data is registered under the SJmoGetLdevNicknameInfo kind class, not under a
        // data class as the other two lists are.
        setBasicData(SJmoGetLdevNicknameInfo.class,confirmData.getLdevNickInfoList());
    }

}
