/*
 * Shows the IPv4 address of an iSCSI port, requesting SJmoGetPortDetail data and formatting the
 * raw value with SJctrPortUtility.toDispIPv4. The subnet mask and default gateway columns extend
 * this class and share its guard order. A non-iSCSI port, then a port in mode 1, each
 * short-circuits to a hyphen before any address is read.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * @inheritType SJctrColumn
 * @class   SJctrTCPIPv4AddrColumnFromPortDetail.java
 */


public class SJctrTCPIPv4AddrColumnFromPortDetail extends SJctrColumn {

	public SJctrTCPIPv4AddrColumnFromPortDetail(String key) {
		super(key);
		this.setPartsId("IP_ADDRESS");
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
		if(!SJctrPortUtility.isIscsiPort(portInfo)){
			return ret;
		}
		if(portInfo.getIVPortMode() == 1){
			return ret;
		}

		// Only the address getter differs in the subclasses. Formatting is left to toDispIPv4 in
		// every case.
		ret = SJctrPortUtility.toDispIPv4(portInfo.getIV4IPAddress());

		return ret;
	}


}
