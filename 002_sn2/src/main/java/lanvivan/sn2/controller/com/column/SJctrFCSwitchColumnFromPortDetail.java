/*
 * Shows a port's FC switch setting. The column requests port detail model data, reads element 0 as
 * a SJmoPortDetail and formats it through the port utility. Its label comes from the FC_SWITCH
 * guidance key, and it reports filter type 3.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * Switchカラムクラス.
 *
 */
public class SJctrFCSwitchColumnFromPortDetail extends SJctrColumn {

    public SJctrFCSwitchColumnFromPortDetail(String aKey) {
        super(aKey);
    }

    @Override
    public void initGuidance(SJctrComUtility aComUtility) {
        super.initGuidance(aComUtility);
        setLabel(aComUtility.getGuidance("FC_SWITCH"));

    }

    @Override
    public int getFilterType() {
        return 3;
    }

    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    public String toDispString(List<?> dataList) {
        // The list must be non-empty with a SJmoPortDetail at index 0, or get or the cast throws.
        SJmoPortDetail portDetail = (SJmoPortDetail) dataList.get(0);
        SJctrPortUtility util = getTable().getComUtility().getPortUtility();
        return util.toFCSwitchDisplay(portDetail);
    }
}
