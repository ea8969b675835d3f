package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Error tied to one LDEV, so the failing LDKC:CU:LDEV can be reported.
 */
public class SJctrRsgLdevsError extends SJctrError {

	private static final long serialVersionUID = -6875074530099327373L;

	private SJmoLdevIndex ldevindex = new SJmoLdevIndex();

	/**
	 * Constructor
	 * 
	 * @param func function code
	 * @param module module code
	 * @param error error code
	 * @param ldev the LDEV the error belongs to
	 */
	public SJctrRsgLdevsError(int func, int module, int error, SJmoLdevIndex ldev ) {
		super(func, module, error);
		// The three index values are copied into a separate object, so later changes to ldev do
		// not change this error.
		ldevindex.setSLdkc(ldev.getSLdkc());
		ldevindex.setSCu(ldev.getSCu());
		ldevindex.setSLdev(ldev.getSLdev());
	}

	/**
	 * LDEV mainly intended to obtain LDKC:CU:LDEV
	 * 
	 * @return information of the LDEV.
	 */
	public SJmoLdevIndex getLdevIndex() {
		return ldevindex;
	}

}
