/*
 * Column showing the CU of a remote-replication CU info row. The display text is built by the
 * remote replication utility from the whole row. getNumber yields getSCu only for rows whose
 * ICUFree value is 0 and -1 otherwise, so all such rows share one value. The constructor marks the
 * column as supported only when SJctrDataController.isHM() is false.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCUInfo;

public class SJctrCuColumnFromReplicaCuInfo extends SJctrColumn {

    public SJctrCuColumnFromReplicaCuInfo(String columnName) {
        super(columnName);
        setSupportColumn(!SJctrDataController.isHM());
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
    public String toDispString(List<?> dataList) {
        SJmoRemoteReplicationCUInfo cuInfo = (SJmoRemoteReplicationCUInfo)dataList.get(0);
        SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        return remoteReplicaUty.getRemoteCuString(cuInfo);
    }

    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public String getInputFormat() {
        String input = "^([0-9A-Fa-f]{1,2})$";
        // Same one-or-two hex digit pattern as the CU option column, so "3F" passes and "3F0" does
        // not.
        return input;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        long number = -1L;
        SJmoRemoteReplicationCUInfo tblData = (SJmoRemoteReplicationCUInfo)getPrimaryKeyObject(dat);
        if ( tblData != null ) {
            int iCuFree = tblData.getICUFree();
            // A row with any non-zero ICUFree keeps -1; with ICUFree 0 and SCu 16 the value is 16.
            if ( 0 == iCuFree ) {
                number = (long)tblData.getSCu();
            }
        }
        return number;
    }
}
