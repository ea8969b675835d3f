/*
 * S-VOL LDEV attribute column that tells a rejected index apart from a missing detail. Rejected
 * indexes return an empty list and display as "". Valid indexes with no SJmoLdevDetail get a
 * single null placeholder and display as "?". Found details are formatted by the parent.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrLdevAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * S-VOLのLDEV属性を取得します。<br>
 *
 *
 */
public class SJctrPairPropertiesSVolLdevAttributeColumnFromPairVolInfo extends SJctrLdevAttributeColumnFromPairVolInfo {

    public SJctrPairPropertiesSVolLdevAttributeColumnFromPairVolInfo(final String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData( final Object index, final Map<Class<?>, List<?>> modelData) {
        //SJmoLdevDetail
        List<?> list = new ArrayList<SJmoLdevDetail>();

        final SJmoLdevIndex pairVolInfo = (SJmoLdevIndex)index;
        if(!SJctrCreatePairUtility.isInvalidIndex(pairVolInfo)){
            list = super.getNeedModelData(pairVolInfo, modelData);
            // Adds a null placeholder so toDispString can show "?" for a valid volume with no
            // detail.
            if(list.isEmpty()){
                list.add(null);  //空カラムのダミー
            }
        }

        return list;
    }

    @Override
    public String toDispString(final List<?> dataList) {
        String ret = "";

        if(!dataList.isEmpty()){
            // The first element must be a SJmoLdevDetail or null; any other type throws
            // ClassCastException.
            final SJmoLdevDetail ldevDetail = (SJmoLdevDetail)dataList.get(0);

            if(ldevDetail == null){
                ret = "?";  //空カラム
            }else{
                ret = super.toDispString(dataList);
            }
        }

        return ret;
    }
}
