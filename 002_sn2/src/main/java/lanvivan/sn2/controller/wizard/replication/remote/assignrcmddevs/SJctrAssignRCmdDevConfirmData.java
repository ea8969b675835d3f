package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * Class to register confirmation information for remote command device assignment.
 * =List of confirmation information: <ul>
 * <li> List of mirror information </li>
 * <li> Necessary data acquired after request </li>
 * <li> Journal group information and journal type </li>
 * </ul>
 * -List of mirror information:
 * Mirrors to assign or release, passed between the data controllers of the wizard.
 *
 * -Necessary data acquired after request:
 * Data necessary for executing assignment of remote command devices.
 *
 * -Journal group information and journal type:
 * Data displayed in confirmation page.
 *
 */
public class SJctrAssignRCmdDevConfirmData implements Serializable
{

	private static final long serialVersionUID = 3054029328887712551L;

	/**
	 * List of candidates to display assignment or release information.
	 * @see #getMirrorsInfo()
	 */
	protected List<SJmoUniversalReplicatorJnlGrpMirror> mirrorsInfoList = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();

	/**
	 * Map variable to store data necessary for remote command device assignment.
	 * @see #getNeedDataMap()
	 */
	protected Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * Journal group information and type are kept in this map under fixed keys.
	 */
	private Map<String, Object> confirmDataMap = new HashMap<String, Object>();

	private String	KEY_JNL_INFO = "KEY_JNL_INFO";
	private String	KEY_JNL_TYPE = "KEY_JNL_TYPE";

	/**
	 * Returns data set for remote command device assignment.
	 * @return List of data set necessary for remote command device assignment.
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}
	/**
	 * Set data acquired from data conroller to the needed data map.
	 * @param dc data controller.
	 * @see #needDataMap
	 */
	public void setNeedData(SJctrDataController dc) {
		// The utility fills the needed data map from the controller; getSetList and the
		// confirmation page read it later.
		SJctrRemoteReplicationUtility.setCacheMirrorDetailData(needDataMap,dc);
	}
	/**
	 * Returns list of journal group mirror information as candidates for remote command device assignment.
	 * @return list of journal group mirror information.
	 * @see #mirrorsInfoList
	 */
	public List<SJmoUniversalReplicatorJnlGrpMirror> getMirrorsInfo() {
		return mirrorsInfoList;
	}
	/**
	 * Set list of journal group mirror information to assign or release to mirrorsInfoList variable.
	 * @param mirrorsInfo List of journal group mirror information to assign or release.
	 */
	public void setMirrorsInfo(List<SJmoUniversalReplicatorJnlGrpMirror> mirrorsInfo) {
		// The list given here is stored itself, not a copy, so later changes by the caller show
		// here.
		this.mirrorsInfoList = mirrorsInfo;
	}


	/**
	 * Acquire journal group information displayed in confirmation page of remote command device assignment.
	 * @return Journal group information displayed in confirmation page of remote command device assignment.
	 */
	public SJmoUniversalReplicatorJnlGrp getJnlGrpInfo() {
		// Returns null when no journal group information has been set.
		return (SJmoUniversalReplicatorJnlGrp) confirmDataMap.get(KEY_JNL_INFO);
	}
	/**
	 * Set journal group information displayed in confirmation page of remote command device assignment.
	 * @param jnlGrpInfo Journal group information displayed in confirmation page of remote command device assignment.
	 */
	public void setJnlGrpInfo(SJmoUniversalReplicatorJnlGrp jnlGrpInfo) {
		confirmDataMap.put(KEY_JNL_INFO, jnlGrpInfo);
	}
	/**
	 * Acquire journal type displayed in confirmation page of remote command device assignment.
	 * @return Journal type displayed in confirmation page of remote command device assignment.
	 */
	public int getJnlType() {
		// Unboxing throws if no journal type was set, since the map then gives null.
		return (int) confirmDataMap.get(KEY_JNL_TYPE);
	}

	/**
	 * Set journal type displayed in confirmation page of remote command device assignment.
	 * @param jnlType Journal type displayed in confirmation page of remote command device assignment.
	 */
	public void setJnlType(int jnlType) {
		confirmDataMap.put(KEY_JNL_TYPE,jnlType);
	}
}
