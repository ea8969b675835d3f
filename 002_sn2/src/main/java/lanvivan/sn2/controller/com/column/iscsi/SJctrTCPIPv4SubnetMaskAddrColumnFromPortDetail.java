/*
 * Shows the IPv4 subnet mask of an iSCSI port. It inherits the port detail model kind from the
 * IPv4 address column and changes only the parts id and the field passed to toDispIPv4.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * @inheritType SJctrTCPIPv4AddrColumnFromPortDetail
 * @class   SJctrTCPIPv4SubnetMaskAddrColumnFromPortDetail.java
 */


public class SJctrTCPIPv4SubnetMaskAddrColumnFromPortDetail extends SJctrTCPIPv4AddrColumnFromPortDetail {

	public SJctrTCPIPv4SubnetMaskAddrColumnFromPortDetail(String key) {
		super(key);
		this.setPartsId("IPV4_SUBNET_MASK");
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString()
	 */
	@Override
	public String toDispString(List<?> dataList){

		String ret = SJctrPortUtility.STR_HYPHEN;
		SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get(0);
		// Non-iSCSI ports and ports in mode 1 show a hyphen instead of a mask.
		if(!SJctrPortUtility.isIscsiPort(portInfo)){
			return ret;
		}
		if(portInfo.getIVPortMode() == 1){
			return ret;
		}

		ret = SJctrPortUtility.toDispIPv4(portInfo.getIV4NetMaskAddress());

		return ret;
	}


}
