/*
 * Builds the error-detail variant of the confirm table for creating iSCSI targets. It adds an
 * error column ahead of the parent's columns and returns only those targets that have a matching
 * error entry. The error list is sorted once in the constructor with
 * SJctrErrorColumnDataComparator, and getBasicDataList relies on that order when it
 * binary-searches each target against the list.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.column.SJctrIscsiTargetErrorLinkAction;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrCreateIscsiTargetsSelectedTableModelErrorDetail
    extends SJctrCreateIscsiTargetsConfirmTableDataModel {

    /**
     * Error entries kept in SJctrErrorColumnDataComparator order; the binary search in
     * getBasicDataList finds matches correctly only while this order holds.
     */
    protected List<SJctrErrorColumnData> errorList = new ArrayList<SJctrErrorColumnData>();

    /**
     * コンストラクタ.
     * @param errorList エラー情報
     */
    public SJctrCreateIscsiTargetsSelectedTableModelErrorDetail(List<SJctrErrorColumnData> errorList) {
        this.errorList = errorList;
        // The sort happens in place, so the caller's list object is reordered too, since the field
        // refers to that same list.
        Collections.sort(this.errorList, new SJctrErrorColumnDataComparator());
    }

    @Override
    public void initTable() {
        SJctrErrorColumnFromIscsiTargetDetail errColumn = new SJctrErrorColumnFromIscsiTargetDetail("COM_COL_ERROR");
        SJctrIscsiTargetErrorLinkAction linkActionIscsiTarget = new SJctrIscsiTargetErrorLinkAction();
        errColumn.setLinkAction(linkActionIscsiTarget);
        // The error column is added before super.initTable() runs, so it is registered ahead of
        // the parent's columns.
        this.addColumn(errColumn);
        super.initTable();
    }

    @Override
    public List<SJmoIscsiTargetInfo> getBasicDataList(Class<?> cls) {
        SJctrErrorColumnFromIscsiTargetDetail errorColumn =
            (SJctrErrorColumnFromIscsiTargetDetail) getColumnInfo("COM_COL_ERROR");
        // Re-initializes the error column with the current error list on every call, so the column
        // and the row filter below work from the same list.
        errorColumn.initialize(this.errorList, new SJctrErrorColumnDataComparator());

        ArrayList<SJmoIscsiTargetInfo> retList =
            new ArrayList<SJmoIscsiTargetInfo>(this.basicDataList.size());
        for (SJmoIscsiTargetInfo basicData : this.basicDataList) {
            // A non-negative index means some error entry compares equal to this target. For
            // example, with three targets of which only the second has an error, the returned list
            // holds just that one target, in basicDataList order.
            int index = Collections.binarySearch(errorList, basicData, new SJctrErrorColumnDataComparator());
            if (index >= 0) {
                retList.add(basicData);
            }
        }
        retList.trimToSize();
        return retList;
    }

    public List<SJctrErrorColumnData> getErrorList() {
        return errorList;
    }

    public void setErrorList(List<SJctrErrorColumnData> errorList) {
        this.errorList = errorList;
    }
}
