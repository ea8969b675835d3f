/*
 * Shows the volume type for rows keyed by a port LUN table key. getNeedModelData builds an LDEV
 * index from the row's port LUN detail and looks up the matching LDEV detail by binary search.
 * toDispString shows "?" when no match was found and otherwise defers to the parent's LDEV-based
 * display.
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

/**
 * VolumeタイプをポートLUN情報から表示内容を取得するクラス
 */
public class SJctrVolumeTypeFromPortLunInfoTableKey extends SJctrVolumeTypeFromLdevDetailColumn {


    /**
     * コンストラクタ
     */
    public SJctrVolumeTypeFromPortLunInfoTableKey(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        ArrayList<Object> list = new ArrayList<Object>();
        Object data = null;
        SJctrPortLunTableKey ptLunInfo = (SJctrPortLunTableKey) index;
        SJmoPortLunDetail ptLunDeteil = ptLunInfo.getPortLunDetail();
        List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);

        // Builds a search key from the three LDEV index parts carried by the port LUN detail.
        SJmoLdevIndex keyLdev = new SJmoLdevIndex();
        keyLdev.setLdevIndex(
                ptLunDeteil.getSLDKC(),
                ptLunDeteil.getSCU(),
                ptLunDeteil.getSLDEV());
        // The LDEV detail list must be sorted in the order used when comparing against an
        // SJmoLdevIndex. A negative result means the LDEV is absent and leaves data null.
        int idx = Collections.binarySearch(ldevDetailList, keyLdev);

        if(idx >= 0){
            data = (SJmoLdevDetail) ldevDetailList.get(idx);
        }
        list.add(data);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A row whose LDEV was not found (a null entry) shows "?".
        String ret = "?";
        if (dataList.get(0) != null) {
            // The parent's display path is reached only with a non-null LDEV detail.
            ret = super.toDispString(dataList);
        }
        return ret;
    }

}
