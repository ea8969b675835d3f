/*
 * Holds the start MU number choice for the create-pair settings step as a combo box registered
 * under KEY_L1. It records the allowed range in the manage data under KEY_MIN and KEY_MAX.
 * refStartMU rebuilds the choices from the copy type and sVolNum_L1. The getter and setter move
 * the selection as a numeric string, and initListener reports user changes to the wizard.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrStartMuNumDataModel extends SJctrSimpleDataModel {

	public static final String  KEY_L1 = "COM_L1";
	public static final String  KEY_MAX = "COM_MAX";
	public static final String  KEY_MIN = "COM_MIN";

	private SJctrComboBoxDataModel startMU_L1 = null;			// スタートMU番号(L1用)

	private SJctrItemSelectListener itemSelectListener_L1 = null;

//**************************************************
//	constructor
//**************************************************
	public SJctrStartMuNumDataModel(){
		super();
		startMU_L1 = new SJctrComboBoxDataModel();
		this.addDataModel(KEY_L1, startMU_L1);
	}


//**************************************************
//	getter
//**************************************************
	public short getStartMU_L1(){
		short ret=0;
		String selection = startMU_L1.getSelection();
		if (selection.length() != 0){
			if (selection!=null){
				ret = Short.valueOf(selection);
			}
		} else {
			Map<String, Object> item = startMU_L1.getItem(selection);
			String label = (String) item.get("label");
			startMU_L1.setSelection(label);
			ret = Short.valueOf(label);
		}
		return ret;
	}

//**************************************************
//	setter
//**************************************************
	public void setStartMU_L1(final short value){
		startMU_L1.setSelection(Short.toString(value));
	}

//**************************************************
//	refresh
//**************************************************
	public void refStartMU(final int cpType, final int sVolNum_L1){

		startMU_L1.removeAllItems();
		final SJctrDataObject mgrData = this.getManageData();

		// Copy types 0 and 1 list 0 through 3 - sVolNum_L1; e.g. sVolNum_L1 = 1 gives "0", "1",
		// "2". If sVolNum_L1 is above 3, the loop adds nothing. The recorded range is 0 to 2
		// whatever the list holds.
		if (cpType==1){
			startMU_L1.setEnable(true);
			final int max_L1 = 3 - sVolNum_L1;
			for (int mu=0; mu<=max_L1; mu++) {
				startMU_L1.addItem(Integer.toString(mu));
			}
			mgrData.setData(KEY_MIN, "0");
			mgrData.setData(KEY_MAX, Integer.toString(2));
			startMU_L1.setSelectedIndex(0);
		} else if (cpType==0){
			startMU_L1.setEnable(true);
			final int max = 3 - sVolNum_L1;
			for (int mu=0; mu<=max; mu++) {
				startMU_L1.addItem(Integer.toString(mu));
			}
			mgrData.setData(KEY_MIN, "0");
			mgrData.setData(KEY_MAX, Integer.toString(2));
			startMU_L1.setSelectedIndex(0);
		} else if (cpType==2){
			startMU_L1.setEnable(true);
			final int max = 64 - sVolNum_L1;
			for (int mu=0; mu<=max; mu++) {
				startMU_L1.addItem(Integer.toString(mu));
			}
			mgrData.setData(KEY_MIN, "0");
			mgrData.setData(KEY_MAX, Integer.toString(63));
			startMU_L1.setSelectedIndex(0);
		} else if (cpType==3){
			startMU_L1.setEnable(false);
			startMU_L1.addItem(Integer.toString(0));
			startMU_L1.setSelectedIndex(0);
			mgrData.setData(KEY_MIN, "");
			mgrData.setData(KEY_MAX, "");
		}


	}

//**************************************************
//	ItemListener
//**************************************************
	public void initListener(){
		if (itemSelectListener_L1==null){
			itemSelectListener_L1 = new SJctrItemSelectListener() {
				@Override
				public void selectChanged(final SJctrItemSelectEvent<?> event) {
					if (event.isSelect()){
						fireMessageEvent(SJctrSelectPairConfigDC.CREATEPAIR_MSG.CHG_STARTMU);
					}
				}
			};
			// The listener is attached to the inner combo box, not to this model, and raises
			// CHG_STARTMU only for selection events; the null check prevents a second
			// registration.
			startMU_L1.addItemSelectListener(itemSelectListener_L1);		// ItemListenerを追加
		}
	}


}
