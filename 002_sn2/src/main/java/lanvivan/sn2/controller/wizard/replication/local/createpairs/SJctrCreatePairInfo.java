/*
 * Holds one create-pair row: a pair volume record extended with its root volume, primary volume,
 * primary MU, LUSE capacities, an existing flag and a list of related rows. A root string is built
 * from the root's LDKC, CU and LDEV, each formatted by SJctrComUtility.toHexString, plus an L1-MU
 * suffix. getVolKey adds the secondary MU to that string and caches the result until setSMuNum
 * clears it. toString returns the same key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairInfo extends SJmoLocalReplicationPairVolInfo {

	private static final long serialVersionUID = 1798619025624642079L;

	public SJctrCreatePairInfo(
			SJmoLocalReplicationPairVolInfo rootVolume,
			SJmoLocalReplicationPairVolInfo pVolPairInfo,
			short primaryMU,
			List<Long> luseCapList){
		super((byte) 2);

		// Field initializers have already run after super, so strL1MU holds "L1-MU" when
		// toL1MUString is called below.
		this.rootVolume = rootVolume;
		this.pVolPairInfo = pVolPairInfo;
		this.luseCapList = luseCapList;
		this.primaryMU = primaryMU;
		this.relationPairList = new ArrayList<SJctrCreatePairInfo>();
		// The suffix depends on the MU: with primaryMU 3 it is "(L1-MU3)", while a negative MU,
		// such as the field default -1, adds nothing.
		strRootVolume =  toRootVolString(rootVolume) + toL1MUString(primaryMU);
	}

	public void setPrimaryMUNum(short primaryMUNum){
		this.primaryMU = primaryMUNum;
		strRootVolume = ""; 
		// The root string is rebuilt from the stored root volume with the new MU, using the same
		// format as the constructor.
		strRootVolume = toRootVolString(rootVolume) + toL1MUString(primaryMUNum);
	}
	public void setPrimaryVol(SJmoLocalReplicationPairVolInfo pVolPairInfo){
		this.pVolPairInfo = pVolPairInfo;
	}

	public SJmoLocalReplicationPairVolInfo getRoolVolume(){
		return rootVolume;
	}
	public short getPrimaryMUNum(){
		return primaryMU;
	}

	public SJmoLocalReplicationPairVolInfo getPrimaryVol(){
		return pVolPairInfo;
	}

	public List<Long> getLuseCapList(){
		return luseCapList;
	}

	public void setExisting(boolean flg){
		bExisting = flg;
	}

	public boolean isExisting(){
		return bExisting;
	}

	public void setRelationPairList(List<SJctrCreatePairInfo> relationPairList) {
		this.relationPairList = relationPairList;
	}

	public List<SJctrCreatePairInfo> getRelationPairList() {
		return relationPairList;
	}

	public void clearRelationPairList() {
		this.relationPairList.clear();
	}

	public String getStrRootVolume(){
		return strRootVolume;
	}

	private  String toRootVolString(SJmoLdevIndex ldev) {
		StringBuffer buf = new StringBuffer();
		buf.append(SJctrComUtility.toHexString(ldev.getSLdkc(), 2, true));
		buf.append(":");
		buf.append(SJctrComUtility.toHexString(ldev.getSCu(), 2, true));
		buf.append(":");
		buf.append(SJctrComUtility.toHexString(ldev.getSLdev(), 2, true));
		return buf.toString();
	}
	
	private  String toL1MUString(short mu) {
		StringBuffer buf = new StringBuffer();
		// Only zero or positive MU numbers get the bracketed suffix; negatives return an empty
		// string.
		if(mu >= 0){
			buf.append("(" + strL1MU);
			buf.append(Short.toString(mu));
			buf.append(")");
		}
		return buf.toString();
	}
	
	@Override
	public void setSMuNum(short muNum) {
		super.setSMuNum(muNum);
		// Clearing the cached key makes the next getVolKey rebuild it with the new secondary MU.
		strVolKey = "";
	}
	
	public String getVolKey() {
		// An empty key means it has not been built yet. E.g. a root string R(L1-MU3) with
		// secondary MU 1 gives R(L1-MU3)1.
		if(0 == strVolKey.length()){
			strVolKey = strRootVolume + Short.toString(getSMuNum()); 
		}
		return strVolKey;
	}
	
	public String toString(){
		return getVolKey();
	}
	

	private SJmoLocalReplicationPairVolInfo rootVolume = null;
	/**
	 * -1 means no primary MU, so no L1-MU suffix is added.
	 */
	private short primaryMU = -1;
	private SJmoLocalReplicationPairVolInfo pVolPairInfo = null;
	private String strRootVolume = "";
	private String strL1MU = "L1-MU";
	private List<Long> luseCapList = null;
	private boolean bExisting = false;

	private List<SJctrCreatePairInfo> relationPairList = null;
	/**
	 * Cache for getVolKey; an empty value marks it as not yet built.
	 */
	protected String strVolKey = "";

}
