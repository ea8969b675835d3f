/*
 * Supplies the volume attribute column for LDEV rows in the pool-based LDEV creation wizard. The
 * label comes from guidance text. The cell text is produced by the shared LDEV utility from the
 * row's first object.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * LDEV Detailから計算した、TSE属性のカラム
 */
public class SJctrTseAttriFromLDEVDetailColumn extends SJctrColumn {
    /**
     * Constructor  
     * @param strName
     */
    public SJctrTseAttriFromLDEVDetailColumn(String strName) {
        super(strName);
    }
    /**
     * {@inheritDoc}
     * 
     */
    public void initGuidance(SJctrComUtility comu) {
        // The label is set before the parent's guidance setup runs, so the parent sees this label.
        super.setLabel(comu.getGuidance("VOLUME_ATTRIBUTE"));
        super.initGuidance(comu);
    }
    
    
    /**
     * {@inheritDoc}
     * 
     */
    public List<Class<?extends SJmoGetKind_IF>> getNeedModelKind() {
        // Returns an empty list, so this column asks for no extra model data and works only from
        // the row object.
        List<Class<?extends SJmoGetKind_IF>> lstModelKind = new ArrayList<Class<?extends SJmoGetKind_IF>>();

        return lstModelKind;
    }

    /**
     * {@inheritDoc}
     * 
     */
    public int getSortType() {
        // Sort type 0 is passed to the parent column framework unchanged.
        return 0;
    }
    
    /**
     * {@inheritDoc}
     * 
     */
    public String toDispString(List<?> pObject) {
        // The row's first element must be an SJctrLDEVDetail, or the cast throws
        // ClassCastException.
        SJctrLDEVDetail ldev = (SJctrLDEVDetail)pObject.get(0);
        
        return getTable().getComUtility().getLdevUtility().toLdevAttributeDisplay(ldev);
    }
}
