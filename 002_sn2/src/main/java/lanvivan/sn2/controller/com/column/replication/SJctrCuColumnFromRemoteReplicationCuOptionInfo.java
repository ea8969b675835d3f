/*
 * Table column that shows the CU of a remote-replication CU option row. The display text is the
 * row's index formatted by SJctrComUtility.toHexString with arguments 2 and true, and getNumber
 * takes its value from getSCu. Typed input is checked against a pattern of one or two hex digits.
 * getNeedModelKind asks for no extra model data, so each method works only from the row object
 * itself.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;

public class SJctrCuColumnFromRemoteReplicationCuOptionInfo extends SJctrColumn {

    public SJctrCuColumnFromRemoteReplicationCuOptionInfo(String columnName) {
        super(columnName);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("CU"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public long getNumber(Map<String, Object> dat) {
        SJmoRemoteReplicationCuOptionInfo tblData = (SJmoRemoteReplicationCuOptionInfo)getPrimaryKeyObject(dat);
        // -1 stands for a row with no data object.
        long number = -1L;
        if ( tblData != null ) {
            number = (long)tblData.getSCu();
        }
        return number;
    }

    @Override
    public String getInputFormat() {
        // Accepts one or two hex digits of either case: "7" and "fF" match, while "100" and "" do
        // not.
        String input = "^([0-9A-Fa-f]{1,2})$";
        return input;
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoRemoteReplicationCuOptionInfo cuInfo = (SJmoRemoteReplicationCuOptionInfo)dataList.get(0);
        String ret = SJctrComUtility.toHexString(cuInfo.getIndex(), 2, true);
        return ret;
    }
}
