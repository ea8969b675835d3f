/*
 * Table column that shows a model's used capacity, taken from the SJmoPPKget1PPInfo object stored
 * as each row's primary key, and that needs license-detail data fetched first. Both the numeric
 * value used for sorting and the display text come from SJctrPPLicenseUtility, so the column keeps
 * no state of its own beyond its key and parts id. Typed filter text is checked against
 * getInputFormat, and getInputValueNumber turns it into a long scaled by 100.
 */
package lanvivan.sn2.controller.com.column.license;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

/**
 * 	対象の機種が持つ使用容量を、PPKget1PPInfoから取得するカラム<br>
 * 
 *
 */
public class SJctrLicenseUsedCapacityColumnFromPPKget1PPInfo extends SJctrColumn {

	/**
	*  コンストラクタ。
	*  @param key(String):このカラムのキー
	*/
	public SJctrLicenseUsedCapacityColumnFromPPKget1PPInfo(String key) {
		super(key);
		setPartsId("USED_TB");
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		
		//ライセンス詳細情報が必要
		list.add(SJmoGetLicenseDetail.class);
		
		return list;
	}
	
	
	@Override
	public int getSortType() {
		return 1;
	}
	
	@Override
	public int getFilterType() {
		return 0;
	}
	
	
	@Override
	public String getInputFormat() {
		// Accepts 1 to 19 integer digits with an optional one- or two-digit fraction, so 12, 12.5
		// and 12.34 pass, while 12.345, -1 and .5 are rejected.
		return "^\\d{1,19}(\\.\\d{1,2})?$";
	}
	
	
	@Override
	protected long getInputValueNumber(List<String> list, String regex){
		
		// Stays 0 when the text does not match, so rejected text yields zero.
		long resultValue = 0;
		
		// Only the first entry is read, so the list must hold at least one string.
		String decimalStr = list.get(0);
		
		Matcher matcher = Pattern.compile(regex).matcher(decimalStr);
		
		if(matcher.matches()) {
			// Scaling by 100 makes up to two fraction digits whole: 12.34 becomes 1234, 12.5
			// becomes 1250 and 5 becomes 500.
			BigDecimal baseDecimal = new BigDecimal(100);
			BigDecimal decimal = new BigDecimal(decimalStr);
			decimal = decimal.multiply(baseDecimal);
			
			// Nineteen digits times 100 can exceed Long.MAX_VALUE, so the product is capped before
			// longValue; 9999999999999999999 yields Long.MAX_VALUE.
			BigDecimal max = new BigDecimal(Long.MAX_VALUE);
			BigDecimal value = max.min(decimal);
			
			resultValue = value.longValue();
		} else {
			// Non-matching text is only logged, and the method then returns the initial 0.
			getTable().getLogUty().putlog("getInputValueNumber", "Filter data: " + decimalStr, 30000);
		}
		
		return resultValue;
	}
	
	
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// The row's primary-key object must be an SJmoPPKget1PPInfo; any other type throws
		// ClassCastException here.
		SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo)getPrimaryKeyObject(dat);
		return SJctrPPLicenseUtility.getUsedCapaciryValue(ppInfo);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrPPLicenseUtility ppUtil = getTable().getComUtility().getPPLicenseUtility();
		// Only the first data-list element is used, and it is passed to the table's shared license
		// utility.
		SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo) dataList.get(0);
		return ppUtil.getUsedCapaciryDisplay(ppInfo);
	}
	
}
