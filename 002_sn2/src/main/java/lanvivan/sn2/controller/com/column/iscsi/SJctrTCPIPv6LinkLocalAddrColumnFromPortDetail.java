/*
 * Shows the IPv6 link-local address of a port and is the base class of the IPv6 global address and
 * gateway columns, which inherit its SJmoGetPortDetail model kind. The cell text comes from the
 * iSCSI utility reached through the owning table, so the column must be attached to a table before
 * it is drawn.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * @inheritType SJctrColumn
 * @class   SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail.java
 */


public class SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail extends
		SJctrColumn {

	public SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail(String key) {
		super(key);
        this.setPartsId("IPV6_LINK_LOCAL_ADDR");
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		list.add(SJmoGetPortDetail.class);

		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString()
	 */
	@Override
	public String toDispString(List<?> dataList){

		String ret = SJctrPortUtility.STR_HYPHEN;
		SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get(0);
		// Only port mode 1 short-circuits to a hyphen. Unlike the IPv4 columns, there is no
		// non-iSCSI check here.
		if(portInfo.getIVPortMode() == 1){
			return ret;
		}
		SJctrIscsiUtility iscsiUtil = this.getTable().getComUtility().getIscsiUtility();
		ret = iscsiUtil.getIpv6LinkLocalAddrString(portInfo);

		return ret;
	}


}
