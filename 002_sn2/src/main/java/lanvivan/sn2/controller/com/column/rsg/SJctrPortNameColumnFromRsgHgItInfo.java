/*
 * Feeds the inherited port-name column with the port detail carried by an iSCSI target row from
 * the host group filter table. The returned list always holds exactly one element, which is
 * whatever getPortDetail returns, null included.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupIscsiTargetInfo;

/**
 * 
 * Resource Group wizard(Host Group filter table)のiSCSITarget情報のPort名カラムコントローラ
 *
 */
public class SJctrPortNameColumnFromRsgHgItInfo
    extends
    SJctrPortNameColumnFromPortDetail
{
    public SJctrPortNameColumnFromRsgHgItInfo(String key)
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
        // Any other row type fails this cast with ClassCastException, and a null index fails on
        // the getPortDetail call that follows.
        SJctrRsgHostGroupIscsiTargetInfo rsgHgIscsiInfo = (SJctrRsgHostGroupIscsiTargetInfo) index;
        list.add(rsgHgIscsiInfo.getPortDetail());
        return list;
    }

}
