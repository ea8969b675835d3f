/*
 * Extends the CLPR index with the CLPR's name, its cache and DCR capacities, its DCR extent limit
 * and the PGs assigned to it. The data constructor copies these values from the device's CLPR
 * record. It sets the CLPR number through setSClpr, so the inherited key cache is reset. clone
 * replaces the inherited list reference with a copy made by SJmoDataUtility.alDeepCopy, so the
 * copy and the original can be changed separately.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import lanvivan.serverux.dataimpl.PRMDiskAddress;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import java.util.ArrayList;

/**
 * <PRE>
 * モデルデータ(SJmoClprInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoClprInfo extends SJmoClprIndex {

	/**
	 * Starts as an empty list, not null, so callers that build with the no-argument constructor
	 * can iterate it directly.
	 */
	private ArrayList<SJmoDiskAddress> diskAddressList = new ArrayList<SJmoDiskAddress>();

	public ArrayList<SJmoDiskAddress> getDiskAddressList() {
		return diskAddressList;
	}

	public void setDiskAddressList(ArrayList<SJmoDiskAddress> diskAddressList) {
		this.diskAddressList = diskAddressList;
	}

	/**
	 * The capacity fields hold -1 until they are set from device data.
	 */
	private int iCacheCapacity = -1;

	public int getICacheCapacity() {
		return iCacheCapacity;
	}

	public void setICacheCapacity(int iCacheCapacity) {
		this.iCacheCapacity = iCacheCapacity;
	}

	private int iDCRCapacity = -1;

	public int getIDCRCapacity() {
		return iDCRCapacity;
	}

	public void setIDCRCapacity(int iDCRCapacity) {
		this.iDCRCapacity = iDCRCapacity;
	}

	private int iDCRExtentLimit = -1;

	public int getIDCRExtentLimit() {
		return iDCRExtentLimit;
	}

	public void setIDCRExtentLimit(int iDCRExtentLimit) {
		this.iDCRExtentLimit = iDCRExtentLimit;
	}

	/**
	 * "" until set. The data constructor also turns a null device name into "".
	 */
	private String strClprName = "";

	public String getStrClprName() {
		return strClprName;
	}

	public void setStrClprName(String strClprName) {
		this.strClprName = strClprName;
	}

	public SJmoClprInfo() {
	}

	/**
	 * クローンを作成します(割り当てPGのリストは要素ごとにコピーする)。
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// The object returned by super.clone still points at the original's list, which is why the
		// next step swaps in a copy.
		SJmoClprInfo retObj = (SJmoClprInfo) super.clone();
		// Without this step, adding a PG to the clone would also change the original's list.
		retObj.setDiskAddressList(SJmoDataUtility.alDeepCopy(retObj.getDiskAddressList()));
		return retObj;
	}

	/**
	 * 装置のCLPR情報から作る。
	 */
	public SJmoClprInfo(PRMCLPRClass rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoClprInfo", "SJmoClprInfo");
		}
		// Going through setSClpr, and not assigning the field directly, keeps the cached index key
		// in step with the new number.
		this.setSClpr(rmiData.nID);
		this.setStrClprName(null == rmiData.strName ? "" : rmiData.strName);
		// The three capacity values are stored as given, with no range check.
		this.setICacheCapacity(rmiData.nCacheCapacity);
		this.setIDCRCapacity(rmiData.nDCRCapacity);
		this.setIDCRExtentLimit(rmiData.nDCRExtentLimit);
		ArrayList<SJmoDiskAddress> list = new ArrayList<SJmoDiskAddress>();
		if (null != rmiData.prmDiskAddress) {
			for (PRMDiskAddress addr : rmiData.prmDiskAddress) {
				// Null addresses are skipped, so a record with 3 entries, one of them null, yields
				// 2 SJmoDiskAddress objects.
				if (null != addr) {
					// The FB4 value comes first and the PG number second, matching the
					// SJmoDiskAddress constructor.
					list.add(new SJmoDiskAddress(addr.nFB4, addr.nPG));
				}
			}
		}
		this.setDiskAddressList(list);
	}
}
