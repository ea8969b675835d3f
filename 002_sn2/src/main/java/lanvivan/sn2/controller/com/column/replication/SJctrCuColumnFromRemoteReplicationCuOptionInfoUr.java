/*
 * Variant of the CU option column for rows held as SJctrUniversalReplicatorCuOptionInfo. It keeps
 * the parent's label, input pattern and filter type, and reimplements only the number and the
 * display, which cast to that wizard class instead of the model class.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts.SJctrUniversalReplicatorCuOptionInfo;

public class SJctrCuColumnFromRemoteReplicationCuOptionInfoUr extends SJctrCuColumnFromRemoteReplicationCuOptionInfo {

    public SJctrCuColumnFromRemoteReplicationCuOptionInfoUr(String columnName) {
        super(columnName);
    }

    @Override
    public long getNumber(Map<String, Object> dat) {
        SJctrUniversalReplicatorCuOptionInfo tblData = (SJctrUniversalReplicatorCuOptionInfo)getPrimaryKeyObject(dat);
        // Stays -1 when the row has no data object.
        long number = -1L;
        if ( null != tblData ) {
            number = (long)tblData.getSCu();
        }
        return number;
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJctrUniversalReplicatorCuOptionInfo cuInfo = (SJctrUniversalReplicatorCuOptionInfo)dataList.get(0);
        String ret = SJctrComUtility.toHexString(cuInfo.getIndex(), 2, true);
        return ret;
    }
}
