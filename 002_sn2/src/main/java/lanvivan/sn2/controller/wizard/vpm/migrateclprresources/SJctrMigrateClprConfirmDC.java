package lanvivan.sn2.controller.wizard.vpm.migrateclprresources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.vpm.comdialog.clprproperty.SJctrClprPropertyDialogDC;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * <<<JA>>> 資源マイグレーション確認表示用Controller Table情報
 * <<<EN>>> Confirm display for resource migration Controller Table information
 */
public class SJctrMigrateClprConfirmDC extends SJctrConfirmDataController {
    /**
     * Identifier passed to the base controller for this confirm screen; its meaning is not defined
     * in these files.
     */
    private final static int DISP_ID = 17831551;
    private SJctrMigrateClprConfirmTableModel confirmTbl;

    public SJctrMigrateClprConfirmDC() throws SJcException {
        super(DISP_ID);
        confirmTbl = null;
        initDataModel();
    }

    /**
     * <<<JA>>> 画面の初期化を行います
     * <<<EN>>> Initialize the screen
     */
    private void initDataModel() {
        // テーブルを生成
        // Generate table
        confirmTbl = new SJctrMigrateClprConfirmTableModel();
        // Registered under "COM_TABLE" because detailAction looks the table up again by that name.
        addDataObjectModel("COM_TABLE", confirmTbl);

        // ボタンを生成
        // Generate button
        SJctrButtonDataModel detailBtn = new SJctrButtonDataModel();
        addDataObjectModel("COM_DETAIL", detailBtn);
        // Rollback check is enabled on the detail button before its listener is attached.
        detailBtn.setRollBackCheck(true);
        detailBtn.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Every selection event on the button opens the property dialog, whatever its
                // select state.
                detailAction();
            }
        });
    }

    /**
     * <<<JA>>> 確認結果データを設定します。
     * <<<EN>>> Set the confirmation result data.
     */
    @Override
    public void makeDataModel() {
        // The table rows are the edited CLPR list the sub-wizard stored, not the base list.
        List<SJmoClprInfo> defClprList = (List<SJmoClprInfo>)getCache(SJctrMigrateClprSubWizard.KEY_GET_SELECTED_CLPRINFO_ALL);

        confirmTbl.setTableKeyList(defClprList);
        // Parity group, LDEV and resource group data are handed over unchanged so the table
        // columns can derive their counts from them.
        confirmTbl.setBasicData(SJctrVpmUtility.KEY_CLASS_PG_DETAIL, getCache(SJctrVpmUtility.KEY_CLASS_PG_DETAIL));
        confirmTbl.setBasicData(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL, getCache(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL));
        confirmTbl.setBasicData(SJctrVpmUtility.KEY_CLASS_ALL_RSG, getCache(SJctrVpmUtility.KEY_CLASS_ALL_RSG));

    }

    /**
     * <<<JA>>> 詳細ボタン変更時アクションを起動します。
     * <<<EN>>> Launch the Detail button change time action.
     */
    public void detailAction() {
        // Looked up by name, so this relies on the registration done in initDataModel.
        SJctrTableDataModel clprTable = (SJctrTableDataModel)getDataObjectModel("COM_TABLE");

        // チェック
        // Check
        if (clprTable.getSelectedRowCount() != 1) {
            // 保持しているデータ比較でエラーとした場合はありえない
            // It cannot be made an error by comparing the retained data.
            SJctrLogUty.warn("SJctrMigrateClprConfirmDC", "detailAction", "Invalid value for Table:" + clprTable.getSelectedRowCount());
            // The dialog is raised but the method carries on, so with zero selected rows get(0)
            // below still runs.
            SJctrVpmUtility.makeErrorDialog(105002);
        }

        // 選択CLPRの情報を取得
        // Get information of selected CLPR
        List basicDataList = clprTable.getSelectedRowDataOrder();

        // 新しいマップを作成
        // Create a new map
        Map<String, List<?>> transDataMap = new HashMap<String, List<?>>();

        // 基準データを取得
        // Get reference data
        List<SJmoClprInfo> baseClprInfoList = (List<SJmoClprInfo>) getCache(SJctrMigrateClprSubWizard.KEY_GET_BASE_CLPRINFO);
        // 編集データを取得
        // Get edit data
        List<SJmoClprInfo> clprInfoList = new ArrayList<SJmoClprInfo>((List<SJmoClprInfo>) getCache(SJctrVpmUtility.KEY_CLASS_CLPR_INFO));
        // PG詳細情報
        // PG detail information
        List<SJmoPgDetail> pgDtlList = new ArrayList<SJmoPgDetail>((List<SJmoPgDetail>) getCache(SJctrVpmUtility.KEY_CLASS_PG_DETAIL));
        // LDEV詳細情報
        // LDEV detail information
        List<SJmoLdevDetail> LdevDtlList = new ArrayList<SJmoLdevDetail>((List<SJmoLdevDetail>) getCache(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL));

        //ソート
        //sort
        Collections.sort(clprInfoList);
        // The PG and LDEV copies are sorted so the dialog receives ordered lists; sorting copies
        // leaves the cached lists in their own order.
        Collections.sort(pgDtlList);
        Collections.sort(LdevDtlList);

        // 選択したデータが基準データのどこにあるかを調べる
        // Find out where the selected data is in the reference data
        int iSearch = Collections.binarySearch(baseClprInfoList, basicDataList.get(0));
        // binarySearch needs baseClprInfoList sorted by SJmoClprInfo's natural order; a negative
        // result means the row is not in the base data.
        if (iSearch < 0) {
            // 貼り付けする前のデータにない資源はありえない
            // There is no resource that does not exist in the data before being pasted
            SJctrLogUty.warn("SJctrMigrateClprConfirmDC", "detailAction", "clpr Not Found. CLPRID = " +
                    ((SJmoClprInfo)basicDataList.get(0)).getSClpr());
            // Execution is not stopped here, so a negative iSearch still reaches get(iSearch)
            // below.
            SJctrVpmUtility.makeErrorDialog(107002);
        }

        // 選択したrowのデータを渡す
        // Pass selected row data
        List<SJmoClprInfo> selectClprList = new ArrayList<SJmoClprInfo>();
        // The base entry, not the edited row, is passed as the selected CLPR, so the dialog sees
        // the before state of that CLPR.
        selectClprList.add(baseClprInfoList.get(iSearch));
        // 選択されたRow分のデータリスト
        // Data list of selected row
        transDataMap.put("KEY_SELECT_CLPR_INDEX", selectClprList);

        // 全CLPRInfoの元になるデータ
        // Data that is the source of all CLPRInfo
        transDataMap.put("KEY_GET_BASE_CLPRINFO", baseClprInfoList);
            
        // 画面内での編集用CLPRInfoリスト
        // CLPRInfo list for editing in the screen
        transDataMap.put("KEY_DETAIL_CLPR_DETAIL", clprInfoList);
            
        // PG Detail情報
        // PG Detail information
        transDataMap.put("KEY_DETAIL_PG_DETAIL", pgDtlList);
            
        // LDEVDetail情報
        // LDEVDetail information
        transDataMap.put("KEY_DETAIL_LDEV_DETAIL", LdevDtlList);

        // Detailボタンが押されたらProperty表示
        // Property display when detail button is pressed
        SJctrRelatedDispDataObject relatedObj = createDialog(SJctrClprPropertyDialogDC.class, transDataMap);
        // The dialog is shown as a related display of this controller.
        addUpdateDisp(relatedObj);

    }

    /**
     * <<<JA>>> 確認データを渡す。
     * <<<JA>>> 渡すものは常に比較対照であるオリジナルデータのマップものになる
     * <<<EN>>> Give confirmation data.
     * <<<EN>>> What is passed is always the map of the original data that is the comparison contrast
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        // The map is rebuilt on each call, so callers get fresh lists taken from the cache.
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        // オリジナルデータを渡しておく
        // Pass original data
        retMap.put(SJctrVpmUtility.KEY_CLASS_CLPR_INFO.getName(), (List<SJmoClprInfo>)getCache(SJctrVpmUtility.KEY_CLASS_CLPR_INFO));
        retMap.put(SJctrVpmUtility.KEY_CLASS_PG_DETAIL.getName(), (List<SJmoPgDetail>)getCache(SJctrVpmUtility.KEY_CLASS_PG_DETAIL));
        retMap.put(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL.getName(), (List<SJmoLdevDetail>)getCache(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL));
        retMap.put(SJctrVpmUtility.KEY_CLASS_ALL_RSG.getName(), getCache(SJctrVpmUtility.KEY_CLASS_ALL_RSG));
        // The selected-all key maps to the full CLPR info cache, not to the selected list read in
        // makeDataModel.
        retMap.put(SJctrMigrateClprSubWizard.KEY_GET_SELECTED_CLPRINFO_ALL, (List<SJmoClprInfo>)getCache(SJctrVpmUtility.KEY_CLASS_CLPR_INFO));
        retMap.put(SJctrMigrateClprSubWizard.KEY_GET_BASE_CLPRINFO, (List<SJmoClprInfo>)getCache(SJctrMigrateClprSubWizard.KEY_GET_BASE_CLPRINFO));

        return retMap;
    }
}
