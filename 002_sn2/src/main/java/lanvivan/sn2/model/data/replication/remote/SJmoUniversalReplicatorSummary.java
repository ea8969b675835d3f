package lanvivan.sn2.model.data.replication.remote;

import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * This is summary data class for Universal Replicator summary data.
 */
public class SJmoUniversalReplicatorSummary extends SJmoModelData_Base {

	/**
	 * Holds the used consistency group IDs as a bit array taken from RJiHURgetPairsInfo.
	 */
	private static final long serialVersionUID = -986018170818101279L;

	public SJmoUniversalReplicatorSummary(){
		super();
	}

	public SJmoUniversalReplicatorSummary(RJiHURgetPairsInfo rmiPeiarInfo){
		if(rmiPeiarInfo == null){
			throw SJmoUtility.getException(201, 23, 107000, this.getClass().getSimpleName(), "Constructor");
		}
		// The array from the source is stored as the same reference, not copied, so its length may
		// differ from the 2048-byte default.
		this.setCtgUsedList(rmiPeiarInfo.getCtgUseInfo());
	}

	//Consistency Group Used List
	private byte[] ctgUsedList = new byte[2048];
	/**
	 * The method return list of used CTG ID.<br>
	 * This data structure is a bit array.<br>
	 * <br>
	 * This is sample routine to get bit info.<br>
	 * <pre>
	 * boolean bitArry = false;<br>
	 * bitArry = ((byte)bit[index] & (0x01 << bitNo)) != 0;<br>
	 * </pre>
	 * @return a result list.
	 */
	public byte[] getCtgUsedList(){
		return ctgUsedList;
	}

	/**
	 * The method set status of used CTG ID.<br>
	 * @param ctglist contains used CTG ID.
	 */
	public void setCtgUsedList(byte[] ctglist){
		this.ctgUsedList = ctglist;
	}

	/**
	 * This is a shallow clone, so the copy shares the ctgUsedList array with the original. A
	 * change to a bit in one shows in the other.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException{
		return super.clone();
	}

	/**
	 * Clones this object and sets the specified data mode on the copy.
	 * @param byDataMode data mode to set
	 * @return cloned object
	 * */
	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException{

		SJmoModelData_Base retObj = (SJmoModelData_Base)clone();
		retObj.setIDataMode(byDataMode);

		return retObj;
	}
}
