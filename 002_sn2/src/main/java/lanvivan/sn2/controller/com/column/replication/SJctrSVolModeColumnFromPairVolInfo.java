/*
 * Shows a pair volume's secondary-volume mode as a table column under the "MODE" guidance label.
 * It requests no model kinds, so each row's first data element is the pair info, and the
 * replication utility turns it into text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSVolModeColumnFromPairVolInfo extends SJctrColumn {
    public SJctrSVolModeColumnFromPairVolInfo(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("MODE"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public int getFilterType() {
        return 3;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // The first element must be an SJmoLocalReplicationPairVolInfo. An empty list throws
        // IndexOutOfBoundsException, and any other type throws ClassCastException.
        SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) dataList.get(0);
        SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
        return replicaUty.getSvolModeString(pairInfo);
    }
}
