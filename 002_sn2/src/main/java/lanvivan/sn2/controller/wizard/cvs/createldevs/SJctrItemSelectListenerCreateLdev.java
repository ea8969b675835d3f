/*
 * Reacts to item selection changes in the create-LDEV dialog. Deselection events are ignored. For
 * a selection, the event goes to the inherited doSelectChanged with a one-element list naming the
 * create-LDEVs sub-wizard class.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerCreateLdev 
	extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {

	public void selectChanged( SJctrItemSelectEvent<?> event ) {

		if( !event.isSelect() ){
			return;
		}
		ArrayList<Object> param = new ArrayList<Object>();

		param.add( SJctrCreateLDEVsSubWizard.class );

		this.doSelectChanged( event, param);
	}
}
