/*
 * Builds the list of format choices for LDEV creation in a combo box, then maps the chosen entry
 * back to a key string. refData sets the choices from four things: the caller's format-type
 * category, the format authority, whether any target parity group already holds a volume, and
 * whether the selected free areas are in virtualization mode. The list is rebuilt with the
 * listener off, so rebuilding raises no select events. After that, each selection the user makes
 * fires CHANGE_FMTTYPE through the listener that the constructor registers.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;

public class SJctrCreateLDEVsFormatTypeDataModel extends SJctrComboBoxDataModel
implements SJctrCreateLDEVsDef,
SJctrCVSMacro  {



	/**
	 * Holds its value across calls: once it is set to LDEV_EXISTS or LDEV_NOT_EXIST, later refData
	 * calls reuse it and do not scan the parity groups again.
	 */
	private int checkLdevStatus = 0;

	static private int LDEV_UNKNOWN = 0;
	static private int LDEV_NOT_EXIST = 1;
	static private int LDEV_EXISTS = 2;

	/**
	 * Category codes for refData's iType. Any value other than 0 or 1 falls through to the last
	 * branch.
	 */
	public static int FORMATTYPE_BASIC = 0;
	public static int FORMATTYPE_EXTERNAL_OPEN = 1;
	public static int FORMATTYPE_EXTERNAL_MF = 2;


	public SJctrCreateLDEVsFormatTypeDataModel(){

		initListener();
	}

	public void refData(int iType){

	    // Turned back on at the end of the method, so the removeAllItems, addItem and
	    // setSelectedIndex calls in between do not notify the listener.
	    super.setEnableListener(false);

		SJctrCreateLDEVsBaseDC dc = (SJctrCreateLDEVsBaseDC)getDataController();
		removeAllItems();
	    // Without format authority the list holds only NOT_FORMAT, whatever iType is.
	    if( !dc.getAuthorize().chkResourceFormat() ){
	    	addItem(getComUtility().getGuidance(
	    			"CVS","NOT_FORMAT"));
	    	setSelectedIndex(0);
	    }else if(iType == FORMATTYPE_BASIC){

			if(checkLdevStatus == LDEV_UNKNOWN ){

				@SuppressWarnings("unchecked")
				List<SJctrPGDetail> pgList = (List<SJctrPGDetail>)dc.getCache("KEY_TARGET_PG_DETAIL");

				// The scan stops at the first physical location that reports isVolume. For
				// example, if the first group has no volume and the second has one, the status
				// becomes LDEV_EXISTS while scanning the second group. If no group has a volume,
				// the status becomes LDEV_NOT_EXIST.
				for(int i = 0; i< pgList.size(); i++){

					SJctrPGDetail pg = pgList.get(i);

					ArrayList<SJctrPhysicalLdevDetail> phList = pg.getAllPhysicalLocation();

					for( SJctrPhysicalLdevDetail physical : phList){

						if( physical.isVolume() ){
							checkLdevStatus = LDEV_EXISTS;
							// This break leaves only the inner loop; the check below leaves the
							// outer loop.
							break;
						}
					}

					if(checkLdevStatus != LDEV_UNKNOWN){
						break;
					}
				}

				if(checkLdevStatus == LDEV_UNKNOWN){
					checkLdevStatus  = LDEV_NOT_EXIST;
				}
			}

			boolean isVirtualizationMode = false;
			List<SJctrFreeDetail> freeList = (List<SJctrFreeDetail>)dc.getCache("KEY_SELECT_FREE_INDEX");
			if ( SJctrParityGroupUtility.checkVirtModeInFreeDetailList(freeList)){
				isVirtualizationMode = true;
			}


			// QUICK_FORMAT is offered only outside virtualization mode. When it is offered it
			// comes first, so it is the default.
			if ( ! isVirtualizationMode ) {
				addItem(getComUtility().getGuidance(
        			"CVS","QUICK_FORMAT"));
			}

		    // PG_FORMAT is added only when no target group holds a volume. For example, outside
		    // virtualization mode with no volumes, the list is QUICK, NORMAL, PG, NOT and QUICK is
		    // selected.
		    if(checkLdevStatus != LDEV_NOT_EXIST){
		    	addItem(getComUtility().getGuidance(
                        "CVS","NORMAL_FORMAT"));
		    	addItem(getComUtility().getGuidance(
		    			"CVS","NOT_FORMAT"));



		    }else{
		    	addItem(getComUtility().getGuidance(
                        "CVS","NORMAL_FORMAT"));
		    	addItem(getComUtility().getGuidance(
                        "CVS","PG_FORMAT"));
		    	addItem(getComUtility().getGuidance(
		    			"CVS","NOT_FORMAT"));


		    }

		    setSelectedIndex(0);

	    }else if(iType == FORMATTYPE_EXTERNAL_OPEN ){

	    	    // For external open volumes NOT_FORMAT is listed first, so it is the default
	    	    // selection.
	    	    addItem(getComUtility().getGuidance(
                        "CVS","NOT_FORMAT"));

		    	addItem(getComUtility().getGuidance(
                        "CVS","NORMAL_FORMAT"));

		    setSelectedIndex(0);


	    }else{
	    	    // WRITE_TO_CTRL_BLK comes first here, so it is the default for every other
	    	    // category.
	    	    addItem(getComUtility().getGuidance(
	                        "CVS","WRITE_TO_CTRL_BLK"));

		    	addItem(getComUtility().getGuidance(
                        "CVS","NORMAL_FORMAT"));
		    	addItem(getComUtility().getGuidance(
		    			"CVS","NOT_FORMAT"));

		    setSelectedIndex(0);

	    }

	    super.setEnableListener(true);

	}


	private void initListener(){

	    addItemSelectListener(new SJctrItemSelectListener(){
	        @Override
	        public void selectChanged(SJctrItemSelectEvent<?> event){
	            // Only select events notify the controller; deselect events are ignored.
	            if(event.isSelect()){
	            	fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_FMTTYPE);
	            }
	        }
	    });

	}


	/**
	 * Compares the displayed text against each guidance text in turn and returns the first key
	 * that matches, or an empty string if none match.
	 */
	public String getFormatType(){

		String rtn = "";
		String strSelType = getSelection();

		if( strSelType.equals(getComUtility().getGuidance("CVS", "QUICK_FORMAT"))){
			rtn = "QUICK_FORMAT";
		}else if( strSelType.equals(getComUtility().getGuidance("CVS", "WRITE_TO_CTRL_BLK"))){
			rtn = "WRITE_TO_CTRL_BLK";
		}else if( strSelType.equals(getComUtility().getGuidance("CVS", "NORMAL_FORMAT"))){
			rtn = "NORMAL_FORMAT";
		}else if( strSelType.equals(getComUtility().getGuidance("CVS","NOT_FORMAT"))){
			rtn = "NOT_FORMAT";
		}else if( strSelType.equals(getComUtility().getGuidance("CVS", "PG_FORMAT"))){
			rtn = "PG_FORMAT";
		}

		return rtn;
	}

}
