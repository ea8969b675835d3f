/*
 * Shows an HA pair's local I/O mode as text taken straight from the row through the HA utility. It
 * asks for no extra model data, and it labels itself with the IO_MODE guidance text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrLocalIoModeColumnFromHaPairVolInfo extends SJctrColumn {

    public SJctrLocalIoModeColumnFromHaPairVolInfo(String key) {
        super(key);
    }
    
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // The label is set after the parent's guidance setup, so this text replaces any label the
        // parent set.
        setLabel(util.getGuidance("IO_MODE"));
    }

    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    public int getFilterType() {
        return 3;
    }

    public String toDispString(List<?> dataList) {
        // dataList must hold at least one element, and the first element is the row's HA pair
        // info.
        SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo)dataList.get(0);
        SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
        return haUtil.getLocalIoModeString(haPairInfo);
    }
    
}
