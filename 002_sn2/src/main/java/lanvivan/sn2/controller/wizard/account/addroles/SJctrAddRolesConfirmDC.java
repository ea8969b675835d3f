/*
 * Drives the add-roles confirm screen. It registers three table models under fixed keys and
 * validates the cached wizard data when the screen starts. It hands the cached selection and role
 * data to the confirm step, and afterwards narrows that data to the roles whose apply failed.
 * getConfirmWithStatus pairs each role with its error entry by position, writes the failed roles
 * back to the WIZARD_ADDROLES_DATA cache, rebuilds the role tables, and then swaps them for error
 * tables under the same keys. checkContactData is shared with the assigned-roles table model.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;

/**
 * 確認画面でのデータエンティティクラスです。
 */
public class SJctrAddRolesConfirmDC extends SJctrConfirmDataController {
	/** 画面ＩＤ */
	protected static final int DISP_ID = 17830239;

	/** ＜データモデル＞ユーザーグループ情報 */
	private static final String COM_TABLE_USERGRP = "COM_TABLE_UG";
	/** ＜データモデル＞追加ロール */
	private static final String COM_TABLE_ASSIGNED_ROLES = "COM_TABLE_ASSIGNED_ROLE";
	/** ＜データモデル＞未追加ロール */
	private static final String COM_TABLE_UNASSIGNED_ROLES = "COM_TABLE_UNASSIGNED_ROLE";

	/**
	 * コンストラクタ
	 */
	public SJctrAddRolesConfirmDC() {
		super(DISP_ID);
		initDataModel();
	}
	


	/**
	 * 確認内容の表示開始時点のデータチェック
	 * @return  <li>TRUE:チェックOK<li>FALSE:チェックNG
	 */
	@Override
	public boolean checkStartData() {
		String strLogSubTitle = "checkStartData";
		getLogUty().putlog(strLogSubTitle, "start");

		List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
		// A failed check throws rather than returning false, so whenever this method returns, it
		// returns true.
		if (!checkContactData(dat,  SJctrAccountDataMacro.WIZARD_ADDROLESEX_DATA)) {
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		// checkContactData accepted only SJctrAddRolesExData, so this cast relies on that class
		// being assignable to SJctrAddRolesData.
		SJctrAddRolesData addRolesData = (SJctrAddRolesData) dat.get(0);
		List<SJctrRoleInfoDetail> roleInfoDetailList = addRolesData.getRoleInfoDetailList(); 
		// Unlike the assigned-roles table, an empty role list is an error here: the start check
		// demands at least one role.
		if (roleInfoDetailList == null || roleInfoDetailList.isEmpty()) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (Role Info Detail List) is Empty", null, 40000 );
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}



	/**
	 * データモデルを初期化します。
	 */
	private void initDataModel(){
		// The assigned and unassigned keys are reused later by getConfirmWithStatus for the error
		// tables.
		addDataObjectModel(COM_TABLE_USERGRP, new SJctrAddRolesConfirmUserGrpTableModel());
		addDataObjectModel(COM_TABLE_ASSIGNED_ROLES, new SJctrAddRolesConfirmAssignedRolesTableModel());
		addDataObjectModel(COM_TABLE_UNASSIGNED_ROLES, new SJctrAddRolesConfirmUnassignedRolesTableModel());
	}
 



	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<Class<?>,List<?>> map = new HashMap<Class<?>,List<?>>();
		List<?> confirmDataList = getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA);
		// Both cache lists go in under their class keys, and mapkeyClassToString converts those
		// keys for the returned map.
		map.put(SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA, confirmDataList);
		confirmDataList = getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
		map.put(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA, confirmDataList);
		  
		Map<String, List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		String strLogSubTitle = "getConfirmWithStatus";
		try {
			getLogUty().putlog(strLogSubTitle, "start");
			
			// The first element of destErrorList is read as a list whose own first element is the
			// per-role error list. The raw cast accepts that list whatever its declared element
			// type.
			List<Map<String, SJctrError>> cfrmErrorList = (List<Map<String, SJctrError>>)destErrorList.get(0);
			List<SJctrError> applyErrorList = (List) cfrmErrorList.get(0);
			
			List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
			
			SJctrAddRolesExData addRolesData = (SJctrAddRolesExData) dat.get(0);
			
			List<SJctrRoleInfoDetail> roleInfoDetailList = addRolesData.getRoleInfoDetailList();
			List<SJctrRoleInfoDetail> assignedRoleInfoDetailList = addRolesData.getAssignedRoleInfoDetailList();
			List<SJctrRoleInfoDetail> unassignedRoleInfoDetailList = addRolesData.getUnassignedRoleInfoDetailList();

			List<SJctrRoleInfoDetail> err_roleInfoList = new ArrayList<SJctrRoleInfoDetail>();
			List<SJctrRoleInfoDetail> err_assignedRoleInfoList = new ArrayList<SJctrRoleInfoDetail>();
			List<SJctrRoleInfoDetail> err_unassignedRoleInfoList = new ArrayList<SJctrRoleInfoDetail>();
			
			List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>();
			List<SJctrErrorColumnData> errListAssign = new ArrayList<SJctrErrorColumnData>();
			List<SJctrErrorColumnData> errListUnassign = new ArrayList<SJctrErrorColumnData>();

			// applyErrorList must be at least as long as roleInfoDetailList, with entry i holding
			// the result for role i. Example: roles [A, B, C] with error codes [0, 107011, 0] keep
			// only B, which then also goes to the assigned or unassigned error rows according to
			// its membership.
			for ( int i = 0 ; i < roleInfoDetailList.size() ; i++) {
				if ( applyErrorList.get(i).getError() != 0) {
					
					SJctrRoleInfoDetail roleInfoDetail = roleInfoDetailList.get(i);
					err_roleInfoList.add(roleInfoDetail);
					
					// The error row is keyed by the role, as the role tables' rows are.
					SJctrError err = new SJctrError(applyErrorList.get(i).getFunc(), applyErrorList.get(i).getModule(), applyErrorList.get(i).getError());
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(roleInfoDetail, err);
					errList.add(errColumn);

					// Membership is tested with contains, so it uses SJctrRoleInfoDetail equality.
					// A role in both lists counts as assigned, and a role in neither gets no error
					// row in either table.
					if (assignedRoleInfoDetailList.contains(roleInfoDetail)){
						err_assignedRoleInfoList.add(roleInfoDetail);
						errListAssign.add(errColumn);
					} else if(unassignedRoleInfoDetailList.contains(roleInfoDetail)){
						err_unassignedRoleInfoList.add(roleInfoDetail);
						errListUnassign.add(errColumn);
					}
				}
			}
			
			// データ更新
			addRolesData.setRoleInfoDetailList(err_roleInfoList);
			// From here the cached data holds only failed roles. With no failures, all three lists
			// become empty.
			addRolesData.setAssignedRoleInfoDetailList(err_assignedRoleInfoList);
			addRolesData.setUnassignedRoleInfoDetailList(err_unassignedRoleInfoList);
			List<Object> list = new ArrayList<Object>();
			list.add(addRolesData);
			// A new single-element list is stored, matching the shape checkContactData expects.
			getProxy().putCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA, list);
			
			// ロールテーブルモデル更新
			SJctrAddRolesConfirmAssignedRolesTableModel assignedTable = (SJctrAddRolesConfirmAssignedRolesTableModel) getDataObjectModel(COM_TABLE_ASSIGNED_ROLES);
			SJctrAddRolesConfirmUnassignedRolesTableModel unassignedTable = (SJctrAddRolesConfirmUnassignedRolesTableModel) getDataObjectModel(COM_TABLE_UNASSIGNED_ROLES);
			// Rebuilt after the cache update, because the assigned table's getBasicDataList reads
			// its rows from that cache entry.
			assignedTable.makeDataModel();
			unassignedTable.makeDataModel();
			
			SJctrErrorTableModel errAssignedTable = new SJctrErrorTableModel();
			SJctrErrorTableModel errUnassignedTable = new SJctrErrorTableModel();
			
			// The error tables replace the role tables under the same keys. Each one wraps the
			// rebuilt role table together with its error rows.
			addDataObjectModel(COM_TABLE_ASSIGNED_ROLES, errAssignedTable);
			addDataObjectModel(COM_TABLE_UNASSIGNED_ROLES, errUnassignedTable);
			
			errAssignedTable.initialize(assignedTable, errListAssign, new SJctrErrorColumnDataComparator());
			errUnassignedTable.initialize(unassignedTable, errListUnassign, new SJctrErrorColumnDataComparator());

			getLogUty().putlog(strLogSubTitle, "end");
		} catch (Exception e) {
			// Any failure, including a cast or index error from malformed input, is logged and
			// replaced by a new SJcException; the original exception goes only to the log.
			getLogUty().putlog(strLogSubTitle, "[Logic Error]getConfirmWithStatus is failed", e, 40000 );
			throw new SJcException();
		}
		return;
	}

	/**
	 * 連携データの先頭要素が指定クラスのインスタンスであるかを確認します。
	 * @param dat 連携データ
	 * @param cls 期待するクラス
	 * @return 正しい場合true
	 */
	public boolean checkContactData(List<?> dat, Class<?> cls) {
		String strLogSubTitle = "checkContactData";
		getLogUty().putlog(strLogSubTitle, "start");
		if (dat == null || dat.isEmpty()) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000 );
			return false;
		}

		Object obj = dat.get(0);
		if ( obj == null){
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data ("+ cls.getSimpleName() + ") is Empty", null, 40000 );
			return false;
		}
		
		// The class must match exactly, so a subclass of cls is rejected. Only the first element
		// is checked.
		if(!obj.getClass().equals(cls)){
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000 );
			return false;
		}
		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}

}
