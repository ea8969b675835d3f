package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairConfirmData;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Wizard that supports the task of assigning SVOL
 * 
 */
public class SJctrAssignSVolSubWizard extends SJctrSubWizard {

	/** Task title */
	public static final String TITLE = "ASSIGN_SVOLS";
	
	
	/** Initial pane */
	private static final Class<?> CLASS_ASSIGN_SVOL =
		SJctrAssignSVolDC.class;

	/** Final pane */
	private static final Class<?> CONFIRM_DC =
		SJctrAssignSVolConfirmDC.class;

	/** Key string use to hold confirm data */
	public static final String KEY_ASSIGN_SVOL_CONFIRMDATA = "ASSIGN_SVOL_CONFIRMDATA";
	
	/** An error occurred inside the task. */
	public static final int EC_LOGICALERR_CHK1 = 107001;

	/** An error occurred inside the task. */
	public static final int EC_LOGICALERR_CHK2 = 107002;

	/** Maximum number of selected primary volumes exceeded */
	public static final int EC_OVER_SELECT_PVOL_NUM         = 205089;
	
	/** Maximum number of selected SS groups exceeded */
	public static final int EC_OVER_SELECT_SSGRP_NUM         = 205090;

	/** There is no specified SS group in the allocation destination candidates */
	public static final int EC_NO_ASSIGNSVOL_PAIR             = 206165;

	/** Selected primary volume mirror unit cannot be assigned a secondary volume */
	public static final int EC_SELECT_PVOLMU_CANNOT_ASSIGNSVOL             = 206167;

	/** There is no specified secondary volume in the allocation destination candidates */
	public static final int EC_NO_SVOL             = 206168;

	/** There is no allocation destination candidate for the specified secondary volume */
	public static final int EC_NO_ASSIGNEDSVOL             = 205092;

	/** Failed to get pair information */
	public static final int EC_GET_PAIRINFO_FAILED             = 207007;

	/** Pair count exceeded for the selected primary volumes */
	public static final int EC_OVER_PAIRNUM_SELECT_PVOL = 205159;

	/** Pair count exceeded for the selected SS groups */
	public static final int EC_OVER_PAIRNUM_SELECT_SSGRP = 205160;
	
	
	/**
	 * Sets the list of classes of panes to display in the wizard.
	 * 
	 * @return
	 *     list of classes of panes to display in the wizard.
	 */
	public Class<?>[] getClassList(){
		// Only the assign pane is listed here; the confirm pane is not in this list and is
		// supplied separately through getConfirmClass.
		Class<?>[] clsList = { CLASS_ASSIGN_SVOL };
		return clsList;
	}

	/**
	 * Generates the confirmation data.
	 * 
	 * @param wizard
	 *     wizard data controller
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard){
		// The assign pane's controller is found through CLASS_ASSIGN_SVOL, so the cast below holds
		// only while that constant names SJctrAssignSVolDC.
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related =
			uc.getRelatedDispData(CLASS_ASSIGN_SVOL);
		SJctrAssignSVolDC dc =
			(SJctrAssignSVolDC)uc.getDataController(related);
		
		//generates confirmation data
		SJctrCreateTIPairConfirmData cdat = dc.createConfirmData();
		// The Create TI Pairs confirm data type is reused; its pair list, unmapped SVOL LDEV
		// details and replaced SVOL set are passed to the apply controller.
		List<SJctrCreateTIPairInfo> createPairList = cdat.getCreatePairList();
		cdat.getUnMapSVolList();
        List<SJmoLdevDetail> unMapSVolLdevList = cdat.getUnMapSVolLdevList();
        Set<Integer> replaceInfo = cdat.getReplaceSVolSet();
		SJctrAssignSVolAC ac = new SJctrAssignSVolAC();
		ac.setApplyList(createPairList, unMapSVolLdevList, replaceInfo);
		//generates confirmation related data
		SJctrRelatedDispDataObject confirmRelated =
			uc.getRelatedDispData(CONFIRM_DC);
		// The apply controller is paired with CONFIRM_DC's display data, the same class
		// getConfirmClass returns, so both must change together.
		wizard.addConfirmData(ac, confirmRelated);
	}
	
	/**
	 * Returns the task wizard title name.
	 * 
	 * @return
	 *     task wizard title name
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance(){
		// The title is looked up under the "COMMON" category using the TITLE key.
		return new SJctrGuidance("COMMON", TITLE);
	}
	
	/**
	 * Returns the class provided by the confirmation data controller.
	 * 
	 * @return
	 *     class provided by the confirmation data controller
	 */
	@Override
	public Class<?> getConfirmClass(){
		return CONFIRM_DC;
	}

	/**
	 * Launches the Assign Secondary Volume wizard from Primary volume info
	 * 
	 * @param dc
	 *     data controller
	 * @param pVolList
	 *     list of primary volume info
	 */
	public static void makeAssignSVolWizardAtTIPVol( SJctrDataController dc,
	                                           List<SJmoLdevIndex> pVolList ){
	    //create the parameter
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		// The three launchers differ only in the map key, which tells the wizard what kind of rows
		// the list holds; each launch puts exactly one key.
		param.put("KEY_SELECTED_PVOL", pVolList);
		//launch the wizard
		makeWizard(dc, param);
	}
	/**
	 * Launches the Assign Secondary Volume wizard from Primary volume mirror unit info
	 * 
	 * @param dc
	 *     data controller
	 * @param tiPVolMuList
	 *     list of primary volume mirror unit info
	 */
	public static void makeAssignSVolWizardAtPVolMu( SJctrDataController dc,
			                       List<SJmoTiPvolMu> tiPVolMuList ){
	    //create the parameter
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		// The list holds primary volume mirror unit entries, stored under their own key.
		param.put("KEY_SELECTED_PVOL_MU", tiPVolMuList);
		//launch the wizard
		makeWizard(dc, param);
	}
	
	/**
	 * Launches the Assign Secondary Volume wizard from snapshot group info
	 * 
	 * @param dc
	 *     data controller
	 * @param ssGrpList
	 *     list of snapshot group info
	 */
	public static void makeAssignSVolWizardAtSSGrp( SJctrDataController dc, 
										List<SJmoSnapshotSetIndex> ssGrpList ){
	    //create the parameter
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		// The list holds snapshot group entries, stored under their own key.
		param.put("KEY_SELECTED_SSGRP", ssGrpList);
		//launch the wizard
		makeWizard(dc, param);
	}
	
	/**
	 * Creates the wizard.
	 * 
	 * @param dc
	 *     data controller
	 * @param param
	 *     wizard parameters
	 */
	private static void makeWizard( SJctrDataController dc, Map<String,List<?>> param ){
		//starts the wizard
		SJctrRelatedDispDataObject wizardRelated =
			dc.createWizard(SJctrAssignSVolSubWizard.class, param);
		//adds to the update display list
		dc.addUpdateDisp(wizardRelated);
	}
}
