/*
 * Shows the second IPv6 global address of a port. It inherits the port detail model kind from the
 * link-local column and takes the text from getIpv6GlobalAddr2String of the table's iSCSI utility.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * @inheritType SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail
 * @class   SJctrTCPIPv6GlobalAddr2ColumnFromPortDetail.java
 */


public class SJctrTCPIPv6GlobalAddr2ColumnFromPortDetail extends
        SJctrTCPIPv6LinkLocalAddrColumnFromPortDetail {

    public SJctrTCPIPv6GlobalAddr2ColumnFromPortDetail(String key) {
        super(key);
        this.setPartsId("IPV6_GLOBAL_ADDR2");
    }

    /* (非 Javadoc)
      * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString()
      */
     @Override
     public String toDispString(List<?> dataList){

         String ret = SJctrPortUtility.STR_HYPHEN;
         SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get(0);
         // Only port mode 1 is screened here. The utility receives the whole port detail, and the
         // column must be attached to a table.
         if(portInfo.getIVPortMode() == 1){
             return ret;
         }
         SJctrIscsiUtility iscsiUtil = this.getTable().getComUtility().getIscsiUtility();
         ret = iscsiUtil.getIpv6GlobalAddr2String(portInfo);

         return ret;
     }

}
