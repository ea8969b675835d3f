/*
 * Defines a header-only column labelled with the "SUBSCRIPTION_PERCENT" guidance text. It renders
 * no cell text and names no model data.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 *
 * サブスクリプション列です。<BR>
 *
 *
 */

public class SJctrSubscriptTitleColumn extends SJctrColumn {

    /**
     * コンストラクタです。
     *
     */
    public SJctrSubscriptTitleColumn(String guidId) {
        super(guidId);

    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance("SUBSCRIPTION_PERCENT"));
        super.initGuidance(util);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    public String toDispString(List<? > dataList) {
        // Returns null for every call, regardless of the contents of dataList, including when it
        // is empty.
        return null;
    }


    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Collections.emptyList returns an immutable list, so a caller that tries to add to it
        // gets UnsupportedOperationException. This differs from the ArrayList returned by the
        // other pool detail columns.
        return Collections.emptyList();
    }
}
