/*
 * Assembles the confirm step of a create-LDEVs wizard from a one-letter volume-type code (B, E, S,
 * T or A). constructConfirmData first has the base data controller build its confirm data. It then
 * reads the type code and the confirm data from the wizard window's proxy cache. Next it asks
 * getApplyCtrl for the apply controls and getConfirmDataObject for the matching confirm display,
 * and registers each control with that display. getConfirmClass maps strType, set through
 * setStrType, to a confirm class in the same way.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.alu.cntl.SJctrCreateLDEVsAluAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.alu.cntl.SJctrCreateLDEVsAluConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseLDEVNameAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl.SJctrCreateLDEVsBasicAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl.SJctrCreateLDEVsBasicConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.external.cntl.SJctrCreateLDEVsExternalConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrCreateLDEVsHdpAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrCreateLDEVsHdpConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.qs.cntl.SJctrCreateLDEVsQsAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.qs.cntl.SJctrCreateLDEVsQsConfirmDC;
import lanvivan.sn2.controller.wizard.forcibly.createldevs.SJctrForciblyCreateLDEVsSubWizard;

public class SJctrCreateLDEVsSubWizard extends SJctrSubWizard implements SJctrCreateLDEVsDef {
	
	/**
	 * This starts empty, so getConfirmClass returns null until setStrType stores one of the five
	 * codes.
	 */
	private String strType = "";
	@Override
	public Class<?>[] getClassList() {
		
		Class<?> clsList[] = { 	SJctrCreateLDEVsBaseDC.class
							};
		
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		
		Class<?> rtn = null;
		
		// For example, "T" selects the HDP confirm class. Any other value, including the empty
		// default, leaves rtn null.
		if( strType.equals( "B" ) ){
			rtn = SJctrCreateLDEVsBasicConfirmDC.class;
		} else if( strType.equals( "E" ) ){
			rtn = SJctrCreateLDEVsExternalConfirmDC.class;
		} else if( strType.equals( "S" ) ){
			rtn = SJctrCreateLDEVsQsConfirmDC.class;
		} else if( strType.equals( "T" ) ){
			rtn = SJctrCreateLDEVsHdpConfirmDC.class;
		} else if( strType.equals( "A" ) ){
			rtn = SJctrCreateLDEVsAluConfirmDC.class;
		} 
		
		return rtn;
	}

	@Override
	public SJctrActionDefine[] getActionList() {
		
		SJctrActionDefine[] actionList = { SJctrActionDefine.ACT_MAPLUN };
		
		return actionList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		
		SJctrGuidance guidance = new SJctrGuidance(
				"COMMON" , "CREATE_LDEV" );
					
		return guidance;
	}

	@Override
	public SJctrError checkInitParam(Object param) {
		
		
		// This never inspects param and always returns a new error built from three zeros.
		SJctrError error = new SJctrError (0,0,0);
		
		return error;
	}

	@Override
	public short[] getRequireRoll() {
		return new short[0];
	}

	@Override
	public void constructConfirmData( SJctrWizardWindowDC wizard ) {
		
		SJctrUserController uc = wizard.getOwner(); 
		// The base controller's createConfirmData runs before the proxy cache is read below.
		SJctrRelatedDispDataObject cvsRelated = uc.getRelatedDispData( getClassList()[0] );
		SJctrCreateLDEVsBaseDC cvDC = (SJctrCreateLDEVsBaseDC)uc.getDataController(cvsRelated);
		cvDC.createConfirmData();
		
		
		SJctrRelatedDispDataObject wizardWindowRelateDisp = 
    		uc.getRelatedDispData( SJctrWizardWindowDC.class );
    	SJctrWizardWindowDC dc = 
    		(SJctrWizardWindowDC)uc.getDataController( wizardWindowRelateDisp );
    	
    	// The type code is the first element of the cached list. A missing or empty list leaves it
    	// "", which matches no branch in getApplyCtrl or getConfirmDataObject.
    	List<?> targeDispIDtList = (List<?>)dc.getProxy().getCache( "KEY_VOL1_SELECTDATA" );

    	String strVolType1 = "";
    	if( targeDispIDtList != null && targeDispIDtList.size() > 0 ){
    		strVolType1 = (String)targeDispIDtList.get( 0 );
    	}
    	
    	List confirmDataList = dc.getProxy().getCache( KEY_CLASS_CONFIRMDATA );
    	// With no cached confirm data, nothing is registered and no warning is shown. Only the
    	// first element is used after this check.
    	if( confirmDataList == null || confirmDataList.size() == 0 ){
    		return;
    	}
		
    	SJctrCreateLDEVsBaseConfirmData confirmData = (SJctrCreateLDEVsBaseConfirmData)confirmDataList.get( 0 );
    	 
    	// Trace for "T": the HDP control's list comes back without the name control, related
    	// points at the HDP confirm display, and that display's warning is then shown.
    	ArrayList acList = getApplyCtrl( strVolType1, confirmData );
    	SJctrRelatedDispDataObject related = getConfirmDataObject( strVolType1, uc );
    	
    	for( int i = 0; i < acList.size(); i++ ){
    		SJctrCreateLDEVsBaseAC ac = (SJctrCreateLDEVsBaseAC)acList.get( i );
    		
			wizard.addConfirmData( ac , related );
    	}
    	SJctrDataController dataCtrl = wizard.getOwner().getDataController( related );
    	// Of the confirm controllers here, only the HDP one is checked for a warning.
    	if( dataCtrl instanceof SJctrCreateLDEVsHdpConfirmDC ){
    		((SJctrCreateLDEVsHdpConfirmDC)dataCtrl).showWarningMsg();
    	}

	}
	
	private ArrayList getApplyCtrl( String strVolType1, SJctrCreateLDEVsBaseConfirmData confirmData ){
		ArrayList rtn = new ArrayList();
		
		// This plain base control is kept when the code matches none of the branches.
		SJctrCreateLDEVsBaseAC baseAC = new SJctrCreateLDEVsBaseAC( confirmData,	1,
				getComUtility());

		
		if( strVolType1.equals( "B" ) ){
			baseAC = new SJctrCreateLDEVsBasicAC( confirmData,	1,
														getComUtility());
			
		} else if( strVolType1.equals( "E" ) ){
			// "E" shares the basic apply control with "B", although getConfirmDataObject gives it
			// the external confirm display.
			baseAC = new SJctrCreateLDEVsBasicAC( confirmData,	1,
					getComUtility());
	
		} else if( strVolType1.equals( "S" ) ){
			baseAC = new SJctrCreateLDEVsQsAC( confirmData,	1,
					getComUtility());

		} else if( strVolType1.equals( "T" ) ){
			baseAC = new SJctrCreateLDEVsHdpAC( confirmData,	1,
					getComUtility());

		} else if( strVolType1.equals( "A" ) ){
			baseAC = new SJctrCreateLDEVsAluAC( confirmData,	1,
					getComUtility());
		} 

		// Every control from the chosen control's getACList passes through setForciblyFlag before
		// being added, so they all carry this wizard and the forcibly sub-wizard class.
		rtn.addAll( setForciblyFlag(baseAC.getACList() ));

		SJctrCreateLDEVsBaseLDEVNameAC ldevNameAC = new SJctrCreateLDEVsBaseLDEVNameAC( confirmData );
		// Every code except "T" gets the LDEV-name control appended after the type controls,
		// including an unmatched or empty code.
		if( !strVolType1.equals( "T" ) ){
			rtn.add( ldevNameAC );
		}
		
		return rtn;
	}

	protected SJctrRelatedDispDataObject getConfirmDataObject( String strVolType1, SJctrUserController uc ){
		
		// An unmatched code returns this fresh object rather than one looked up from uc.
		SJctrRelatedDispDataObject rtn = new SJctrRelatedDispDataObject();
		
		if( strVolType1.equals( "B" ) ){
			rtn = uc.getRelatedDispData( SJctrCreateLDEVsBasicConfirmDC.class );
			
		} else if( strVolType1.equals( "E" ) ){
			rtn = uc.getRelatedDispData( SJctrCreateLDEVsExternalConfirmDC.class );
		} else if( strVolType1.equals( "S" ) ){
			rtn = uc.getRelatedDispData( SJctrCreateLDEVsQsConfirmDC.class );
		} else if( strVolType1.equals( "T" ) ){
			rtn = uc.getRelatedDispData( SJctrCreateLDEVsHdpConfirmDC.class );
		} else if( strVolType1.equals( "A" ) ){
			rtn = uc.getRelatedDispData( SJctrCreateLDEVsAluConfirmDC.class );
		} 
		
		return rtn;
	}

	/**
	 * Only getConfirmClass reads this value. constructConfirmData takes its type code from the
	 * cache instead.
	 */
	public void setStrType(String strType) {
		this.strType = strType;
	}
	/**
	 * Tags each control with this wizard and SJctrForciblyCreateLDEVsSubWizard, then copies it
	 * into a new list in the same order. The input list itself is not changed.
	 */
	protected ArrayList setForciblyFlag( ArrayList<SJctrCreateLDEVsBaseAC> arrayAc ){
		
		ArrayList rtn = new ArrayList();
		for( SJctrCreateLDEVsBaseAC ac : arrayAc ){
			ac.setBForcibly(this, SJctrForciblyCreateLDEVsSubWizard.class);
			rtn.add( ac );
		}
		return rtn;
	}

}
