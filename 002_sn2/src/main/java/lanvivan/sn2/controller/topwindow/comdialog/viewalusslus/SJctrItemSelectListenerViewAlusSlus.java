/*
 * Opens the ALU-SLU linkage dialog when a check box is selected in the list screen. On a selection
 * event it reads the rows currently selected in the source controller's COM_TABLE model. It turns
 * those rows into plain LDEV indexes and passes them in a map under the key that
 * SJctrViewAlusSlusDC.checkConstructData reads from its cache. A deselection does nothing.
 */
package lanvivan.sn2.controller.topwindow.comdialog.viewalusslus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 一覧画面よりチェックボックス変更時処理。<br>
 * <br>
 */
public class SJctrItemSelectListenerViewAlusSlus
                                        implements SJctrItemSelectListener {

    /**
     * {@inheritDoc}
     * <p>一覧画面よりチェックボックス変更時処理<br>
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        // 選択されていない場合はそのまま正常戻り
        if (!event.isSelect()) {
            // Only a change to the selected state opens the dialog; clearing a check box returns
            // without a message.
            return;
        }

        SJctrDataController dc
                           = event.getSource().getDataController();

        Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
        //テーブルモデルより
        //選択しているLDEV情報リストを取得する
        List<?> selectedLdevList = getTableSelData(dc);
        // This key string matches the cache key SJctrViewAlusSlusDC reads in checkConstructData.
        // An empty list sends that controller to its branch that lists every ALU or SLU.
        paramMap.put("KEY_SELECT_LDEV_INDEX", selectedLdevList);
        ArrayList<Object> param = new ArrayList<Object>();
        // The parameter list holds the dialog controller class first and its parameter map second.
        param.add(SJctrViewAlusSlusDC.class);
        param.add(paramMap);
        event.getSource().fireMessageEvent(
                SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
    }

    /**
     * テーブルモデルより選択しているLDEV情報リストを取得する
     *
     */
    private ArrayList getTableSelData(SJctrDataController dc) {
        ArrayList selectData = new ArrayList();
        // A model that is missing or is not a table model yields an empty list instead of an
        // error.
        SJctrDataObjectModel<?> obj = dc.getDataObjectModel("COM_TABLE");
        if (obj instanceof SJctrTableDataModel) {
            SJctrTableDataModel table = (SJctrTableDataModel) obj;
            // Rows are taken in selection order, and that order is kept in the result.
            List<Object> selectedRowList = table.getSelectedRowDataOrder();
            if (selectedRowList.size() == 0) {
            }
            for (int i = 0; i < selectedRowList.size(); i++) {
                // Selected rows that are not SJmoLdevIndex instances are skipped.
                if (selectedRowList.get(i) instanceof SJmoLdevIndex) {
                    SJmoLdevIndex ldev
                                   = (SJmoLdevIndex)selectedRowList.get(i);
                    // A new SJmoLdevIndex carrying only the LDKC, CU and LDEV numbers is made, so
                    // any subclass row data is reduced to the bare index passed to the dialog.
                    SJmoLdevIndex wkldev = new SJmoLdevIndex();
                    wkldev.setLdevIndex(ldev.getSLdkc(),
                                        ldev.getSCu(),
                                        ldev.getSLdev());
                    selectData.add(wkldev);
                }
            }
        }
        return selectData;
    }
}
