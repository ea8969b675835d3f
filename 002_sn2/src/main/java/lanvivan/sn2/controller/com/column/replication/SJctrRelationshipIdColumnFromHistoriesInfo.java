/*
 * Supplies the relationship ID column for view-histories rows; it shows the row's ID as text and
 * gives the same ID as the row's number through getNumber.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesFcInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrRelationshipIdColumnFromHistoriesInfo extends SJctrColumn {

    public SJctrRelationshipIdColumnFromHistoriesInfo(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("RELATIONSHIP_ID"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // An empty list is returned because the ID is read straight from the row object.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?"; //$NON-NLS-1$
        // Only the first element is used; if that entry is null, the text stays '?'.
        SJctrViewHistoriesFcInfo tableData = (SJctrViewHistoriesFcInfo) dataList.get(0);
        if (null != tableData) {
            // A relationship ID of -1 is shown as '-', and any other value as its decimal text;
            // for example, 5 is shown as '5'.
            if (tableData.getRelationshipId() == -1) {
                ret = "-"; //$NON-NLS-1$
            } else {
                ret = Integer.toString(tableData.getRelationshipId());
            }
        }
        return ret;
    }

    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    public long getNumber(Map<String, Object> dat) {
        // Returns -1 when the row has no primary key object, which is the same number a row whose
        // ID is -1 gives.
        long ret = -1;
        SJctrViewHistoriesFcInfo tableData = (SJctrViewHistoriesFcInfo) getPrimaryKeyObject(dat);
        if (tableData != null) {
            ret = tableData.getRelationshipId();
        }
        return ret;
    }
}
