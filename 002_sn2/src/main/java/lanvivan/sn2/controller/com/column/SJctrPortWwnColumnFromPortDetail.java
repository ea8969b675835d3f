/*
 * Shows a port's identifier from a port detail record. For iSCSI ports it is the internal iSCSI
 * name, and for other ports it is the WWN formatted by the table's port utility. The column
 * requests only port detail data.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

//ＬＵＮ詳細マネージャＬＵＮテーブルカラム用
//ハッシュテーブルキーはSJmoPortDetail
public class SJctrPortWwnColumnFromPortDetail extends SJctrColumn {

	public SJctrPortWwnColumnFromPortDetail(String key) {
		super(key);
		setPartsId("WWN");
	}
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list=new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}
	@Override
	public String toDispString(List<?> dataList) {
		SJmoPortDetail data=(SJmoPortDetail)dataList.get(0);
		SJctrPortUtility comUtil=(SJctrPortUtility)getTable().getComUtility().getPortUtility();
		// The port kind is decided from the record itself, so one column can serve mixed fibre and
		// iSCSI rows.
		if(SJctrPortUtility.isIscsiPort(data)){
			return SJctrIscsiUtility.getInternalIscsiNameString(data);
		}else{
			return comUtil.toWWNDisplay(data);
		}
	}

}
