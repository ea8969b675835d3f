/*
 * Controls the confirm page of the add-hosts wizard. It shows the chosen host groups and hosts in
 * two table models and checks that the confirm data cached from the earlier step is complete. It
 * also opens a host-group property dialog for one selected row when the DETAIL message arrives.
 * The constructor registers the models and the listener, so both exist before any message is
 * handled. getConfirmData passes the same cached object on under its class-name key.
 */
package lanvivan.sn2.controller.wizard.lunm.addhosts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty.SJctrHGPropertyDC;
import lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty.SJctrHGPropertySelectData;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;

public class SJctrAddHostsConfirmDC extends SJctrConfirmDataController  {
	/*disp id*/
	protected static final int DISP_ID = 17825855;

	/*data manage select key*/
	public static final String KEY_TABLE_HOSTGROUPS = "COM_TABLE_HOSTGROUPS";
	public static final String KEY_TABLE_HOSTS = "COM_TABLE_HOSTS";
	
	/*exception code*/
	public static final int EC_START_MODEL_DATA_ERROR = 107004;
	public static final int EC_NOT_SELECT_DETAIL_DATA = 105040;
	public static final int EC_TOO_MANY_SELECT_DETAIL_DATA = 105041;
	/**
	 * Has the same value as EC_START_MODEL_DATA_ERROR, so both failures report one error code.
	 */
	public static final int EC_DETAIL_MODEL_NOT_FOUND  = 107004;
	
	/*message type*/
	public enum CONFIRM_MSG implements SJctrNotifyState {
		/**
		 * The only message this page handles, and it asks for the property dialog of the selected
		 * host group.
		 */
		DETAIL
	}

	public SJctrAddHostsConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * Either returns true or throws, and never returns false.
	 */
	public boolean checkStartData() {
		boolean ret = true;
		List<?> confirmDataList = getCache("SJctrAddHostsConfirmData");
		// The cache must hold exactly one confirm-data object. None or several both fail with the
		// start-data error.
		if (confirmDataList == null || confirmDataList.size() != 1) {
			SJctrError err = new SJctrError(10, 22, EC_START_MODEL_DATA_ERROR);
			SJcException exp = err.createException();
			throw exp;
		}
		SJctrAddHostsConfirmData confirmData = (SJctrAddHostsConfirmData) confirmDataList.get(0);
		List<SJmoPortDetail> portDetail = confirmData.getPortDetailList();
		List<SJmoPortHostGroupInfo> portHg = confirmData.getPortHgList();
		List<SJmoPortAttributeInfo> portAttr = confirmData.getPortAttributeList();
		List<SJctrAddHostsTableKey> addHostsKey = confirmData.getAddHostsInfo();
		List<SJctrPortHostGroupTableKey> addPortHgList = confirmData.getTargetPortHgList();
		// All five lists must be non-null and non-empty, and if any one is empty the page cannot
		// start.
		if (portHg==null || portHg.size()<=0
				|| portDetail==null || portDetail.size()<=0
				|| portAttr==null || portAttr.size()<=0
				|| addHostsKey==null || addHostsKey.size()<=0
				|| addPortHgList==null || addPortHgList.size()<=0) {
			SJctrError err = new SJctrError(10, 22, EC_START_MODEL_DATA_ERROR);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

    /*targetPortHG데이터 모델 설정*/
	private void initDataModel() {
		addDataObjectModel(KEY_TABLE_HOSTGROUPS, new SJctrConfirmSelectedHGTableModel());
		addDataObjectModel(KEY_TABLE_HOSTS, new SJctrConfirmSelectedHostTableModel());
	}

	private void initListener() {
		addMessageEventListener( CONFIRM_MSG.DETAIL, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> tableModel) {
				// すでにコントロールが選択されていないかどうかのチェック
				SJctrTableDataModel targetTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_HOSTGROUPS);
				// The dialog describes a single host group, so exactly one selected row is
				// accepted. Zero rows and more than one row throw different error codes.
				List<Object> selectedRows = targetTable.getSelectedRowData();
				if(selectedRows.size() == 0) {
					SJctrLogUty.info(getClass().getSimpleName(), "initListener(DETAIL Message)", "Port isn't selected.");
					SJctrError err = new SJctrError(10, 22, EC_NOT_SELECT_DETAIL_DATA);
					SJcException exp = err.createException();
					throw exp;
				}
				// １つより多くコントロールが選択されているかどうかのチェック
				else if(selectedRows.size() > 1) {
					SJctrLogUty.info(getClass().getSimpleName(), "initListener(DETAIL Message)", "too many Port is selected. Num = " + selectedRows.size());
					SJctrError err = new SJctrError(10, 22, EC_TOO_MANY_SELECT_DETAIL_DATA);
					SJcException exp = err.createException();
					throw exp;
				}
               
				// Data* 클래스에서 이전 단계에서 받아온 설정값을 얻는다.
				List<?> confirmDataList = getCache("SJctrAddHostsConfirmData");
				SJctrAddHostsConfirmData confirmData = (SJctrAddHostsConfirmData) confirmDataList.get(0);
				List ptDtList = confirmData.getPortDetailList();

				// 현재 테이블에서 선택된 Port# 의 인덱스를 찾는다.
				SJctrPortHostGroupTableKey selectPtHg = (SJctrPortHostGroupTableKey)selectedRows.get(0);
				// Collections.binarySearch works only if the port detail list is sorted in the
				// order that compares its elements with the selected row's port host group info. A
				// negative result means no match.
				int index = Collections.binarySearch(ptDtList, selectPtHg.getPortHostGroupInfo());
				if(index < 0) {
					SJctrLogUty.warn(getClass().getSimpleName(), "initListener(DETAIL Message)", "Port# Not Found in SJmoPortDetail Class.");
					SJctrError err = new SJctrError(10, 22, EC_DETAIL_MODEL_NOT_FOUND);
					SJcException exp = err.createException();
					throw exp;
				}
              
				// 얻은 데이터로 SJctrHGPropertySelectData 데이터를 생성한다.
				SJctrHGPropertySelectData dialogData = new SJctrHGPropertySelectData();
				// Pairs the matched port detail with the host group from the selected row to form
				// the dialog's input.
				dialogData.setData((SJmoPortDetail)ptDtList.get(index), selectPtHg.getHostGroupInfo());
				List dialogList = new ArrayList();
				dialogList.add(dialogData);

				// SJctrHGPropertyDC 다이얼로그를 생성
				Map<String, List<?>> map = new HashMap<String, List<?>>();
				// The dialog reads its input from this key, as a one-element list.
				map.put("HG_PROPERTY_SELECT_DATA", dialogList);
				SJctrRelatedDispDataObject relatedObj = createDialog(SJctrHGPropertyDC.class, map);
				
				// Registers the new dialog so that it is shown as part of this page's update.
				addUpdateDisp(relatedObj);
			}
		});
	}

	/*
	* (non-Javadoc)
	* 
	* @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#
	* getConfirmData()
	*/
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
	    // Passes on the cached list unchanged, so the next step receives the same confirm-data
	    // object that this page checked.
	    List<?> confirmDataList = getCache("SJctrAddHostsConfirmData");

		map.put("SJctrAddHostsConfirmData", confirmDataList);
		return map;
	}

}
