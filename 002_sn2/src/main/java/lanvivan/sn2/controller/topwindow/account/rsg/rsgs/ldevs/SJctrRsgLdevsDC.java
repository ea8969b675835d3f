/*
 * Backs the LDEV tab of a resource group display and turns the LDEV rows checked in its table into
 * requests for four sub-wizards: remove resources, edit virtual management settings, assign GAD
 * reserves and release GAD reserves. Each handler reads the group through getRsgInfo and the
 * selection from the "COM_TABLE" model, and runs its own checks, each of which logs and throws an
 * error exception when it fails. It then sorts the selection in place and passes it with the group
 * info, as a one-entry SJctrRsgInfo list keyed by that class's name, to createWizard and then
 * addUpdateDisp. The handlers differ only in which checks run and which wizard class is created.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs.ldevs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrRsgSummaryModel;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.com.SJctrRsgLdevActionMenuModel;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.com.SJctrRsgRscDC;
import lanvivan.sn2.controller.wizard.account.rsg.assigngadreserves.SJctrAssignGADReservesSubWizard;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsTopTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng.SJctrEditVirtualManageSetSubWizard;
import lanvivan.sn2.controller.wizard.account.rsg.releasegadreserves.SJctrReleaseGADReservesSubWizard;
import lanvivan.sn2.controller.wizard.account.rsg.removeresources.SJctrRemoveResourcesSubWizard;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrRsgLdevsDC extends SJctrRsgRscDC {
	/**
	 * Display identifier passed to the base constructor; the host-group display uses a different
	 * value.
	 */
	private static final int DISP_ID = 9987;
	
	public SJctrRsgLdevsDC() throws SJcException{
		super(DISP_ID);
		//DataModelを初期化する。
		//この処理で全DataModelをセットすること
		initDataModel();
		//リスナーを初期化する
		initListener();
	}

	//表示に使用するDataModelを構築する
	private void initDataModel() {
		addDataObjectModel("COM_SUMMARY", new SJctrRsgSummaryModel());
		// Every handler in this class casts the "COM_TABLE" model to SJctrRsgLdevsTopTableModel,
		// so this registration and those casts must stay in step.
		addDataObjectModel("COM_TABLE", new SJctrRsgLdevsTopTableModel());
		addDataObjectModel("COM_ACTION_MENU",new SJctrRsgLdevActionMenuModel());
	}
	
	/**
	 * Prepares the remove-resources wizard for the checked LDEVs. Its checks are resource group 0
	 * and, only when the group's VDKC number is not the default, reserved virtual LDEV IDs in the
	 * selection.
	 */
	@Override
	protected void makeRemoveRS(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		//リソースグループ:0からリソース解放する場合
		SJmoRSGInfo rsgInfo = getRsgInfo();
		// Same rule and error values as the host-group display: resources cannot be released from
		// group 0.
		if ( 0 == rsgInfo.getRsgId()) {
			getLogUty().putlog("makeRemoveRS", "Resource remove cannot be carried out from the resource group 0.");
			SJctrError err = new SJctrError(
					207, 22,
					0x00019B4E);
			SJcException exp = err.createException();
			throw exp;
		}

		SJctrRsgLdevsTopTableModel rsgsRscLdevTable =
				(SJctrRsgLdevsTopTableModel) getDataObjectModel("COM_TABLE");
		//チェックボックスで選択されているリソース取得
		List<?> selectedRsgList = rsgsRscLdevTable.getSelectedRowData();
		
		//VDKC配下で仮想LDEVが選択された場合、Reservedなら処理を抜ける
		boolean vdkcResult = SJctrRsgUtility.isDefaultVdkcNumber(rsgInfo);
		// With the default VDKC number the reserved check is skipped entirely, and reserved LDEVs
		// go on to the wizard.
		if(!vdkcResult){
			// Unchecked cast: the table's selected rows are taken to be SJctrRsgLdevInfo, the
			// element type the utility checks accept.
			List<SJctrRsgLdevInfo> checkLdevList = (List<SJctrRsgLdevInfo>) selectedRsgList;
			boolean reserveResult = SJctrRsgUtility.isVirtualLdevIdListReserve(checkLdevList);
			// When the utility reports the selection as reserved, the request stops with an error
			// value distinct from the group-0 one.
			if(reserveResult){
				getLogUty().putlog("makeRemoveRS", "Selected vertualldev is reserved.");
				SJctrError err = new SJctrError(
						207, 22,
						0x00032103);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		
		//ソートする
		Collections.sort((List) selectedRsgList);
		//リソース解放情報に選択されているリソースとリソースグループの情報をセットする
		SJmoRSGgetRsg rsgData = new SJmoRSGgetRsg();
		rsgData.setRsgInfo(rsgInfo);
		// LDEV requests fill setLdevs where the host-group display fills setHostGrps; the raw cast
		// needs the selection to be an ArrayList, already sorted in place by natural order.
		rsgData.setLdevs((ArrayList) selectedRsgList);

		SJctrRsgInfo rsgParamInfo = new SJctrRsgInfo(rsgData);
		List<SJctrRsgInfo> rsgDataList = new ArrayList<SJctrRsgInfo>();
		rsgDataList.add(rsgParamInfo);

		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put(SJctrRsgInfo.class.getName(), rsgDataList);

		//リソース解放ウィザード起動準備
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrRemoveResourcesSubWizard.class, param);

		// Reached only when every check above passed; the created wizard is queued through
		// addUpdateDisp.
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * Prepares the edit-virtual-management wizard. It refuses the system resource group, a missing
	 * table model, and a null or empty selection, in that order.
	 */
	@Override
	protected void makeEditVirtualMng(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJmoRSGInfo rsgInfo = getRsgInfo();
		
		//リソースグループがシステムRSGならば処理を抜ける
		if(SJctrRsgUtility.isSysRsg(rsgInfo)){
			getLogUty().putlog( "makeAddRS", "Selected RSG is System RSG.");
			// System groups are rejected through SJctrRsgUtility.makeException rather than a
			// locally built SJctrError, and before the table model is fetched.
			throw SJctrRsgUtility.makeException(0x00032172);
		}

		SJctrRsgLdevsTopTableModel rsgsRscLdevTable =
				(SJctrRsgLdevsTopTableModel) getDataObjectModel("COM_TABLE");
		//データモデルがnullならば処理をぬける
		if(rsgsRscLdevTable == null){
			getLogUty().putlog( "makeEditVirtualMng", "Information of SJctrRsgLdevsTopTableModel is null.");
			SJctrError err = new SJctrError(
					207, 22,
					0x0001A1F9);
			SJcException exp = err.createException();
			throw exp;
		}
		//チェックボックスで選択されているリソース取得
		List<?> selectedRsgList = rsgsRscLdevTable.getSelectedRowData();
		//リソース情報がnullならば処理をぬける
		List<SJctrRsgLdevInfo> checkLdevList = (List<SJctrRsgLdevInfo>) selectedRsgList;
		// A null selection, an empty selection and a missing model all raise the same error value,
		// so the three cases differ only in the log text.
		if(checkLdevList == null){
			getLogUty().putlog( "makeEditVirtualMng", "Information of SJctrRsgLdevInfo is null.");
			SJctrError err = new SJctrError(
					207, 22,
					0x0001A1F9);
			SJcException exp = err.createException();
			throw exp;
		}
		//ldevの配列が空ならば処理をぬける
		if(checkLdevList.size() == 0){
			getLogUty().putlog( "makeEditVirtualMng", "Size of SJctrRsgLdevInfo is zero.");
			SJctrError err = new SJctrError(
					207, 22,
					0x0001A1F9);
			SJcException exp = err.createException();
			throw exp;
		}
		
		//ソートする
		Collections.sort((List) selectedRsgList);
		//選択されているリソースとリソースグループの情報をセットする
		SJmoRSGgetRsg rsgData = new SJmoRSGgetRsg();
		rsgData.setRsgInfo(rsgInfo);
		rsgData.setLdevs((ArrayList) selectedRsgList);

		SJctrRsgInfo rsgParamInfo = new SJctrRsgInfo(rsgData);
		List<SJctrRsgInfo> rsgDataList = new ArrayList<SJctrRsgInfo>();
		rsgDataList.add(rsgParamInfo);

		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put(SJctrRsgInfo.class.getName(), rsgDataList);

		//仮想管理設定編集ウィザード起動準備
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrEditVirtualManageSetSubWizard.class, param);

		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * Prepares the assign-GAD-reserves wizard. There is no system-group or group-0 check here; it
	 * requires the model and a non-empty selection, then refuses reserved IDs and non-NORMAL
	 * attributes.
	 */
	@Override
	protected void makeAssignGADReserves(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJmoRSGInfo rsgInfo = getRsgInfo();

		SJctrRsgLdevsTopTableModel rsgsRscLdevTable =
				(SJctrRsgLdevsTopTableModel) getDataObjectModel("COM_TABLE");
		//データモデルがnullならば処理をぬける
		if(rsgsRscLdevTable == null){
			getLogUty().putlog( "makeAssignGADReserves", "Information of SJctrRsgLdevsTopTableModel is null.");
			SJctrError err = new SJctrError(
					207, 22,
					0x0001A1F9);
			SJcException exp = err.createException();
			throw exp;
		}
		//チェックボックスで選択されているリソース取得
		List<?> selectedRsgList = rsgsRscLdevTable.getSelectedRowData();
		//リソース情報がnullならば処理をぬける
		List<SJctrRsgLdevInfo> checkLdevList = (List<SJctrRsgLdevInfo>) selectedRsgList;
		// Null and empty selections reuse the missing-model error value, as in makeEditVirtualMng.
		if(checkLdevList == null){
			getLogUty().putlog( "makeAssignGADReserves", "Information of SJctrRsgLdevInfo is null.");
			SJctrError err = new SJctrError(
					207, 22,
					0x0001A1F9);
			SJcException exp = err.createException();
			throw exp;
		}
		//ldevの配列が空ならば処理をぬける
		if(checkLdevList.size() == 0){
			getLogUty().putlog( "makeAssignGADReserves", "Size of SJctrRsgLdevInfo is zero.");
			SJctrError err = new SJctrError(
					207, 22,
					0x0001A1F9);
			SJcException exp = err.createException();
			throw exp;
		}
		
		//Reservedの場合は処理をぬける
		boolean virtualLdevIdResult = SJctrRsgUtility.isVirtualLdevIdListReserve(checkLdevList);
		// Reserved IDs are checked before attributes, so a selection failing both reports this
		// error value rather than the non-NORMAL one.
		if(virtualLdevIdResult){
			getLogUty().putlog( "makeAssignGADReserves", "Selected virtual ldev id is reserved.");
			SJctrError err = new SJctrError(
					207, 22,
					0x0003212A);
			SJcException exp = err.createException();
			throw exp;
		}
		//チェックLDEVの属性が「NORMAL」以外の属性は処理をぬける
		boolean attributeResult = SJctrRsgUtility.isVirtualLdevIdListNotNormal(checkLdevList);
		// A selection the utility reports as holding a non-NORMAL attribute is refused with its
		// own error value before anything is sorted or wrapped.
		if(attributeResult){
			getLogUty().putlog( "makeAssignGADReserves", "Selected ldev is not normal attribute.");
			SJctrError err = new SJctrError(
					207, 22,
					0x0003212D);
			SJcException exp = err.createException();
			throw exp;
		}
		

		//ソートする
		Collections.sort((List) selectedRsgList);
		//選択されているリソースとリソースグループの情報をセットする
		SJmoRSGgetRsg rsgData = new SJmoRSGgetRsg();
		rsgData.setRsgInfo(rsgInfo);
		rsgData.setLdevs((ArrayList) selectedRsgList);

		SJctrRsgInfo rsgParamInfo = new SJctrRsgInfo(rsgData);
		List<SJctrRsgInfo> rsgDataList = new ArrayList<SJctrRsgInfo>();
		rsgDataList.add(rsgParamInfo);

		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put(SJctrRsgInfo.class.getName(), rsgDataList);

		//GAD予約割当ウィザード起動準備
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrAssignGADReservesSubWizard.class, param);

		addUpdateDisp(wizardRelated);
	}

	/**
	 * Prepares the release-GAD-reserves wizard, the reverse of assignment. The selection must have
	 * the reserve attribute, and migration volumes are excluded as well.
	 */
	@Override
	protected void makeReleaseGADReserves(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJmoRSGInfo rsgInfo = getRsgInfo();

		SJctrRsgLdevsTopTableModel rsgsRscLdevTable =
				(SJctrRsgLdevsTopTableModel) getDataObjectModel("COM_TABLE");
		//データモデルがnullならば処理をぬける
		if(rsgsRscLdevTable == null){
			getLogUty().putlog( "makeReleaseGADReserves", "Information of SJctrRsgLdevsTopTableModel is null.");
			SJctrError err = new SJctrError(
					207, 22,
					0x0001A1F9);
			SJcException exp = err.createException();
			throw exp;
		}
		//チェックボックスで選択されているリソース取得
		List<?> selectedRsgList = rsgsRscLdevTable.getSelectedRowData();
		//リソース情報がnullならば処理をぬける
		List<SJctrRsgLdevInfo> checkLdevList = (List<SJctrRsgLdevInfo>) selectedRsgList;
		// As in the other LDEV handlers, null and empty selections share the missing-model error
		// value.
		if(checkLdevList == null){
			getLogUty().putlog( "makeReleaseGADReserves", "Information of SJctrRsgLdevInfo is null.");
			SJctrError err = new SJctrError(
					207, 22,
					0x0001A1F9);
			SJcException exp = err.createException();
			throw exp;
		}
		//ldevの配列が空ならば処理をぬける
		if(checkLdevList.size() == 0){
			getLogUty().putlog( "makeReleaseGADReserves", "Size of SJctrRsgLdevInfo is zero.");
			SJctrError err = new SJctrError(
					207, 22,
					0x0001A1F9);
			SJcException exp = err.createException();
			throw exp;
		}
		
		//reserve属性でないLDEVが含まれる場合は処理をぬける
		boolean attributeResult = SJctrRsgUtility.isVirtualLdevListNotReserve(checkLdevList);
		// This inverts the assignment check: here every selected LDEV must be reserve-attributed,
		// as judged by the utility, or the request is refused.
		if(attributeResult){
			getLogUty().putlog( "makeReleaseGADReserves", "Selected ldev is not reserve attribute.");
			SJctrError err = new SJctrError(
					207, 22,
					0x0003212F);
			SJcException exp = err.createException();
			throw exp;
		}

		//migration volumeを含む場合は処理をぬける
		boolean migration = SJctrRsgUtility.isIncludeMigrationVolume(checkLdevList);
		// The migration check runs after the reserve-attribute check, so a selection with both
		// problems reports the non-reserve error.
		if(migration){
			getLogUty().putlog( "makeReleaseGADReserves", "Selected virtual ldev include migration ldev.");
			SJctrError err = new SJctrError(
					207, 22,
					0x00032132);
			SJcException exp = err.createException();
			throw exp;
		}

		//ソートする
		Collections.sort((List) selectedRsgList);
		//選択されているリソースとリソースグループの情報をセットする
		SJmoRSGgetRsg rsgData = new SJmoRSGgetRsg();
		rsgData.setRsgInfo(rsgInfo);
		// The selection is sorted in place before being stored, so the wizard receives LDEVs in
		// natural order regardless of the order they were checked in the table.
		rsgData.setLdevs((ArrayList) selectedRsgList);

		SJctrRsgInfo rsgParamInfo = new SJctrRsgInfo(rsgData);
		List<SJctrRsgInfo> rsgDataList = new ArrayList<SJctrRsgInfo>();
		rsgDataList.add(rsgParamInfo);

		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put(SJctrRsgInfo.class.getName(), rsgDataList);

		//GAD予約解除ウィザード起動準備
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrReleaseGADReservesSubWizard.class, param);

		// Only a selection that passed both release checks reaches here; the release wizard is
		// queued like the other three.
		addUpdateDisp(wizardRelated);
	}
}
