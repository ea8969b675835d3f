/*
 * Builds the initial copy priority column of the TrueCopy pair volume info input table. Cell text
 * comes from getTcCopyPriorityString on the row's SJmoTrueCopyPairVolInfo. getNumber reads the
 * priority only for rows that SJctrRemoteReplicationUtility.isSvol accepts and gives -1 for all
 * others.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * TrueCopyペアボリューム情報入力テーブル列データ(初期コピー優先順位) <br>
 * 
 * 
 */
public class SJctrInitialCopyPriorityColumnFromTcPairVolInfo extends SJctrColumn {

    /**
     * コンストラクタ。<br>
     * 
     * @param key 項目に対応するDB名。
     */
    public SJctrInitialCopyPriorityColumnFromTcPairVolInfo(String key) {

        super(key);
    }

    /*
     * ImplementedColumn#initGuidance(SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {

        super.initGuidance(util);

        setLabel(util.getGuidance("INIT_COPY_PRIORITY"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /*
     * ImplementedColumn#getSortType()
     */
    @Override
    public int getSortType() {
        return 1;
    }

    /*
     * ImplementedColumn#getFilterType()
     */
    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public long getNumber(Map<String, Object> dat) {
        // -1 remains the result when the primary-key object is null or isSvol is false; for
        // example, a row that fails isSvol with a priority of 5 still yields -1, not 5.
        long number = -1;
        SJmoTrueCopyPairVolInfo tblData = (SJmoTrueCopyPairVolInfo)this.getPrimaryKeyObject(dat);
        // The null test comes first, so isSvol is never called with a null row.
        if (tblData != null
                && SJctrRemoteReplicationUtility.isSvol(tblData)) {
            number = tblData.getIPriority();
        }
        return number;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Element 0 must be an SJmoTrueCopyPairVolInfo. The shown text comes from
        // getTcCopyPriorityString and is worked out separately from the number that getNumber
        // returns.
        SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get(0);
        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        return replicaUty.getTcCopyPriorityString(pairInfo);
    }
}
