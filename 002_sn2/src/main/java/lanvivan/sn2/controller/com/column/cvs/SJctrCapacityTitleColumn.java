package lanvivan.sn2.controller.com.column.cvs;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Capacity/Ldev ID column class for virtual volume creation wizard. Only use for title name.
 *
 */
public class SJctrCapacityTitleColumn extends SJctrColumn {

    /**
     * Constructure
     *
     * @param key key character string.
     */
    public SJctrCapacityTitleColumn(String key) {
        super(key);
    }

    /**
     * Sets the label before calling the parent initGuidance, so the label is in place when the
     * parent runs.
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance("CAPACITY"));
        super.initGuidance(util);
    }


    /**
     * Used only for its title, so no cell text is produced.
     */
    @Override
    public String toDispString(List<?> dataList) {
        return null;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        return Collections.emptyList();
    }

}
