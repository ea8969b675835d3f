/*
 * Column that shows a port's MAC address. It requests port detail data and formats the first data
 * element with the iSCSI utility, which is reached through the table's common utility. The parts
 * id MAC_ADDR is set when the column is built.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

@SuppressWarnings("serial")
public class SJctrPortMacAddrColumnFromPortDetail extends SJctrColumn {

	/**
	 * コンストラクタ
	 *
	 * @param columnKey columnKey
	 */
	public SJctrPortMacAddrColumnFromPortDetail(String columnKey) {
		super(columnKey);
		setPartsId("MAC_ADDR");

	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = 
				new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}

		/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {

		// Element 0 must be an SJmoPortDetail; this column has no "?" fallback, so an empty list
		// throws IndexOutOfBoundsException.
		SJmoPortDetail portInfo = (SJmoPortDetail)dataList.get(0);

		// The column must already belong to a table whose common utility is set when this method
		// runs.
		SJctrIscsiUtility iscsiUtil = getTable().getComUtility().getIscsiUtility();
		return iscsiUtil.getMacAddrString(portInfo);
	}
}
