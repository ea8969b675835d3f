package lanvivan.sn2.controller.wizard.account.rsg.releasegadreserves;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;

/**
 * Confirmation setting of Releases GAD reserves wizard Contact the confirmation
 * page and keep the custom setting within it.
 *
 */
public class SJctrReleaseGADReservesConfirmData implements Serializable {

	/**
	 * Serial number
	 */
	private static final long serialVersionUID = 4524494166231587566L;
	/**
	 * Only the first entry is used by the controller and the DC, but the whole list is stored.
	 */
	protected List<SJctrRsgInfo> releaseInfo = new ArrayList<SJctrRsgInfo>();
	/**
	 * Maps a data-kind class name to the list fetched for it. It is filled once by setNeedData and
	 * then copied into the proxy cache on each model build.
	 */
	protected Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * Getter for releaseInfo
	 */
	public List<SJctrRsgInfo> getReleaseInfo() {
		return releaseInfo;
	}

	/**
	 * Setter for releaseInfo
	 */
	public void setReleaseInfo(List<SJctrRsgInfo> releaseInfo) {
		this.releaseInfo = releaseInfo;
	}

	/**
	 * Set required data
	 */
	public void setNeedData(SJctrDataController dc) {
		// Fills the map in place, so callers holding the map see the new entries.
		SJctrRsgUtility.setCacheGADReserves(needDataMap, dc);
	}

	/**
	 * Getter for Map<String, List<?>> needDataMap
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}
}
