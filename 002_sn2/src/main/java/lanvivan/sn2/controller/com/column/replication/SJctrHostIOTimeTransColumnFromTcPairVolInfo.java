/*
 * Builds the host I/O time transfer column of a TrueCopy pair volume info table. The header is the
 * "HOST_IO_TIME_TRANSFER" guidance text, and each cell is the remote replication utility's
 * timestamp-transfer string for the row's SJmoTrueCopyPairVolInfo. The column is flagged supported
 * only when SJctrDataController.isHM() returns false.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * TrueCopyペアボリューム情報入力テーブル列データ(ホストI/O時刻転送) <br>
 * 
 * 
 */
public class SJctrHostIOTimeTransColumnFromTcPairVolInfo extends SJctrColumn {

    /**
     * コンストラクタ。<br>
     * 
     * @param key 項目に対応するDB名。
     */
    public SJctrHostIOTimeTransColumnFromTcPairVolInfo(String key) {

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

        setLabel(util.getGuidance("HOST_IO_TIME_TRANSFER"));
    }

    /**
     * Returns a new empty list, so no additional model kinds are requested for this column.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /*
     * ImplementedColumn#getFilterType()
     */
    @Override
    public int getFilterType() {
        return 3;
    }

    /**
     * Needs a non-empty list whose element 0 is an SJmoTrueCopyPairVolInfo; the Create subclass
     * reuses everything in this class except this method.
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get(0);
        SJctrRemoteReplicationUtility replicaUty =
            getTable().getComUtility().getRemoteReplicationUtility();
        return replicaUty.getTimeStampTranString(pairInfo);
    }
}
