package lanvivan.sn2.controller.wizard.replication.remote.addjournals.com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * Provides utility methods for UR EXCTG Storage Removal
 *　（UR EXCTG Storage Removal）の各Controller に共通のメソッドを提供するクラス
 * @see SJctrRemoteReplicationUtility
 */
public class SJctrExctgStorageSystemUtility {

	/**
	 * Storage system info index
	 */
	public static enum StorageSystemInfo {

		COM_STORAGE_SYSTEM_INFO1(0),

		COM_STORAGE_SYSTEM_INFO2(1),

		COM_STORAGE_SYSTEM_INFO3(2),

		COM_STORAGE_SYSTEM_INFO4(3)
		;

		private int index;

		private StorageSystemInfo(int index) {
			this.index = index;
		}

		public int getIndex() {
			return index;
		}
	}

	/**
	 * A key is a two-element list: index 0 is the Integer Model ID and index 1 is the Serial
	 * Number as a String.
	 */
	public static final int EXCTG_JNL_MAP_STORAGE_KEY_SIZE = 2;

	/**
	 * Generate a mapping of the&quot;Model ID&quot; and &quot;Serial Number.&quot; and UR EXCTG Entry.
	 * @param exctgJnlGrpList UR EXCTG Entry list
	 * @return map of UR EXCTG Entry key to UR EXCTG Entry list
	 */
	@SuppressWarnings("unchecked")
	public static Map getExctgJnlGrpModelMap(List<SJmoUniversalReplicatorEXCTGJnlGrp> exctgJnlGrpList) {

		if (exctgJnlGrpList == null) {
			SJctrLogUty.error(SJctrRemoteReplicationUtility.class.getSimpleName(), "getEXCTGJnlGrpModelMap", "Arguments are invalid.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		// Map Relation UR EXCTG Entry key - Entry
		Map<List, List> map = new HashMap<List, List>();

		// Entries that share Model ID and Serial Number are grouped under one key, keeping their
		// list order.
		for (SJmoUniversalReplicatorEXCTGJnlGrp exctgJnlGrp:exctgJnlGrpList) {

			// Create Relation UR EXCTG Entry key.
			List key = new ArrayList<Object>(EXCTG_JNL_MAP_STORAGE_KEY_SIZE);

			// The 1st Key:the difference model is not displayed. the &quot;Model ID&quot; is used.
			key.add(Integer.valueOf(exctgJnlGrp.getModelId()));

			// The 2nd Key：the difference system is not displayed, and the &quot;Serial Number&quot; is used.
			// The Serial Number is parsed to drop leading zeros.
			int sn = Integer.parseInt(exctgJnlGrp.getSN());
			// Storing the parsed value drops leading zeros, for example "012345" becomes "12345".
			// A serial that is not numeric throws NumberFormatException.
			key.add(String.valueOf(sn));

			// Set the UR EXCTG Entry corresponding to the key.
			List entryJnlList = (List)map.get(key);
			if (entryJnlList == null) {
				entryJnlList = new ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp>();
				map.put(key, entryJnlList);
			}
			entryJnlList.add(exctgJnlGrp);
		}
		return map;
	}


	public static List[] getSortedExctgJnlGrpMapKeysList(Map map, SJmoSubsystemInfo subsysInfo, SJctrComUtility comUtil) {

		if (map == null || subsysInfo == null || comUtil == null) {
			SJctrLogUty.error(SJctrRemoteReplicationUtility.class.getSimpleName(), "getSortedEXCTGJnlGrpMapKeysList", "Arguments are invalid.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		// The remote replication utility supplies the Model ID, so the local key matches the keys
		// built from entries.
		List localKeyList = createExctgJnlGrpMapLocalKey(subsysInfo, comUtil.getRemoteReplicationUtility());

		return getSortedExctgJnlGrpMapKeysList(map, localKeyList);
	}

	@SuppressWarnings("unchecked")
	public static List[] getSortedExctgJnlGrpMapKeysList(Map map, List localKeyList){

		if (map == null || localKeyList == null) {
			SJctrLogUty.error(SJctrRemoteReplicationUtility.class.getSimpleName(), "getSortedEXCTGJnlGrpMapKeysList", "Arguments are invalid.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		Set keys = map.keySet();
		List[] keyList = (List[]) keys.toArray(new List[0]);

		// The local key is preferred only when it is really present in the map. Otherwise the
		// plain Model ID and Serial Number order is used.
		if (map.get(localKeyList) == null) {
			Arrays.sort(keyList, new SJctrExctgJnlGrpMapKeyComparator());
		} else {
			Arrays.sort(keyList, new SJctrExctgJnlGrpMapKeyComparator(localKeyList));
		}

		return keyList;
	}

	/**
	 * Create a UR EXCTG Entry key corresponding to a subsystem.
	 * @param subsysInfo storage information
	 * @return  UR EXCTG Entry key
	 */
	public static List createExctgJnlGrpMapLocalKey(SJmoSubsystemInfo subsysInfo, SJctrRemoteReplicationUtility remoteReplicaUty) {

		if (subsysInfo == null || remoteReplicaUty == null) {
			SJctrLogUty.error(SJctrRemoteReplicationUtility.class.getSimpleName(), "createEXCTGJnlGrpMapLocalStorageKey", "Arguments are invalid.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		// Create a UR EXCTG Entry key.
		List localKey = new ArrayList(EXCTG_JNL_MAP_STORAGE_KEY_SIZE);

		// 1st Key: the difference model is not displayed. Use the &quot;Model ID&quot; instead of the &quot;Modelname&quot;.
		localKey.add(Integer.valueOf(remoteReplicaUty.getModelIDfromSubsysInfo(subsysInfo)));

		// 2nd Key: the difference system is not displayed, and uses the &quot;Serial Number&quot;.
		localKey.add(subsysInfo.getDKCSNString());

		return localKey;
	}


	/**
	 * Get the key by the index.
	 * @param keys Entry key array. Create UR EXCTG Entry list by getSortedExctgJnlGrpMapKeysList().
	 * @param index Entry key index
	 * @return Entry key
	 */
	public static List getKey(List[] keys, int index) {
		List key = null;
		// An index out of range, or an empty array, gives null rather than an exception.
		if (keys.length > 0 && index >= 0 && index < keys.length) {
			key = keys[index];
		}
		return key;
	}


	/**
	 * Perform local storage journal existence check and UR EXCTG Arranged in (add EXCTG only to storage system) storage operation.
	 * @param localJnlList   Local UR EXCTG Entry list
	 * @param dc DataController
	 * @return local storage EXCTG Entry list that satisfies the above conditions
	 */
	public static List<SJmoUniversalReplicatorEXCTGJnlGrp> checkAndGetSJmoUniversalReplicatorExctgJnlGrp(List<SJmoUniversalReplicatorEXCTGJnlGrp> localJnlList, SJctrDataController dc) {

		if (localJnlList == null || dc == null) {
			SJctrLogUty.error(SJctrRemoteReplicationUtility.class.getSimpleName(), "checkAndGetSJmoUniversalReplicatorEXCTGJnlGrp", "Arguments are invalid.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}


		// Create local storage EXCTG Entry list that satisfies the above conditions
		List<SJmoUniversalReplicatorEXCTGJnlGrp> enableLocalJnlList = new ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp>();

		SJctrResourceGroupUtility rsgUty = SJctrRemoteReplicationUtility.getSJctrResourceGroupUtility(dc);
		SJmoUniversalReplicatorJnlGrpMgr allJnlInfo = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(dc);
		// Only journals whose group includes a top journal volume are kept. A journal group id
		// unknown to the manager stops the whole check with an exception.
		for (SJmoUniversalReplicatorEXCTGJnlGrp localJnl: localJnlList) {
			// get journal data
			SJmoUniversalReplicatorJnlGrp modelJnlGrp = allJnlInfo.getJnlGroup(localJnl.getJnlGrpId());
			if (modelJnlGrp != null) {
				// include top journal volume in EXCTG
				if (SJctrRemoteReplicationUtility.hasTopJnlVolRs(modelJnlGrp, rsgUty)) {
					enableLocalJnlList.add(localJnl);
				}

			} else {
				// journal data is null.
				dc.getLogUty().putlog("checkAndGetSJmoUniversalReplicatorExctgJnlGrp", "Journal data is null.");
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206510);
			}
		}
		return enableLocalJnlList;
	}

	public static int getSerialNumberDigitNumber(int modelId) {
		int digit;
		// Model ID 19 uses 6-digit serial numbers. Every other ID, including 5, 6 and 7, uses 5
		// digits.
		switch (modelId) {
			case 19:
				digit = 6;
				break;
			case 5:
			case 6:
			case 7:
			default:
				digit = 5;
				break;
		}
		return digit;
	}
}
