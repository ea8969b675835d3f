package lanvivan.sn2.controller.wizard.lunm.iscsi.removechaptargetusers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * CHAP target user removal confirmation data
 *
 */
public class SJctrRemoveChapTargetUsersConfirmData implements Serializable {

	/**
	 * Serial number
	 */
	private static final long serialVersionUID = -1027168044986184628L;

	/** list of iSCSI targets whose CHAP users are removed */
	private List<SJmoIscsiTargetInfo> removeIscsiTargetList = new ArrayList<SJmoIscsiTargetInfo>();

	/** Information required to display Confirmation Dialog */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * @return iscsiTargetList
	 */
	public List<SJmoIscsiTargetInfo> getIscsiTargetList() {
		// The live list is returned, not a copy, so callers' changes affect this object.
		return removeIscsiTargetList;
	}

	/**
	 * @param setIscsiList iscsiTargetList
	 */
	public void setIscsiTargetList(List<SJmoIscsiTargetInfo> setIscsiList) {
		this.removeIscsiTargetList = setIscsiList;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * Obtain information necessary for display and set it to the data map
	 * @param dc information source
	 */
	public void setNeedData(SJctrDataController dc) {
		// These three result types are what the confirmation and details screens read back from
		// needDataMap by class name.
		List<Class<?>> clazzList = Arrays.asList(
				SJmoGetPortDetail.class,
				SJmoGetRSGgetAllRsgs.class,
				SJmoGetPortAttributeInfo.class);

		// Fills needDataMap in place. It is keyed by class name, which is how ConfirmDC reads it.
		SJctrIscsiUtility.setNeedDataMap(dc, clazzList, needDataMap);
	}
}
