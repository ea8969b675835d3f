/*
 * Table column that shows the base emulation display text of a PG detail row under the
 * BASE_EMU_TYPE label. It requests PG detail model data and formats the first received
 * SJmoPgDetail with the LDEV utility's base emulation display.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrBaseEmulationTypeFromPgDetailColumn extends SJctrColumn {

    public SJctrBaseEmulationTypeFromPgDetailColumn(String name) {
        super(name);
        // The isHM check runs once, at construction, and marks the column unsupported when it is
        // true; columns already built keep their setting.
        if(SJctrDataController.isHM()) {
            this.setSupportColumn(false);
        }
    }
    @Override
    public int getFilterType() {
        return 3;
    }
    @Override
    public void initGuidance(SJctrComUtility util) {
        // The label is set before the base initGuidance call.
        this.setLabel(util.getGuidance("BASE_EMU_TYPE"));
        super.initGuidance(util);
    }        
    
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        final ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPgDetail.class);    
        
        return list;
    }

    @Override
    public String toDispString(final List<?> dataList) {
        final SJmoPgDetail data = (SJmoPgDetail)dataList.get(0);
        final SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
        return util.toBaseEmulationDisplay(data);
    }
}
