/*
 * Supplies the remote host group ID column for HA pair rows. It reuses the TrueCopy pair column
 * but reads HA pair data: the row's number is the pair LU's host group, and the text comes from
 * SJctrHaUtility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrRemoteHgIdColumnFromHaPairVolInfo extends SJctrRemoteHgIdColumnFromTcPairVolInfo {

    public SJctrRemoteHgIdColumnFromHaPairVolInfo(String key) {
        super(key);
    }

    @Override
    public long getNumber(Map<String, Object> dat) {
        SJmoHAPairVolInfo tblData = (SJmoHAPairVolInfo) getPrimaryKeyObject(dat);
        // Returns -1 when the row has no primary key object.
        long number = -1;
        if (tblData != null) {
            number = tblData.getPairLU().getSHostGroup();
        }
        return number;
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo) dataList.get(0);
        SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
        return haUtil.getHgIdString(haPairInfo);
    }

}
