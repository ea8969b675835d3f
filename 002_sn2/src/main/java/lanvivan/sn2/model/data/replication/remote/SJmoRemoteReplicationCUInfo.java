/*
 * Holds one remote-replication CU entry keyed by LDKC, CU#, serial number, CU, RCUID and
 * controller ID. compareTo() compares these parts in that order. toString() joins the same parts
 * into a fixed-width key. The key is rebuilt on every call and not cached. sLdkc and sCu are read
 * directly from the SJmoCuIndex superclass.
 */
package lanvivan.sn2.model.data.replication.remote;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoCuIndex;

/**
 * Remote Replication CU情報
 *
 */
public class SJmoRemoteReplicationCUInfo
extends SJmoCuIndex {
	
	private static final long serialVersionUID = -8901361779263008515L;

	private short	sCUNo = -1;			// CU#
	private String	strSN = "";			// Serial#
	private int		iCUFree = -1;		// CU Free
	private int		iRCUID = -1;		// RCUID
	private int		iControllerID = -1;	// Model#


	/** @return CU# */
	public short getSCUNo() {
		return sCUNo;
	}
	/** @return Serial# */
	public String getStrSN() {
		return strSN;
	}
	/** @return CU Free */
	public int getICUFree() {
		return iCUFree;
	}
	/** @return RCUID */
	public int getIRCUID() {
		return iRCUID;
	}
	/** @return Model# */
	public int getIControllerID() {
		return iControllerID;
	}
	/** @param no CU# */
	public void setSCUNo(short no) {
		sCUNo = no;
	}

	/** @param strSN Serial#  */
	public void setStrSN(String strSN) {
		this.strSN = strSN;
	}
	/** @param free CU Free */
	public void setICUFree(int free) {
		iCUFree = free;
	}
	/** @param ircuid RCUID */
	public void setIRCUID(int ircuid) {
		iRCUID = ircuid;
	}
	/** @param controllerID Model# */
	public void setIControllerID(int controllerID) {
		iControllerID = controllerID;
	}

	@Override
	public int compareTo(Object keyObj) {
		int iRet = 0;
		if (keyObj instanceof SJmoRemoteReplicationCUInfo) {
			try {
				// LDKC
				iRet = sLdkc - ((SJmoRemoteReplicationCUInfo)keyObj).sLdkc;
				if (0 != iRet) {
					return iRet;
				}
				// CU#
				iRet = sCUNo - ((SJmoRemoteReplicationCUInfo)keyObj).sCUNo;
				if (0 != iRet) {
					return iRet;
				}
				// A serial that is not a decimal int throws here, and the comparison falls back to
				// the toString() keys.
				int iSn = Integer.parseInt(strSN);
				int iKeySN = Integer.parseInt(((SJmoRemoteReplicationCUInfo)keyObj).strSN);
				// Serial#
				iRet = iSn - iKeySN;
				if (0 != iRet) {
					return iRet;
				}
				iRet = sCu - ((SJmoRemoteReplicationCUInfo)keyObj).sCu;
				if (0 != iRet) {
					return iRet;
				}
				// RCUID
				iRet = iRCUID - ((SJmoRemoteReplicationCUInfo)keyObj).iRCUID;
				// The controller ID is compared only when every earlier part, including RCUID, is
				// equal.
				if (0 == iRet) {
					// Model#
					iRet = iControllerID - ((SJmoRemoteReplicationCUInfo)keyObj).iControllerID;
				}
			} catch (NumberFormatException e) {
				iRet = toString().compareTo(keyObj.toString());
			}
		} else {
			iRet = toString().compareTo(keyObj.toString());
		}
		return iRet;
	}
	
    /**
     * Key文字列を取得します。
     * @return String
     */
    @Override
    public String toString() {
		String strRet = "";
		// A CU of -1 is taken as unset and skips the check; any other value rejected by
		// SJmoLdevUtility.isValidCuId is logged and gives an empty key.
		if (-1 != sCu && false == SJmoLdevUtility.isValidCuId(sCu) ) {
			SJmoUtility.putLogDetail(getClass().getSimpleName() , "toString" , "Parameter CU# is invalid.");
			return strRet;
		}
		try {
			StringBuffer sbRet = new StringBuffer();
			// The parts are appended with itoh widths 2, 8, 8, 8, 8 and 8, in the same order
			// compareTo() uses.
			sbRet.append(SJmoUtility.itoh(sLdkc, 2));
			sbRet.append(SJmoUtility.itoh(sCUNo, 8));
			sbRet.append(SJmoUtility.itoh(Integer.parseInt(strSN), 8));
			sbRet.append(SJmoUtility.itoh(sCu, 8));
			sbRet.append(SJmoUtility.itoh(iRCUID, 8));
			sbRet.append(SJmoUtility.itoh(iControllerID, 8));
			strRet = sbRet.toString();
		} catch (Exception e) {
			// Any exception here, such as a non-numeric serial, is logged and an empty key is
			// returned.
			SJmoUtility.putLogDetail(getClass().getSimpleName() , "toString" , "Parameter is invalid.");
		}
		return strRet;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
    
    @Override
    public Object clone( byte byDataMode ) throws CloneNotSupportedException {
        SJmoModelData_Base retObj =(SJmoModelData_Base) clone();
        retObj.setIDataMode( byDataMode );
        return retObj;
    }
}
