package lanvivan.sn2.controller.wizard.replication.remote.splitmirrors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * The class used to send the confirmation data for Split Mirrors.<br>
 *
 */
public class SJctrSplitMirrorsConfirmData implements Serializable{

	/**
	 * Carries the target mirrors, cached display data and the values entered on the confirmation
	 * screen between wizard steps.
	 */
	private static final long serialVersionUID = 4348120263000928843L;

	/**
	 * The information that corresponds to the mirror of the target.<br>
	 */
    private List<SJmoUniversalReplicatorJnlGrpMirror> mirrorsInfo = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>() ;
    /**
     * Additional information required for the confirmation screen.<br>
     */
    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>() ;
    /**
     * The data that is entered in the confirmation window.<br>
     */
    private Map<String, Object> confirmDataMap = new HashMap<String, Object>() ;

    /**
     * The KEY concerning the type value.<br>
     */
    private static final String KEY_COPY_TYPE = "COM_COPY_TYPE" ;

    /**
     * The KEY relating to the SVolWrite setting.<br>
     */
    private static final String  KEY_SVOL_WRITE = "COM_SVOLWRITE" ;

    /**
     * The KEY relating to the SplitMode setting.<br>
     */
    private static final String  KEY_SPLIT_MODE = "COM_SPLIT_MODE" ;
   
    /**
     * Acquisition of information corresponding to the mirror of the target.<br>
     * @return information corresponding to the mirror of the target
     */
    public List<SJmoUniversalReplicatorJnlGrpMirror> getMirrorsInfo() {
		return mirrorsInfo;
	}

    /**
     * Set the information corresponding to the mirror of the target.<br>
     * @param info Information corresponding to the mirror of the target
     */
    public void setMirrorsInfo(List<SJmoUniversalReplicatorJnlGrpMirror> info){
    	// The given list is stored as is, not copied.
    	mirrorsInfo = info;
    }

    /**
     * Acquisition of additional information required for the confirmation screen.<br>
     * @return The additional data map
     */
    public Map<String, List<?>> getNeedDataMap(){
    	return needDataMap;
    }

    /**
     * Set the data required for the display.<br>
     * Set the mirror detail data.
     * @param dc Data controller
     */
    public void setNeedData(SJctrDataController dc) {
    	// Fills needDataMap with mirror detail data. ConfirmDC later copies this map into the
    	// proxy cache and passes its JnlGrpMgr entry to setBasicData.
    	SJctrRemoteReplicationUtility.setCacheMirrorDetailData(needDataMap, dc);
    }


    /**
     * Acquisition of the type value.<br>
     * @return The data type value
     */
    public int getCopyType(){
    	// Unboxing throws NullPointerException if setCopyType was never called. The same applies
    	// to the SVolWrite and SplitMode getters.
    	return (Integer)confirmDataMap.get(KEY_COPY_TYPE);
    }

    /**
     * Set the copy type value.<br>
     * @param copytype The data type
     */
    public void setCopyType(int copytype){
    	confirmDataMap.put(KEY_COPY_TYPE, copytype);
    }

    /**
     * Acquisition of the SVolWrite value.<br>
     * @return The SVolWrite value
     */
    public int getSvolWrite(){
    	return (Integer)confirmDataMap.get(KEY_SVOL_WRITE);
    }

    /**
     * Set the SVolWrite value.<br>
     * @param svolwrite The SVolWrite value
     */
    public void setSvolWrite(int svolwrite){
    	confirmDataMap.put(KEY_SVOL_WRITE, svolwrite);
    }

    /**
     * Set the SplitMode value.<br>
     * @param mode The SplitMode value
     */
    public void setSplitMode(int mode){
    	confirmDataMap.put(KEY_SPLIT_MODE, mode);
    }

    /**
     * Acquisition of the SplitMode value.<br>
     * @return The SplitMode value
     */
    public int getSplitMode(){
    	return (Integer)confirmDataMap.get(KEY_SPLIT_MODE);
    }
}
