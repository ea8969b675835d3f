/*
 * Shows the first IPv6 global address of a port. It inherits the link-local column's port detail
 * model kind and takes the text from getIpv6GlobalAddrString of the table's iSCSI utility.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * @inheritType SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail
 * @class   SJctrTCPIPv6GlobalAddrColumnFromPortDetail.java
 */


public class SJctrTCPIPv6GlobalAddrColumnFromPortDetail extends
		SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail {

	public SJctrTCPIPv6GlobalAddrColumnFromPortDetail(String key) {
		super(key);
        this.setPartsId("IPV6_GLOBAL_ADDR1");
	}

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString()
     */
    @Override
    public String toDispString(List<?> dataList){

        String ret = SJctrPortUtility.STR_HYPHEN;
        SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get(0);
        // No iSCSI port check comes first. Only mode 1 gives a hyphen before the whole port detail
        // is passed to the utility reached through getTable.
        if(portInfo.getIVPortMode() == 1){
            return ret;
        }
        SJctrIscsiUtility iscsiUtil = this.getTable().getComUtility().getIscsiUtility();
        ret = iscsiUtil.getIpv6GlobalAddrString(portInfo);

        return ret;
    }

}
