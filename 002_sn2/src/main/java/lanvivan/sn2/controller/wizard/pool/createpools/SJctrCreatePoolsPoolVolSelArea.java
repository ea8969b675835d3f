/*
 * Data model for the pool volume selection area: a radio group with the keys KEY_AUTO and
 * KEY_MANUAL, and a button. Manual selection is preset. Selecting the button fires
 * SELECT_CP_MSG.SEL_POOLVOL as a message event of this model. initGuidance adds both radio keys
 * again, with text resolved by the utility.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Pool volume selection area of the create-pools page: automatic or manual selection, and the
 * button that opens the pool volume selection.
 */
public class SJctrCreatePoolsPoolVolSelArea extends SJctrSimpleDataModel {

	public static final String KEY_AUTO = "COM_AUTO";
	public static final String KEY_MANUAL = "COM_MANUAL";

	/** 選択方法（自動／手動） */
	public SJctrRadioButtonGroupDataModel selModeRadio = null;
	/** プールボリューム選択ボタン */
	public SJctrButtonDataModel selPoolVolButton = null;

	public SJctrCreatePoolsPoolVolSelArea() {
		selModeRadio = new SJctrRadioButtonGroupDataModel();
		selModeRadio.add(KEY_AUTO, "POOL_AUTO");
		selModeRadio.add(KEY_MANUAL, "POOL_MANUAL");
		// Manual is the default until the user picks automatic.
		selModeRadio.setSelect(KEY_MANUAL);
		addDataModel("COM_SELECT_MODE", selModeRadio);
		selPoolVolButton = new SJctrButtonDataModel();
		addDataModel("COM_SELECT_BTN", selPoolVolButton);
		selPoolVolButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only the select event fires the message; a deselect event does nothing.
				if (event.isSelect()) {
					fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.SEL_POOLVOL);
				}
			}
		});
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// The constructor labels the keys with the raw guidance ids; here the same keys get the
		// text that util resolves for those ids.
		selModeRadio.add(KEY_AUTO, util.getGuidance("POOL_AUTO"));
		selModeRadio.add(KEY_MANUAL, util.getGuidance("POOL_MANUAL"));
	}
}
