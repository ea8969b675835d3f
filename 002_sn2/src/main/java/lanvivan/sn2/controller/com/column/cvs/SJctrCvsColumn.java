package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * This class is a column for volume creation wizard.<br>
 * This class need not to get model data except basic data.
 *
 */
public abstract class SJctrCvsColumn extends SJctrColumn {

    /**
     * @param key the key of column
     */
    public SJctrCvsColumn(String key) {
        super(key);
    }

    /**
     * The row index is itself the column data, so no extra model data is fetched.
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        ArrayList<Object> list = new ArrayList<Object>();
        list.add(index);
        return list;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
        return list;
    }
}
