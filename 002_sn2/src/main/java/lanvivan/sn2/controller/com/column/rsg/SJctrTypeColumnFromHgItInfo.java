/*
 * Lets the inherited type column render iSCSI target rows from the host group filter table. It
 * hands that column the port detail stored in the row, as a one-element list.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupIscsiTargetInfo;

/**
 * 
 * Resource Group wizard(HostGroup Filter table)の iSCSI Target Typeカラムコントローラ
 *
 */

public class SJctrTypeColumnFromHgItInfo
    extends
    SJctrTypeColumnFromPortDetail
{
    public SJctrTypeColumnFromHgItInfo(String key)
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
        // Rows of any other class fail this cast with ClassCastException, and a null index fails
        // on getPortDetail.
        SJctrRsgHostGroupIscsiTargetInfo data = (SJctrRsgHostGroupIscsiTargetInfo) index;
        list.add(data.getPortDetail());
        return list;
    }

}
