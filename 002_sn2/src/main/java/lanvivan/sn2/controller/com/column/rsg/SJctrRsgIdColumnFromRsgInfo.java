/*
 * Shows a resource group's ID in wizard tables. toDispString reads the SJctrRsgInfo from the first
 * element of the cell data list and formats its ID through SJctrRsgUtility. getNumber supplies the
 * raw numeric ID of the row's primary key object for the column's sort handling.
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
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * Resource Group wizard table 'Resource Group ID' column.
 */
public class SJctrRsgIdColumnFromRsgInfo
    extends
    SJctrColumn
{
    /**
     * Constructor
     * @param key Column key
     */
    public SJctrRsgIdColumnFromRsgInfo(String key)
    {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util)
    {
        super.initGuidance(util);
        setLabel(util.getGuidance("RES_GRP_ID"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // An empty list means this column asks for no model data kinds.
        return list;
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        String ret = "?";
        // An empty cell list or a row whose getRsgInfo is null both display "?".
        if (0 != dataList.size()) {
            SJctrRsgInfo tableData = (SJctrRsgInfo) dataList.get(0);
            // Table data controller data gets object data
            SJmoRSGgetRsg rsgInfo = tableData.getRsgInfo();
            if (rsgInfo != null) {
                ret = SJctrRsgUtility.getRsgId(rsgInfo.getRsgInfo());
            }
        }
        return ret;
    }
    
    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // Stays -2 when the row has no primary key object or that object's getRsgInfo is null;
        // otherwise the int ID is widened to long.
        int ret = -2;
        SJctrRsgInfo datinfo = (SJctrRsgInfo)getPrimaryKeyObject(dat);
        if(datinfo != null) {
            SJmoRSGgetRsg rsgInfomodel=datinfo.getRsgInfo();
            if(rsgInfomodel != null) {
                SJmoRSGInfo rsgInfo=rsgInfomodel.getRsgInfo();
                ret=rsgInfo.getRsgId();
            }
        }
        return ret;
    }
    
}
