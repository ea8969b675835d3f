/*
 * Meter-remaining column for rows that hold the RMI-side PPKget1PPInfo. It keeps the parent's
 * support check, parts id, sort and filter types and license-detail requirement, and changes only
 * the row type that is passed to the utility's remaining-capacity methods.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;

/**
 *	対象の機種が持つメーター超過前の残り容量を、serverux.dataimpl.PPKget1PPInfoから取得するカラム<br>
 * 
 *
 */
public class SJctrMeterRemainingColumnFromRmiPPKget1PPInfo extends SJctrMeterRemainingColumnFromPPKget1PPInfo {

	/**
	 *   コンストラクタ。
	 *   @param key(String):このカラムのキー
	 */
	public SJctrMeterRemainingColumnFromRmiPPKget1PPInfo(String key) {
		super(key);
	}
	
	
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// A row holding SJmoPPKget1PPInfo here would throw ClassCastException.
		PPKget1PPInfo ppInfo = (PPKget1PPInfo)getPrimaryKeyObject(dat);
		return SJctrPPLicenseUtility.getMeterRemainingValue(ppInfo);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrPPLicenseUtility ppUtil = getTable().getComUtility().getPPLicenseUtility();
		PPKget1PPInfo ppInfo = (PPKget1PPInfo) dataList.get(0);
		return ppUtil.getMeterRemainingDisplay(ppInfo);
	}
	
}
