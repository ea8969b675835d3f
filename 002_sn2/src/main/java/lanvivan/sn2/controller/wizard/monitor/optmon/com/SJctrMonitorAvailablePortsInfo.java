package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * Value Object of Port
 *
 */
public class SJctrMonitorAvailablePortsInfo implements Serializable {
	
	/** Serial version uid. */
	private static final long serialVersionUID = 1L;

	// Instance variables
	/** Port information */
	protected SJmoPortDetail portDetail;			
	
	/** WWN quantity in scope of monitoring */
	protected int monWwnCount;	
	
	/** WWN quantity out of monitoring */
	protected int nonMonWwnCount;	
	
	//------------------------------------------------------
	// Constructor
	//------------------------------------------------------
	/**
	 * Constructor
	 * 
	 * @param portDetail Port information
	 * @param monWwnCount WWN quantity in scope of monitoring
	 * @param nonMonWwnCount WWN quantity out of monitoring
	 */
	public SJctrMonitorAvailablePortsInfo(SJmoPortDetail portDetail, int monWwnCount, int nonMonWwnCount) {		
		// The counts are stored as given; no check ties them to the port detail.
		this.portDetail = portDetail;
		this.monWwnCount = monWwnCount;
		this.nonMonWwnCount = nonMonWwnCount;
	}
	//------------------------------------------------------
	// Methods
	//------------------------------------------------------
	/**
	 * Get port information.
	 * 
	 * @return Port information
	 */
	public SJmoPortDetail getPortDetail() {
		return portDetail;
	}
	
	/**
	 * Set port information.
	 * 
	 * @param portDetail Port information
	 */
	public void setPortDetail(SJmoPortDetail portDetail) {
		this.portDetail = portDetail;
	}

	/**
	 * Return WWN quantity in scope of monitoring.
	 * @return WWN quantity in scope of monitoring
	 */
	public int getMonWwnCount() {
		return monWwnCount;
	}

	/**
	 * Set WWN quantity in scope of monitoring.
	 * @param monWwnCount WWN quantity in scope of monitoring
	 */
	public void setMonWwnCount(int monWwnCount) {
		this.monWwnCount = monWwnCount;
	}

	/**
	 * Return WWN quantity out of monitoring.
	 * @return WWN quantity out of monitoring
	 */
	public int getNonMonWwnCount() {
		return nonMonWwnCount;
	}

	/**
	 * Set WWN quantity out of monitoring.
	 * @param nonMonWwnCount WWN quantity out of monitoring
	 */
	public void setNonMonWwnCount(int nonMonWwnCount) {
		this.nonMonWwnCount = nonMonWwnCount;
	}
	
	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		// A null port detail makes this throw a NullPointerException.
		return portDetail.toString();
	}
	
}
