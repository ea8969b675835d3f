package lanvivan.sn2.model.data.replication.remote;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * This is class of Universal Replicator system option information. 
 */
public class SJmoUniversalReplicatorSystemOptionInfo extends SJmoModelData_Base implements SJmoData_IF{

	/**
	 * Universal Replicator system option values. Ints start at -1 so a field that was never set
	 * can be told apart from a real value.
	 */
	private static final long serialVersionUID = 8535110248227880507L;
	
	//Max Initial Copy
	private int iMaxInitCopy = -1;
	//Support information
	private int iSupportInfo = -1;
	//Report SIM information
	private ArrayList<Integer> bmdISimRepostStat = new ArrayList<Integer>();
	
	public SJmoUniversalReplicatorSystemOptionInfo(){
		super();
	}
	
	/**
	 * Throws if the source is null. The SIM report list from the source is stored as the same
	 * reference, not copied.
	 */
	public SJmoUniversalReplicatorSystemOptionInfo(HURgetSystemOption rmiSysOpt){
		if(rmiSysOpt == null){
			throw SJmoUtility.getException(201, 23, 107000, this.getClass().getSimpleName(), "Constructor");
		}
		this.setMaxInitCopy(rmiSysOpt.getMaxInitCopy());
		this.setSupportInfo(rmiSysOpt.getSupport());
		this.setReportSIM(rmiSysOpt.getReportSIM());
	}
	
	/**
	 * @return the iMaxInitCopy
	 */
	public int getMaxInitCopy() {
		return iMaxInitCopy;
	}

	/**
	 * @return the iSupportInfo
	 */
	public int getSupportInfo() {
		return iSupportInfo;
	}

	/**
	 * @return the bmdISimRepostStat
	 */
	public ArrayList<Integer> getReportSIM() {
		return bmdISimRepostStat;
	}

	/**
	 * @param maxInitCopy the iMaxInitCopy to set
	 */
	public void setMaxInitCopy(int maxInitCopy) {
		this.iMaxInitCopy = maxInitCopy;
	}

	/**
	 * @param supportInfo the iSupportInfo to set
	 */
	public void setSupportInfo(int supportInfo) {
		this.iSupportInfo = supportInfo;
	}

	/**
	 * @param alReportSIM the bmdISimRepostStat to set
	 */
	public void setReportSIM(ArrayList<Integer> alReportSIM) {
		this.bmdISimRepostStat = alReportSIM;
	}

	/**
	 * The ArrayList clone copies only the list, not its elements. That is enough here because
	 * Integer values cannot change. If getReportSIM() returns null, this throws a
	 * NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	public Object clone() throws CloneNotSupportedException{

		SJmoUniversalReplicatorSystemOptionInfo cloneObj = (SJmoUniversalReplicatorSystemOptionInfo)super.clone();
		cloneObj.setReportSIM((ArrayList<Integer>)cloneObj.getReportSIM().clone());

		return cloneObj;
	}

	/**
	 * Clones this object and sets the specified data mode on the copy.
	 * @param byDataMode data mode to set
	 * @return cloned object
	 * */
	public Object clone(byte byDataMode) throws CloneNotSupportedException{

		SJmoModelData_Base retObj = (SJmoModelData_Base)clone();
		retObj.setIDataMode(byDataMode);

		return retObj;
	}
}
