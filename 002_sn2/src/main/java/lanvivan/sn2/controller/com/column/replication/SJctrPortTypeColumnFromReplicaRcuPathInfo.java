/*
 * Column that shows the port type of the local port on an RCU path row. getNeedModelKind asks for
 * port details. getNeedModelData finds the SJmoPortDetail matching the row by binary search and
 * always returns a one-element list. toDispString shows that detail's port kind name, or "?" when
 * no port matched.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

public class SJctrPortTypeColumnFromReplicaRcuPathInfo
                        extends SJctrColumn {

    /**
     * @param id パラメータ
     */
    public SJctrPortTypeColumnFromReplicaRcuPathInfo(String id) {
        super(id);
    }

    /**
     * {@inheritDoc}
     * @param util パラメータ
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("PRT_TYPE"));
    }

    /**
     * {@inheritDoc}
     * 本インスタンスが必要とするデバイス情報種別を取得する。
     * @return リストの内容が本インスタンスが必要とするクラスとして実装した
     *         <code>SJmoGetKind_IF</code> インタフェースを実装したクラスに限られている
     *         <code>Class</code> のリストを返却する
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
                new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // getNeedModelData reads the list stored under this same SJmoGetPortDetail class key in
        // modelData.
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    /** {@inheritDoc}
     * @param index パラメータ
     * @param modelData パラメータ
     */
    @Override
    public List<?> getNeedModelData(Object index,
                                    Map<Class<?>, List<?>> modelData) {

        List<SJmoPortDetail> retList = new ArrayList<SJmoPortDetail>();
        SJmoRemoteReplicationRCUPathInfo rcuPathInfo =
                     (SJmoRemoteReplicationRCUPathInfo) index;

        // The unchecked cast assumes the list under SJmoGetPortDetail.class holds SJmoPortDetail
        // objects. A wrong element type surfaces only later, as a ClassCastException.
        @SuppressWarnings("unchecked")
        List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>)
                            modelData.get(SJmoGetPortDetail.class);

        SJmoPortDetail portDtl = null;

        // binarySearch compares each port detail against the RCU path row, so the list must be
        // sorted in the order SJmoPortDetail's compareTo gives for that key. A negative result
        // means no match.
        int localPortIndex = Collections.binarySearch(portDtlList, rcuPathInfo);

        if (localPortIndex >= 0) {
            portDtl = portDtlList.get(localPortIndex);
        }
        // Null is added on a miss so that the list size is always one, whether or not a port was
        // found.
        retList.add(portDtl);
        return retList;
    }

    /**
     * {@inheritDoc}
     * この情報表要素の文字列表現を返す。
     * <code>dataList</code>には{@linkplain #getNeedModelData(Object, Map)}で返した
     * データが順に渡される。
     * @param dataList パラメータ
     * @return 文字列
     */
    @Override
    public String toDispString(List<?> dataList) {

        String ret = "?";

        // Reading index 0 relies on getNeedModelData always returning one element. That element is
        // null when no port matched, which is why the null check below is needed.
        SJmoPortDetail portDtl = (SJmoPortDetail) dataList.get(0);

        if (portDtl != null) {
            // For a matched port, the displayed text is whatever getStrPortKindName returns, with
            // no further formatting.
            ret = portDtl.getStrPortKindName();
        }

        return ret;
    }

    /**
     * {@inheritDoc}
     * フィルタとして表示する場合のフィルタの種別を取得する。
     * @return フィルタの種別
     */
    @Override
    public int getFilterType() {
        return 3;
    }

}
