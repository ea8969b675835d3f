/*
 * Lets the tier-level column work from a port/LUN table key by first resolving the key to its LDEV
 * detail and then reusing the parent's data gathering.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrVVolTieringPolicyColumnFromPortLunTableKey extends SJctrVVolTierLevelColumnFromLdevDetail {

    public SJctrVVolTieringPolicyColumnFromPortLunTableKey(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJctrPortLunTableKey tableKey
                 = (SJctrPortLunTableKey)index;
        SJmoPortLunDetail portLuDetail = tableKey.getPortLunDetail();


        List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
        // The LDKC, CU and LDEV of the port LUN detail form the search key, so the LDEV detail
        // list must be sorted in the order that key compares by.
        SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
        ldevIndex.setSLdkc(portLuDetail.getSLDKC());
        ldevIndex.setSCu(portLuDetail.getSCU());
        ldevIndex.setSLdev(portLuDetail.getSLDEV());

        int ldevDetailIndex = Collections.binarySearch(ldevDetailList, ldevIndex);

        List<?> retList;
        if (ldevDetailIndex >= 0) {
            SJmoLdevDetail ldevDtl = (SJmoLdevDetail)ldevDetailList.get(ldevDetailIndex);
            retList = super.getNeedModelData(ldevDtl, modelData);
        } else {
            // No matching LDEV detail gives an empty list, so the parent's display falls back to
            // "?" and policyList is not refreshed.
            retList = new ArrayList();
        }

        return retList;
    }
}
