/*
 * Column that shows an LDEV's UUID for rows indexed by an LDEV detail. getNeedModelKind asks the
 * table to load the LDEV UUID info and LDEV detail kinds. getNeedModelData then finds the UUID
 * record matching the row in the loaded list. toDispString formats that record, or null when none
 * matched, through the table's LDEV utility.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevUuidInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;

/**
 * LDEV情報UUIDカラム
 */
public class SJctrUuidColumnFromLdevDetail extends SJctrColumn {
	
// == メソッド(public) ==================================================================
	
	// initialize
	public SJctrUuidColumnFromLdevDetail(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		// 基本部分の取得
		super.initGuidance(util);
		// ラベルテキストの設定
		setLabel(util.getGuidance("UUID"));
	}
	
	// 必要データ種類の取得
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add(SJmoGetLdevUuidInfo.class);
		// Both kinds are requested, but getNeedModelData reads only the entry stored under
		// SJmoLdevUuidInfo.class.
		list.add(SJmoGetLdevDetail.class);
		return list;
	}
	
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list = new ArrayList<>();
		SJmoLdevUuidInfo ldevUuidInfo = null;
		SJmoLdevDetail ldevDetailInfo = (SJmoLdevDetail) index;
		// Raw List, so sorting and searching rely on the elements' own compareTo against an
		// SJmoLdevDetail.
		List ldevUuidInfoList = modelData.get(SJmoLdevUuidInfo.class);
		
		// No UUID data gives an empty list. toDispString then shows toUuidDisplay(null).
		if (ldevUuidInfoList == null) return list;
		
		// Sorting is done in place, so the list held in modelData is reordered for every later
		// caller. binarySearch needs this ascending order to find a match.
		Collections.sort(ldevUuidInfoList);
		
		int devIndex = Collections.binarySearch(ldevUuidInfoList, ldevDetailInfo);
		// A negative result means no UUID record matches this LDEV, so the list stays empty.
		if(devIndex >= 0) {
			ldevUuidInfo = (SJmoLdevUuidInfo) ldevUuidInfoList.get(devIndex);
			list.add(ldevUuidInfo);
		}
		
		return list;
	}

	// カスタム部分
	@Override
	public String toDispString(List<?> dataList) {
		
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		
		// Empty data from getNeedModelData maps to the utility's display for a missing UUID.
		if(dataList.size() == 0) return util.toUuidDisplay(null);
		
		SJmoLdevUuidInfo uuidInfo = (SJmoLdevUuidInfo)dataList.get(0);
		return util.toUuidDisplay(uuidInfo);
		
	}
	
}
