/*
 * Table model for the lower "selected" port table of the discovery dialog. It starts with no rows,
 * since getBasicDataList returns a new empty list, and is filled only when the dialog controller's
 * add action moves rows into it. It shows the same two columns as the available table, port name
 * and port kind name, and sets no filter or range.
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

public class SJctrSelectedExtPortTableModel extends SJctrTableDataModel {

    /**ポート名*/
    public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
    /**ポートタイプ*/
    public static final String KEY_PTTYPE = "COM_COL_PTTYPE";

    /**
     * コンストラクタ。
     */
    public SJctrSelectedExtPortTableModel() {
        super(false);
        initDataModel();
    }

    @Override
    public List<?> getBasicDataList(Class<?> array) {
        List<?> retList = new ArrayList<Object>() ;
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
        // Uses the same column keys and order as the available table, so rows moved between the
        // two tables display identically.
        addColumn(new SJctrPortNameColumnFromPortDetail(KEY_COL_PTNAME));
        addColumn(new SJctrPortKindNameColumnFromPortDetail(KEY_PTTYPE));
    }

    private void initDataModel() {
    }
}
