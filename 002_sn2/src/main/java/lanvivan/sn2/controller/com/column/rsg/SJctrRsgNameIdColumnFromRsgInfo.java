/*
 * A column whose cell value is the row's SJctrRsgInfo itself. getNeedModelData wraps the row
 * object in a one-element list, and no model kinds are requested. toDispString asks the table's
 * resource group utility to build the combined name and ID text. SJctrRsgNameColumnFromRsgInfo
 * extends this class and keeps the same data path while replacing the label and display.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * Resource Group wizard table 'Resource Group Name(ID)' column.
 */
public class SJctrRsgNameIdColumnFromRsgInfo
    extends
    SJctrColumn
{
    /**
     * Constructor
     * @param key Column key
     */
    public SJctrRsgNameIdColumnFromRsgInfo(String key)
    {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util)
    {
        super.initGuidance(util);
        setLabel(util.getGuidance("RES_GRP_NAME_ID"));
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData)
    {
        ArrayList<Object> list = new ArrayList<Object>();
        // The cast only checks the row type; a row of any other class fails here with
        // ClassCastException.
        list.add((SJctrRsgInfo)index);
        return list;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        // Requires a non-empty list: there is no "?" fallback here, so an empty list throws
        // IndexOutOfBoundsException and a null getRsgInfo result is passed straight to
        // getRsgNameId.
        SJctrRsgInfo tableData = (SJctrRsgInfo) dataList.get(0);
        // Table data controller data gets object data
        SJmoRSGgetRsg rsgInfo = tableData.getRsgInfo();
        SJctrRsgUtility util = getTable().getComUtility().getRsgUtility();
        return util.getRsgNameId(rsgInfo);
    }

}
