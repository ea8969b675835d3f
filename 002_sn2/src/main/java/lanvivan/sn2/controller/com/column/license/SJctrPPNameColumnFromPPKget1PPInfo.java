/*
 * Column that shows a PP's part name from SJmoPPKget1PPInfo, with license-detail data as its only
 * required model kind. It overrides no sort, filter or number methods, so those come from
 * SJctrColumn.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

/**
 * 対象PPの「PART NAME」を、PPKget1PPInfoから取得するカラム<br>
 * 
 *
 */
public class SJctrPPNameColumnFromPPKget1PPInfo extends SJctrColumn {

	
	/**
	 * コンストラクタ。
	 * @param key(String):このカラムのキー
	 */
	public SJctrPPNameColumnFromPPKget1PPInfo(String key) {
		super(key);

		setPartsId("PP_NAME");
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
	public String toDispString(List<?> dataList) {
		// A null row object is shown as "?" instead of failing.
		String ret = "?";

		// Only a null first element is guarded; the list itself must not be empty.
		SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo) dataList.get(0);
		if (ppInfo != null) {
			ret = ppInfo.getStrPPName();
		}

		return ret;
	}

	
}
