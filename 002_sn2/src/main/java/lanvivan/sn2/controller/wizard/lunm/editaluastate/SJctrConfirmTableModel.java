/*
 * Builds the confirm page table for editing asymmetric access states from wizard data already
 * cached, not from a new query. initTable defines the columns. The rows are the port/LUN table
 * keys of the SJctrEditALUAStateConfirmData cached under
 * SJctrEditALUAStateDC.KEY_CLASS_CONFIRM_DATA. setTableBasicData registers that object's lookup
 * lists under their kind classes. setModelData ignores the fetched models and loads the cache
 * instead, while SJctrEditALUAStateConfirmDC calls setTableBasicData directly before makeDataModel
 * when it rebuilds the table after apply.
 */
package lanvivan.sn2.controller.wizard.lunm.editaluastate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeColumnFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;

/**
 * LU Path Operation (Edit Asymmetric Access States) - Confirm Page
 */
public class SJctrConfirmTableModel extends SJctrTableDataModel {

    /** Port Number Label */
    public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";

    /** LUN Label */
    public static final String KEY_COL_LUNNUM = "COM_COL_LUNNUM";

    /** LDEV Number Label */
    public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";

    /** LDEV Name Label */
    public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";

    /** Host Group Label */
    public static final String KEY_COL_HGNAME = "COM_COL_HGNAME";

    /** Capacity Label */
    private static final String KEY_COL_APACITY = "COM_COL_LDEVCAP";

    /** Port Attribute Label */
    public static final String KEY_COL_PTATTR = "COM_COL_PTATTR";

    /** ALUA Mode */
    protected static final String KEY_COL_ALUAMODE = "COM_COL_ALUAMODE";

    /** ALUA State */
    protected static final String KEY_COL_ALUASTATE = "COM_COL_ALUASTATE";


    /**
     * コンストラクタ
     *
     */
    public SJctrConfirmTableModel() {

        super(false);

    }

    /**
     * create filter for AC
     *
     * @param kindClass class
     * @return List<SJmoSearchTerm_IF> filter
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {

        // The list is always empty, whatever kindClass is given, because rows come from the cache
        // rather than from a query.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    /**
    * デフォルトのRangeを作成
    * This method is not available on Confirm Page.
    *
    * @param kindClass over write kind class
    * @return SJmoGetRange_IF range
    */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // Returns null for every kind class, so the confirm page supplies no query range.
        return null;
    }

    /**
     * テーブルデータ構成
     *
     */
    @Override
    protected void initTable() {

        // Port Name
        addColumn(new SJctrPortNameColumnFromPortLunTableKey(KEY_COL_PTNAME));
        // Lun
        addColumn(new SJctrLunIdColumnFromPortLunTableKey(KEY_COL_LUNNUM));
        // LDEV ID
        addColumn(new SJctrLdevIdColumnFromPortLunTableKey(KEY_COL_LDEVID));
        // LDEV Name
        addColumn(new SJctrLdevNameColumnFromPortLunTableKey(KEY_COL_LDEVNAME));
        // Host Group Name
        addColumn(new SJctrHGNameColumnFromPortLunTableKey(KEY_COL_HGNAME));
        // Capacity
        addColumn(new SJctrCapacityColumnFromPortLunTableKey(KEY_COL_APACITY));
        // LDEV Attribute
        addColumn(new SJctrLdevAttributeColumnFromPortLunInfoTableKey(KEY_COL_PTATTR));
        // ALUA Mode
        addColumn(new SJctrALUAModeColumnFromPortLunTableKey(KEY_COL_ALUAMODE));
        // ALUA State
        addColumn(new SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey(KEY_COL_ALUASTATE));

    }

    /**
     * 表示データを取得します。
     *
     * @param cls List aggregate target Object class
     * @return List Target aggregate data
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        // Edit Asymmetric Access States Confirm Data From cache
        List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditALUAStateDC.KEY_CLASS_CONFIRM_DATA);
        // A missing or empty cache entry gives an empty row list instead of null, so the table
        // shows no rows.
        if (confirmDataList == null || confirmDataList.size() == 0) {
            return new ArrayList<Object>();
        }
        // Only the first cached element is read, and it must be a SJctrEditALUAStateConfirmData or
        // the cast throws ClassCastException.
        SJctrEditALUAStateConfirmData confirmData =
            (SJctrEditALUAStateConfirmData) confirmDataList.get(0);

        // The port/LUN table keys are the rows, returned as held, so this is null if
        // setPortLunTableKey was never called on the confirm data.
        List<SJctrPortLunTableKey> retList = confirmData.getPortLunTableKey();

        return retList;

    }

    /**
     * モデルにデータを設定します。
     * <br>MVCモデルのModelに対してデータのセットを行う
     *
     * @param models ModelClassと取得結果のMap
     */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

        // The models passed in are discarded, and the base class gets an empty map so no query
        // result is applied; the cached confirm data is registered afterwards.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);

        // Edit Asymmetric Access States Confirm Data From cache
        List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditALUAStateDC.KEY_CLASS_CONFIRM_DATA);
        if (confirmDataList == null || confirmDataList.size() == 0) {
            // A missing cache entry is only logged, not thrown, so the table is left without basic
            // data.
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }
        SJctrEditALUAStateConfirmData confirmData =
            (SJctrEditALUAStateConfirmData) confirmDataList.get(0);

        // This is the same registration that SJctrEditALUAStateConfirmDC performs before
        // rebuilding the table after apply.
        setTableBasicData(confirmData);

        return;
    }

    /**
     * テーブルの元データ取得
     *
     * @param confirmData confirm data
     */
    public void setTableBasicData(SJctrEditALUAStateConfirmData confirmData) {

        // Each cached list is registered under its kind class and passed as is, even if null; the
        // port attribute, host group table key and resource group lists of the confirm data are
        // not registered here.
        setBasicData(SJmoGetPortHostGroupInfo.class, confirmData.getPortHgList());
        setBasicData(SJmoGetPortLunInfo.class, confirmData.getPortLunList());
        setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
        setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList());
        setBasicData(SJmoGetLdevLuseInfo.class, confirmData.getLdevLuseInfoList());
        setBasicData(SJmoGetLdevNicknameInfo.class, confirmData.getLdevNicknameInfoList());

    }



}
