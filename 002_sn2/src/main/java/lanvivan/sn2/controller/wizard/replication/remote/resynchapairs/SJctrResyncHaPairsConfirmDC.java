/*
 * Backs the confirm screen of the HA pair resync wizard. The confirm data is read from the cache,
 * and checkStartData accepts it only when the list exists, is non-empty and its first entry is
 * non-null. makeDataObjectModel copies that data's need-data map into the proxy cache before the
 * base build, and checkConstructData fills the confirm table under COM_TABLE from the same data.
 * After an apply, getConfirmWithStatus rebuilds the confirm table, maps each reported error index
 * to its pair, and stores an error table under the same key in place of it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchapairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * 選択したHAペア桁のResyncの確認情報を提供するDCクラスです。<br>
 *
 */
public class SJctrResyncHaPairsConfirmDC extends SJctrConfirmDataController {
    /**
     * 表示ID : 選択したペア桁のResync.
     */
    private static final int DISP_ID = 17832239;

    /** テーブルキー：確認一覧. */
    private static final String KEY_TABLE = "COM_TABLE";

    /**
     * コンストラクタ。
     */
    public SJctrResyncHaPairsConfirmDC() {

        // The confirm table is registered in the constructor, so COM_TABLE exists before any check
        // or build runs.
        super(DISP_ID);
        initDataModel();
    }

    /**
     * 前提データのチェック。<br>
     *
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#checkStartData()
     */
    @Override
    public boolean checkStartData() {

        boolean ret = true;
        SJctrResyncHaPairsConfirmData confirmData = null;

        // Each failure below (null list, empty list, null first entry) throws the same
        // SJcException 210/22/107005. Otherwise the result is always true.
        List<?> confirmDataList = getCache(SJctrResyncHaPairsConfirmData.class);
        if (null == confirmDataList) {
            logUty.putlog("checkStartData", "Confirmation data list is null.");

            // 内部処理例外
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;

        }

        if (confirmDataList.size() == 0) {
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");

            // 内部処理例外
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        confirmData = (SJctrResyncHaPairsConfirmData)confirmDataList.get(0);

        if (null == confirmData) {
            logUty.putlog("checkStartData", "Confirmation data is null.");

            // 内部処理例外
            SJctrError err = new SJctrError(210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    /**
     * テーブルデータモデルクラスを生成する。
     */
    private void initDataModel() {

        SJctrResyncHaPairsConfirmTableModel confirmTable = new
                SJctrResyncHaPairsConfirmTableModel();
        // Paging is turned off, so every selected pair is on one page.
        confirmTable.setPaging(false);
        addDataObjectModel(KEY_TABLE, confirmTable);
    }

    /**
     * モデルにデータを格納する。<br>
     *
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#makeDataObjectModel(java.util.Collection)
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {

        List<?> confirmDataList = getCache(SJctrResyncHaPairsConfirmData.class);

        SJctrResyncHaPairsConfirmData confirmData = (SJctrResyncHaPairsConfirmData)confirmDataList
                .get(0);
        // The need-data lists go into the shared cache before super.makeDataObjectModel, so the
        // base build can read them. Only index 0 of the cached list is used and it is not
        // null-checked here.
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
        SJctrHaUtility.setOldTaskNothingData(this);

        super.makeDataObjectModel(keyList);
    }

    /**
     * モデルにデータを格納する。<br>
     *
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#checkConstructData()
     */
    @Override
    public boolean checkConstructData() {

        SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
        // The lists are set only while COM_TABLE holds a SJctrResyncHaPairsConfirmTableModel;
        // otherwise the method returns true without changes.
        if (confirmTable instanceof SJctrResyncHaPairsConfirmTableModel) {
            SJctrResyncHaPairsConfirmData confirmData =
                    (SJctrResyncHaPairsConfirmData)getProxy().getCache(
                            SJctrResyncHaPairsConfirmData.class).get(0);
            ((SJctrResyncHaPairsConfirmTableModel)confirmTable).setBasicDataList(confirmData
                    .getPairsInfo());
            ((SJctrResyncHaPairsConfirmTableModel)confirmTable)
                .setConfirmLdevDetails(confirmData.getConfirmLdevDetails());
        }
        return true;
    }

    /**
     * 登録されているすべての確認情報を返します。<br>
     *
     * @return 確認情報Map
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();

        List<?> confirmDataList = getCache(SJctrResyncHaPairsConfirmData.class);

        // The single entry is keyed by the confirm data class name, and its value is whatever the
        // cache returns, possibly null.
        retMap.put(SJctrResyncHaPairsConfirmData.class.getName(), confirmDataList);

        return retMap;
    }

    /**
     * テーブルデータモデルを編集し、 エラー一覧テーブルデータモデルを生成する。
     *
     * @param result エラー情報リスト
     */
    @Override
    public void getConfirmWithStatus(List<Object> result) throws SJcException {

        SJctrResyncHaPairsConfirmData confirmData = (SJctrResyncHaPairsConfirmData)getProxy()
                .getCache(SJctrResyncHaPairsConfirmData.class).get(0);
        /*
         * Confirm Tableを再セット
         */
        SJctrResyncHaPairsConfirmTableModel confirmTable = (SJctrResyncHaPairsConfirmTableModel)
                getDataObjectModel(KEY_TABLE);

        confirmTable.setBasicDataList(confirmData.getPairsInfo());
        // Each need-data list is handed to the table under its getter class before makeDataModel.
        // A key missing from the map passes null.
        confirmTable.setBasicData(SJmoGetHAPairVolInfoMgr.class, (List<?>)confirmData
                .getNeedDataMap().get(SJmoGetHAPairVolInfoMgr.class.getName()));
        confirmTable.setBasicData(SJmoGetLdevDetail.class, (List<?>)confirmData.getNeedDataMap()
                .get(SJmoGetLdevDetail.class.getName()));
        confirmTable.setConfirmLdevDetails(confirmData.getConfirmLdevDetails());
        confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class, (List<?>)confirmData
                .getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
        confirmTable.setBasicData(SJmoGetClprInfo.class, (List<?>)confirmData.getNeedDataMap()
                .get(SJmoGetClprInfo.class.getName()));
        confirmTable.setBasicData(SJmoGetHUVMVirtualDkc.class, (List<?>)confirmData.getNeedDataMap()
                .get(SJmoGetHUVMVirtualDkc.class.getName()));
        confirmTable.setBasicData(SJmoGetHUVMVirtualLdev.class,
                (List<?>)confirmData.getNeedDataMap().get(SJmoGetHUVMVirtualLdev.class.getName()));

        confirmTable.makeDataModel();

        /*
         * エラー一覧 インスタンス生成
         */

        @SuppressWarnings("unchecked")
        List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>)result
                .get(0);

        // Only the first inner list of the first result element is read, so any further results
        // are ignored.
        List<SJctrRcOperationError> errorList = tempList.get(0);

        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList
                .size());

        List<?> rowDataList = confirmData.getPairsInfo();
        for (SJctrRcOperationError error : errorList) {
            int index = error.getIndex();
            // Errors with an index outside the pair list are dropped. For example, with 3 pairs an
            // error at index 3 or -1 gets no row.
            if (0 <= index && rowDataList.size() > index) {
                SJmoHAPairVolInfo pairInfo = (SJmoHAPairVolInfo)rowDataList.get(index);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo, error);

                errColumnList.add(errColumn);
            }
        }

        SJctrResyncHaPairsConfirmErrorTableModel errTable = new
                SJctrResyncHaPairsConfirmErrorTableModel();
        errTable.setConfirmLdevDetails(confirmData.getConfirmLdevDetails());
        // The error table replaces the confirm table under COM_TABLE. It is then initialized from
        // the rebuilt confirm table, the error rows and a comparator for sorting them.
        addDataObjectModel(KEY_TABLE, errTable);

        errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
    }
}
