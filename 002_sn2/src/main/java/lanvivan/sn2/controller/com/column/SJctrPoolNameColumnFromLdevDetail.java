/*
 * Table column that shows the pool name and relation pool ID of an LDEV. For each row,
 * getNeedModelData wraps the row's SJmoLdevDetail in a SJctrLDEVDetail and attaches its HDP
 * relation. It may then set a relation pool ID from the snapshot relation data and fills in the
 * pool name found by pool index. toDispString formats that single wrapped object.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 項目(Column)Controller<br>
 * ・項目のLabel,Guidanceのセット<br>
 * ・使うModel dataの定義<br>
 * ・modelDataからの対象dataの取得処理<br>
 * ・小項目毎の値の表記文字列変換処理<br>
 */
public class SJctrPoolNameColumnFromLdevDetail extends SJctrColumn {

    public SJctrPoolNameColumnFromLdevDetail(String key) {
        super(key);
    }

    /**
     * 当該項目のラベルや編集用データを部品名に合わせたセットする。<br>
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        super.setLabel(util.getGuidance("PL_NAME_ID"));
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();

        // poolIDと強くひもづくdata
        List<SJmoHDPRelation> ldevHDPList = (List<SJmoHDPRelation>) modelData.get(SJmoGetHDPRelation.class);
        // The HDP relation list and the pool name list are used without a null check, so both must
        // be present in modelData. Only the snapshot relation list may be absent.
        List<SJmoPoolNameInfo> PoolList = (List<SJmoPoolNameInfo>) modelData.get(SJmoGetPoolNameInfo.class);
        List<SJmoLocalReplicationPairVolInfo> ldevQSList = (List<SJmoLocalReplicationPairVolInfo>) modelData.get(SJmoGetSnapshotVvolRelation.class);

        // The index must be a SJmoLdevDetail. The wrapper is the search key for both relation
        // lists, so each list must be sorted in the order its elements compare against it.
        SJctrLDEVDetail ldev = new SJctrLDEVDetail();
        ldev.setDetailData((SJmoLdevDetail) index);
        int ldevIndex = Collections.binarySearch(ldevHDPList, ldev);
        // When no HDP relation matches, the relation data stays unset and the lookups continue
        // with the wrapper as it is.
        if (ldevIndex >= 0) {
            SJmoHDPRelation ldevHDP = ldevHDPList.get(ldevIndex);
            ldev.setRelationData(ldevHDP);

        }
        // QSカスケードで1段目ではない場合RelationPoolIDを設定する
        if (ldevQSList != null) {
            int ldevIndex_QS = Collections.binarySearch(ldevQSList, ldev);
            if (ldevIndex_QS >= 0) {
                SJmoLocalReplicationPairVolInfo ldevQS = ldevQSList.get(ldevIndex_QS);
                // The relation pool ID is taken from getISVolPoolId() only when isBCascade() is
                // false. A pair for which it is true leaves the ID as it was.
                if (!ldevQS.isBCascade()) {
                    ldev.setIRelationPoolID(ldevQS.getISVolPoolId());
                }
            }
        }

        // This lookup runs after both relation steps, so getPoolIndex() is read once they have
        // updated the wrapper. A miss leaves the pool name unset.
        int poolIndex = Collections.binarySearch(PoolList, ldev.getPoolIndex());
        if (poolIndex >= 0) {
            SJmoPoolNameInfo poolNameInfo = PoolList.get(poolIndex);
            ldev.setStrPoolName(poolNameInfo.getStrName());
        }
        // Always returns exactly one element, the wrapper, whatever the lookups found.
        list.add(ldev);
        return list;
    }

    /**
     * Pool名Dataを取得Modelの指定。
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        list.add(SJmoGetHDPRelation.class);
        list.add(SJmoGetPoolNameInfo.class);
        list.add(SJmoGetSnapshotVvolRelation.class);
        return list;
    }

    /**
     * Tableで項目の表示値を計算するところ
     */
    @Override
    public String toDispString(List<?> dataList) {

        SJctrLDEVDetail data = (SJctrLDEVDetail) dataList.get(0);
        String rtn = "-";
        // A relation pool ID of -1 shows "-". Otherwise the name and ID are combined, for example
        // name PoolA with ID 5 gives "PoolA(5)".
        if (data.getIRelationPoolID() != -1) {
            rtn = data.getStrPoolName() + "(" + data.getIRelationPoolID() + ")";
        }
        return rtn;
    }
}
