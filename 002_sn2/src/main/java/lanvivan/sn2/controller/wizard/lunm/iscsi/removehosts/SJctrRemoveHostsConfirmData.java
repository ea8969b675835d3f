package lanvivan.sn2.controller.wizard.lunm.iscsi.removehosts;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameWithTgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

/**
 * Confirmation data for the Remove Hosts wizard, passed between screens and serialized with them,
 * which is why it and its contents must be Serializable.
 */
public class SJctrRemoveHostsConfirmData implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = -9063929806435121872L;

	/** Data for Confirm */
	List<SJctrIscsiNameWithTgInfo> IscsiNameInfo = null;

	/** NeedData */
	Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * Get the IscsiNameInfo list.
	 * @return IscsiNameInfo list
	 */
	public List<SJctrIscsiNameWithTgInfo> getIscsiNameInfo() {
		return IscsiNameInfo;
	}

	/**
	 * Set the IscsiNameInfo list.
	 * @param setList IscsiNameInfo list
	 */
	public void setIscsiNameInfo(List<SJctrIscsiNameWithTgInfo> setList) {
		this.IscsiNameInfo = setList;
	}

	/**
	 * Get the need data list map.
	 * @return List mapped to name
	 */
	public Map<String, List<?>> getNeedDataMap() {
		// Returns the live map, so callers that change it change this object.
		return needDataMap;
	}

	/**
	 * Store the data needed for confirmation into the need data map.
	 * @param dc Data controller holding the data
	 */
	public void setNeedData(SJctrDataController dc) {
		// Only port detail data is gathered; any class needed on the confirm screen must also be
		// added here.
		List<Class<?>> classList = Arrays.asList(
				SJmoGetPortDetail.class);
		SJctrIscsiUtility.setNeedDataMap(dc, classList, needDataMap);
	}

}
