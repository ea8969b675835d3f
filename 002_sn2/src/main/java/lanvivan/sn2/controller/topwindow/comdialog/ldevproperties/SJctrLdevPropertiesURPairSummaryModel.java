/*
 * Builds the summary for the remote replication pairs of one logical device. makeDataObject reads
 * the pair manager from the properties data held by the data controller, collects the target
 * device's primary-volume entries and then its secondary-volume entries into urPairList, and then
 * fills the summary object. The summary has slots for two pairs: P1 comes from the first list
 * entry and P2 from the second, and further entries stay in the list but are not shown.
 * getDataObject returns null while the list is empty, so makeDataObject must run before it returns
 * any data.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrLdevPropertiesURPairSummaryModel extends SJctrSimpleDataModel implements SJctrLdevPropertiesDef {
    /**
     * Pairs for the current target device, with primary-volume entries first and secondary-volume
     * entries after them; the list is rebuilt in place by each makeDataObject call and is also
     * handed out by getPairVolList.
     */
    private ArrayList<SJmoUniversalReplicatorPairVolInfo> urPairList = new ArrayList<>();

    /**
     * Digit width passed to the hex formatting of the path ID in both pair slots.
     */
    private static final int LUN_PATH_DIGIT = 2;

    @Override
    public Object getDataObject(SJctrDataObject inputObject){
		// With no pairs collected, returns null instead of the superclass data object, so a device
		// without replication pairs yields no summary.
		if (urPairList.size() == 0){
			return null;
		}
		return super.getDataObject(inputObject);
    }

    @Override
    public void makeDataObject() {
		// The data controller is cast to SJctrLdevPropertiesDC, so this model only works when
		// registered with that controller type; any other type throws ClassCastException.
		SJctrLdevPropertiesData ldevInf  = ((SJctrLdevPropertiesDC)getDataController()).getPropertiesData();
		// Clearing first keeps entries from an earlier call out of this one.
		urPairList.clear();

		// When there is no pair manager, or no pair info for the target index, the list stays
		// empty and every summary field ends up as "-".
		if (ldevInf.getUrPairMng() != null ) {
                SJmoReplicationPairVolInfo localPairInfo = ldevInf.getUrPairMng().getPairVolInfo(ldevInf.getTargetLdevIndex());
                if (localPairInfo != null){
    				if (localPairInfo.getAlPVolIndex() != null && localPairInfo.getAlPVolIndex().size() > 0){
    					for(int i = 0; i < localPairInfo.getAlPVolIndex().size(); i++){
    						// Each entry is cast to the universal replicator type; an entry of any
    						// other type throws ClassCastException.
    						SJmoUniversalReplicatorPairVolInfo pair = (SJmoUniversalReplicatorPairVolInfo)localPairInfo.getAlPVolIndex().get(i);
    						// Entries are appended to the list, which is cleared at the start of
    						// each call.
    						urPairList.add(pair);
    					}
    				}
    				// Secondary entries go after the primary ones, so with one primary and one
    				// secondary entry the primary is shown as P1 and the secondary as P2.
    				if (localPairInfo.getAlSVolIndex() != null && localPairInfo.getAlSVolIndex().size() > 0){
    					for(int i = 0; i < localPairInfo.getAlSVolIndex().size(); i++){
    						SJmoUniversalReplicatorPairVolInfo pair = (SJmoUniversalReplicatorPairVolInfo)localPairInfo.getAlSVolIndex().get(i);
    						urPairList.add(pair);
    					}
    				}
                }
            }
		// Runs after the list is complete, because the summary reads its first two entries.
		showSmmaryData();
    }


    /**
     * Resets every summary field to "-", then writes values from the first pair and, if present,
     * the second.
     */
    private void showSmmaryData(){

    	// The reset matters when the list shrinks: with one pair after an earlier call that found
    	// two, the P2 fields would otherwise keep the old pair's values.
    	clrSmmaryData();

        SJctrUserController uc = getDataController().getOwner();
        SJctrRemoteReplicationUtility replicaUty= uc.getComUtility().getRemoteReplicationUtility();
        SJctrLdevUtility ldevUty = uc.getComUtility().getLdevUtility();
        SJctrDataObject summaryData = getManageData();

		if (urPairList.size() > 0){
			// Copy type and local journal are taken from the first pair only and have no P2
			// counterpart.
			SJmoUniversalReplicatorPairVolInfo urPair1 = (SJmoUniversalReplicatorPairVolInfo)urPairList.get(0);
			summaryData.setData("COM_COPYTYPE", replicaUty.getCopyTypeString(urPair1));
			summaryData.setData("COM_JNL", replicaUty.getLocalJnlIdString(urPair1));
			summaryData.setData("COM_P1_PAIR_POS", replicaUty.getUrPairPositionString(urPair1));
			summaryData.setData("COM_P1_MIRROR", replicaUty.getMirrorIdString(urPair1));
			summaryData.setData("COM_P1_STATUS", replicaUty.getUrCopyStatusString(urPair1));
			summaryData.setData("COM_P1_SERIAL", replicaUty.getUrModelSerialString(urPair1));
			summaryData.setData("COM_P1_LDEVID", ldevUty.toLdevDisplay(urPair1));

	        // This flag from the user session decides whether the LUN ID is shown in decimal; it
	        // is applied both in the combined string and in the separate LUN field.
	        boolean bDecDisplay = SJctrRemoteReplicationUtility.isLunDec(getDataController().getOwner().getUserSession());
			// Joins port name, host group ID and LUN ID with slashes, for example port, group and
			// LUN "A", "1" and "5" give "A/1/5"; the same three values are also stored in their
			// own fields below.
			String strPTHGLUN = replicaUty.getUrPortNameString(urPair1) + "/" +replicaUty.getUrHgIdString(urPair1) + "/" + replicaUty.getUrLunIdString(urPair1, bDecDisplay);
			summaryData.setData("COM_P1_PT_HG_LUN", strPTHGLUN);
			summaryData.setData("COM_P1_PORT_NAME", replicaUty.getUrPortNameString(urPair1));
			summaryData.setData("COM_P1_HG_ID_ISCSI_ID", replicaUty.getUrHgIdString(urPair1));
			summaryData.setData("COM_P1_LUN_ID", replicaUty.getUrLunIdString(urPair1, bDecDisplay));
			summaryData.setData("COM_P1_JNL_ID", replicaUty.getRemoteJnlIdString(urPair1));
			// The path ID is formatted through SJctrComUtility.toHexString with LUN_PATH_DIGIT as
			// the digit count.
			summaryData.setData("COM_P1_PATH_GP", SJctrComUtility.toHexString(urPair1.getPathID(), LUN_PATH_DIGIT, true));

			summaryData.setData("COM_P1_CTG_ID", replicaUty.getUrCtgIdString(urPair1));
			summaryData.setData("COM_P1_ERROR_LV", replicaUty.getErrorLevelString(urPair1));
		}
		// The second slot is filled only when at least two pairs exist; entries past index 1 are
		// never shown.
		if (urPairList.size() > 1){
			SJmoUniversalReplicatorPairVolInfo urPair2 = (SJmoUniversalReplicatorPairVolInfo)urPairList.get(1);
			summaryData.setData("COM_P2_PAIR_POS", replicaUty.getUrPairPositionString(urPair2));
			summaryData.setData("COM_P2_MIRROR", replicaUty.getMirrorIdString(urPair2));
			summaryData.setData("COM_P2_STATUS", replicaUty.getUrCopyStatusString(urPair2));
			summaryData.setData("COM_P2_SERIAL", replicaUty.getUrModelSerialString(urPair2));
			summaryData.setData("COM_P2_LDEVID", ldevUty.toLdevDisplay(urPair2));

	        boolean bDecDisplay = SJctrRemoteReplicationUtility.isLunDec(getDataController().getOwner().getUserSession());
			String strPTHGLUN = replicaUty.getUrPortNameString(urPair2) + "/" +replicaUty.getUrHgIdString(urPair2) + "/" + replicaUty.getUrLunIdString(urPair2, bDecDisplay);
			summaryData.setData("COM_P2_PT_HG_LUN", strPTHGLUN);
			summaryData.setData("COM_P2_PORT_NAME", replicaUty.getUrPortNameString(urPair2));
			summaryData.setData("COM_P2_HG_ID_ISCSI_ID", replicaUty.getUrHgIdString(urPair2));
			summaryData.setData("COM_P2_LUN_ID", replicaUty.getUrLunIdString(urPair2, bDecDisplay));
			summaryData.setData("COM_P2_JNL_ID", replicaUty.getRemoteJnlIdString(urPair2));
			summaryData.setData("COM_P2_PATH_GP", SJctrComUtility.toHexString(urPair2.getPathID(), LUN_PATH_DIGIT, true));

			summaryData.setData("COM_P2_CTG_ID", replicaUty.getUrCtgIdString(urPair2));
			summaryData.setData("COM_P2_ERROR_LV", replicaUty.getErrorLevelString(urPair2));
		}
    }


    /**
     * Sets every key that showSmmaryData can write to "-", so any slot without a pair shows that
     * placeholder.
     */
    private void clrSmmaryData(){
    	SJctrDataObject summaryData = getManageData();
		summaryData.setData("COM_COPYTYPE", "-");
		summaryData.setData("COM_JNL", "-");
		summaryData.setData("COM_P1_PAIR_POS", "-");
		summaryData.setData("COM_P1_MIRROR", "-");
		summaryData.setData("COM_P1_STATUS", "-");
		summaryData.setData("COM_P1_SERIAL", "-");
		summaryData.setData("COM_P1_LDEVID", "-");
		summaryData.setData("COM_P1_PT_HG_LUN", "-");
		summaryData.setData("COM_P1_PORT_NAME", "-");
		summaryData.setData("COM_P1_HG_ID_ISCSI_ID", "-");
		summaryData.setData("COM_P1_LUN_ID", "-");
		summaryData.setData("COM_P1_JNL_ID", "-");
		summaryData.setData("COM_P1_PATH_GP", "-");
		summaryData.setData("COM_P1_CTG_ID", "-");
		summaryData.setData("COM_P1_ERROR_LV", "-");
		summaryData.setData("COM_P2_PAIR_POS", "-");
		summaryData.setData("COM_P2_MIRROR", "-");
		summaryData.setData("COM_P2_STATUS", "-");
		summaryData.setData("COM_P2_SERIAL", "-");
		summaryData.setData("COM_P2_LDEVID", "-");
		summaryData.setData("COM_P2_PT_HG_LUN", "-");
		summaryData.setData("COM_P2_PORT_NAME", "-");
		summaryData.setData("COM_P2_HG_ID_ISCSI_ID", "-");
		summaryData.setData("COM_P2_LUN_ID", "-");
		summaryData.setData("COM_P2_JNL_ID", "-");
		summaryData.setData("COM_P2_PATH_GP", "-");
		summaryData.setData("COM_P2_CTG_ID", "-");
		summaryData.setData("COM_P2_ERROR_LV", "-");
    }

	/**
	 * Returns the model's own list, not a copy, so callers see later rebuilds, and any change they
	 * make alters this model's data.
	 */
	public ArrayList getPairVolList() {
		return  urPairList;
	}
}
