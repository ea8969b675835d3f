/*
 * Adapts the Deduplication Data column to tables whose rows are keyed by a port-LUN key instead of
 * an LDEV detail. It converts the key to an LDEV index from the port-LUN detail's LDKC, CU and
 * LDEV values. It then locates that LDEV in the model's LDEV detail list by binary search and
 * reuses the parent's makeSJctrLDEVDetail, so display and DP status handling stay the same. An
 * unusable key or an LDEV not found yields an empty list, which the inherited toDispString shows
 * as a question mark.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Deduplication Dataカラム(Port-LUNキー用)
 */
public class SJctrDeduplicationDataDetailColumnFromPortLunTableKey
extends SJctrDeduplicationDataDetailColumn {

	/**
	 * コンストラクタ
	 *
	 * @param key プライマリキー
	 */
	public SJctrDeduplicationDataDetailColumnFromPortLunTableKey(
		String key ) {
		super(key);
	}

	/**
	 * PortLunTableKeyからEMSキーを作成し、
	 * modelDataからEMSキーに対応するデータのみを抜き出して返す
	 */
	public List<?> getNeedModelData(
		Object index,
		Map<Class<?>, List<?>> modelData ){
			List<Object> retList = new ArrayList<Object>();
			SJmoLdevIndex targetLdevIndex = getKeyData(index);
			if(targetLdevIndex == null){
				return retList;
			}
			// An index judged invalid by the pair utility returns an empty list before any lookup,
			// so the cell shows a question mark.
			if(SJctrCreatePairUtility.isInvalidIndex(targetLdevIndex)){
				// 無効なEMSキーの場合は空のリストを返す
				return retList;
			}
			List<SJmoLdevDetail> ldevDetailList =
				(List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);
			// The binary search uses the backport Collections class. The LDEV detail list must be
			// sorted by LDEV index in the order its comparison uses, or a present LDEV may be
			// reported missing.
			int target = Collections.binarySearch(ldevDetailList, targetLdevIndex);
			if(0 <= target){
				SJmoLdevDetail moLdevDtl = ldevDetailList.get(target);
				// The whole model data map is passed so the parent can read the DP volume status
				// list as well.
				SJctrLDEVDetail ctrLDEVDtl = makeSJctrLDEVDetail(moLdevDtl, modelData);
				retList.add(ctrLDEVDtl);
			}

			return retList;
	}

	/**
	 * 渡されたキーのオブジェクト(Port-LUNのキーオブジェクト)からEMSのキーを
	 * 生成して返す
	 * @return EMSのキーオブジェクト(SJmo)を返す
	 */
	protected SJmoLdevIndex getKeyData(Object obj){
		// The row key must be an SJctrPortLunTableKey, or the cast throws.
		SJctrPortLunTableKey ptLunInfo = (SJctrPortLunTableKey)obj;
		SJmoPortLunDetail ptLunDeteil =
			ptLunInfo.getPortLunDetail();
		SJmoLdevIndex keyLdev = new SJmoLdevIndex();
		keyLdev.setLdevIndex(
			ptLunDeteil.getSLDKC(),
			ptLunDeteil.getSCU(),
			ptLunDeteil.getSLDEV());

		return keyLdev;
	}
}
