/*
 * Shows the UR pair position for a volume row keyed by an LDEV index. getNeedModelData finds the
 * LDEV in the fetched replication pair list and returns the matching UR pair records. toDispString
 * then maps the outcomes to text before the UR parent formats the position.
 */
package lanvivan.sn2.controller.com.column.replication;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV IDに該当するペア情報のローカルペアポジション
 *
 */
public class SJctrLocalPairPositionColumnFromLdevIndex extends SJctrLocalPairPositionColumnFromUrPairVolInfo
{

    /**
     * コンストラクタ
     *
     * @param key キー文字列
     */
    public SJctrLocalPairPositionColumnFromLdevIndex(String key)
    {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        List<SJmoUniversalReplicatorPairVolInfo> retList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();

        @SuppressWarnings("unchecked")
        List<SJmoReplicationPairVolInfo> pairVolInfoList = (List<SJmoReplicationPairVolInfo>)modelData.get(SJmoReplicationPairVolInfo.class);

        // A one-item list holding null marks "not fetched yet", and toDispString turns it into
        // "?".
        if (pairVolInfoList == null) {
        	/* 取得処理が未実行の場合のみ、モデルのデータがnullになる */
        	retList.add(null);
            return retList;
        }

        if (pairVolInfoList.isEmpty() == true) {
        	/* モデルのリストが空の場合 */
            return retList;
        }

        SJmoLdevIndex ldevIndex = (SJmoLdevIndex)index;
        // Binary search needs the pair list sorted in the order its elements compare against an
        // SJmoLdevIndex. A negative result means this LDEV has no pair, so retList stays empty and
        // the cell is blank.
        int pairVolIndex = Collections.binarySearch(pairVolInfoList, ldevIndex);
        if (pairVolIndex >= 0) {
        	SJmoReplicationPairVolInfo pairVolInfo = pairVolInfoList.get(pairVolIndex);
        	retList = SJctrCreateRemotePairUtility.getUrPairVolInfoList(pairVolInfo);
        }

        return retList;
    }

	@Override
	public String toDispString(List<?> dataList) {
		// The outcomes are: a null list gives "?", an empty list (unpaired) gives blank, a null
		// first item (not fetched) gives "?", and anything else is formatted as a UR pair.
		if (dataList == null) {
			return "?";
		} else if (dataList.isEmpty() == true) {
			return "";
		} else if (dataList.get(0) == null) {
			/* 取得処理が未実行の場合のみ、dataListにnullが入ってくる */
			return "?";
		}
		return super.toDispString(dataList);
	}

}
