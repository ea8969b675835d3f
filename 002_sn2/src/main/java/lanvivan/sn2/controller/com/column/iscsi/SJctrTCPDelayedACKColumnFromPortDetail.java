/*
 * Shows whether delayed ACK is available on an iSCSI port. It reuses the selective ACK column's
 * setup and its inherited enabled and disabled strings, changing only the parts id and the flag
 * that is tested.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrTCPDelayedACKColumnFromPortDetail extends
		SJctrTCPSelectiveACKColumnFromPortDetail {

	public SJctrTCPDelayedACKColumnFromPortDetail(String key) {
		super(key);
		this.setPartsId("DEL_ACK");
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
		// A port in mode 1 shows a hyphen, the same as a non-iSCSI port.
		if(portInfo.getIVPortMode() == 1){
			return ret;
		}

		if(portInfo.getBAvailableDelayedACK()){
			ret =  strEnabled;
		}else{
			ret = strDisabled;
		}

		return ret;
	}

}
