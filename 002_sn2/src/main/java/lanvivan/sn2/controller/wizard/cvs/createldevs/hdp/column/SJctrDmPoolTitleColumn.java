/*
 * Defines a header-only table column labelled with the "PL" guidance text. It asks for no model
 * data and renders no cell text. Its three overrides are final, so a subclass cannot change the
 * label, the data request or the rendering.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 *
 * ダイナミックプール列です。<BR>
 *
 *
 */
public class SJctrDmPoolTitleColumn extends SJctrColumn {

    /**
     * コンストラクタです。
     *
     */
    public SJctrDmPoolTitleColumn(String guidId) {
        super(guidId);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    @Override
    final public void initGuidance(SJctrComUtility util) {
        // The label is set before the superclass initGuidance is called.
        setLabel(((SJctrComUtility)util).getGuidance("PL"));
        super.initGuidance(util);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    final public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        return Collections.emptyList();
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    final public String toDispString(List<? > dataList) {
        // Returns null for every row, whatever dataList holds, including an empty list.
        return null;
    }
}
