/*
 * Data controller for a user group's roles view. The constructor calls super(DISP_ID), registers
 * the summary, table and action-menu models under three string keys, and then registers a handler
 * for MAKE_ADDROLE. When the menu fires that message, makeAddRoles looks up the selected group,
 * wraps it as one selection entry, and opens the add-roles sub-wizard with it. A communication
 * failure is logged and turned into a thrown controller error, so no wizard is opened.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups.roles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.account.usergroups.SJctrUserGrpSelectDC;
import lanvivan.sn2.controller.topwindow.account.usergroups.SJctrUserGrpSummaryModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoUtility;

public class SJctrUserGrpRolesDC extends SJctrUserGrpSelectDC {

	public static final int							DISP_ID = 9474;
	
	/**
	 * Keys passed to addDataObjectModel. The roles action menu's export listener reads the table
	 * back through COM_TABLE.
	 */
	public static final String COM_TABLE = "COM_TABLE";
	public static final String COM_SUMMARY = "COM_SUMMARY";
	public static final String COM_ACTION_MENU = "COM_ACTION_MENU";

	private void initDataModel(){
		//SUMMARY
		addDataObjectModel(COM_SUMMARY, new SJctrUserGrpSummaryModel());
		
		//TABLE
		addDataObjectModel(COM_TABLE, new SJctrUserGrpRolesTableModel());
		
		//ACTION
		addDataObjectModel(COM_ACTION_MENU, new SJctrUserGrpRolesActionMenuModel());
		
	}
	
	//コンストラクタ
	public SJctrUserGrpRolesDC() throws SJcException {
		super(DISP_ID);

		initDataModel();
		initListener();
	}
	
	/**
	 * MAKE_ADDROLE is the only constant. The roles action menu fires it, and initListener keys its
	 * handler on it.
	 */
	public enum USERGRP_ROLES_NOTIFY_STATE implements SJctrNotifyState {
		MAKE_ADDROLE,
	};
	
	private void initListener(){
		// The handler forwards the event and destination model unchanged to makeAddRoles.
		this.addMessageEventListener(USERGRP_ROLES_NOTIFY_STATE.MAKE_ADDROLE,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeAddRoles(event, dstModel);
					}
				});		
	}
	
	private void makeAddRoles(SJctrMessageEvent event,	SJctrDataObjectModel<?> dstModel){
		String strLogSubTitle = "makeAddRoles";
		getLogUty().putlog(strLogSubTitle, "start");
		
		//ユーザーグループ情報選択
		List<SJctrUserGrpsSelectData> selectList = new ArrayList<SJctrUserGrpsSelectData>(1);
		SJctrUserGrpsSelectData selectData = new SJctrUserGrpsSelectData();
		
		//UserGroupInfoを取得
		String[] userGrpName = new String[]{this.getUserGrpName()};
		if(userGrpName == null){
			getLogUty().putlog(strLogSubTitle, "[Logic Error]User Group Name is Empty.", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			throw err.createException();			
		}
		
		else{
			try {
				SJcUserGroupInfoContainer[] userGrpInfo = SJctrUserInfoUtility.getUserGroupInfo(userGrpName, this);
				
				// Only the first returned container is used, matching the single name requested.
				SJctrUserGrpInfoDetail userGrpInfoDetail = new SJctrUserGrpInfoDetail(userGrpInfo[0]);
				List<SJctrUserGrpInfoDetail> list = new ArrayList<SJctrUserGrpInfoDetail>();
				list.add(userGrpInfoDetail);
				selectData.setUserGrpInfoDetailList(list);
				
				// selectList ends up with exactly one entry, whose detail list holds exactly one
				// group.
				selectList.add(selectData);	
			
				Map<String, List<?>> param = new HashMap<String, List<?>>();
				param.put(SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA.getName(), selectList);
				
				// The wizard reads the selection from the map entry named by
				// WIZARD_ADDROLES_SELECT_DATA. The related display object it returns is passed to
				// addUpdateDisp.
				SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAccountDataMacro.SUB_WIZARD_ADDROLES, param);
				addUpdateDisp(wizardRelated);		
			} catch (SJcCommunicationErrorException e) {
				// The log records only the exception's simple class name. The thrown error skips
				// the closing "end" log line.
				getLogUty().putlog(strLogSubTitle, "[Communication Error]getUserGroupInfo() is failed(" + e.getClass().getSimpleName() + ")", null, 40000);
				SJctrError err = new SJctrError(201, 22, 208003);
				throw err.createException();
			}
		}
		
		getLogUty().putlog(strLogSubTitle, "end");
	}
}
