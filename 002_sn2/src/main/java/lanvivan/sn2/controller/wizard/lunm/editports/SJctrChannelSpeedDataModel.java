/*
 * Pairs a port-speed checkbox with a speed combo box and keeps the combo box's change-check flag
 * equal to the checkbox's selection state. Listeners on both child models apply the same rule.
 * Whichever of the two changes, the flag is set to true when the checkbox is selected and false
 * otherwise. initGuidance replaces the checkbox's initial label with text looked up from the
 * guidance utility.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrChannelSpeedDataModel extends SJctrSimpleDataModel {

	/**
	 * チェックボックスのキーです。
	 */
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";

	/**
	 * コンボボックスのキーです。
	 */
	public static final String KEY_SPEED = "COM_SPEED";

	/**
	 * initDataModel must run before initListener, because the listeners capture the child models
	 * looked up by key.
	 */
	public SJctrChannelSpeedDataModel() {
		initDataModel();
		initListener();
	}

	/** ガイダンス表示用のディスプレイIDです. */
	public static final String GUIDE_DISPLAY_ID_LUNM = "LUNM";

	/** チェックボックスラベルのガイダンスキーです. */
	public static final String CHKBOX_GUIDE_PORT_SPEED = "DISP_PORT_SPEED";

	@Override
	public void initGuidance(SJctrComUtility util) {
		// The parent's guidance setup runs first, and then the checkbox label is overwritten.
		super.initGuidance(util);
		
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
		checkBox.setLabel(util.getGuidance(GUIDE_DISPLAY_ID_LUNM, CHKBOX_GUIDE_PORT_SPEED));
	}

	protected void initDataModel() {
		// "N/A:" is only the initial label; initGuidance replaces it.
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel("N/A:"));
		addDataModel(KEY_SPEED, new SJctrComboBoxDataModel());
	}

	private void initListener() {
		final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
		final SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel)getDataModel(KEY_SPEED);
		// チェックボックスにコンボボックスを対応付け
		checkBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (checkBox.isSelect()) {
					comboBox.setChangeCheck(true);
				} else {
					comboBox.setChangeCheck(false);
				}
			}
		});
		

		// The combo box listener reapplies the same rule, so a new speed selection keeps the flag
		// in line with the checkbox state.
		comboBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged (SJctrItemSelectEvent<?> event) {
				if (checkBox.isSelect()) {
					comboBox.setChangeCheck(true);
				} else {
					comboBox.setChangeCheck(false);
				}
			}

		});
	}
	
}
