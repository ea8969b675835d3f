/*
 * Column that shows a model's remaining capacity before the meter is exceeded, taken from the
 * SJmoPPKget1PPInfo row object, with license-detail data as its only required model kind. The
 * constructor decides once, from the shared model manager's data-change object, whether the column
 * is supported. getNumber and toDispString hand the row object to SJctrPPLicenseUtility for the
 * sort value and the display text.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

/**
 *  対象の機種が持つメーター超過前の残り容量を、PPKget1PPInfoから取得するカラム<br>
 * 
 *
 */
public class SJctrMeterRemainingColumnFromPPKget1PPInfo extends SJctrColumn {

	/**
	*   コンストラクタ。
	*   @param key(String):このカラムのキー
	*/
	public SJctrMeterRemainingColumnFromPPKget1PPInfo(String key) {
		super(key);
		setPartsId("METER_REMAINING_TB");
		
		//サポートしている機番のみに表示
		SJmoDataChange dataChange = SJmoModelMgr.getModelMgr().getDataChange();
		// Support is evaluated here, once per instance at construction, from isOemType(131072) on
		// the data-change object.
		boolean supportColumn = dataChange.isOemType(131072);
		setSupportColumn(supportColumn);
		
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
		// Sort type 1 and filter type 0 are the same values that the used-capacity column returns.
		return 1;
	}
	
	@Override
	public int getFilterType() {
		return 0;
	}
	
	
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// The primary-key object must be an SJmoPPKget1PPInfo; any other type throws
		// ClassCastException.
		SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo)getPrimaryKeyObject(dat);
		return SJctrPPLicenseUtility.getMeterRemainingValue(ppInfo);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrPPLicenseUtility ppUtil = getTable().getComUtility().getPPLicenseUtility();
		// Only the first element is read and formatted by the table's shared license utility.
		SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo) dataList.get(0);
		return ppUtil.getMeterRemainingDisplay(ppInfo);
	}
	
}
