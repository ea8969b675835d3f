/*
 * Shows the IPv6 gateway of an iSCSI port. It inherits the port detail model kind from the
 * link-local column and formats the value with the static SJctrIscsiUtility.getIpv6AddrString.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * @inheritType SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail
 * @class   SJctrTCPIPv6AssignedGatewayColumnFromPortDetail.java
 */


public class SJctrTCPIPv6AssignedGatewayColumnFromPortDetail extends SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail {

	public SJctrTCPIPv6AssignedGatewayColumnFromPortDetail(String key) {
		super(key);
        // Replaces the parts id set by the parent constructor.
        this.setPartsId("IPV4_DEF_GATEWAY");
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString()
	 */
	@Override
	public String toDispString(List<?> dataList){

		String ret = SJctrPortUtility.STR_HYPHEN;
		SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get(0);
		// Unlike the parent, this column also shows a hyphen when the port's IPv6 mode flag is
		// off.
		if( !SJctrPortUtility.isIscsiPort(portInfo) || (!portInfo.getBV6Mode())){
			return ret;
		}
		if(portInfo.getIVPortMode() == 1){
			return ret;
		}

		ret = SJctrIscsiUtility.getIpv6AddrString(portInfo.getIV6GateWayAddress());

		return ret;
	}


}
