/*
 * Host-group-name column for create-pair wizard rows. It takes the primary volume's LU path from
 * the row and delegates to the port/LU-path parent, which builds the data list from that path.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrPVolHostGroupNameColumnFromCreateTIPairInfo extends SJctrHostGroupNameColumnFromPortLunDetail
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
    public SJctrPVolHostGroupNameColumnFromCreateTIPairInfo(String titleKey)
    {
        super(titleKey);
    }

    // ===================================================
    // Method
    // ===================================================
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        List<?> list = new ArrayList<Object>();

        SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
        SJmoPortLunDetail luPathInfo = createTIPairInfo.getPVolLuPathInfo();

        // A missing path or a port of -1 makes the method skip the parent, so the cell gets an
        // empty list.
        if (luPathInfo != null && luPathInfo.getSPort() != -1)
        {
            list = super.getNeedModelData(luPathInfo, modelData);
        }

        return list;
    }

}
