/*
 * Defines a header-only column labelled with the "THRESHOLD1_PERCENT" guidance text. It renders
 * null for every row and names no model data, using an immutable empty list.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 *
 * 閾値列です。<BR>
 *
 *
 */
public class SJctrThresholdTitleColumn  extends SJctrColumn {
    /**
     * コンストラクタです。
     *
     * @param guidID GUID_ID
     * @see SJctrColumn#SJctrColumn(String)
     */
    public SJctrThresholdTitleColumn(String guidID){
        super(guidID);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        // The label is set before the superclass initGuidance is called. This is the same order as
        // the other title columns; the total capacity column in this package reverses it.
        setLabel(util.getGuidance("THRESHOLD1_PERCENT"));
        super.initGuidance(util);
    }

    /*
     * (非 Javadoc)
     * @see
     * lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(List<? > dataList) {
        // Null is returned even for non-empty data, because this column has no cell text of its
        // own.
        return null;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        return Collections.emptyList();
    }
}
