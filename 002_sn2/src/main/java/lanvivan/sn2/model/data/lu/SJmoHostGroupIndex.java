package lanvivan.sn2.model.data.lu;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**<br>
 * Host group Id(Index)<br>
 */
public class SJmoHostGroupIndex extends SJmoPortIndex implements SJmoDataIndex_IF{
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -6081372591778513577L;

    /**
     * Id(Index)<br>
     */
    protected short sHostGroup = -1;
    
    /**
     * Index key cache<br>
     */
    protected String strHtgIndexKey = "";

    @Override
    public void setSPort(short sPort){
        super.setSPort(sPort);
        // The cached key depends on the port, so it is cleared here and rebuilt on the next
        // getIndexKey call.
        this.strHtgIndexKey = "";
    }
    
    /**
     * Id(Index)<br>
     * 
     * @return sHostGroup <br>
     */
    public short getSHostGroup() {
        return sHostGroup;
    }

    /**
     * Id(Index)<br>
     * 
     * @param hostGroup <br>
     */
    public void setSHostGroup(short hostGroup) {
        sHostGroup = hostGroup;
        // The cached key also depends on the host group, so it is cleared here as well.
        this.strHtgIndexKey = "";
    }

    /**<br>
     * Index key (hex), cached<br>
     */ 
    @Override
    public String getIndexKey(){
        // An empty string means no key is cached. An invalid index also builds an empty key, so in
        // that case the key is rebuilt on every call.
        if(0 == this.strHtgIndexKey.length()){
            this.strHtgIndexKey = makeIndexKey();
        }
        return this.strHtgIndexKey;
    }
    
    /**<br>
     * Index key (hex)<br>
     */ 
    @Override
    public String makeIndexKey(){

        String strKey = "";
        // An out-of-range index gives an empty key rather than a hex string of bad bits.
        if(isValidIndex()) {
            
            // port and host group index as 4 hex digits
            strKey = SJmoUtility.itoh(this.getIndex(), 4);
        }
        return strKey;
    }
    
    
    
    /**<br>
     * false when the port or host group Id(Index) is out of range<br>
     */
    @Override
    public boolean isValidIndex(){
        boolean bRet = true;
        
        if(super.isValidIndex()){
            // The host group is valid from 0 up to NUM_MAX_HTG inclusive; the default of -1 fails
            // this check until it is set.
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
     * Port in the upper byte, host group in the lower byte<br>
     */
    @Override
    public int getIndex() {
        
        int iHtgIndex = -1;
        
        // For example, port 2 with host group 5 gives 0x0205 = 517. A negative host group would
        // set the high bits through sign extension, so only valid indexes give a clean result.
        iHtgIndex = (this.sPort << 8) | this.sHostGroup;
        
        return iHtgIndex;
    }
    

    
    /**<br>
     *  Index<br>
     */
    @Override
    public int compareTo(Object KeyObj) { 
        
        if(KeyObj instanceof SJmoHostGroupIndex){
            // Subtracting the two indexes cannot overflow, because both are small packed values.
            return this.getIndex() - ((SJmoHostGroupIndex)KeyObj).getIndex();							
        } else{
            
            //   Index  String 
            return this.getIndexKey().compareTo(KeyObj.toString());
        }
    } 
    
    
    /**<br>
     *Index<br>
     * <br>
     * @see java.lang.Object#toString()
     */    
    @Override
    public String toString() {
        return this.getIndexKey();
    }
    
}
