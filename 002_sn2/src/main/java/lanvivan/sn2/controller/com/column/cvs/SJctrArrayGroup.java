/*
 * Shows the array group of an LDEV being created, formatted by the LDEV utility's
 * toArrayGroupDisplay, and sorts rows with SJctrArrayGroupComparator.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupComparator;
import lanvivan.sn2.controller.wizard.cvs.createldev.SJctrCreateLdevData;

public class SJctrArrayGroup extends SJctrCvsColumn {

    public SJctrArrayGroup(String key) {
        super(key);
    }

    /**
     * Returns a fixed English label instead of reading one from the guidance text as other columns
     * do in initGuidance.
     */
    public String getLabel () {
        return "Array Group";
    }

    @Override
    public int getSortType() {
        return 3;
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJctrCreateLdevData data = (SJctrCreateLdevData) dataList.get(0);

        SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
        return util.toArrayGroupDisplay(data);
    }

    @Override
    protected Comparator<Object> createObjectComparator() {
    	return new SJctrArrayGroupComparator();
    }

    @Override
    protected Object getObject(Map<String, Object> dat) {
        // Hands the comparator the row's primary key object as is, so SJctrArrayGroupComparator
        // has to accept that object type.
        return getPrimaryKeyObject(dat);
    }
}
