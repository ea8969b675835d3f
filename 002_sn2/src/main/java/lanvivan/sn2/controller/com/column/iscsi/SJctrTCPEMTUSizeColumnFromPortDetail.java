/*
 * Shows and sorts the MTU size of an iSCSI port, requesting SJmoGetPortDetail data. The cell text
 * is the MTU number in decimal. getNumber supplies a numeric value from the row's primary key
 * object, with sort type 1 and filter type 0.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * @inheritType SJctrColumn
 * @class   SJctrTCPEMTUSizeColumnFromPortDetail.java
 */


public class SJctrTCPEMTUSizeColumnFromPortDetail extends SJctrColumn {

	public SJctrTCPEMTUSizeColumnFromPortDetail(String key) {
		super(key);
		this.setPartsId("MTU");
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
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
     */
    @Override
    public int getFilterType() {
        return 0;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
     */
    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    protected long getNumber(Map<String, Object> dat){
        // Non-iSCSI ports give -1. Unlike toDispString, the port mode is not checked here, so a
        // port in mode 1 still yields its MTU number although its cell shows a hyphen.
        SJmoPortDetail portInfo = (SJmoPortDetail)this.getPrimaryKeyObject(dat);
        if(SJctrPortUtility.isIscsiPort(portInfo)){
            return portInfo.getIMtuSize();
        }else{
            // iSCSIポートでない場合は -1 を返す。
            return -1;
        }
    }

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString()
	 */
	@Override
	public String toDispString(List<?> dataList){

		String ret = SJctrPortUtility.STR_HYPHEN;
		SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get(0);
		// Non-iSCSI ports and ports in mode 1 both show a hyphen. Otherwise an MTU of 1500, for
		// example, is shown as the text 1500.
		if(!SJctrPortUtility.isIscsiPort(portInfo)){
			return ret;
		}
		if(portInfo.getIVPortMode() == 1){
			return ret;
		}

		ret = String.valueOf(portInfo.getIMtuSize());

		return ret;
	}


}
