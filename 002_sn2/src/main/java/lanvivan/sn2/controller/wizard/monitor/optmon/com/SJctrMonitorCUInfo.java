package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.io.Serializable;

/**
 * Object for CU information storage
 * 
 */
public class SJctrMonitorCUInfo implements Serializable{
	
	/** Serial version uid. */
	private static final long serialVersionUID = 1L;
	
	/** CU index set in string (hexadecimal) */
	protected String strCu;
	
	/** CU index set in short (decimal) */
	protected short sCu;
		
	/** Number of LDEV under the CU */
	protected int iLdevNum;
	
	/** CU under performance monitor */
	protected String strMonitoring = "";
	//------------------------------------------------------
	// Constructors
	//------------------------------------------------------
	/**
	 * Constructor
	 * 
	 * @param strCu CU name
	 * @param sCu CU number
	 * @param iLdevNum Number of LDEV
	 */
	public SJctrMonitorCUInfo(String strCu, short sCu, int iLdevNum) {
		// The hex string and short forms are stored separately; nothing here keeps them
		// consistent.
		this.strCu = strCu;
		this.sCu = sCu;
		this.iLdevNum = iLdevNum;
	}
	
	/**
	 * Constructor
	 * 
	 * @param strCu CU name
	 * @param sCu CU number
	 * @param iLdevNum Number of LDEV
	 * @param strMonitoring Status of performance monitor
	 */
	public SJctrMonitorCUInfo(String strCu, short sCu, int iLdevNum, 
								String strMonitoring ) {
		// Same fields as the three-argument constructor, plus the monitoring status, which
		// otherwise stays an empty string.
		this.strCu = strCu;
		this.sCu = sCu;
		this.iLdevNum = iLdevNum;
		this.strMonitoring = strMonitoring;
	}
	//------------------------------------------------------
	// Methods
	//------------------------------------------------------
	/**
	 * Return CU name.
	 * 
	 * @return CU name
	 */
	public String getStrCu() {
		return strCu;
	}
	
	/**
	 * Set CU name.
	 * 
	 * @param strCu CU name
	 */
	public void setStrCu(String strCu) {
		this.strCu = strCu;
	}

	/**
	 * Return CU number.
	 * 
	 * @return CU number
	 */
	public short getSCu() {
		return sCu;
	}
	
	/**
	 * Set CU number.
	 * 
	 * @param cu CU number
	 */
	public void setSCu(short cu) {
		sCu = cu;
	}
	
	/**
	 * Return number of LDEV.
	 * 
	 * @return Number of LDEV
	 */
	public int getILdevNum() {
		return iLdevNum;
	}
	
	/**
	 * Set number of LDEV.
	 * 
	 * @param ldevNum Number of LDEV
	 */
	public void setILdevNum(int ldevNum) {
		iLdevNum = ldevNum;
	}

	/**
	 * Return status of performance monitor.
	 * @return Status of performance monitor
	 */
	public String getStrMonitoring() {
		return strMonitoring;
	}

	/**
	 * Set status of performance monitor.
	 * @param strMonitoring Status of performance monitor
	 */
	public void setStrMonitoring(String strMonitoring) {
		this.strMonitoring = strMonitoring;
	}
		
	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		// The display text is the CU name alone, so number and LDEV count do not appear.
		return getStrCu();
	}
}
