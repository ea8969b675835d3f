package lanvivan.sn2.controller.wizard.replication.remote.addjournals.com;

import java.util.Comparator;
import java.util.List;

/**
 * Sort UR EXCTG Entry key. 1st Key (Model ID),2nd Key (Serial Number)
 *
 */
public class SJctrExctgJnlGrpMapKeyComparator implements Comparator<List> {

	/**
	 * localKeyComparator returns this value on a match and -1 otherwise.
	 */
	private static final int EQUALS_LOCAL_STORAGE_KEY = 0;

	protected List localKeyList;

	public SJctrExctgJnlGrpMapKeyComparator() {
		 this.localKeyList = null;
	}
	public SJctrExctgJnlGrpMapKeyComparator(List localKeyList) {
		this.localKeyList = localKeyList;
	}

	/**
	 * Compares two UR EXCTG Entry key, and comparison by the &quot;Model ID&quot; and the &quot;Serial Number&quot;.<BR>
	 * the UR EXCTG Entry map made by the comparison of this class.<BR>
	 * @param  o1 UR EXCTI Entry key
	 * @param  o2 UR EXCTI Entry key
	 * @return a negative integer, zero, or a positive integer as the first argument is less than, equal to, or greater than the second
	 */
	@Override
	public int compare(List o1, List o2) {
		// Sort order is the local storage key first, then ascending Model ID, then ascending
		// numeric Serial Number.
		int ret = 0;

		// The local storage key always sorts first.
		if(localKeyList != null){
			// If both keys are the local key, this still returns -1, so compare(a, a) is not 0 for
			// the local key.
			if (localKeyComparator(o1) == EQUALS_LOCAL_STORAGE_KEY) {
				return -1;
			}
			else if(localKeyComparator(o2) == EQUALS_LOCAL_STORAGE_KEY){
				return 1;
			}
		}

		// Model IDで比較する。
		// Compare with Model ID
		int modelId1 = ((Integer)o1.get(SJctrExctgStorageSystemUtility.EXCTG_JNL_MAP_STORAGE_KEY_SIZE - 2)).intValue();
		int modelId2 = ((Integer)o2.get(SJctrExctgStorageSystemUtility.EXCTG_JNL_MAP_STORAGE_KEY_SIZE - 2)).intValue();

		// Plain subtraction is used, which assumes model IDs and serial numbers are small enough
		// not to overflow an int.
		ret = modelId1 - modelId2;
		if (ret == 0) {
			// When Model ID is same, compare with Serial Number.
			// Model IDが同じ場合、Serial Numberで比較する。
			int serialNum1 = Integer.valueOf((String)o1.get(SJctrExctgStorageSystemUtility.EXCTG_JNL_MAP_STORAGE_KEY_SIZE -1)).intValue();
			int serialNum2 = Integer.valueOf((String)o2.get(SJctrExctgStorageSystemUtility.EXCTG_JNL_MAP_STORAGE_KEY_SIZE -1)).intValue();
			ret = serialNum1 - serialNum2;
		}
		return ret;
	}

	protected int localKeyComparator(List o) {
		int ret = -1;
		int localModelId = ((Integer)localKeyList.get(SJctrExctgStorageSystemUtility.EXCTG_JNL_MAP_STORAGE_KEY_SIZE - 2)).intValue();
	    String localSn = (String)localKeyList.get(SJctrExctgStorageSystemUtility.EXCTG_JNL_MAP_STORAGE_KEY_SIZE - 1);
	    int modelId = ((Integer)o.get(SJctrExctgStorageSystemUtility.EXCTG_JNL_MAP_STORAGE_KEY_SIZE - 2)).intValue();
	    String sn = (String)o.get(SJctrExctgStorageSystemUtility.EXCTG_JNL_MAP_STORAGE_KEY_SIZE - 1);

	    // The serial strings are compared as text, so the local key only matches when its serial
	    // has the same form as the map key, with leading zeros dropped.
	    if (localModelId == modelId && localSn.equals(sn)) {
	    	ret = EQUALS_LOCAL_STORAGE_KEY;
		}

	    return ret;
	}
}
