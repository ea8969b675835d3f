/*
 * Builds the freeze-option column of the remote replica option info list. The header comes from
 * the "FREEZE_OPTION" guidance text, and each cell's text comes from the remote replication
 * utility applied to the row's SJmoRemoteReplicationRCUInfo. The column is marked supported only
 * when SJctrDataController.isHM() returns false.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * リモートレプリカオプション情報一覧テーブル列データ(凍結オプション)<br>
 * 
 * 
 */
public class SJctrFreezeOptionColumnFromReplicaRcuInfo extends SJctrColumn {

    /**
     * コンストラクタ。<br>
     * 
     * @param key 項目に対応するDB名。
     */
    public SJctrFreezeOptionColumnFromReplicaRcuInfo(String key) {

        super(key);
        //HM非対応カラム
        setSupportColumn(!SJctrDataController.isHM());
    }

    /*
     * ImplementedColumn#initGuidance(SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {

        super.initGuidance(util);

        setLabel(util.getGuidance("FREEZE_OPTION"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * The Create subclass overrides this method to call the two-argument form instead. Here, an
     * empty list or a first element of another type makes get(0) or the cast throw.
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJmoRemoteReplicationRCUInfo rcuInfo = (SJmoRemoteReplicationRCUInfo)dataList.get(0);
        SJctrRemoteReplicationUtility remoteReplicaUty =
            getTable().getComUtility().getRemoteReplicationUtility();
        return remoteReplicaUty.getFreezeOptionString(rcuInfo);
    }

    /*
     * ImplementedColumn#getFilterType()
     */
    @Override
    public int getFilterType() {
        return 3;
    }

}
