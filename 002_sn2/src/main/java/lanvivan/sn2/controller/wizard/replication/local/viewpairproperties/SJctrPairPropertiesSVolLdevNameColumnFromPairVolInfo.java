/*
 * S-VOL LDEV name column. Row indexes that SJctrCreatePairUtility.isInvalidIndex rejects receive
 * an empty list instead of the parent's lookup. Display formatting is inherited unchanged from the
 * parent.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * S-VOLのLDEV名を取得します。<br>
 *
 *
 */
public class SJctrPairPropertiesSVolLdevNameColumnFromPairVolInfo extends
        SJctrSVolLdevNameColumnFromPairVolInfo {

    public SJctrPairPropertiesSVolLdevNameColumnFromPairVolInfo(final String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData( final Object index, final Map<Class<?>, List<?>> modelData) {
        List<?> needList = Collections.emptyList();

        // The cast accepts any SJmoLdevIndex; other types throw ClassCastException.
        final SJmoLdevIndex ldev = (SJmoLdevIndex)index;
        if( SJctrCreatePairUtility.isInvalidIndex(ldev) ){
            // An empty mutable list replaces the model lookup for rejected indexes; the inherited
            // toDispString receives it as it is.
            needList = new ArrayList<String>();
        }else{
            needList = super.getNeedModelData(index, modelData);
        }

        return needList;
    }

}
