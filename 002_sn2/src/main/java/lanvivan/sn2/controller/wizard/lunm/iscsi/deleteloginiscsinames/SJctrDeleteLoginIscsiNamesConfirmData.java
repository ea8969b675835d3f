/*
 * Carries what the confirmation step needs from the sub wizard to the confirm screen and the apply
 * step. That is the login names to show, the port detail data taken from the wizard's controller,
 * and the deduplicated ports to delete on.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.deleteloginiscsinames;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

public class SJctrDeleteLoginIscsiNamesConfirmData implements Serializable {
	
	private static final long serialVersionUID = 5273621590583958967L;
	
	private List<SJmoIscsiName> loginIscsiNameList = new ArrayList<SJmoIscsiName>();
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();
	private List<SJmoPortIndex> portIndexList = new ArrayList<SJmoPortIndex>();

	public List<SJmoIscsiName> getLoginIscsiNameList() {
		return loginIscsiNameList;
	}

	public void setLoginIscsiNameList(List<SJmoIscsiName> setList) {
		// Stores the given list itself, without copying it.
		this.loginIscsiNameList = setList;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * Only port detail data is collected. The utility fills needDataMap from dc, and the confirm
	 * screen later reads it by the class name of SJmoGetPortDetail.
	 */
	public void setNeedData(SJctrDataController dc) {
		List<Class<?>> clazzList = Arrays.asList(
				SJmoGetPortDetail.class);
		SJctrIscsiUtility.setNeedDataMap(dc, clazzList, this.needDataMap);
	}

	public List<SJmoPortIndex> getPortIndexList() {
		return portIndexList;
	}

	public void setPortIndexList(List<SJmoPortIndex> portIndexList) {
		this.portIndexList = portIndexList;
	}
	
}
