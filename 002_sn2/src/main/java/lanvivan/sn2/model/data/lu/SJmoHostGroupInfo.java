/*
 * Models one host group on a port: its id, nickname, host mode with display name, a 64-bit option
 * set and the list of SJmoWwn entries. setAllData copies these from an RJiHostGroup and converts
 * each WWN element. The identity is an int with the port in the upper byte and the host group in
 * the lower byte. Its hex text form is cached in strHtgIndexKey. Every setter that changes the
 * port or group clears the cache, and getIndexKey rebuilds it on demand. toString and the string
 * branch of compareTo use that key. clone gives the copy its own WWN list and BitSet.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.RJiHostGroup;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 *  Host group information<br>
 */
public class SJmoHostGroupInfo extends SJmoPortIndex implements SJmoData_IF{
    
    /**
     * serialVersionUID<br>
     */
    static final long serialVersionUID = -3549556862990952359L;
    
    /**
     * Id(Index)<br>
     */
    private short sHostGroup = -1;
    
    /**
     * Host group nickname<br>
     */
    private String strHostgroupNickName = "";
    
    /**
     * Host mode<br>
     */
    private byte byHostMode = -1;
    
    /**
     * Host mode display name<br>
     */
    private String strHostModeDisplayName = "";
    
    /**
     * Host mode options<br>
     */
    private BitSet btOption = new BitSet(64);
    
    /**
     * WWN<br>
     */
    private ArrayList alHostGroupWwn = new ArrayList();
    
    /**
     * Index key cache<br>
     */
    private String strHtgIndexKey = "";

    /**
     * The cached key depends on the port, so it is emptied here and rebuilt by the next
     * getIndexKey call.
     */
    @Override
    public void setSPort(short sPort){
        super.setSPort(sPort);
        this.strHtgIndexKey = "";
    }
    
    /**
     * Id(Index)<br>
     * 
     * @param hostGroup Id(Index) <br>
     */
    public void setSHostGroup(short hostGroup) {
        // Same cache reset as setSPort, because the group id forms the lower byte of the key.
        sHostGroup = hostGroup;
        this.strHtgIndexKey = "";
    }

    /**
     * @param strHostgroupNickName   <br>
     */
    public void setStrHostgroupNickName(String strHostgroupNickName) {
        this.strHostgroupNickName = strHostgroupNickName;
    }

    /**
     * @param byHostMode   <br>
     */
    public void setByHostMode(byte byHostMode) {
        this.byHostMode = byHostMode;
    }

    /**
     * @param strHostModeDisplayName   <br>
     */
    public void setStrHostModeDisplayName(String strHostModeDisplayName) {
        this.strHostModeDisplayName = strHostModeDisplayName;
    }

    /**
     * @param btOption   <br>
     */
    public void setBtOption(BitSet btOption) {
        this.btOption = btOption;
    }

    /**
     *  [WWN] <br>
     * 
     * @param alHostGroupWwn  [WWN]  <br>
     */
    public void setAlHostGroupWwn(ArrayList alHostGroupWwn) {
        this.alHostGroupWwn = alHostGroupWwn;
    }

    /**
     * Id(Index)<br>
     * 
     * @return sHostGroup Id(Index) <br>
     */
    public short getSHostGroup() {
        return sHostGroup;
    }

    /**
     * @return strHostgroupNickName <br>
     */
    public String getStrHostgroupNickName() {
        return strHostgroupNickName;
    }

    /**
     * @return byHostMode <br>
     */
    public byte getByHostMode() {
        return byHostMode;
    }

    /**
     * @return strHostModeDisplayName <br>
     */
    public String getStrHostModeDisplayName() {
        return strHostModeDisplayName;
    }

    /**
     * @return btOption <br>
     */
    public BitSet getBtOption() {
        return btOption;
    }

    /**
     *  [WWN] <br>
     * 
     * @return alHostGroupWwn <br>
     */
    public ArrayList<SJmoWwn> getAlHostGroupWwn() {
        // Returns the live list, not a copy; setAllData appends converted WWNs straight into it.
        return alHostGroupWwn;
    }
    
    public SJmoHostGroupInfo() {
    }
    
    /**
     * Builds the host group with its WWNs<br>
     * 
     * @param rmiData host group data
     * @param sPort port
     * @throws SJmoException  
     */
    public SJmoHostGroupInfo(RJiHostGroup rmiData, short sPort) 
        throws SJmoException {
        
        // Null input is rejected. Otherwise setAllData fills every field and may itself throw.
        if (null != rmiData) {
            setAllData(rmiData, sPort);
        } else {
            throw SJmoUtility.getException(
                201, 23, 107000, 
                "SJmoHostGroupInfo", "SJmoHostGroupInfo");
        }
    }
    
    /**
     * @param byDataMode <br>
     */
    public SJmoHostGroupInfo(byte byDataMode) {
        // Sets only the data mode; all other fields keep their defaults until the setters or
        // setAllData are used.
        setIDataMode(byDataMode);
    }
    
    /**
     * RMI<br>
     * 
     * @param rmiData  RMI 
     * @param sPort  port
     * @throws SJmoException 
     */
    public void setAllData(RJiHostGroup rmiData, short sPort) throws 
        SJmoException {
        
        if (null != rmiData) {
            
            // Port and group are set before getIndexKey, so the key built on the next line
            // reflects both values.
            this.setSPort(sPort);
            this.setSHostGroup(rmiData.getSHostgroupID());
            // Fills the key cache now. If the index is out of range, makeIndexKey yields "" and
            // the cache stays empty.
            this.getIndexKey(); //Key set
            // Nickname, display name and options are only overwritten when the source value is
            // non-null. A null leaves the current value, such as the "" or empty BitSet default.
            if (null != rmiData.getStrHostgroupNickName()) {
                this.setStrHostgroupNickName(rmiData.getStrHostgroupNickName());
            }
            this.setByHostMode(rmiData.getByHostMode());
            if (null != rmiData.getStrHostModeDisplayName()) {
                this.setStrHostModeDisplayName(
                    rmiData.getStrHostModeDisplayName());
            }
            if (null != rmiData.getBtOption()) {
                this.setBtOption(rmiData.getBtOption());
            }
            
            Robj_interface_RJiWWN[] wwnTmp = rmiData.getObjWWN();
            // A null WWN array aborts with an exception. By then the port, group, mode and any
            // non-null names and options have already been written to this object.
            if (null != wwnTmp) {
                // Converted WWNs are added to the existing list without clearing it, so calling
                // setAllData twice on one object holds both sets.
                for (int iWwnCnt = 0; iWwnCnt < wwnTmp.length; iWwnCnt++) {
                    // A null element is logged with its position and skipped, so the list can end
                    // up shorter than the source array.
                    if (null != wwnTmp[iWwnCnt]) {
                        SJmoWwn wwnInf = 
                            new SJmoWwn((RJiWWN)wwnTmp[iWwnCnt]);
                        this.getAlHostGroupWwn().add(wwnInf);
                    } else {
                        SJmoUtility.putLog("The array element is illegal. "
                            + "Array element number = [" + iWwnCnt + "] "
                            + ": SJmoHostGroupInfo");
                    }
                }
            } else {
                throw SJmoUtility.getException(
                    201, 23, 107000, 
                    "SJmoHostGroupInfo", "setAllData");
            }
        } else {
            throw SJmoUtility.getException(
                201, 23, 107000, 
                "SJmoHostGroupInfo", "setAllData");
        }
    }
    
    /**
     * Port in the upper byte, host group in the lower byte<br>
     */
    @Override
    public int getIndex() {
        
        int iHtgIndex = -1;
        
        // Example: port 2 and host group 5 give (2 << 8) | 5 = 512 | 5 = 517, which is 0x205.
        iHtgIndex = (this.sPort << 8) | this.sHostGroup;
        
        return iHtgIndex;
    }
    
    /**
     * Index key (hex), cached<br>
     */ 
    @Override
    public String getIndexKey(){
        // An empty cache means the key is not built yet. An invalid index also produces "", so for
        // such objects the key is recomputed on every call.
        if(0 == this.strHtgIndexKey.length()){
            this.strHtgIndexKey = makeIndexKey();
        }
        return this.strHtgIndexKey;
    }
    
    /**
     * false when the port or host group Id(Index) is out of range<br>
     */
    @Override
    public boolean isValidIndex(){
        boolean bRet = true;
        
        // Valid only if the port passes the SJmoPortIndex check and the group lies in
        // 0..NUM_MAX_HTG inclusive. The default group of -1 is therefore invalid.
        if(super.isValidIndex()){
            if(0 > this.sHostGroup
                || SJmoDataMacro_IF.NUM_MAX_HTG < this.sHostGroup){
    
                bRet = false;
            }
        } else{
            bRet = false;
        }
        return bRet;
    }
    
    /**
     * Index key (hex)<br>
     */ 
    @Override
    public String makeIndexKey(){

        String strKey = "";
        if(isValidIndex()) {
            
            // The combined index goes to SJmoUtility.itoh with width 4. In the example above, 517
            // is the value converted.
            strKey = SJmoUtility.itoh(this.getIndex(), 4);
        }
        return strKey;
    }

	/*
	 *  [Index] 
	 */
	@Override
	public int compareTo(Object KeyObj) {
        
        // Two host groups are ordered by their combined index. Example: port 2 group 5 (517)
        // against port 2 group 1 (513) gives 4, so the first sorts after. Any other object is
        // compared by key text against its toString.
        if(KeyObj instanceof SJmoHostGroupInfo){
            return this.getIndex() - ((SJmoHostGroupInfo)KeyObj).getIndex();
        } else{
            
            //   Index  String 
            return this.getIndexKey().compareTo(KeyObj.toString());
        }
	}
	
	/*
	 *  [Index] 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
        
        // The text form is the index key, "" when the index is invalid.
        return this.getIndexKey();
	}
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        
        SJmoHostGroupInfo retObj = (SJmoHostGroupInfo) super.clone();
        
        // super.clone() leaves the copy sharing the WWN list, so it is given the list from
        // alDeepCopy.
        retObj.setAlHostGroupWwn(SJmoDataUtility.<SJmoWwn>alDeepCopy(
                    retObj.getAlHostGroupWwn()));
        
        // BitSet.clone copies the bits, so changing options on one object no longer affects the
        // other. The cached key string is carried over as is, since port and group are identical.
        retObj.setBtOption((BitSet)this.btOption.clone());
        
        return retObj;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone(byte byDataMode) throws CloneNotSupportedException { 
        
        SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone(); 
        // The mode is set on the copy only; this object keeps its own mode.
        retObj.setIDataMode(byDataMode); 
        
        return retObj; 
    }
}
