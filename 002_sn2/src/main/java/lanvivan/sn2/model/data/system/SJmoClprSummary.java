/*
 * Keeps the device's record of all CLPRs as a single PRMClass object. The data constructor rejects
 * null, and getPrmClass returns that object.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * CLPRの概要(装置の全CLPR情報)。
 * </PRE>
 */
public class SJmoClprSummary extends SJmoModelData_Base {

	static final long serialVersionUID = -311861340123540118L;

	/** 装置の全CLPR情報 */
	private PRMClass prmClass = null;

	public SJmoClprSummary() {
	}

	/**
	 * 装置の全CLPR情報から作る。
	 */
	public SJmoClprSummary(PRMClass rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoClprSummary", "SJmoClprSummary");
		}
		// Only the reference is stored, so any later change to rmiData can be seen through
		// getPrmClass.
		this.prmClass = rmiData;
	}

	/**
	 * Returns null after the no-argument constructor.
	 */
	public PRMClass getPrmClass() {
		return prmClass;
	}
}
