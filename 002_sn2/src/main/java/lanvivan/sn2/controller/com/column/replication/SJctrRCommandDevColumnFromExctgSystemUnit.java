/*
 * Supplies a remote command device column for SJctrEXCTGJournalsStorageSystemUnitInfo rows. It
 * requests no model data and builds its text from the row's command device through
 * SJctrRemoteReplicationUtility, using the table's LDEV utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEXCTGJournalsStorageSystemUnitInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrRCommandDevColumnFromExctgSystemUnit extends SJctrColumn {

    public SJctrRCommandDevColumnFromExctgSystemUnit(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("RCMD_DEV"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // An empty list is returned because everything shown comes from the row object itself.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
        return list;
    }
    
    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?";
        // Only the first element is used; if that entry is null, the text stays '?'.
        SJctrEXCTGJournalsStorageSystemUnitInfo tableData = (SJctrEXCTGJournalsStorageSystemUnitInfo) dataList.get(0);
        if (tableData != null) {
            SJctrLdevUtility ldevUty = this.getTable().getComUtility().getLdevUtility();
            ret = SJctrRemoteReplicationUtility.getExctgRemComDevString(tableData.getRcmdDev(), ldevUty);
        }
        return ret;
    }

}
