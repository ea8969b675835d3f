package lanvivan.sn2.controller.wizard.replication.remote.removessids;

import java.io.Serializable;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * 
 * <pre>
 * Remote Connection SSID Information.
 * </pre>
 */
public class SJctrRemoteConnectionSSIDInfo implements Comparable, Serializable {

	private static final long serialVersionUID = 8072695073805881323L;
	/**
	 * Until the constructor sets it, the value is -1.
	 */
	private int ssid = -1;
	
	/**
	 * Constracter for set ssid.
	 * 
	 * @param ssid the ssid.
	 */
	public SJctrRemoteConnectionSSIDInfo(int ssid) {
		super();
		this.ssid = ssid;
	}

	/**
	 * Get ssid.
	 * 
	 * @return the ssid.
	 */
	public int getSSID() {
		return ssid;
	}
	
	@Override
	public String toString() {
		// SSIDs are shown zero-padded to four digits, for example 5 shows as "0005".
		String rtn = SJctrComUtility.toPaddingZeroString(ssid, 4);
		return rtn;
	}
	
	@Override
	public int compareTo(Object o) {
		
		if(o instanceof SJctrRemoteConnectionSSIDInfo) {
			// Two SSID infos are ordered by numeric difference. Any other object is compared by
			// string form.
			int iRet = getSSID() - ((SJctrRemoteConnectionSSIDInfo)o).getSSID() ;
			return iRet;
		}
		
		return this.toString().compareTo(o.toString());
	}

}
