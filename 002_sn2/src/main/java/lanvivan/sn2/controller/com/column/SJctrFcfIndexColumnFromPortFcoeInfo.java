/*
 * Shows a port's FCF index. The constructor always marks the column unsupported. For each port,
 * getNeedModelData binary-searches the FCoE info list and returns the match or null. toDispString
 * formats that match and caches each numeric display string as an Integer in fcfIndexNumMap.
 * getNumber later reads that cache to sort, so toDispString must run for a row before getNumber
 * does.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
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
 * FCFIndexColumnFromPortFcoeInfo.
 */
public class SJctrFcfIndexColumnFromPortFcoeInfo extends SJctrColumn {

    private static final int FCOE_INFO_LIST_ZERO = 0;
    /**
     * Sort value that getNumber gives a cell whose text is "-", "?" or empty.
     */
    private static final int FAILD_NUMBER = -1;
    private static final int FAILD_NUMBER_QUESTION = -2;

    
    /** 変換された数値格納用.  */    
    protected HashMap<String,Integer> fcfIndexNumMap = null;

    /**
     * 
     * @param aKey キー
     */
    public SJctrFcfIndexColumnFromPortFcoeInfo(String aKey) {
        super(aKey);
        // setSupportColumn(false) runs again right after this block, so the column ends up
        // unsupported whatever isHM returns.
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
        setLabel(aComUtility.getGuidance("FCF_INDEX"));

    }

    @Override
    public int getFilterType() {
        return 0;
    }

    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortFcoeInfo.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

        SJmoPortDetail ptDetail = (SJmoPortDetail) index;
        SJmoPortFcoeInfo fcoeInfo = null;

        // The map must hold an FCoE info list. An empty list skips the search, and a non-empty one
        // must be sorted in the order its elements compare against a port detail.
        List<SJmoPortFcoeInfo> ptFcoeList = (List<SJmoPortFcoeInfo>) modelData.get(SJmoGetPortFcoeInfo.class);
        if (ptFcoeList.size() != FCOE_INFO_LIST_ZERO) {
            int fcoeIndex = Collections.binarySearch(ptFcoeList, ptDetail);

            if (fcoeIndex >= 0) {
                fcoeInfo = ptFcoeList.get(fcoeIndex);
            }
        }

        List<Object> list = new ArrayList<Object>();
        // The list always has one element, which is null when no FCoE info matches the port.
        list.add(fcoeInfo);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoPortFcoeInfo fcoeInfo = (SJmoPortFcoeInfo) dataList.get(0);
        SJctrPortUtility util =getTable().getComUtility().getPortUtility();
        String fcfIndex = util.toFcfIndexDisplay(fcoeInfo);

        if (fcfIndexNumMap == null) {
            // Created on first display, with its initial capacity set to the table's row count.
            fcfIndexNumMap = new HashMap<String,Integer>(getTable().getRowCount());
        }
        
        // Only strings other than the hyphen, "?" and "" are cached. For example "12" is stored as
        // "12" mapped to 12. Any other non-digit text would make Integer.parseInt throw
        // NumberFormatException.
        boolean mapPutFlg = !(fcfIndex.equals(SJctrPortUtility.STR_HYPHEN));
        mapPutFlg &= !(fcfIndex.equals("?"));
        mapPutFlg &= !(fcfIndex.equals(""));
        
        if (mapPutFlg) {
            fcfIndexNumMap.put(fcfIndex, Integer.parseInt(fcfIndex));
        }
        
        return fcfIndex;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // "-", "?" and "" sort as -1. For example "12" reads the cached value 12.
        int num = FAILD_NUMBER;
        String strNum = getString(dat);
        boolean numFlg = 0 != strNum.length();
        numFlg &= !(strNum.equals(SJctrPortUtility.STR_HYPHEN));
        numFlg &= !(strNum.equals("?"));
        numFlg &= !(strNum.equals(""));

        if (numFlg) {
            // The string must have been cached by toDispString already. Otherwise get returns null
            // and intValue throws.
            num = fcfIndexNumMap.get(strNum).intValue();
        }

        return num;
    }

}
