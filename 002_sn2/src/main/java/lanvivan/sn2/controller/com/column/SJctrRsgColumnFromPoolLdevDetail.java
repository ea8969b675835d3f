/*
 * Finds the RSG that contains the volume of a pool-volume row. It overrides only the data lookup
 * of the LDEV-based RSG column it extends.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromLdevDetail;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [RSG]表示カラムのコントローラクラス(プール内ボリューム一覧の列 対応)
 */
public class SJctrRsgColumnFromPoolLdevDetail extends SJctrRsgColumnFromLdevDetail {

	public SJctrRsgColumnFromPoolLdevDetail(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// The returned list always has exactly one element. That element is the matching RSG, or
		// null when the index is of the wrong class, RSG data is absent, or no RSG lists the
		// volume.
		ArrayList<SJmoRSGgetRsg> retList = new ArrayList<SJmoRSGgetRsg>();
		SJmoRSGgetRsg rtnRsg = null;

		//ボリュームを含むRSGを全RSG情報から検索する
		if (null != index && index instanceof SJctrPoolLdevDetail) {
			SJctrPoolLdevDetail idxPoolLdevDtl = (SJctrPoolLdevDetail) index;
			SJmoLdevDetail ldevDtl = idxPoolLdevDtl.getLdevDetail();
			List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) modelData.get(SJmoGetRSGgetAllRsgs.class);
			if (allRsgsList != null && allRsgsList.size() > 0) {
				// Only the first all-RSGs entry is searched.
				List<SJmoRSGgetRsg> rsglist = allRsgsList.get(0).getRsgs();

				for (int iCnt = 0; iCnt < rsglist.size(); iCnt++) {
					SJmoRSGgetRsg rsg = rsglist.get(iCnt);
					List<SJmoLdevIndex> ldevIdxlist = rsg.getLdevs();
					// binarySearch assumes each RSG's LDEV index list is sorted in the order used
					// to compare against the LDEV detail. The first RSG with a non-negative result
					// wins, and the loop stops there.
					int iRsgIdx = Collections.binarySearch(ldevIdxlist, ldevDtl);
					if (iRsgIdx >= 0) {
						rtnRsg = rsg;
						break;
					}
				}
			}
		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
		}
		retList.add(rtnRsg);
		return retList;

	}
}
