package lanvivan.sn2.controller.wizard.cvs.formatpg;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 * Confirmation data class of Format PG. <br/>
 * <p>
 * This class is transmitted to construction wizard.
 */
public class SJctrFormatPGConfirmData implements Serializable {
    
    /** Serial number */
    private static final long serialVersionUID = 5753367480640952483L;
    
    /** Volume information list of format PG */
    List<SJctrPGDetail> pgDetailList = null;
    
    /**
     * Get volume information list of format PG.
     * @return List<SJctrPGDetail>  Volume information list of format PG
     */
    public List<SJctrPGDetail> getPgDetailList() {
        // Returns the stored list as is, or null if it was never set.
        return pgDetailList;
    }
    
    /**
     * Set volume information list of format PG.
     * @param pgDetailList  Volume information list of format PG
     */
    public void setPgDetailList(List<SJctrPGDetail> pgDetailList) {
        // Stores the list itself, so later changes to the caller's list show up here.
        this.pgDetailList = pgDetailList;
    }

}
