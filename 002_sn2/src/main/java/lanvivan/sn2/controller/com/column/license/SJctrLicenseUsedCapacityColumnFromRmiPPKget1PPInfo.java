/*
 * Used-capacity column for rows that carry the RMI-side PPKget1PPInfo instead of
 * SJmoPPKget1PPInfo. It inherits the parts id, sort and filter types, input format and input
 * parsing, and reroutes getNumber and toDispString to the PPKget1PPInfo forms of the same utility
 * methods.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 	対象の機種が持つ使用容量を、serverux.dataimpl.PPKget1PPInfoから取得するカラム<br>
 * 
 *
 */
public class SJctrLicenseUsedCapacityColumnFromRmiPPKget1PPInfo extends SJctrLicenseUsedCapacityColumnFromPPKget1PPInfo {

	/**
	*  コンストラクタ。
	*  @param key(String):このカラムのキー
	*/
	public SJctrLicenseUsedCapacityColumnFromRmiPPKget1PPInfo(String key) {
		super(key);
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Returns an empty list, dropping the parent's license-detail requirement.
		ArrayList<Class<? extends SJmoGetKind_IF>> list
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		
		return list;
	}
	
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// The primary-key object must be the RMI-side PPKget1PPInfo, or the cast throws.
		PPKget1PPInfo ppInfo = (PPKget1PPInfo)getPrimaryKeyObject(dat);
		return SJctrPPLicenseUtility.getUsedCapaciryValue(ppInfo);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrPPLicenseUtility ppUtil = getTable().getComUtility().getPPLicenseUtility();
		PPKget1PPInfo ppInfo = (PPKget1PPInfo) dataList.get(0);
		return ppUtil.getUsedCapaciryDisplay(ppInfo);
	}
	
}
