/*
 * CLPR column for create-pair wizard rows. It resolves the CLPR of the row's primary-volume LDEV
 * through the inherited getClprInfo and returns it as the column's only data element.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolClprColumnFromCreateTIPairInfo extends SJctrClprColumnFromPortLunDetail
{
    // ===================================================
    // Constructor
    // ===================================================
    /**
     * Constructor
     * 
     * @param titleKey
     *            Title Key
     */
    public SJctrPVolClprColumnFromCreateTIPairInfo(String titleKey)
    {
        super(titleKey);
    }

    // ===================================================
    // Method
    // ===================================================
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        List<Object> list = new ArrayList<Object>();

        SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
        SJmoLdevIndex pVolIndex = createTIPairInfo.getPVolIndex();
        SJmoClprInfo clprInfo = this.getClprInfo(pVolIndex, modelData);

        // Added without a null check, so the list always has exactly one element, whatever
        // getClprInfo returns.
        list.add(clprInfo);

        return list;
    }

}
