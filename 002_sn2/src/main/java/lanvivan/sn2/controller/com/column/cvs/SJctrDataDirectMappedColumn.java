package lanvivan.sn2.controller.com.column.cvs;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrDataDirectMappedColumn<br>
 * This class is a column class for Data Direct Mapped LDEV.
 *
 */
public class SJctrDataDirectMappedColumn extends SJctrColumn {

    private final String GUID_DATA_DIRECT_MAPPED = "DATA_DIRECT_MAPPED";

    /**
     * Constructor
     * @param key the key of column
     */
    public SJctrDataDirectMappedColumn(String key) {
        super(key);
    }

    // Methods
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);

        setLabel(util.getGuidance(GUID_DATA_DIRECT_MAPPED));
    }


    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        return Collections.emptyList();
    }

    /**
     * Header-only column, so cells have no text.
     */
    @Override
    public String toDispString(List<?> dataList) {
        return null;
    }

}
