/*
 * Column that shows a pool name together with its ID for a local replication pair volume row.
 * getNeedModelData pairs the row with its matching SJmoPoolNameInfo, which it finds by binary
 * search over the pool name information list. toDispString then formats that pair through the
 * replication utility. The two methods share one contract: the data list holds either both
 * objects, row first, or nothing, and an empty list shows as a dash.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * 情報表のカラムで「プール名(ID)」用の制御クラス。
 */
public class SJctrPoolNameColumnFromPairVolInfo extends SJctrColumn {

    /**
     * @param id ID
     */
    public SJctrPoolNameColumnFromPairVolInfo(String id) {
        super(id);
    }

    /**
     * {@inheritDoc}
     * @param util UTILITY
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("PL_NAME_ID"));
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
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>(1);
        // The SJmoGetPoolNameInfo kind is requested because getNeedModelData reads the list stored
        // under this same class key in modelData.
        list.add(SJmoGetPoolNameInfo.class);
        return list;
    }

    /**
     * {@inheritDoc}
     * 本インスタンスが必要とするデータを返す。プール情報が見つからない場合は
     * 空のリストを返す。
     * @param index このカラムで表示する対象のIndex
     * @param modelData 全モデルのデータ
     * @return データのリスト
     */
    @Override
    public List<?> getNeedModelData(Object index,
            Map<Class<?>, List<?>> modelData) {

        // Capacity 2 matches the most the list can hold: the row and its pool name entry.
        List<Object> list = new ArrayList<>(2);

        SJmoLocalReplicationPairVolInfo pairVolInfo =
              (SJmoLocalReplicationPairVolInfo) index;

        // Only rows for which isVolPos(8388608) is true get a lookup. For every other row the list
        // stays empty and the cell shows a dash.
        if (pairVolInfo.isVolPos(
                        8388608)) {

            List<?> poolNameInfoList = modelData.get(SJmoGetPoolNameInfo.class);
            // A probe SJmoPoolIndex that holds just the row's getISVolPoolId value serves as the
            // search key.
            SJmoPoolIndex poolIndex = new SJmoPoolIndex();
            poolIndex.setPoolId(pairVolInfo.getISVolPoolId());

            // Collections.binarySearch needs the pool name list sorted in the order its elements'
            // compareTo defines against an SJmoPoolIndex. It returns a non-negative position on a
            // match and a negative value otherwise. The raw List cast lets the search compile
            // against the list's wildcard element type.
            int target =
                Collections.binarySearch((List) poolNameInfoList,
                    poolIndex);

            // When the pool is absent, neither object is added, so the list never holds the row
            // alone. For example, pool ID 3 with no entry for 3 gives an empty list.
            if (0 <= target) {
                list.add(pairVolInfo);
                list.add(poolNameInfoList.get(target));
            }
        }

        return list;
    }

    /**
     * {@inheritDoc}
     * この情報表要素の文字列表現を返す。
     * <code>dataList</code>には{@linkplain #getNeedModelData(Object, Map)}で返した
     * データが順に渡される。
     * @param dataList このカラムへ表示する対象のデータ
     */
    @Override
    public String toDispString(List<?> dataList) {

        String ret = "-";

        // Any size other than two, including the empty list from a skipped or failed lookup, keeps
        // the dash.
        if (dataList.size() == 2) {
            SJmoLocalReplicationPairVolInfo pairVolInfo =
                          (SJmoLocalReplicationPairVolInfo) dataList.get(0);

            SJmoPoolNameInfo poolNameInfo =
                          (SJmoPoolNameInfo) dataList.get(1);

            SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
            ret = replicaUty.getPoolNameIdString(pairVolInfo, poolNameInfo);
        }
        return ret;
    }

}
