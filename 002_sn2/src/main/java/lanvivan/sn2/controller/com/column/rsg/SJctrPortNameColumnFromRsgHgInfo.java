/*
 * Gives a port-name column its cell data by taking the port detail held by a resource group host
 * group row object, so the inherited port-name column logic can render that single value.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;

public class SJctrPortNameColumnFromRsgHgInfo
    extends
    SJctrPortNameColumnFromPortDetail
{
    public SJctrPortNameColumnFromRsgHgInfo(String key)
    {
        super(key);
    }

    /* (non-Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData)
    {
        ArrayList<Object> list = new ArrayList<Object>();
        // The row object must be an SJctrRsgHostGroupInfo or the cast throws ClassCastException,
        // and a null index fails with NullPointerException on the next line.
        SJctrRsgHostGroupInfo rsgHgInfo = (SJctrRsgHostGroupInfo) index;
        list.add(rsgHgInfo.getPortDetail());
        return list;
    }

}
