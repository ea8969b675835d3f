/*
 * Shows a port's FPMA. The constructor always marks the column unsupported. It requests FCoE info,
 * finds the row port's entry by binary search and formats it through the port utility's FPMA
 * display. It reports filter type 1 and uses the FPMA guidance key for its label.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortFcoeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortFcoeInfo;

/**
 * FpmaColumnFromPortFcoeInfo.
 */
public class SJctrFpmaColumnFromPortFcoeInfo extends SJctrColumn {

    private static final int FCOE_INFO_LIST_ZERO = 0;
    
    public SJctrFpmaColumnFromPortFcoeInfo(String aKey) {
        super(aKey);
        // setSupportColumn(false) also runs unconditionally below, so the column is unsupported
        // whatever isHM returns.
        if (SJctrDataController.isHM()) {
            // HMの場合はサポート外とする
            this.setSupportColumn(false);
        }
        // 常にサポート外とする
        this.setSupportColumn(false);
    }

    @Override
    public void initGuidance(SJctrComUtility aComUtility) {
        super.initGuidance(aComUtility);
        setLabel(aComUtility.getGuidance("FPMA"));
    }

    @Override
    public int getFilterType() {
        return 1;
    }

    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
                new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortFcoeInfo.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index,
            Map<Class<?>, List<?>> modelData) {

        // The index must be a SJmoPortDetail, and it is the key searched for in the FCoE info
        // list.
        SJmoPortDetail ptDetail = (SJmoPortDetail) index;
        SJmoPortFcoeInfo fcoeInfo = null;

        // The map must contain this list, since size() is called on it directly. An empty list
        // skips the search.
        List<SJmoPortFcoeInfo> ptFcoeList =
                (List<SJmoPortFcoeInfo>) modelData.get(SJmoGetPortFcoeInfo.class);
        if (ptFcoeList.size() != FCOE_INFO_LIST_ZERO) {
            // The list must be sorted in the order its elements compare against a port detail. A
            // negative result leaves fcoeInfo null.
            int fcoeIndex = Collections.binarySearch(ptFcoeList, ptDetail);

            if (fcoeIndex >= 0) {
                fcoeInfo = ptFcoeList.get(fcoeIndex);
            }
        }

        List<Object> list = new ArrayList<Object>();
        // The list always has exactly one element, null when the port has no FCoE info.
        list.add(fcoeInfo);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A null element is passed on unchanged to toFpmaDisplay.
        SJmoPortFcoeInfo fcoeInfo = ((SJmoPortFcoeInfo) dataList.get(0));
        SJctrPortUtility util = 
                getTable().getComUtility().getPortUtility();
        String fpma = util.toFpmaDisplay(fcoeInfo);
        return fpma;
    }


}
