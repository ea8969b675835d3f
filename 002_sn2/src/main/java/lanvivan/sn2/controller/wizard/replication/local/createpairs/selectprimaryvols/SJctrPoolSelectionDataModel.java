/*
 * Backs the pool selection area of the primary-volume step: a pool-name text box under
 * KEY_POOL_NAME and a button under KEY_POOL_BTN. Pressing the button chooses no pool here; it
 * raises SELECT_POOL to this model's message listeners. poolTextBoxSetting and
 * poolTextBoxDefaultSetting set what the text box shows.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectprimaryvols;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrPoolSelectionDataModel extends SJctrSimpleDataModel {

	public static enum SELECTPOOL_MSG implements SJctrNotifyState{
		SELECT_POOL
	}

	public static final String KEY_POOL_NAME = "COM_POOL_NAME";
	public static final String KEY_POOL_BTN = "COM_POOL_BTN";

	private SJctrTextBoxDataModel		poolNameTxt = null;		// プール名
	@SuppressWarnings("unused")
	private short poolId = -1;
	@SuppressWarnings("unused")
	private String poolName = "";


//**************************************************
//	コンストラクタ
//**************************************************
	public SJctrPoolSelectionDataModel(){
		poolNameTxt 	= new SJctrTextBoxDataModel();
		this.addDataModel(KEY_POOL_NAME, poolNameTxt);

		SJctrButtonDataModel btn = new SJctrButtonDataModel();
		btn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(final SJctrItemSelectEvent<?> event) {
				// Unlike the combo-box listeners in this package, this fires on every select
				// change without checking isSelect.
				fireMessageEvent(SELECTPOOL_MSG.SELECT_POOL);
			}
		});
		this.addDataModel(KEY_POOL_BTN, btn);
	}


//**************************************************
//	poolTextBoxDefaultSetting
//**************************************************
	public void poolTextBoxDefaultSetting(){
		// Shows the LOCALREPLICA DEFAULT_POOL_SEL guidance text flagged as default, then marks the
		// box fixed.
		SJctrComUtility comUtil = getComUtility();
		this.poolTextBoxSetting(true, comUtil.getGuidance("LOCALREPLICA", "DEFAULT_POOL_SEL"));
		this.poolNameTxt.setFixed(true);
	}


//**************************************************
//	poolTextBoxSetting
//**************************************************
	public void poolTextBoxSetting(final boolean def, final String value){
		poolNameTxt.setValueDefault(def);
		poolNameTxt.setValue(value);
	}

}
