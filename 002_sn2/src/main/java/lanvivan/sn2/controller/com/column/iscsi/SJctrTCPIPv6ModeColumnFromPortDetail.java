/*
 * Shows whether IPv6 mode is enabled on an iSCSI port, using enabled and disabled words read from
 * guidance. It requests SJmoGetPortDetail data and uses filter type 3. The two words start as
 * question marks in the constructor and are replaced in initGuidance, so that call must come
 * before drawing or cells show a question mark.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * @inheritType SJctrColumn
 * @class   SJctrTCPIPv6ModeColumnFromPortDetail.java
 */


public class SJctrTCPIPv6ModeColumnFromPortDetail extends SJctrColumn {

	/**
	 * Cell texts for a set and a cleared IPv6 mode flag. They hold a question mark until
	 * initGuidance runs.
	 */
	private String	strEnabled;
	private String	strDisabled;

	public SJctrTCPIPv6ModeColumnFromPortDetail(String key) {
		super(key);
		strEnabled = "?";
		strDisabled = "?";
        this.setPartsId("MODE");
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility utility){
		super.initGuidance(utility);
		strEnabled = utility.getGuidance("ENABLED");
		strDisabled = utility.getGuidance("DISABLED");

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
		return 3;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString()
	 */
	@Override
	public String toDispString(List<?> dataList){

		String ret = SJctrPortUtility.STR_HYPHEN;
		SJmoPortDetail portInfo = (SJmoPortDetail) dataList.get(0);
		// Non-iSCSI ports and ports in mode 1 show a hyphen instead of either word.
		if(!SJctrPortUtility.isIscsiPort(portInfo)){
			return ret;
		}
		if(portInfo.getIVPortMode() == 1){
			return ret;
		}

		if(portInfo.getBV6Mode()){
			ret =  strEnabled;
		}else{
			ret = strDisabled;
		}

		return ret;
	}


}
