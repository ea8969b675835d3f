/*
 * Reuses the Name(ID) column's data wiring, where the row object itself is the cell value. It
 * relabels the header with the plain-name guidance and displays only the group's name. An empty
 * cell list or a row without resource group data shows "?" instead.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * 
 * Resource Group wizard table 'Resource Group Name' column.
 *
 */
public class SJctrRsgNameColumnFromRsgInfo
    extends
    SJctrRsgNameIdColumnFromRsgInfo
{
    /**
     * Constructor
     * @param key Column key
     */
    public SJctrRsgNameColumnFromRsgInfo(String key)
    {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util)
    {
        super.initGuidance(util);
        setLabel(util.getGuidance("RES_GRP_NAME"));
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        String rsgName = "?";
        if (0 != dataList.size()) {
            SJctrRsgInfo tableData = (SJctrRsgInfo) dataList.get(0);
            // Table data controller data gets object data
            SJmoRSGgetRsg rsgInfo = tableData.getRsgInfo();            
            if (rsgInfo != null) {
                // Unlike the parent, which formats name and ID through the table's utility
                // instance, this takes the name from a static SJctrRsgUtility call on the inner
                // SJmoRSGInfo.
                rsgName = SJctrRsgUtility.getRsgName(rsgInfo.getRsgInfo());
            }
        }
        return rsgName;
    }
    
}
