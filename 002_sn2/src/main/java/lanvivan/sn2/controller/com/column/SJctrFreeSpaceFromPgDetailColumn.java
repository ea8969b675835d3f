/*
 * Shows a parity group's free space. The column requests parity group detail, reads element 0 as a
 * SJmoPgDetail and formats it through the LDEV utility. Its label is a fixed string, and it
 * reports sort type 0.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrFreeSpaceFromPgDetailColumn extends SJctrColumn {

    public SJctrFreeSpaceFromPgDetailColumn(String aKey) {
        super(aKey);

    }

    @Override
    public String getLabel() {
        // This fixed text replaces whatever label the parent would supply.
        return "Free Space Number";
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPgDetail.class);
        return list;

    }

    @Override
    public int getSortType() {
        return 0;
    }

    public String toDispString(List<?> dataList) {
        // The list must be non-empty with a SJmoPgDetail at index 0.
        SJmoPgDetail data = (SJmoPgDetail) dataList.get(0);
        SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
        return util.toFreeSpaceDisplay(data);
    }

}
