/*
 * Shows the display name of the local port of an RCU path row. The local port ID is derived from
 * the path record and the table's port attribute, then found by binary search in the fetched port
 * detail list. The match, or null, goes to toDispString, which shows its display name or "?".
 * Sorting uses a port index built the same way, compared by SJctrPortIndexComparator. Both
 * derivations cast getTable() to SJctrSelectedRmPathTableDataModelBase, so the column works only
 * in such a table.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * Replica RCUからのローカルポートID
 */
public class SJctrLocalPortIdColumnFromReplicaRcuPathInfo extends SJctrColumn
{

    /**
     * This is a reusable search key for this column instance, overwritten with the row's port ID
     * before each binary search.
     */
    private SJmoPortIndex portIndexObj = new SJmoPortIndex();

    /**
     * コンストラクタ
     *
     * @param key キー文字列
     */
    public SJctrLocalPortIdColumnFromReplicaRcuPathInfo(String key)
    {
        super(key);

    }

    @Override
    public void initGuidance(SJctrComUtility util)
    {
        super.initGuidance(util);
        setLabel(util.getGuidance("LOCAL_PORT_NAME"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

        /* ポート一覧情報 */
        list.add(SJmoGetPortDetail.class);

        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        List<SJmoPortDetail> retList = new ArrayList<SJmoPortDetail>();

        /* RCUパス情報の取得 */
        SJmoRemoteReplicationRCUPathInfo rcuPathInfo = (SJmoRemoteReplicationRCUPathInfo)index;

        SJmoPortDetail portDtl = null;

        /* ポート一覧の取得 */
        @SuppressWarnings("unchecked")
        List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);

        // The port attribute goes with the path into getLocalPortId. getObject does the same, so
        // the sort key matches the port shown.
        int attribute = ((SJctrSelectedRmPathTableDataModelBase)this.getTable()).getPortAttribute();

        /* ローカルのポートID取得 */
        short localPortId = SJctrRemoteReplicationUtility.getLocalPortId(rcuPathInfo, attribute);

        portIndexObj.setSPort(localPortId);

        // The port list must be sorted in the order port details compare against a port index. A
        // miss leaves portDtl null, and the cell then shows "?".
        int localPortIndex = Collections.binarySearch(portDtlList, portIndexObj);

        if (localPortIndex >= 0)
        {
            portDtl = portDtlList.get(localPortIndex);
        }

        // The list always holds exactly one item, possibly null, so toDispString reads index 0
        // without a size check.
        retList.add(portDtl);

        return retList;
    }

    @Override
    public String toDispString(List<?> dataList)
    {
        String ret = "?";

        SJmoPortDetail portDtl = (SJmoPortDetail)dataList.get(0);

        if (portDtl != null)
        {
            ret = portDtl.getStrPortDisplayName();
        }

        return ret;
    }

    @Override
    public int getSortType()
    {
        return 3;
    }

    @Override
    protected Object getObject(Map<String, Object> dat)
    {
        SJmoPortIndex retObj = new SJmoPortIndex();

        /* 既定のカラムのキーオブジェクトを取得 */
        SJmoRemoteReplicationRCUPathInfo rcuPathInfo = (SJmoRemoteReplicationRCUPathInfo)getPrimaryKeyObject(dat);

        int attribute = ((SJctrSelectedRmPathTableDataModelBase)this.getTable()).getPortAttribute();

        /* ローカルのポートID取得 */
        short localPortId = SJctrRemoteReplicationUtility.getLocalPortId(rcuPathInfo, attribute);

        retObj.setSPort(localPortId);

        return retObj;
    }
    
	@Override
	protected Comparator<Object> createObjectComparator()
	{
		return new SJctrPortIndexComparator();
	}
}
