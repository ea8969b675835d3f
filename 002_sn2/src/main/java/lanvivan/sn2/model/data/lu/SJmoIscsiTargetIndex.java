package lanvivan.sn2.model.data.lu;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**<br>
 * iSCSI target Id(Index)<br>
 */
public class SJmoIscsiTargetIndex extends SJmoPortIndex implements 
    SJmoDataIndex_IF{

    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 5787329142927029259L;
    
    /**
     * Id(Index)<br>
     */
    protected short sIscsiTarget = -1;
    
    /**
     * Index key cache<br>
     */
    protected String strItgIndexKey = "";

    /**
     * Id(Index)<br>
     * 
     * @return sIscsiTarget Id(Index) <br>
     */
    public short getSIscsiTarget() {
        return sIscsiTarget;
    }

    /**
     * Id(Index)<br>
     * 
     * @param sIscsiTarget Id(Index) <br>
     */
    public void setSIscsiTarget(short sIscsiTarget) {
        this.sIscsiTarget = sIscsiTarget;
        // The cached key depends on the target id, so it is cleared here and rebuilt on demand.
        this.strItgIndexKey = "";
    }
    
    /**<br>
     * Index key (hex), cached<br>
     */ 
    @Override
    public String getIndexKey(){
        // An empty string means no key is cached. An invalid index builds an empty key, so in that
        // case the key is rebuilt on every call.
        if(0 == this.strItgIndexKey.length()){
            this.strItgIndexKey = makeIndexKey();
        }
        return this.strItgIndexKey;
    }
    
    /**<br>
     * Index key (hex)<br>
     */ 
    @Override
    public String makeIndexKey(){

        String strKey = "";
        // An out-of-range port or target gives an empty key.
        if(isValidIndex()) {
            
            // port and target index as 4 hex digits
            strKey = SJmoUtility.itoh(this.getIndex(), 4);
        }
        return strKey;
    }
    
    
    
    /**<br>
     * false when the port or target Id(Index) is out of range<br>
     */
    @Override
    public boolean isValidIndex(){
        boolean bRet = false;
        
        // The target must be from 0 to NUM_MAX_ISCSI_TARGET inclusive; the default of -1 fails
        // this check.
        if( super.isValidIndex() 
            && (0 <= this.sIscsiTarget) 
            && (this.sIscsiTarget <= SJmoDataMacro_IF.NUM_MAX_ISCSI_TARGET)){  
            bRet = true;
        }
        return bRet;
    }
    

    
    /**
     * Port in the upper byte, target in the lower byte<br>
     */
    @Override
    public int getIndex() {
        
        int iItgIndex = -1;
        
        // For example, port 3 with target 7 gives 0x0307 = 775. A negative target would set the
        // high bits through sign extension.
        iItgIndex = (this.sPort << 8) | this.sIscsiTarget;
        
        return iItgIndex;
    }
    

    
    /**<br>
     *  Index<br>
     */
    @Override
    public int compareTo(Object KeyObj) { 
        
        if(KeyObj instanceof SJmoIscsiTargetIndex){
            // The packed indexes are small, so their difference cannot overflow.
            return this.getIndex() - ((SJmoIscsiTargetIndex)KeyObj).getIndex();							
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
