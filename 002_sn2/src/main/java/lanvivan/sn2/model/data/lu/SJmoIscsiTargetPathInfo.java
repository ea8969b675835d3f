package lanvivan.sn2.model.data.lu;

import java.util.Arrays;

import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Data record for one iSCSI target path on a port. Unset numeric fields stay at -1, and unset
 * strings stay empty.
 */
public class SJmoIscsiTargetPathInfo extends SJmoPortIndex implements SJmoData_IF{
    private static final long serialVersionUID = 8092880700211704694L;
    
    /** Target Path Index */
    private int iTargetPathIndex = -1;
    /** func */
    private int iFunction = -1;
    /** Remote Ext Port */
    private short sRemoteExtPort = -1;
    /** ipType */
    private int iIpType = -1;
    /** Ipv4 Address */
    private int[] iIpv4Address = new int[4];
    /** Ipv6 Address */
    private int[] iIpv6Address = new int[8];
    /** TCP Port Number */
    private int iTcpPortNumber = -1;
    /** Target Name */
    private String strTargetName = "";                   // Target Name
    /** Authentication Switch */
    private int iAuthentSwitch = -1;                    // Authentication Switch
    /** Authentication Mode */
    private int iAuthentMode = -1;                      // Authentication Mode
    /** Target User Name */
    private String strTargetUserName = "";               // Target User Name
    /** Target Secret */
    private String strTargetSecret = "";                 // Target Secret
    /** Virtual Port ID */
    private int iVirtualPortID = -1;
    /** String Virtual Port ID */
    private String strVirtualPortID = "";

    @Override
    public boolean isNumKey() {
        return(false);
    }

    @Override
    public String toString() {
        // The key is the port index key, then the two-digit virtual port ID, then the path index.
        // For example, key "0A" with virtual port 3 and path 5 gives "0A035".
        return(getIndexKey() + getStrVirtualPortID() + getITargetPathIndex());
    }

    @Override
    public int compareTo(Object keyObj) {
        // Comparison is by that concatenated string, so it is lexicographic. Path 10 therefore
        // sorts before path 9 when the prefixes are equal.
        return(toString().compareTo(keyObj.toString()));
    }

    /**
     * @return the Target Path Index
     */
    public int getITargetPathIndex() {
        return iTargetPathIndex;
    }

    /**
     * @param targetPathIndex the Target Path Index to set
     */
    public void setITargetPathIndex(int targetPathIndex) {
        iTargetPathIndex = targetPathIndex;
    }

    /**
     * @return the func
     */
    public int getIFunction() {
        return iFunction;
    }

    /**
     * @param function the func to set
     */
    public void setIFunction(int function) {
        iFunction = function;
    }

    /**
     * @return the Remote Ext Port
     */
    public short getSRemoteExtPort() {
        return sRemoteExtPort;
    }

    /**
     * @param remoteExtPort the Remote Ext Port to set
     */
    public void setSRemoteExtPort(short remoteExtPort) {
        sRemoteExtPort = remoteExtPort;
    }

    /**
     * @return the ipType
     */
    public int getIIpType() {
        return iIpType;
    }

    /**
     * @param ipType the ipType to set
     */
    public void setIIpType(int ipType) {
        iIpType = ipType;
    }

    /**
     * @return the Ipv4 Address
     */
    public int[] getIIpv4Address() {
        // Returns the internal array itself, so writes through it change this object.
        return iIpv4Address;
    }

    /**
     * @param ipv4Address the Ipv4 Address to set
     */
    public void setIIpv4Address(int[] ipv4Address) {
        // Stores the caller's array as given. clone copies it, but this setter does not.
        iIpv4Address = ipv4Address;
    }

    /**
     * @return the Ipv6 Address
     */
    public int[] getIIpv6Address() {
        return iIpv6Address;
    }

    /**
     * @param ipv6Address the Ipv6 Address to set
     */
    public void setIIpv6Address(int[] ipv6Address) {
        iIpv6Address = ipv6Address;
    }

    /**
     * @return the TCP Port Number
     */
    public int getITcpPortNumber() {
        return iTcpPortNumber;
    }

    /**
     * @param tcpPortNumber the tcpPortNumber to set
     */
    public void setITcpPortNumber(int tcpPortNumber) {
        iTcpPortNumber = tcpPortNumber;
    }

    /**
     * @return the Target Name
     */
    public String getStrTargetName() {
        return strTargetName;
    }

    /**
     * @param strTargetName the Target Name to set
     */
    public void setStrTargetName(String strTargetName) {
        this.strTargetName = strTargetName;
    }

    /**
     * @return the Authentication Switch
     */
    public int getIAuthentSwitch() {
        return iAuthentSwitch;
    }

    /**
     * @param authentSwitch the authentSwitch to set
     */
    public void setIAuthentSwitch(int authentSwitch) {
        iAuthentSwitch = authentSwitch;
    }

    /**
     * @return the Authentication Mode
     */
    public int getIAuthentMode() {
        return iAuthentMode;
    }

    /**
     * @param authentMode the Authentication Mode to set
     */
    public void setIAuthentMode(int authentMode) {
        iAuthentMode = authentMode;
    }

    /**
     * @return the Target User Name
     */
    public String getStrTargetUserName() {
        return strTargetUserName;
    }

    /**
     * @param strTargetUserName the Target User Name to set
     */
    public void setStrTargetUserName(String strTargetUserName) {
        this.strTargetUserName = strTargetUserName;
    }

    /**
     * @return the Target Secret
     */
    public String getStrTargetSecret() {
        // The field holds the encrypted form. A null or empty value is passed back unchanged,
        // without decryption.
        if(null != strTargetSecret && 0 != strTargetSecret.length()) {
            return (SJcSecureUty.decryptStrToStr(strTargetSecret));
        } else {
            return strTargetSecret;
        }
    }

    /**
     * @param strTargetSecret the Target Secret to set
     */
    public void setStrTargetSecret(String strTargetSecret) {
        // Only a non-empty secret is encrypted before it is stored. Null and empty values are kept
        // as they are, so the getter returns them unchanged.
        if(null != strTargetSecret && 0 != strTargetSecret.length()) {
            this.strTargetSecret = SJcSecureUty.encryptStrToStr(strTargetSecret);
        } else {
            this.strTargetSecret = strTargetSecret;
        }
    }

    /**
     * @return the Virtual Port ID
     */
    public int getIVirtualPortID() {
        return(iVirtualPortID);
    }

    /**
     * @return the Virtual Port ID
     */
    public String getStrVirtualPortID() {
        return(strVirtualPortID);
    }
    /**
     * @param virtualPortID the virtualPortID to set
     */
    public void setIVirtualPortID(int virtualPortID) {
        // The string form is updated here and only here, so it always matches the int. Any
        // negative ID becomes "FF".
        this.iVirtualPortID = virtualPortID;
        if(0 > virtualPortID) {
            strVirtualPortID = "FF";
        } else {
            // Formats the ID as two hex digits, for example 10 becomes "0A".
            strVirtualPortID = SJmoUtility.itoh(virtualPortID, 2);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Both address arrays are copied, so the clone and the original never share them. The
        // encrypted secret and the other strings are shared references.
        SJmoIscsiTargetPathInfo retObj = (SJmoIscsiTargetPathInfo) super.clone();

        retObj.setIIpv4Address(Arrays.copyOf(retObj.getIIpv4Address(), retObj.getIIpv4Address().length));
        retObj.setIIpv6Address(Arrays.copyOf(retObj.getIIpv6Address(), retObj.getIIpv6Address().length));

        return retObj;
    }

    @Override
    public Object clone(byte byDataMode) throws CloneNotSupportedException {
        // Same as clone(), but the copy gets the requested data mode.
        SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
        retObj.setIDataMode(byDataMode);
        return retObj;
    }
}
