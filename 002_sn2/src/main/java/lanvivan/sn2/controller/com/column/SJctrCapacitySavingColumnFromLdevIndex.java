/*
 * Builds, for capacity-saving columns, one SJctrLDEVDetail per row that holds the LDEV detail and
 * its matching HDP relation. Subclasses turn the row key into an SJmoLdevIndex through getKeyData.
 * A null or invalid index, or an LDEV that is not found, yields an empty list instead of an error.
 */
package lanvivan.sn2.controller.com.column;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 容量効果カラムのデータ取得失敗時の標準メソッドをオーバーライドしたクラス
 * 
 */
public abstract class SJctrCapacitySavingColumnFromLdevIndex extends
		SJctrDataSavingColumnFromLdevDetail {

	/**
	 * コンストラクタ
	 * @param key key カラム特定の為の文字列
	 * @see SJctrColumn
	 */
	public SJctrCapacitySavingColumnFromLdevIndex(String key) {
		super(key);
	}

	/**
	 * 表示で必要なデータを取得
	 * @param modelData<br>
	 * SJmoGetLdevDetail<br>
	 * SJmoGetHDPRelation
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
	{

		ArrayList<Object> retList = new ArrayList<>();
		// A null from getKeyData marks a row whose data is not handled, and that row ends with an
		// empty list.
		SJmoLdevIndex targetLdevIndex = getKeyData(index);
		if(targetLdevIndex == null) {
			return retList;
		}

		if(SJctrCreatePairUtility.isInvalidIndex(targetLdevIndex)) {
			return retList;
		}

		int 					target = 0;
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
		//LDEV DETAILを取得
		target = Collections.binarySearch( ldevDetailList, targetLdevIndex );

		if (0 <= target) {
			SJmoLdevDetail ldevDetail=(SJmoLdevDetail)ldevDetailList.get( target );
			SJctrLDEVDetail ldevDtl = new SJctrLDEVDetail();
			ldevDtl.setDetailData(ldevDetail);
			//RELATION DETAILを取得
			List<SJmoHDPRelation> hdpRelList = new ArrayList<SJmoHDPRelation>((List<SJmoHDPRelation>) modelData.get(SJmoGetHDPRelation.class));
			// Searches a copy of the model's relation list, which must be sorted consistently with
			// how SJctrLDEVDetail compares; a miss leaves the relation data unset.
			int iHdpRelIdx = Collections.binarySearch(hdpRelList, ldevDtl);
			if(0 <= iHdpRelIdx) {
				SJmoHDPRelation hdpRel = hdpRelList.get(iHdpRelIdx);
				ldevDtl.setRelationData(hdpRel);
			}

			// Only a found LDEV adds an element, so the list holds zero or one item.
			retList.add(ldevDtl);
		}

		return retList;
	}


	/**
	 * データを取得する為のキーデータを編集して返す
	 * @param obj 呼び出しもとのデータKEY
	 * @return 編集済のSJmoLdevIndexクラス、データ未ハンドリングの場合がnullになる。
	 */
	protected abstract SJmoLdevIndex getKeyData(Object obj);
}
