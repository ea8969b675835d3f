/*
 * Column that shows a virtual LDEV's VSS attribute for rows keyed by a port LUN table key.
 * getNeedModelData turns the key's port LUN detail into an LDEV index. It binary-searches the
 * loaded virtual LDEV list for that index and passes the match, if any, to toDispString. The
 * table's RSG utility formats the attribute, or a null virtual LDEV when nothing matched.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrVSSAttributeColumnFromPortLunTableKey extends SJctrVssAttributeColumnFromVirtualLdev {
	// クラス定数の定義
	public static final String GUID_ATTRIBUTE = "ATTRIBUTE";
	
	// initialize
	public SJctrVSSAttributeColumnFromPortLunTableKey(String key) {
		super(key);
		// The parts ID is set to the ATTRIBUTE constant right after the parent constructor runs.
		setPartsId(GUID_ATTRIBUTE);
	}
	
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> ret = new ArrayList<>();
		
		//	ポートLUNテーブルキーから取得
		SJmoPortLunDetail portLunDetail = ((SJctrPortLunTableKey)index).getPortLunDetail();
		// The list is not sorted here, so binarySearch only works if the loaded list is already in
		// ascending order against SJmoLdevIndex. A missing list makes the search throw.
		List<SJmoHUVMVirtualLdev> vLdevList = (List<SJmoHUVMVirtualLdev>)basicData.get(SJmoGetHUVMVirtualLdev.class);
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		// A null detail leaves the index as freshly constructed, and the search runs on it anyway.
		if(portLunDetail != null) {
			ldevIndex.setLdevIndex(portLunDetail.getSLDKC(), portLunDetail.getSCU(), portLunDetail.getSLDEV());
		}
		int vLdevIndex = Collections.binarySearch(vLdevList, ldevIndex);
		// A negative result means no virtual LDEV matches, so an empty list is returned.
		if(vLdevIndex >= 0) {
			ret.add(vLdevList.get(vLdevIndex));
		}
		
		return ret;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		SJmoHUVMVirtualLdev vLdev = null;
		// Null or empty data leaves vLdev null, which toDispStringVssAttribute receives as is.
		if(dataList != null && dataList.size() > 0){
			vLdev = (SJmoHUVMVirtualLdev)dataList.get(0);
		}
		SJctrRsgUtility rsgUtil = getTable().getComUtility().getRsgUtility();
		return rsgUtil.toDispStringVssAttribute(vLdev);
	}
	
}
