/*
 * Shows the IPv4 default gateway of an iSCSI port. It inherits the port detail model kind from the
 * IPv4 address column and replaces its parts id and the address field read.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * @inheritType SJctrTCPIPv4AddrColumnFromPortDetail
 * @class   SJctrTCPIPv4DefaultGatewayColumnFromPortDetail.java
 */


public class SJctrTCPIPv4DefaultGatewayColumnFromPortDetail extends SJctrTCPIPv4AddrColumnFromPortDetail {

    public SJctrTCPIPv4DefaultGatewayColumnFromPortDetail(String key) {
        super(key);
        this.setPartsId("IPV4_DEF_GATEWAY");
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

        // Reached only for an iSCSI port whose mode is not 1. The gateway value goes through the
        // same IPv4 formatter as the address.
        ret = SJctrPortUtility.toDispIPv4(portInfo.getIV4GateWayAddress());

        return ret;
    }


}
