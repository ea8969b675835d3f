/*
 * Supplies the rows of the upper "available" port table in the new-storage-system discovery dialog
 * by asking the owning dialog controller for its getAvailableTableData list. It shows each row in
 * two columns, port name and port kind name, and adds no filter terms or range of its own.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.discovernewstoragesystem;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrAvailableExtPortTableModel extends SJctrTableDataModel {

    /**ポート名*/
    public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
    /**ポートタイプ*/
    public static final String KEY_PTTYPE = "COM_COL_PTTYPE";

    /**
     * コンストラクタ。
     */
    public SJctrAvailableExtPortTableModel() {
        initDataModel();
    }

    @Override
    public List<?> getBasicDataList(Class<?> array) {
        // This cast requires the model to be registered under
        // SJctrDiscoverNewStorageSystemDialogDC; under any other controller it throws
        // ClassCastException.
        SJctrDiscoverNewStorageSystemDialogDC dc = (SJctrDiscoverNewStorageSystemDialogDC) getDataController();

        List<?> retList = dc.getAvailableTableData();

        return retList;
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kind) {
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(
            Class<? extends SJmoGetKind_IF> kind) {
        SJmoGetRange_IF ret = null;
        return ret;
    }

    @Override
    protected void initTable() {
        // Columns are added in display order, port name first and then port kind name; the rows
        // they render are the SJmoPortDetail objects returned by getAvailableTableData.
        addColumn(new SJctrPortNameColumnFromPortDetail(KEY_COL_PTNAME));
        addColumn(new SJctrPortKindNameColumnFromPortDetail(KEY_PTTYPE));
    }

    private void initDataModel() {
    }
}
