/*
 * Base journal ID column for Universal Replicator pair rows, which the LdevIndex and history
 * variants extend. It needs no extra model data and shows the local journal ID through the remote
 * replication utility, or a bar when the list is empty. For its number it picks a journal group ID
 * according to the volume's role in the pair.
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

public class SJctrLocalJournalIdColumnFromUrPairVolInfo extends SJctrColumn {

    public SJctrLocalJournalIdColumnFromUrPairVolInfo(String key) {
        super(key);
    }
    
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("JNL_ID"));
    }

    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    public String toDispString(List<?> dataList) {
        // データが無いときはバー表示
        if (dataList.size() == 0) return getTable().getComUtility().getGuidance("BAR");
        SJmoUniversalReplicatorPairVolInfo pairInfo =
            (SJmoUniversalReplicatorPairVolInfo)dataList.get(0);
        SJctrRemoteReplicationUtility replicaUty =
            getTable().getComUtility().getRemoteReplicationUtility();
        return replicaUty.getLocalJnlIdString(pairInfo);
    }


    // フィルタの種別と入力形式（16進1～3桁）
    public int getFilterType() { return 0; }
    /**
     * Accepts one to three hex digits in either case, e.g. 1F or 0a3; four digits or an empty
     * string fail.
     */
    public String getInputFormat() { return "^([0-9A-Fa-f]{1,3})$"; }

    // この列のソート種別
    public int getSortType() { return 1; }

    // 数値で表されるキーの値を取得（サブクラスでオーバライド）
    protected long getNumber(Map<String, Object> dat) {
        // Stays -1 when the row is missing or is neither a P-VOL nor an S-VOL.
        long number = -1;
        // PairVolInfoの表1行を取得
        SJmoUniversalReplicatorPairVolInfo tblData =
            (SJmoUniversalReplicatorPairVolInfo)getPrimaryKeyObject(dat);
        if (tblData != null) {
            // A P-VOL row uses the R journal group ID and an S-VOL row the M journal group ID, so
            // which field is read depends on the pair role.
            if (SJctrRemoteReplicationUtility.isPvol(tblData)) {
                number = tblData.getRJnlGrpId();
            } else if (SJctrRemoteReplicationUtility.isSvol(tblData)) {
                number = tblData.getMJnlGrpId();
            }
        }
        return number;
    }
}
