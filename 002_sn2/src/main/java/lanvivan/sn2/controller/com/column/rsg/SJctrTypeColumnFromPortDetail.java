/*
 * Table column that shows a port's kind from the first element of the row's data list, which
 * should be an SJmoPortDetail; it requests no extra model kinds and uses the TYPE guidance text as
 * its header.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrTypeColumnFromPortDetail extends SJctrColumn {

	public SJctrTypeColumnFromPortDetail(String key){
		super(key);
	}
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		//列名のデフォルトを設定
		setLabel( util.getGuidance("TYPE") );
	}
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF> > list=new ArrayList<Class<? extends SJmoGetKind_IF> >(  );
	    return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret="?";
		// The first element is read only when the list is non-empty, so an empty list or an
		// element that is not a port detail leaves the result as "?".
		Object data=(0==dataList.size()) ? null : dataList.get(0);
		SJctrIscsiUtility iscsiUty=getTable().getComUtility().getIscsiUtility();
		if ( 0==dataList.size() || !(data instanceof SJmoPortDetail)){
			//引数がSJmoPortDetailではない場合
		}else{
			SJmoPortDetail portDetail=(SJmoPortDetail) data;
			ret=iscsiUty.getPortKindString(portDetail);
		}
		return ret;
	}

	@Override
	public int getFilterType() {
		return 3;
	}
}
