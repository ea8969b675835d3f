/*
 * UUID column for rows keyed by a port LUN table key. getNeedModelData builds an LDEV index from
 * the key's port LUN detail and binary-searches the sorted UUID list for it. It also stores the
 * first host group info in a field. toDispString reads that field, so getNeedModelData must run
 * for the row before toDispString. Otherwise the host group from an earlier row, or null, is used.
 * When the UUID is present but isOpenVMSBit is false, "-" is shown instead of the UUID.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;

/**
 * PortLunTableKey用UUIDカラム
 */
public class SJctrUuidColumnFromPortLunTableKey extends SJctrUuidColumnFromLdevDetail {
	
// == インスタンス変数定義(private) =====================================================
	private SJmoHostGroupInfo hostGroupInfo = null;
	
// == メソッド(public) ==================================================================
	
	// initialize
	public SJctrUuidColumnFromPortLunTableKey(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		// ラベルテキストの設定
		setLabel(util.getGuidance("UUID"));
		// 基本部分の取得
		super.initGuidance(util);
	}
	
	// 必要データの取得
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list = new ArrayList<>();
		SJmoLdevUuidInfo	ldevUuidInfo = null;
		// The index must be a port LUN table key with a non-null port LUN detail, because its
		// fields are read below.
		SJctrPortLunTableKey	ptLunInfo = (SJctrPortLunTableKey)index;
		SJmoPortLunDetail	ptLunDeteil = ptLunInfo.getPortLunDetail();
		
		// As in the parent, a missing UUID list is treated as an empty one.
		List ldevUuidInfoList = modelData.get(SJmoLdevUuidInfo.class);
		if(ldevUuidInfoList == null) ldevUuidInfoList = new ArrayList<>();
		Collections.sort(ldevUuidInfoList);
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		// The index combines the detail's SLDKC, SCU and SLDEV values, so it compares against UUID
		// records the way the parent's LDEV detail does.
		ldevIndex.setLdevIndex(ptLunDeteil.getSLDKC(), ptLunDeteil.getSCU(), ptLunDeteil.getSLDEV());
		int devIndex = Collections.binarySearch(ldevUuidInfoList, ldevIndex);
		if(devIndex >= 0) {
			ldevUuidInfo = (SJmoLdevUuidInfo) ldevUuidInfoList.get(devIndex);
			list.add(ldevUuidInfo);
		}
		
		// ホストグループ情報の取得
		List<?> ldevHgList = modelData.get(SJmoHostGroupInfo.class);
		// Only the first host group in the list is kept. A missing or empty list throws here.
		hostGroupInfo = (SJmoHostGroupInfo)ldevHgList.get(0);
		
		return list;
	}

	// カスタム部分
	@Override
	public String toDispString(List<?> dataList) {
		
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		
		// No matching UUID record gives the utility's display for a missing UUID.
		if(dataList.size() == 0) return util.toUuidDisplay(null);
		
		SJmoLdevUuidInfo uuidInfo = (SJmoLdevUuidInfo)dataList.get(0);
		
		// VMO対応
		if(uuidInfo != null && !util.isOpenVMSBit(uuidInfo, hostGroupInfo))
			if(!uuidInfo.getStrUuid().equals("")) {
				return "-";
			}
		
		return util.toUuidDisplay(uuidInfo);
	}
	
}
