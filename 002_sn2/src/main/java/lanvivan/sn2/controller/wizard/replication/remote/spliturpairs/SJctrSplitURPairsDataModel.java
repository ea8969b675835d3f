/*
 * Keeps the S-VOL write choice as a radio group under KEY_SVOL_WRITE with two keys, "1" and "0".
 * Any selection change sets the finish-change flag to true on the controller that owns the event
 * source. makeDataObject resets the selection to "0".
 */
package lanvivan.sn2.controller.wizard.replication.remote.spliturpairs;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrSplitURPairsDataModel extends SJctrSimpleDataModel {

	protected static final String KEY_SVOL_WRITE = "COM_SVOL_WRITE";
	
	/**
	 * checkEndData reads these key strings back as numbers.
	 */
	protected static final String KEY_ENABLE_S = "1";
	protected static final String KEY_DISABLE_S = "0";

	public SJctrSplitURPairsDataModel() {
		initDataModel();
	}
	
	private void initDataModel(){
		SJctrRadioButtonGroupDataModel svolradio = new SJctrRadioButtonGroupDataModel();
		// Runs on every selection change, including the reset in makeDataObject if that reset
		// fires an event.
		svolradio.addItemSelectListener(new SJctrItemSelectListener(){
			
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}});
		svolradio.add(KEY_ENABLE_S);
		svolradio.add(KEY_DISABLE_S);
		addDataModel(KEY_SVOL_WRITE, svolradio);
	}

	@Override
	public void makeDataObject() {

		SJctrRadioButtonGroupDataModel svolradio = (SJctrRadioButtonGroupDataModel)getDataModel(KEY_SVOL_WRITE);
		//default is disable
		svolradio.setSelect(KEY_DISABLE_S);
		
	}
}
