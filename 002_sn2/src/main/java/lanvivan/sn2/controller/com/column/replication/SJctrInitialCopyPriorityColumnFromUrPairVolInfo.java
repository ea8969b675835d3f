/*
 * Builds the initial copy priority column for remote replica pair volume rows of type
 * SJmoUniversalReplicatorPairVolInfo. The displayed text is produced by getUrCopyPriorityString,
 * and getNumber supplies each row's numeric value from getCopyPriority. It returns the same sort
 * type and filter type as the TrueCopy priority column.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * リモートレプリカペアボリューム情報入力テーブル列データ(初期コピー優先順位) <br>
 * 
 * 
 */
public class SJctrInitialCopyPriorityColumnFromUrPairVolInfo extends SJctrColumn {

    /**
     * コンストラクタ。<br>
     * 
     * @param key 項目に対応するDB名。
     */
    public SJctrInitialCopyPriorityColumnFromUrPairVolInfo(String key) {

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
        SJmoUniversalReplicatorPairVolInfo tblData = (SJmoUniversalReplicatorPairVolInfo)this.getPrimaryKeyObject(dat);
        // -1 is kept only when the primary-key object is null. Unlike the TrueCopy priority column
        // there is no isSvol check, so every non-null row yields getCopyPriority(); for example, a
        // priority of 3 gives 3.
        long number = -1;
        if (tblData != null) {
            number = tblData.getCopyPriority();
        }
        return number;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Element 0 must be an SJmoUniversalReplicatorPairVolInfo, or the cast throws.
        SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo)dataList.get(0);
        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        return replicaUty.getUrCopyPriorityString(pairInfo);   
    }
}
