package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV row for a resource group, with a flag for whether it exists and its virtual LDEV data.
 */
public class SJctrRsgLdevInfo extends SJctrLDEVDetail {

	private static final long serialVersionUID = 3207555899820145625L;

	/** Exist flag */
	protected boolean isExist = false;

	/** Information of virtual LDEV */
	protected SJmoHUVMVirtualLdev vLDEV = new SJmoHUVMVirtualLdev();

	/**
	 * Constructor
	 * 
	 * @param ldevIndex
	 *            Information of LDEV
	 */
	public SJctrRsgLdevInfo(SJmoLdevIndex ldevIndex) {
		super();
		// Only LDKC, CU and LDEV are copied from ldevIndex, which must not be null.
		super.setLdevIndex(ldevIndex.getSLdkc(), ldevIndex.getSCu(), ldevIndex.getSLdev());
	}

	/**
	 * Get the exist flag
	 * 
	 * @return <code>true</code> if it exists
	 */
	public boolean isExist() {
		return isExist;
	}

	/**
	 * Set the exist flag
	 * 
	 * @param isExist
	 *            <code>true</code> if it exists
	 */
	public void setExist(boolean isExist) {
		this.isExist = isExist;
	}

	public SJmoHUVMVirtualLdev getVLDEV() {
		return vLDEV;
	}

	public void setVLDEV(SJmoHUVMVirtualLdev vLDEV) {
		this.vLDEV = vLDEV;
	}
}
