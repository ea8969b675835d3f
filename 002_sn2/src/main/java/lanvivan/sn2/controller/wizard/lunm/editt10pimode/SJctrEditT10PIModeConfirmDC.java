/*
 * Builds the confirm screen for T10PI mode. getConfirmData passes the cached "CONFIRM_DATA" list
 * on under the same key. getConfirmWithStatus fills the port table from the first cached confirm
 * data. It then pairs each port with the error at the same index of the first error list and
 * builds an error table from the table and the rows whose error code is not 0. That error table is
 * registered under the same KEY_TABLE key as the port table.
 */
package lanvivan.sn2.controller.wizard.lunm.editt10pimode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * T10PIモード設定確認コントローラー
 *
 */
public class SJctrEditT10PIModeConfirmDC extends SJctrConfirmDataController {

    /** dispID：T10PI_Mode設定 */
    private static final int DISP_ID = 17838191;

    /** テーブル(フォーマットの指定無し)*/
    public static final String KEY_TABLE = "COM_TABLE";

    /**
     * コンストラクタ。
     *
     * @throws SJcException
     *             SJcException
     */
    public SJctrEditT10PIModeConfirmDC() throws SJcException {
        super(DISP_ID);
        // データモデルの設定を行う。
        initDataModel();

    }

    /**
     * データモデルの初期化
     */
    private void initDataModel() {

        // ポート選択一覧
        addDataObjectModel(KEY_TABLE, new SJctrEditT10PIModeSelectPortConfirmTableModel());

    }

    /**
     * 登録データ渡し
     *
     * {@inheritDoc}
     */
    @Override
    public Map<String, List<?>> getConfirmData() {

        Map<String, List<?>> retMap = new HashMap<String, List<?>>();

        retMap.put("CONFIRM_DATA", getCache("CONFIRM_DATA"));

        return retMap;
    }

    /**
     * {@inheritDoc}
     *
     * 取り込んだConfirmDataから確認画面に表示するモデルを生成
     */
    @Override
    public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {

        // Expects the cached "CONFIRM_DATA" list to be non-empty and to hold an
        // SJctrEditT10PIModeConfirmData at index 0. Anything else throws an index or cast
        // exception.
        SJctrEditT10PIModeConfirmData confirmData = ((SJctrEditT10PIModeConfirmData) getCache("CONFIRM_DATA").get(0));

        // 各テーブルに値を設定
        SJctrEditT10PIModeSelectPortConfirmTableModel table = (SJctrEditT10PIModeSelectPortConfirmTableModel)
        getDataObjectModel(KEY_TABLE);

        table.setConfirmData(confirmData);

        table.makeDataModel();

        // エラー情報の取得
        @SuppressWarnings("unchecked")
        List<List<SJctrError>> tempList = (List<List<SJctrError>>) destErrorList.get(0);

        List<SJctrError> errorList = tempList.get(0);
        List<SJmoPortDetail> portDtlList = confirmData.getPortDtlList();
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(portDtlList.size());
        // errorList needs at least as many entries as portDtlList, because entry i is paired with
        // port i. Example: errors [0, 5] produce a row for the second port only, since 0 means no
        // error.
        for(int index = 0; index < portDtlList.size(); index++) {
            SJctrError err = errorList.get(index);
            if(err.getError() != 0){
                SJmoPortDetail portDtl = portDtlList.get(index);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(portDtl, err);
                errList.add(errColumn);
            }
        }

        // エラーテーブルの初期化
        SJctrErrorColumnDataComparator COMPARATOR = new SJctrErrorColumnDataComparator();

        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // Uses the same KEY_TABLE key as the port table; the port table object is still passed to
        // initialize below.
        addDataObjectModel(KEY_TABLE, errTable);

        errTable.initialize(table, errList, COMPARATOR);

    }

}
