/*
 * Page reservation column for rows keyed by SJctrPortLunTableKey. It builds an SJmoLdevIndex from
 * the row's port LUN detail, finds the LDEV detail by binary search, then finds that LDEV's HDP
 * relation the same way. The inherited toDispString formats the result. If the LDEV is not found,
 * the list is empty and the inherited toDispString shows "?".
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
*
*  本テーブルの関連モデルのを取得するためのキーにSJmoPortLunDetailクラスを使用するテーブルカラムに対してキーを提供するクラス.<br>
*/

public class SJctrPageReservationColumnFromPortLunTableKey
						extends SJctrPageReservationColumnFromLdevDetail
{

	/**
	 * コンストラクタ.
	 *
	 * @param key このカラムにセットしたいカラム名に対応するキー
	 */
	public SJctrPageReservationColumnFromPortLunTableKey(String key) {
		super(key);
	}


	public List<?> getNeedModelData(Object index , Map<Class<?> , List<?>> modelData){

		List<Object> retList = new ArrayList<Object>();

		// Unlike the parent, there is no type check here: index must be an SJctrPortLunTableKey or
		// the cast throws.
		SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)index;
		SJmoPortLunDetail portLuDetail = tableKey.getPortLunDetail();

		List ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setSLdkc(portLuDetail.getSLDKC());
		ldevIndex.setSCu(portLuDetail.getSCU());
		ldevIndex.setSLdev(portLuDetail.getSLDEV());
		// The LDEV detail list must be sorted ascending in the order its elements' compareTo uses
		// against an SJmoLdevIndex built from the three fields set above.
		int ldevDetailIndex = Collections.binarySearch(ldevDetailList , ldevIndex);
		if(ldevDetailIndex >= 0){
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(ldevDetailIndex);
			retList.add(ldevDetail);

			// The relation list is searched with the found LDEV detail as the key, so it too must
			// be sorted in that compareTo order.
			List dpvolList = modelData.get(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
			int dpVolDetailIndex = Collections.binarySearch(dpvolList , ldevDetail);
			if(dpVolDetailIndex >= 0){
				SJmoHDPRelation hdpRelData = (SJmoHDPRelation)dpvolList.get(dpVolDetailIndex);
				retList.add(hdpRelData);
			}
		}

		return retList;
	}



}
