package lanvivan.sn2.controller.wizard.lunm.editaluastate;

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
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;

/**
 * LU Path Operation Wizard (Edit Asymmetric Access States) data controller
 * melding data and view.
 *
 */
public class SJctrEditALUAStateConfirmDC extends SJctrConfirmDataController {

    /** Wizard entry ID value */
    protected static final int DISP_ID = 17838175;

    /** Table Model Key */
    public static final String KEY_TABLE 			= "COM_TABLE";

    /**
     * コンストラクタ
     * 各クラスの紐付けを行う
     *
     *
     */
    public SJctrEditALUAStateConfirmDC() throws SJcException {

        // DISP_ID identifies this wizard entry to the base controller.
        super(DISP_ID);

        initDataModel();

    }


    /**
     * Hold the initial data model to be used in the wizard. MVC of the model
     * and view about put together<br>
     */
    private void initDataModel() {

        // Table Model
        addDataObjectModel(KEY_TABLE, new SJctrConfirmTableModel());

    }

    /**
     * 確認画面より遷移するウィンドウへの引継ぎ情報を取得します。<br>
     *
     * @return Map<String, List<?>> Connection data
     */
    @Override
    public Map<String, List<?>> getConfirmData() {

        // Create return Map
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        // The cached list is passed on under the class name of the cache key. That list may be
        // null when nothing was cached.
        List<?> confirmDataList = getCache(SJctrEditALUAStateDC.KEY_CLASS_CONFIRM_DATA);
        map.put(SJctrEditALUAStateDC.KEY_CLASS_CONFIRM_DATA.getName(), confirmDataList);

        return map;

    }

    /**
     * サービス呼び出し後のコンファームデータを更新します。<br>
     * <br>Abstract Handling
     *
     * @param destErrorList Confirm data to be applied error
     * @exception SJcException SJcException
     */
    @Override
    public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {

        /////////////////////////////////////////////
        // Error table Model
        /////////////////////////////////////////////
        SJctrEditALUAStateConfirmData confirmData =
            (SJctrEditALUAStateConfirmData) this.getCache(
                SJctrEditALUAStateConfirmData.class).get(0);
        // The table is rebuilt from the confirm data so that the error table can reuse its columns
        // and rows.
        SJctrConfirmTableModel table =
                (SJctrConfirmTableModel) this.getDataObjectModel(KEY_TABLE);
        table.setTableBasicData(confirmData);
        table.makeDataModel();

        // The first element of destErrorList is assumed to be a list of lists. The inner list's
        // order must match the order of the rows in getPortLunTableKey, one entry per row; a
        // shorter list throws IndexOutOfBoundsException.
        List<List<SJctrError>> tempList =
                (List<List<SJctrError>>) destErrorList.get(0);
        List<SJctrError> errorList      = tempList.get(0);
        SJctrErrorColumnData errColumn  = null;
        List<?> rowDataList             = confirmData.getPortLunTableKey();
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(rowDataList.size());

        SJctrError      err;
        for (int index = 0; index < rowDataList.size(); index++) {
            err = errorList.get(index);
            // Only rows that failed are listed in the error table
            if (err.getError() != 0) {
                errColumn = new SJctrErrorColumnData((SJctrPortLunTableKey) rowDataList.get(index), err);
                errList.add(errColumn);
            }
        }

        // ソート比較
        final SJctrErrorColumnDataComparator COMPARATOR =
            new SJctrErrorColumnDataComparator();

        // エラーテーブルデータモデルの作成
        SJctrErrorTableModel errTable =
            new SJctrErrorTableModel();
        // The error table replaces the confirm table under KEY_TABLE. The local reference still
        // feeds the old table into initialize.
        this.addDataObjectModel(KEY_TABLE, errTable);
        errTable.initialize(table, errList, COMPARATOR);



    }


}
