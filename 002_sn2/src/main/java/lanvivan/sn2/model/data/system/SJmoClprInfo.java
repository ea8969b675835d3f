package lanvivan.sn2.model.data.system;

import java.util.ArrayList;


public class SJmoClprInfo extends SJmoClprIndex {

	private ArrayList diskAddressList = new ArrayList();

	public ArrayList getDiskAddressList() {
		return diskAddressList;
	}

	public void setDiskAddressList(ArrayList diskAddressList) {
		this.diskAddressList = diskAddressList;
	}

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

	private String strClprName = "";

	public String getStrClprName() {
		return strClprName;
	}

	public void setStrClprName(String strClprName) {
		this.strClprName = strClprName;
	}
}
