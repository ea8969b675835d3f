/*
 * Defines a column that shows the new SSID of an SSID detail row, labelled with the New_SSID
 * guidance. When SJctrDataController.isHM() is true at construction, the column marks itself
 * unsupported. Display text is produced by the CVS utility's toNewSSIDDisplay.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrSSIDDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * New SSID column
 * 
 */
public class SJctrNewSsidColumn extends SJctrColumn {
    private List<SJmoSsidDetail> createTable = null;

    /**
     * CONSTRUCTOR
     * 
     * @param strPrimaryKey Primary Key String
     */
    public SJctrNewSsidColumn(String strPrimaryKey) {
        super(strPrimaryKey);
        // The check runs once in the constructor, so a later change in isHM() does not alter a
        // column that already exists.
        if(SJctrDataController.isHM()){
            setSupportColumn(false);
        }

    }

    @Override
    public void initGuidance(SJctrComUtility uty) {
        setLabel(uty.getGuidance("New_SSID"));
        super.initGuidance(uty);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> lstClasses = new ArrayList<Class<? extends SJmoGetKind_IF>>();
       
        return lstClasses;
    }

    @Override
    public int getSortType() {
        return 0;
    }

    @Override
    public String toDispString(List<?> lstData) {
        // Unlike the LDEV detail columns, this one needs an SJctrSSIDDetail as the row's first
        // element, and it passes that object whole to the formatter.
        SJctrSSIDDetail data = (SJctrSSIDDetail) lstData.get(0);
        return this.getTable().getComUtility().getCVSUtility().toNewSSIDDisplay(data);
    }

}
