/*
 * Shows the pool management task status for one pool-detail row by passing the first data element
 * to the pool utility's display method.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * 【概要】
 * Pool Detailの中の１レコードを見て
 * Pool管理タスクの状況を表示する
 *
 */
public class SJctrPoolManagementTaskColumnFromPoolDetail extends SJctrColumn {

	public SJctrPoolManagementTaskColumnFromPoolDetail(String key) {
		super(key);
		setPartsId("POOL_MANAGE_TASK");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPoolDetail.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String strRtn = "?";
		SJmoPoolDetail poolDetail = null;
		// A null or empty list gives "?" without a log entry. Otherwise the first element must be
		// a pool detail, since it is cast directly.
		if( null != dataList && dataList.size()!=0){
			poolDetail = (SJmoPoolDetail)dataList.get(0);

			SJctrComUtility comUtl = this.getTable().getComUtility();
			SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
			strRtn = poolUtl.toPoolManagementTaskDisplay(poolDetail);
		}
		return strRtn;
	}

	@Override
	public int getFilterType() {
		return 3;
	}
}
