package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * Wraps a getRsg result so it can be ordered and shown by its text form.
 */
public class SJctrRsgInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = 88624174355065111L;

	/**
	 * Define the parameter of Resource Group obtained by opeartion Get(getRsg)
	 */
	protected SJmoRSGgetRsg rsgInfo;

	/**
	 * Constructor
	 * @param rsgInfo Information of resource group
	 */
	public SJctrRsgInfo(SJmoRSGgetRsg rsgInfo) {
		super();
		this.rsgInfo = rsgInfo;
	}

	/**
	 * Get information of resource group
	 * @return rsgInfo Information of resource group
	 */
	public SJmoRSGgetRsg getRsgInfo() {
		return rsgInfo;
	}

	/**
	 * Set information of resource group
	 * @param rsgInfo Information of resource group
	 */
	public void setRsgInfo(SJmoRSGgetRsg rsgInfo) {
		this.rsgInfo = rsgInfo;
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object arg0) {
		// Orders by string form. arg0 must not be null, and rsgInfo must be set, or toString
		// throws.
		return this.toString().compareTo(arg0.toString());
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Throws NullPointerException if rsgInfo is null.
		return rsgInfo.toString();
	}

}
