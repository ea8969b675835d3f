/*
 * Base column for the local pair position of a TrueCopy pair row, which the HA variants also
 * extend. It labels itself with the PAIR_POSITION guidance text and requests no model kinds. It
 * formats the first data-list item through the remote replication utility.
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
 * ペア情報のローカルペアポジション
 */
public class SJctrLocalPairPositionColumnFromTcPairVolInfo extends SJctrColumn
{
    /**
     * コンストラクタ
     *
     * @param key キー文字列
     */
    public SJctrLocalPairPositionColumnFromTcPairVolInfo(String key)
    {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util)
    {
        super.initGuidance(util);
        setLabel(util.getGuidance("PAIR_POSITION"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        // The empty list asks for no model fetch, because the value is read from the row's own
        // pair record.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public int getFilterType()
    {
        return 3;
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        // The list must be non-empty, and its first item is cast to a TrueCopy pair record.
        SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)dataList.get(0);
        SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        return replicaUty.getTcPairPositionString(pairInfo);
    }
}
