/*
 * Column that carries only a header label taken from the DATA_DIRECT_MAPPING guidance. It requests
 * no model kinds, and its display text is null for every row.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrDdmTitleColumn extends SJctrColumn{

    public SJctrDdmTitleColumn( String key) {
        super(key);
    }

    /**
     * The label is set before the base initGuidance runs, the reverse of the order in the Dm pool
     * column subclasses.
     */
    public final void initGuidance(SJctrComUtility util) {
        setLabel( util.getGuidance( "DATA_DIRECT_MAPPING" ) );
        super.initGuidance( util );
    }
    
    public final List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        return Collections.emptyList();
    }

    public final String toDispString( List<?> dataList) {
        return null;
    }
 }
