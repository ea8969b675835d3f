/*
 * Sort key that pairs a replication pair record with an optional LU path detail. getKey builds a
 * string from their toString values, caches it in strVolKey, and toString returns it. Either
 * setter clears the cache, so the next getKey rebuilds the string. compareTo orders keys by pair
 * record and then by LU path, but only when both sides have an LU path.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.io.Serializable;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrPairLUPathTableKeyInfo 
	implements Serializable, Comparable<Object> {
	private static final long serialVersionUID = 4840004589528922186L;

	/**
	 * An empty string means the key has not been built yet.
	 */
	protected String strVolKey = "";
	private SJmoLocalReplicationPairVolInfo pairInfo = null;
	private SJmoPortLunDetail luPathInfo = null;
	
	public SJctrPairLUPathTableKeyInfo() {
	}

	public SJctrPairLUPathTableKeyInfo(
			SJmoLocalReplicationPairVolInfo pairInfo,
			SJmoPortLunDetail luPathInfo) {
		setPairInfo(pairInfo);
		setLUPathInfo(luPathInfo);
	}

	public SJmoLocalReplicationPairVolInfo getPairInfo() {
		return pairInfo;
	}

	public void setPairInfo(SJmoLocalReplicationPairVolInfo pairInfo) {
		this.pairInfo = pairInfo;
		this.strVolKey = "";
	}

	public SJmoPortLunDetail getLUPathInfo() {
		return luPathInfo;
	}

	public void setLUPathInfo(SJmoPortLunDetail luPathInfo) {
		this.luPathInfo = luPathInfo;
		this.strVolKey = "";
	}

	public String getKey() {
		// With a null pairInfo the key stays empty, and the method tries again on every call.
		if ((this.strVolKey.length() == 0) && (pairInfo != null)) {
			this.strVolKey += pairInfo.toString();
			if(luPathInfo != null)
	    		this.strVolKey += luPathInfo.toString();
		}
		return this.strVolKey;
	}
	
	public String toString() {
		return getKey();
	}

	public int compareTo(Object keyObj) {
		int ret = 0;
		
		SJctrPairLUPathTableKeyInfo portLuPath = (SJctrPairLUPathTableKeyInfo)keyObj; 
		SJmoLocalReplicationPairVolInfo cmpPair = portLuPath.getPairInfo();
		// Requires a non-null pairInfo on this instance; the argument must be an instance of this
		// class, or the cast throws.
		ret = pairInfo.compareTo(cmpPair);
		if (ret == 0) {
			SJmoPortLunDetail cmpLUPath = portLuPath.getLUPathInfo();
			// If either side lacks an LU path, keys with equal pair records compare as equal.
			if ((this.luPathInfo != null) && (cmpLUPath != null))
				ret = this.luPathInfo.compareTo(cmpLUPath);
		}
		return ret;
	}
}
