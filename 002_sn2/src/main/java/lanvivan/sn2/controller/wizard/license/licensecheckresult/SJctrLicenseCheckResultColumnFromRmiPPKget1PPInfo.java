/*
 * A table column that shows each row's license error code. It declares that it needs the license
 * detail data. It builds one SJctrError per row from that row's own error code, with fixed
 * function and module values, and turns that error into display text through the table's common
 * utility.
 */
package lanvivan.sn2.controller.wizard.license.licensecheckresult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;

public class SJctrLicenseCheckResultColumnFromRmiPPKget1PPInfo extends SJctrColumn {

	public SJctrLicenseCheckResultColumnFromRmiPPKget1PPInfo(String key) {
		super(key);
		
		setItemInfo(4);
		setPartsId("ERROR_CODE");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add(SJmoGetLicenseDetail.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> dataList = new ArrayList<>();
		
		PPKget1PPInfo ppinfo = (PPKget1PPInfo)index;
		int errCode = ppinfo.getErrCode();
		SJctrError errInfo = new SJctrError(4, 5, errCode);
		dataList.add(errInfo);

		return dataList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrError errData = (SJctrError)dataList.get(0);
		SJctrComUtility util = getTable().getComUtility();
		return util.toErrorCodeDisplay(errData);
	}

}
