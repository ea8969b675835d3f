/*
 * Relocation-priority column for rows keyed by an LDEV detail. getNeedModelKind requests HDP
 * relation and LDEV detail data. getNeedModelData returns the row's LDEV detail, plus the HDP
 * relation found for it by binary search. toDispString picks both back out by type and asks the
 * CVS utility for the display text, falling back to "?" when either is missing.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV詳細：再配置優先順位表示用カラム
 */
public class SJctrVVolRelocationPriorityColumnFromLdevDetail extends SJctrColumn {
	public SJctrVVolRelocationPriorityColumnFromLdevDetail(String subject){
		super(subject);
		setPartsId("RELOCAIOTNPRIORITY");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		//必要データを返却する
		ArrayList<Class<? extends SJmoGetKind_IF>> list
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetHDPRelation.class);
		list.add(SJmoGetLdevDetail.class);

		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> retList = new ArrayList<Object>();
		// If the index is not an LDEV detail, a warning is logged and an empty list is returned.
		// toDispString later renders that list as "?" and logs a second warning.
		if (null != index && index instanceof SJmoLdevDetail) {
			//LDEV詳細
			SJmoLdevDetail ldevDtl = (SJmoLdevDetail)index;
			retList.add(ldevDtl);

			//HDPリレーション
			List<SJmoHDPRelation> hdpRelList = new ArrayList(modelData.get(SJmoGetHDPRelation.class));
			// The search runs on a copy of the HDP relation list and compares each relation
			// against the LDEV detail. That list must be sorted in the order this cross-type
			// comparison uses.
			int iHdpRelIdx = Collections.binarySearch(hdpRelList, ldevDtl);
			// When no relation matches, the list holds only the LDEV detail, so toDispString shows
			// "?".
			if (0 <= iHdpRelIdx) {
				SJmoHDPRelation hdpRel = hdpRelList.get(iHdpRelIdx);
				retList.add(hdpRel);
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
		}

		return retList;
	}//getNeedModelData

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "?";

		SJmoLdevDetail ldevDtl = null;
		SJmoHDPRelation hdpRel = null;
		if (null != dataList && 0 != dataList.size()) {
			// Elements are classified by type rather than position. If a type appears twice, the
			// later element wins.
			for (int iListCnt = 0; iListCnt < dataList.size(); iListCnt++) {
				Object obj = dataList.get(iListCnt);
				if (null != obj && obj instanceof SJmoLdevDetail) {
					ldevDtl = (SJmoLdevDetail)obj;
				} else if (null != obj && obj instanceof SJmoHDPRelation) {
					hdpRel = (SJmoHDPRelation)obj;
				}
			}

			// The priority text needs both objects. For example, a list holding only an LDEV
			// detail leaves hdpRel null and returns "?".
			if (null != ldevDtl && null != hdpRel) {
				SJctrComCVSUtility cvsUtl = getTable().getComUtility().getCVSUtility();
				strRtn = cvsUtl.getRelocationPriorityDisplay(ldevDtl, hdpRel);
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "Paramater Error");
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
		}

		return strRtn;
	}//toDispString

	/*
	 * フィルター種別を返却する
	 * (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
	 */
	@Override
	public int getFilterType() {
		return 3;
	}
}
