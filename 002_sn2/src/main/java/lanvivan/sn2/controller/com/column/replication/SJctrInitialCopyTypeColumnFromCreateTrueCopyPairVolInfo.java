/*
 * Builds the initial copy type column of the TrueCopy pair creation list. The header comes from
 * the "INIT_COPY_TYPE" guidance key, and toDispString hands the row's
 * SJctrCreateTrueCopyPairVolInfo to the remote replication utility's getInitialCopyTypeString.
 * SJctrInitialCopyTypeColumnFromHaPairVolInfo extends this class and replaces only the display
 * step.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Trueコピーペア作成情報一覧テーブル列データ(初期コピータイプ)<br>
 * 
 * 
 */
public class SJctrInitialCopyTypeColumnFromCreateTrueCopyPairVolInfo extends SJctrColumn {

    /**
     * コンストラクタ。<br>
     * 
     * @param key 項目に対応するDB名。
     */
    public SJctrInitialCopyTypeColumnFromCreateTrueCopyPairVolInfo(String key) {

        super(key);
    }

    /*
     * ImplementedColumn#initGuidance(SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {

        super.initGuidance(util);

        setLabel(util.getGuidance("INIT_COPY_TYPE"));
    }

    /**
     * No model kinds are requested; the returned list is new and empty on each call.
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
     * The HA subclass overrides this and casts element 0 to a different type; here, element 0 must
     * be an SJctrCreateTrueCopyPairVolInfo.
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJctrCreateTrueCopyPairVolInfo pairInfo = (SJctrCreateTrueCopyPairVolInfo) dataList.get(0);
        SJctrRemoteReplicationUtility remoteReplicaUty =
            getTable().getComUtility().getRemoteReplicationUtility();
        return remoteReplicaUty.getInitialCopyTypeString(pairInfo);
    }
}
