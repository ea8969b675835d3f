/*
 * Provisioning type column for the pair properties view. Row indexes that
 * SJctrCreatePairUtility.isInvalidIndex rejects skip the parent lookup and get an empty list.
 * toDispString then shows an empty string for an empty list. For example, a row with a rejected
 * index ends with "" rather than the parent's text.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrProvisioningTypeFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * プロビジョニングタイプを取得します。<br>
 *
 */
public class SJctrPairPropertiesProvisioningTypeColumnFromPairVolInfo extends SJctrProvisioningTypeFromPairVolInfo {

    public SJctrPairPropertiesProvisioningTypeColumnFromPairVolInfo(final String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData( final Object index, final Map<Class<?>, List<?>> modelData) {
        List<?> list = Collections.emptyList();

        // The index must be a SJmoLocalReplicationPairVolInfo, which is also an SJmoLdevIndex; any
        // other type throws ClassCastException here.
        final SJmoLdevIndex pairVolInfo = (SJmoLocalReplicationPairVolInfo)index;
        if(SJctrCreatePairUtility.isInvalidIndex(pairVolInfo)){
            // Rejected indexes get a new, empty, mutable list rather than data from the model.
            list = new ArrayList<>();
        }else{
            list = super.getNeedModelData(index, modelData);
        }

        return list;
    }

    @Override
    public String toDispString(final List<?> dataList) {
        String ret = "";

        // An empty list, for instance from a rejected index, is displayed as "" and never reaches
        // the parent's formatter.
        if(!dataList.isEmpty()){
            ret = super.toDispString(dataList);
        }

        return ret;
    }
}
