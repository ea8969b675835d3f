/*
 * Builds the fence-level column of a table of TrueCopy pair volume info. initGuidance sets the
 * header from the "FENCE_LEVEL" guidance text, and toDispString turns the row's first object into
 * display text through the remote replication utility reached from the owning table.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * TrueCopyペアボリューム情報入力テーブル列データ(フェンスレベル)<br>
 *  <br>
 *
 */
public class SJctrFenceLevelColumnFromTcPairVolInfo extends SJctrColumn {

    /**
     * コンストラクタ。<br>
     * 
     * @param key 項目に対応するDB名。
     */
    public SJctrFenceLevelColumnFromTcPairVolInfo(String key) {

        super(key);
    }

    /*
     * ImplementedColumn#initGuidance(SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {

        super.initGuidance(util);

        setLabel(util.getGuidance("FENCE_LEVEL"));
    }

    /**
     * Returns a new empty list on each call, so this column asks for no extra model kinds to be
     * fetched.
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
     * Expects a non-empty list whose first element is an SJmoTrueCopyPairVolInfo; an empty list
     * makes get(0) throw, and another type makes the cast throw.
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get(0);
        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        return replicaUty.getFenceLevelString(pairInfo);
    }
}
