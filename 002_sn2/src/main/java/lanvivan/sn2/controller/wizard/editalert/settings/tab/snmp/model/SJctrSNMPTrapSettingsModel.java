/*
 * Trap section of the SNMP settings panel. It owns the trap table model plus a trap menu and a
 * community menu, each offering add, change and delete entries keyed COM_ADD_BTN, COM_CHG_BTN and
 * COM_DEL_BTN. Picking an entry fires the matching SELECT_*_MENU event of the SNMP settings
 * sub-DC, after which the listener clears the menu's selection so the menu acts as an action menu
 * rather than holding a value. updateDataModel fills both menus with guidance labels.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dc.SJctrSNMPSettingsSubDC;

public class SJctrSNMPTrapSettingsModel extends SJctrSimpleDataModel
	implements SJctrEditAlertDef
	,SJctrAlertDataModel
{

	private SJctrSNMPTrapSettingsTableModel tableModel;
	private SJctrComboBoxDataModel trapMenu;
	private SJctrComboBoxDataModel communityMenu;

	public SJctrSNMPTrapSettingsModel() {
		initDataModel();
		// Must follow initDataModel, since the listeners are added to trapMenu and communityMenu,
		// which are null until that method runs.
		initListener();
	}

	private void initDataModel(){
		tableModel = new SJctrSNMPTrapSettingsTableModel();

		trapMenu = new SJctrComboBoxDataModel();

		communityMenu = new SJctrComboBoxDataModel();

		this.addDataModel("COM_TABLE",tableModel);
		this.addDataModel("COM_TRAP_MENU",trapMenu);
		this.addDataModel("COM_COMMUNITY_MENU",communityMenu);
	}

	private void initListener(){
		trapMenu.addItemSelectListener(
				new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> e) {

						// The finally clears the selection after every event, so the menu is left
						// with nothing chosen. This holds whether the event selected an entry,
						// matched no key or had a handler that threw.
						try{
							if(e.isSelect()){
								String selected =
									trapMenu.getSelection();
								// Because the constant comes first in equals, a null selection
								// matches nothing and fires no event.
								if("COM_ADD_BTN".equals(selected)){
									fireMessageEvent(
										SJctrSNMPSettingsSubDC.NOTIFY_SNMP_SETTINGS
											.SELECT_TRAP_ADD_MENU);
								}else if ("COM_CHG_BTN".equals(selected)){
									fireMessageEvent(
										SJctrSNMPSettingsSubDC.NOTIFY_SNMP_SETTINGS
											.SELECT_TRAP_CHG_MENU);
								}else if ("COM_DEL_BTN".equals(selected)){
									fireMessageEvent(
										SJctrSNMPSettingsSubDC.NOTIFY_SNMP_SETTINGS
											.SELECT_TRAP_DEL_MENU);
								}
							}
						}finally{
							trapMenu.clearSelection();
						}
					}
				}
		);

		communityMenu.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {

				try {
					if(e.isSelect()){
						String selected =
							communityMenu.getSelection();

						if("COM_ADD_BTN".equals(selected)){
							fireMessageEvent(
								SJctrSNMPSettingsSubDC.NOTIFY_SNMP_SETTINGS
									.SELECT_COMMUNITY_ADD_MENU);
						}else if("COM_CHG_BTN".equals(selected)){
							fireMessageEvent(
								SJctrSNMPSettingsSubDC.NOTIFY_SNMP_SETTINGS
								.SELECT_COMMUNITY_CHG_MENU);
						}else if("COM_DEL_BTN".equals(selected)){
							fireMessageEvent(
								SJctrSNMPSettingsSubDC.NOTIFY_SNMP_SETTINGS
									.SELECT_COMMUNITY_DEL_MENU);
						}
					}
				} finally{
					communityMenu.clearSelection();
				}
			}
		});

	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel#updateDataModel()
	 */
	@Override
	public void updateDataModel() {

		// These keys must match the ones tested in the listeners; an entry with any other key
		// would be cleared without firing.
		trapMenu.addItem("COM_ADD_BTN", getComUtility()
			.getGuidance("ADD"));
		trapMenu.addItem("COM_CHG_BTN", getComUtility()
			.getGuidance("CHANGE"));
		trapMenu.addItem("COM_DEL_BTN", getComUtility()
			.getGuidance("LABEL_DELETE"));
		communityMenu.addItem("COM_ADD_BTN", getComUtility()
			.getGuidance("ADD"));
		communityMenu.addItem("COM_CHG_BTN", getComUtility()
			.getGuidance("CHANGE"));
		communityMenu.addItem("COM_DEL_BTN", getComUtility()
			.getGuidance("LABEL_DELETE"));

	}

	public SJctrSNMPTrapSettingsTableModel getTable(){
		return this.tableModel;
	}


	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel#setEnableAll(boolean)
	 */
	@Override
	public void setEnableAll(boolean enabled){
		// Only the two menus are switched; the table model is not touched.
		trapMenu.setEnable(enabled);
		communityMenu.setEnable(enabled);
	}


}
