/*
 * Shows a port's security switch setting from a port detail record. The text is formatted by the
 * port utility taken from the owning table. The column requests only port detail data and uses
 * filter type 3.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

//ＬＵＮ詳細マネージャＬＵＮテーブルカラム用
//ハッシュテーブルキーはSJmoPortDetail
public class SJctrPortSecuritySwitchColumnFromPortDetail  extends SJctrColumn {

	public SJctrPortSecuritySwitchColumnFromPortDetail(String key) {
		super(key);
		// Subclasses replace this parts ID with PORT_SEC.
		setPartsId("SECURITY");
	}
	@Override
	public int getFilterType() {
		return 3;
	}
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list=new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}
	@Override
	public String toDispString(List<?> dataList) {
		SJmoPortDetail data=(SJmoPortDetail)dataList.get(0);
		// getTable() is dereferenced here, so the column must be attached to a table before
		// display.
		SJctrPortUtility comUtil=(SJctrPortUtility)getTable().getComUtility().getPortUtility();
		return comUtil.toPortSecuritySwitchDisplay(data);
	}


}
