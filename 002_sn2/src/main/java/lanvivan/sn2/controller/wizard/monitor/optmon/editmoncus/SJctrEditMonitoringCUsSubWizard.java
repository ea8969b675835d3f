/*
 * Builds the confirm step of the Edit Monitoring CUs sub wizard. It resolves the wizard window
 * data controller through the wizard's owning user controller and reads the first cached
 * SJctrEditMonitoringCUsConfirmData from that controller's proxy. It wraps that data in an
 * SJctrEditMonitoringCUsAC and registers it with the wizard against the confirm dialog's related
 * display data. It also names SJctrEditMonitoringCUsDC as the wizard's only data controller and
 * builds the task name from the first two title strings.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;

/**
 * Edit Monitoring CUs Wizard sub wizard
 * @see SJctrEditMonitoringCUsDC
 */
public class SJctrEditMonitoringCUsSubWizard extends SJctrSubWizard {
	
	/**
	 * getTaskNameGuidance reads indexes 0 and 1, so this array needs at least two entries.
	 */
	public static final String[] TITLE_EDIT_MON_CUS				=	SJctrOptionMonitorGuidance.EDIT_MON_CU;
	
	
	private static final Class<?> CONFIRM_DC						=	SJctrEditMonitoringCUsConfirmDC.class;
	
	
	/**
	 * Create a confirm data object
	 * @param wizard parent wizard
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		
		SJctrUserController uc									=	wizard.getOwner( );
		
		SJctrRelatedDispDataObject related						=	uc.getRelatedDispData( CONFIRM_DC );
		
		SJctrEditMonitoringCUsAC ac								=	null;
		
		ac														=	new SJctrEditMonitoringCUsAC( );
		
		SJctrRelatedDispDataObject wizardWindowRelateDisp		=	uc.getRelatedDispData( SJctrWizardWindowDC.class );
		
		SJctrWizardWindowDC dc									=	(SJctrWizardWindowDC)uc.getDataController( wizardWindowRelateDisp );
		
		// The confirm data comes from the proxy cache of the data controller found through the
		// user controller, not from the wizard argument itself.
		List<?> confirmDataList									=	dc.getProxy( ).getCache( SJctrEditMonitoringCUsConfirmData.class );
		
		// With no cached confirm data, the wizard gets no confirm entry and the action object
		// created above is dropped.
		if( confirmDataList == null || confirmDataList.size( ) == 0 ) {
			return;
		}
			
		// Only the first cached element is applied, and any further entries are ignored.
		SJctrEditMonitoringCUsConfirmData confirmData			=	(SJctrEditMonitoringCUsConfirmData)confirmDataList.get( 0 );
		
		ac.setApplyData( confirmData );
		
		wizard.addConfirmData( ac, related );
		
	}
	
	
	/**
	 * Return the data controller classes for Edit Monitoring CUs Wizard
	 * @return data controller classes of Edit Monitoring CUs Wizard
	 */
	@Override
	public Class<?>[ ] getClassList( ) {
		
		Class<?>[ ] clsList										=	{
		                           		SJctrEditMonitoringCUsDC.class,
									};
		
		return clsList;
	}
	
	
	@Override
	public SJctrGuidance getTaskNameGuidance( ) {
		return (new SJctrGuidance( TITLE_EDIT_MON_CUS[0], TITLE_EDIT_MON_CUS[1] ));
	}
	
}
