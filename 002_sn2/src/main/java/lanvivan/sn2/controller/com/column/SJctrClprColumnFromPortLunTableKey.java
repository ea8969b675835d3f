/*
 * Shows the CLPR for port/LUN rows by first finding the row's LDEV detail. The port LUN detail's
 * LDKC, CU and LDEV numbers form an LDEV index, which is binary-searched in the LDEV detail list,
 * and the found detail is handed to the parent's lookup as its index. No match gives an empty
 * list.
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

public class SJctrClprColumnFromPortLunTableKey extends
        SJctrClprFromLdevDetailColumn {

    public SJctrClprColumnFromPortLunTableKey(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index,
            Map<Class<?>, List<?>> modelData) {
        // The row index must be an SJctrPortLunTableKey, or the cast throws.
        SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey) index;

        SJmoPortLunDetail portLuDetail = tableKey.getPortLunDetail();

        List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
        SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
        ldevIndex.setSLdkc(portLuDetail.getSLDKC());
        ldevIndex.setSCu(portLuDetail.getSCU());
        ldevIndex.setSLdev(portLuDetail.getSLDEV());

        int i;
        List<?> retList;
        SJmoLdevDetail ldevDetail = null;

        i = Collections.binarySearch(ldevDetailList, ldevIndex);

        if (i >= 0) {
            ldevDetail = (SJmoLdevDetail) ldevDetailList.get(i);
            // The parent casts its index to SJmoLdevDetail, which is what is passed.
            retList = super.getNeedModelData(ldevDetail, modelData);
        } else {
            retList = new ArrayList<Object>();
        }

        return retList;
    }
}
