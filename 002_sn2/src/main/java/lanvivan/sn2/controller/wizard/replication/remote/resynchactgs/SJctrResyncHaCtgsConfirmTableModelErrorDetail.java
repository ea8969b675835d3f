/*
 * Variant of the CTG confirmation table for per-CTG errors: it puts an error column with a link
 * action ahead of the inherited columns and returns only the rows that match an entry of
 * errorList. The controller passes the error list to the constructor and sets the full CTG row
 * list separately.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchactgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.column.SJctrCtgErrorLinkActionFromCtgError;
import lanvivan.sn2.controller.com.column.SJctrErrorColumn;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;

public class SJctrResyncHaCtgsConfirmTableModelErrorDetail extends SJctrResyncHaCtgsConfirmTableModel {

    protected List<SJctrErrorColumnData> errorList = new ArrayList<SJctrErrorColumnData>();

    public SJctrResyncHaCtgsConfirmTableModelErrorDetail(List<SJctrErrorColumnData> errorList) {
        // The default empty list is replaced by the caller's list; no copy is made.
        this.errorList = errorList;
    }

    @Override
    public void initTable() {
        SJctrErrorColumn errColumn =
                new SJctrErrorColumn( "COM_COL_ERROR");
        errColumn.setItemInfo(2);
        SJctrCtgErrorLinkActionFromCtgError linkActionCtg = new SJctrCtgErrorLinkActionFromCtgError();
        errColumn.setLinkAction(linkActionCtg);
        addColumn(errColumn);
        // The error column is added before calling super, so it comes before all inherited
        // columns.
        super.initTable();
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        SJctrErrorColumn errorColumn = (SJctrErrorColumn)
                getColumnInfo( "COM_COL_ERROR");
        // The cls argument is ignored, and the error column is initialized again on each call.
        errorColumn.initialize(this.errorList, new SJctrErrorColumnDataComparator());
        // エラーのある行のみを返す
        ArrayList<Object> retList = new ArrayList<Object>(this.basicDataList.size());
        for (Object basicData : this.basicDataList) {
            // binarySearch gives a defined answer only if errorList is in
            // SJctrErrorColumnDataComparator order; a negative result means no match, and that row
            // is left out. With 5 CTG rows and errors for 2, 2 rows come back.
            int index = Collections.binarySearch(
                    this.errorList, basicData, new SJctrErrorColumnDataComparator());
            if (index < 0) {
                continue;
            }
            retList.add(basicData);
        }
        // Capacity was sized for all rows, so the list is trimmed to the rows actually kept.
        retList.trimToSize();

        return retList;
    }

    public List<SJctrErrorColumnData> getErrorList() {
        return errorList;
    }
}
