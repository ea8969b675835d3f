/*
 * Holds one PG assigned to a CLPR as an FB4 value and a PG number, set through the inherited
 * setters.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * <PRE>
 * CLPRに割り当てられたPG(FB4/PG)。
 * </PRE>
 */
public class SJmoDiskAddress extends SJmoPgIndex {

	static final long serialVersionUID = 7746230914358071521L;

	public SJmoDiskAddress() {
	}

	public SJmoDiskAddress(int iFB4, int iPG) {
		setFB4(iFB4);
		setPG(iPG);
	}
}
