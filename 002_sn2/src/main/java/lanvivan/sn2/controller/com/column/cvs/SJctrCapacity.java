/*
 * Shows the capacity of an LDEV being created and sorts by its raw number. getNumber returns the
 * capacity value from SJctrCreateLdevData, while toDispString formats it through the LDEV
 * utility's toCapacityDisplay, so ordering uses the number rather than the formatted text.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.cvs.createldev.SJctrCreateLdevData;

public class SJctrCapacity extends SJctrCvsColumn {

    public SJctrCapacity(String key) {
        super(key);
    }

    public String getLabel () {
        return "Capacity";
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJctrCreateLdevData data = (SJctrCreateLdevData) getPrimaryKeyObject(dat);

        return data.getCapacity();
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJctrCreateLdevData data = (SJctrCreateLdevData) dataList.get(0);

        SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
        return util.toCapacityDisplay(data);
    }
}
