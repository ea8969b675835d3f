/*
 * Supplies the data for the copyback-mode confirmation screen, before and after the settings are
 * applied. The constructor registers an SJctrEditCBMConfirmTableModel under COM_TABLE.
 * getConfirmData hands the cached SJctrEditCBMData to the wizard. getConfirmWithStatus reads that
 * model back, fills it with only the parity groups that failed, and then registers an
 * SJctrErrorTableModel that wraps it under the same key.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditCBMConfirmTableModel;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditCBMData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * コピーバックモード編集 確認情報取得用のデータコントローラ
 * 
 */
public class SJctrEditCBMConfirmDC extends SJctrConfirmDataController {

    /** 
     * 画面ID
     */
    public static final int DISP_ID = 17832351;

    /** 対象DB情報：コンポーネントキー */
    private static final String KEY_TABLE = "COM_TABLE";

    public SJctrEditCBMConfirmDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
    }

    /**
     * モデル初期化
     */
    private void initDataModel() {
        // 前回の選択結果一覧
        addDataObjectModel(KEY_TABLE, new SJctrEditCBMConfirmTableModel());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        // ウィザードコントローラに渡すデータ
        Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
        // コピーバックモード編集確認用データ取得
        List<?> confirmDataList = getCache(SJctrEditCBMData.class);
        // Entries are keyed by class and then converted to screen ID strings for the wizard.
        map.put(SJctrEditCBMData.class, confirmDataList);
        // マップのキーをクラスから画面用IDへ変換
        Map<String, List<?>> result = mapkeyClassToString(map);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getConfirmWithStatus(List<Object> destErrorList)
            throws SJcException {
        List<?> confirmDataList = getCache(SJctrEditCBMData.class);
        // Only the first cached entry is used, so the cache must hold at least one
        // SJctrEditCBMData.
        SJctrEditCBMData confirmData = (SJctrEditCBMData) confirmDataList.get(0);
        SJctrEditCBMConfirmTableModel table = 
        (SJctrEditCBMConfirmTableModel) getDataObjectModel(KEY_TABLE);
        // 適用結果から空でないエラーリストを取得
        List<SJctrError> errorList = new ArrayList<SJctrError>();
        // The break leaves only the inner loop, so the last outer entry holding a non-empty list
        // wins; for example, [[[], A], [B]] gives errorList B.
        for (int i = 0; i < destErrorList.size(); i++) {
            List<List<SJctrError>> tempList =
                (List<List<SJctrError>>)destErrorList.get(i);
            for (int j = 0; j < tempList.size(); j++) {
                List<SJctrError> wkErrData =
                    (List<SJctrError>) tempList.get(j);
                if (wkErrData != null && wkErrData.size() > 0) {
                    errorList = wkErrData;
                    break;
                }
            }
        }
        List<SJctrPGDetail> rowDataList = confirmData.getPgDetailList();
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(rowDataList.size());
        List<SJctrPGDetail> tblList = new ArrayList<SJctrPGDetail>();
        // エラーとなったPGのみ一覧に残す
        for (int index = 0; index < rowDataList.size(); index++) {
            // Errors are matched to rows by position, so errorList must follow rowDataList order
            // with at least one entry per row.
            SJctrError errMsg = errorList.get(index);
            SJctrPGDetail pg = (SJctrPGDetail)rowDataList.get(index);
            SJmoPgIndex errKey = new SJmoPgIndex();
            errKey.setFB4(pg.getFB4());
            errKey.setPG(pg.getPG());
            SJctrError err = new SJctrError(
                    errMsg.getFunc(),
                    errMsg.getModule(),
                    errMsg.getError());
            SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
                    errKey,
                    err);
            // Only rows with a non-zero error are kept; for example, rows [A, B, C] with errors
            // [0, 3, 0] show only B.
            if (errMsg.getError() != 0) {
                tblList.add(pg);
                errList.add(errColumn);
            }
        }

        table.setBasicData(SJmoGetPgDetail.class, tblList);
        table.makeDataModel();
        SJctrArrayGroupIndexComparator comparator =
            new SJctrArrayGroupIndexComparator();      
        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // The filled confirm table is wrapped rather than discarded; registering under KEY_TABLE
        // replaces the earlier model for later lookups.
        addDataObjectModel(KEY_TABLE, errTable);
        errTable.initialize(table, errList, comparator);
    }
}
