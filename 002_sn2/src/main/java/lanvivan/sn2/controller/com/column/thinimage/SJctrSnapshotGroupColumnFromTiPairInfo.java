/*
 * Supplies a TI pair column that shows the name of the snapshot set the pair belongs to.
 * getNeedModelKind asks for the snapshot-set manager data. getNeedModelData packs the row's pair
 * info and that manager list into a two-slot list. toDispString unpacks the slots by the INDEX_OF
 * constants and resolves the pair's snapshot set ID through the first manager.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;

/**
 * TIペア情報のSnapshotGroup列データです。
 * TIペア情報からスナップショットグループの情報の一部を取得する機能を持ちます。
 */
public class SJctrSnapshotGroupColumnFromTiPairInfo extends SJctrColumn {
    /**
     * 当モデルに必要なモデルデータ種別の数
     */
    private static final int NEED_KIND_SIZE = 1;
    /**
     * 当モデルを生成するのに必要なモデルデータ数
     */
    private static final int NEED_DATA_SIZE = 2;
    /**
     * ペア情報オブジェクトの保持位置
     */
    private static final int INDEX_OF_PAIRINFO = 0;
    /**
     * スナップショットセット情報オブジェクトの保持位置
     */
    private static final int INDEX_OF_SNAPSHOT_SET_INFO = 1;

    /**
     * コンストラクタです。
     * @param keyString プライマリキー要素の文字列
     */
    public SJctrSnapshotGroupColumnFromTiPairInfo(String keyString) {
        super(keyString);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility commonUtility) {
        super.initGuidance(commonUtility);
        setLabel(commonUtility.getGuidance("SNAPSHOT_SET"));
    }
    
    // ////////////////////////////////////////////////////////////
    //
    // public/protected/defaultメソッド
    //
    // ////////////////////////////////////////////////////////////

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // NEED_KIND_SIZE only sets the initial capacity; the list holds the single manager kind.
        ArrayList<Class<? extends SJmoGetKind_IF>> list
                = new ArrayList<Class<? extends SJmoGetKind_IF>>(NEED_KIND_SIZE);
        list.add(SJmoGetSnapshotSetInfoMgr.class);
        return list;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<?> getNeedModelData(Object index,
                                    Map<Class<?>, List<?>> modelData) {
        // The slot order must match INDEX_OF_PAIRINFO and INDEX_OF_SNAPSHOT_SET_INFO, which
        // toDispString reads.
        ArrayList<Object> list = new ArrayList<Object>(NEED_DATA_SIZE);

        list.add(index);

        // Map.get yields null when the manager kind is absent, and that null is stored as slot 1;
        // toDispString then shows "-".
        List<?> sssMgrList = modelData.get(SJmoGetSnapshotSetInfoMgr.class);
        list.add(sssMgrList);

        return list;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toDispString(List<?> dataList) {
        String ret = "-";
        SJmoLocalReplicationTiPairVolInfo pairVolInfo
                = (SJmoLocalReplicationTiPairVolInfo)dataList.get(INDEX_OF_PAIRINFO);
        List<SJmoSnapshotSetInfoMgr> sssMgrList
                = (List)dataList.get(INDEX_OF_SNAPSHOT_SET_INFO);

        if (sssMgrList == null || sssMgrList.isEmpty()) {
            return ret;
        }
        // Only the first manager in the list is consulted.
        SJmoSnapshotSetInfoMgr sssMgr = sssMgrList.get(0);
        SJmoSnapshotSetInfo sssInfo = sssMgr.getSnapshotSetInfo(pairVolInfo.getiSnapshotSetId());
        // A found set wins, even for ID -1. Otherwise, for example, ID 7 with no matching set
        // stays "-", while ID -1 becomes an empty string.
        if (sssInfo != null) {
            ret = sssInfo.getStrSnapshotSetName();
        } else {
            // スナップショットセット未割り当て(-1)の場合は空文字
            if (pairVolInfo.getiSnapshotSetId() == -1) {
                ret = "";
            }
        }

        return ret;
    }

}
