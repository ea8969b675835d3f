/*
 * Confirm page of the migrate-volumes wizard. The input page caches a one-element list of
 * SJctrMigrateVolumesConfirmData under KEY_MIGVOL_CONFIRMDATA, and checkStartData rejects a
 * missing or empty list or a null first entry. getConfirmData passes the cached list on unchanged.
 * getConfirmWithStatus fills the table from the first entry, then puts an error table built from
 * the returned errors in its place.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVolumeMigrationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMError;

/**
 * ボリュームマイグレーション実行の確認画面のコントローラです。<br>
 * 削除確認画面と同じ作りで、キャッシュ"KEY_MIGVOL_CONFIRMDATA"の確認データを表示します。
 * 
 *
 */
public class SJctrMigrateVolumesConfirmDC extends SJctrConfirmDataController {


    public SJctrMigrateVolumesConfirmDC() {
        super(17871123);

        // The table model is registered in the constructor so that getConfirmWithStatus can look
        // it up under COM_TABLE.
        initDataModel();
    }

    /**
     * 開始時の整合性をチェックして、エラーメッセージを表示します。
     */
    @Override
    public boolean checkStartData() {

        // bRet is never set to false. Every failed check leaves by throwing error 207006, so a
        // normal return is always true.
        boolean bRet = true;
        List<?> transDataList;
        SJctrMigrateVolumesConfirmData confirmData;

        // The confirm data list is read from the cache under KEY_MIGVOL_CONFIRMDATA; this key
        // must match the one used by getConfirmData and the table model.
        transDataList = (List<?>) getCache("KEY_MIGVOL_CONFIRMDATA");
        if (transDataList == null) {
           
            SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "MigrateVolumes ConfirmData List null");
            throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
        }

        if (transDataList.isEmpty()) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "MigrateVolumes ConfirmData List size 0");
            throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
        }

        // Only the first element is checked, because the input page's checkEndData puts exactly
        // one confirm data object in this list.
        confirmData = (SJctrMigrateVolumesConfirmData) transDataList.get(0);
        if (confirmData == null) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "Confirm Data null");
            throw SJctrVolumeMigrationUtility.makeVMCtrlErrInfo(207006);
        }

        return bRet;

    }

    /**
     * テーブル表示のデータモデルをセットします。
     * 
     */
    private void initDataModel() {

        SJctrMigrateVolumesConfirmTableModel tblMdl = new SJctrMigrateVolumesConfirmTableModel();

        tblMdl.setPaging(false);
        addDataObjectModel("COM_TABLE", tblMdl);
    }

    /**
     * 反映時に次画面のクラスクラスへ渡すデータを取得します。
     * @return キー：データを表す文字列、値：リスト
     */
    @Override
    public Map<String, List<?>> getConfirmData() {

        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        // The cached list itself is handed on, not a copy, under the same key it was cached with.
        retMap.put("KEY_MIGVOL_CONFIRMDATA", (List<?>) getCache("KEY_MIGVOL_CONFIRMDATA"));
        return retMap;
    }

    /**
     * 確認データとエラー情報からテーブルモデルを構築します。
     * @param destErrorList エラー情報のリスト
     */
    @Override
    public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {

        List<Object> confirmDataList;
        SJctrMigrateVolumesConfirmData confirmData;
        SJctrMigrateVolumesConfirmTableModel tblMdl;
        List<List<SJctrVMError>> currentList;

        // This method has no null or size check. It depends on checkStartData having already
        // rejected a missing or empty list.
        confirmDataList = (List<Object>) getCache("KEY_MIGVOL_CONFIRMDATA");
        confirmData = (SJctrMigrateVolumesConfirmData) confirmDataList.get(0);

        tblMdl = (SJctrMigrateVolumesConfirmTableModel) getDataObjectModel("COM_TABLE");
        tblMdl.setConfirmData(confirmData);
        tblMdl.makeDataModel();

        // The first element of destErrorList is itself a list of error lists, and only its first
        // list is used. Each error's VM basic data becomes the sort key of its error row.
        currentList = (List<List<SJctrVMError>>) destErrorList.get(0);
        List<SJctrVMError> errList = currentList.get(0);
        List<SJctrErrorColumnData> errClmList = new ArrayList<SJctrErrorColumnData>(errList.size());
        for (SJctrVMError vmErrInfo : errList) {
            Comparable keyData = vmErrInfo.getVmBasicData();

            SJctrErrorColumnData errClmData = new SJctrErrorColumnData(keyData, vmErrInfo);
            errClmList.add(errClmData);
        }

        final SJctrErrorColumnDataComparator COMPARATOR = new SJctrErrorColumnDataComparator();
        // The error rows are sorted with the error column comparator before the error table is
        // built from them.
        Collections.sort(errClmList, COMPARATOR);
        SJctrErrorTableModel errTblMdl = new SJctrErrorTableModel();
        // The error table takes the place of the confirm table under COM_TABLE. The already filled
        // tblMdl is passed into it together with the sorted error rows.
        addDataObjectModel("COM_TABLE", errTblMdl);
        errTblMdl.initialize(tblMdl, errClmList, new SJctrErrorColumnDataComparator());
    }

}
