/*
 * Collects, as Class constants, the keys the account wizards look things up by: detail classes and
 * the session manager, the top-window list view data controllers, each sub-wizard class, each
 * wizard page's data controller, and the data classes that serve as cache keys for values handed
 * between wizard steps. The class is never instantiated, so callers only read its static fields.
 * Several data keys point at the same Class object, so any map keyed by Class treats them as one
 * key. SJctrCreateUserGrpData serves both the create and edit user group data keys, and
 * SJctrUserGrpsSelectData serves the edit, delete, add-roles and add-resource-groups selection
 * keys.
 */
package lanvivan.sn2.controller.wizard.account.com;

import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.account.usergroups.SJctrUserGrpsDC;
import lanvivan.sn2.controller.topwindow.account.usergroups.resourcegroups.SJctrUserGrpResourceGrpsDC;
import lanvivan.sn2.controller.topwindow.account.usergroups.roles.SJctrUserGrpRolesDC;
import lanvivan.sn2.controller.topwindow.account.usergroups.users.SJctrUserGrpUsersDC;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.addresourcegroups.SJctrAddResourceGrpsConfirmDC;
import lanvivan.sn2.controller.wizard.account.addresourcegroups.SJctrAddResourceGrpsDC;
import lanvivan.sn2.controller.wizard.account.addresourcegroups.SJctrAddResourceGrpsData;
import lanvivan.sn2.controller.wizard.account.addresourcegroups.SJctrAddResourceGrpsExDC;
import lanvivan.sn2.controller.wizard.account.addresourcegroups.SJctrAddResourceGrpsExData;
import lanvivan.sn2.controller.wizard.account.addresourcegroups.SJctrAddResourceGrpsSubWizard;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesConfirmDC;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesDC;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesData;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesExDC;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesExData;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesSubWizard;
import lanvivan.sn2.controller.wizard.account.addusers.SJctrAddUsersConfirmDC;
import lanvivan.sn2.controller.wizard.account.addusers.SJctrAddUsersDC;
import lanvivan.sn2.controller.wizard.account.addusers.SJctrAddUsersData;
import lanvivan.sn2.controller.wizard.account.addusers.SJctrAddUsersSelectData;
import lanvivan.sn2.controller.wizard.account.addusers.SJctrAddUsersSubWizard;
import lanvivan.sn2.controller.wizard.account.changepwd.SJctrChangePwdConfirmDC;
import lanvivan.sn2.controller.wizard.account.changepwd.SJctrChangePwdDC;
import lanvivan.sn2.controller.wizard.account.changepwd.SJctrChangePwdData;
import lanvivan.sn2.controller.wizard.account.changepwd.SJctrChangePwdSelectData;
import lanvivan.sn2.controller.wizard.account.changepwd.SJctrChangePwdSubWizard;
import lanvivan.sn2.controller.wizard.account.createuser.SJctrCreateUserConfirmDC;
import lanvivan.sn2.controller.wizard.account.createuser.SJctrCreateUserDC;
import lanvivan.sn2.controller.wizard.account.createuser.SJctrCreateUserData;
import lanvivan.sn2.controller.wizard.account.createuser.SJctrCreateUserSelectData;
import lanvivan.sn2.controller.wizard.account.createuser.SJctrCreateUserSubWizard;
import lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpConfirmDC;
import lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpDC;
import lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpData;
import lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpExConfirmDC;
import lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpSelectData;
import lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpSubWizard;
import lanvivan.sn2.controller.wizard.account.deleteusergroups.SJctrDeleteUserGrpsConfirmDC;
import lanvivan.sn2.controller.wizard.account.deleteusergroups.SJctrDeleteUserGrpsSubWizard;
import lanvivan.sn2.controller.wizard.account.deleteusers.SJctrDeleteUsersConfirmDC;
import lanvivan.sn2.controller.wizard.account.deleteusers.SJctrDeleteUsersSelectData;
import lanvivan.sn2.controller.wizard.account.deleteusers.SJctrDeleteUsersSubWizard;
import lanvivan.sn2.controller.wizard.account.edituser.SJctrEditUserConfirmDC;
import lanvivan.sn2.controller.wizard.account.edituser.SJctrEditUserDC;
import lanvivan.sn2.controller.wizard.account.edituser.SJctrEditUserData;
import lanvivan.sn2.controller.wizard.account.edituser.SJctrEditUserSelectData;
import lanvivan.sn2.controller.wizard.account.edituser.SJctrEditUserSubWizard;
import lanvivan.sn2.controller.wizard.account.editusergroup.SJctrEditUserGrpConfirmDC;
import lanvivan.sn2.controller.wizard.account.editusergroup.SJctrEditUserGrpDC;
import lanvivan.sn2.controller.wizard.account.editusergroup.SJctrEditUserGrpSubWizard;
import lanvivan.sn2.controller.wizard.account.removeusers.SJctrRemoveUsersConfirmDC;
import lanvivan.sn2.controller.wizard.account.removeusers.SJctrRemoveUsersSelectData;
import lanvivan.sn2.controller.wizard.account.removeusers.SJctrRemoveUsersSubWizard;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;

/**
 * アカウント機能で使用するクラスキーの定義です。<br>
 * 各ウィザード間のキャッシュキー(データクラス)、サブウィザード、データコントローラを定義します。
 */
public final class SJctrAccountDataMacro {

	/**
	 * Private so the class cannot be instantiated; together with final, this leaves the static
	 * constants as the only way to use it.
	 */
	private SJctrAccountDataMacro() {
	}

	//----- 参照クラス -----------------------------------------------
	/** ユーザ詳細情報 */
	public static final Class<SJctrUserInfoDetail> CLASS_USER_INFO_DETAIL = SJctrUserInfoDetail.class;
	/** ユーザグループ詳細情報 */
	public static final Class<SJctrUserGrpInfoDetail> CLASS_USER_GRP_INFO_DETAIL = SJctrUserGrpInfoDetail.class;
	/** ロール詳細情報 */
	public static final Class<SJctrRoleInfoDetail> CLASS_ROLE_INFO_DETAIL = SJctrRoleInfoDetail.class;
	/** リソースグループ情報(キャッシュキー: [0]未割当て一覧, [1]割当て済み一覧) */
	public static final Class<SJctrRsgUserInfo> CLASS_RESOURCEGRP_INFO = SJctrRsgUserInfo.class;
	/** ユーザセッション管理(シングルトン) */
	public static final Class<SJbaseUserSessionManager> CLASS_USER_SESSION_MNGR = SJbaseUserSessionManager.class;

	//----- トップウィンドウ(リストビュー) -------------------------------
	/** ユーザグループ一覧 */
	public static final Class<? extends SJctrDataController> LISTVIEW_USERGRPS_USERGRPS_DC = SJctrUserGrpsDC.class;
	/** ユーザグループ：ユーザタブ */
	public static final Class<? extends SJctrDataController> LISTVIEW_USERGRP_USERS_DC = SJctrUserGrpUsersDC.class;
	/** ユーザグループ：ロールタブ */
	public static final Class<? extends SJctrDataController> LISTVIEW_USERGRP_ROLES_DC = SJctrUserGrpRolesDC.class;
	/** ユーザグループ：リソースグループタブ */
	public static final Class<? extends SJctrDataController> LISTVIEW_USERGRP_RESOURCEGRPS_DC = SJctrUserGrpResourceGrpsDC.class;

	//----- サブウィザード -----------------------------------------------
	public static final Class<? extends SJctrSubWizard> SUB_WIZARD_CREATEUSERGRP = SJctrCreateUserGrpSubWizard.class;
	/**
	 * Sub-wizard keys are typed Class<? extends SJctrSubWizard>, so the compiler rejects any class
	 * here that does not extend SJctrSubWizard; the page data controller keys further down are
	 * only Class<?> and get no such check.
	 */
	public static final Class<? extends SJctrSubWizard> SUB_WIZARD_EDITUSERGRP = SJctrEditUserGrpSubWizard.class;
	/**
	 * For delete user groups this file defines a confirm data controller and a selection data key
	 * but no separate input data controller; remove users and delete users are set up the same
	 * way.
	 */
	public static final Class<? extends SJctrSubWizard> SUB_WIZARD_DELETEUSERGRPS = SJctrDeleteUserGrpsSubWizard.class;
	public static final Class<? extends SJctrSubWizard> SUB_WIZARD_ADDUSERS = SJctrAddUsersSubWizard.class;
	public static final Class<? extends SJctrSubWizard> SUB_WIZARD_REMOVEUSERS = SJctrRemoveUsersSubWizard.class;
	public static final Class<? extends SJctrSubWizard> SUB_WIZARD_ADDROLES = SJctrAddRolesSubWizard.class;
	/**
	 * Add resource groups pairs with three page controllers below (input, Ex and confirm), two
	 * data keys of its own and the shared selection key.
	 */
	public static final Class<? extends SJctrSubWizard> SUB_WIZARD_ADDRESOURCEGRPS = SJctrAddResourceGrpsSubWizard.class;
	public static final Class<? extends SJctrSubWizard> SUB_WIZARD_CREATEUSER = SJctrCreateUserSubWizard.class;
	public static final Class<? extends SJctrSubWizard> SUB_WIZARD_EDITUSER = SJctrEditUserSubWizard.class;
	public static final Class<? extends SJctrSubWizard> SUB_WIZARD_DELETEUSERS = SJctrDeleteUsersSubWizard.class;
	/**
	 * Change password uses WIZARD_CHANGEPASSWORD_* names for its controller and data keys below,
	 * not the CHANGEPWD spelling used here, so a search for one spelling misses the other.
	 */
	public static final Class<? extends SJctrSubWizard> SUB_WIZARD_CHANGEPWD = SJctrChangePwdSubWizard.class;

	//----- ウィザード：データコントローラ -----------------------------------
	public static final Class<?> WIZARD_CREATEUSERGRP_DC = SJctrCreateUserGrpDC.class;
	/**
	 * Create user group has two confirm controllers, this one and the Ex one on the next line,
	 * both from the createusergroup package; no Ex data key is defined for this wizard.
	 */
	public static final Class<?> WIZARD_CREATEUSERGRP_CONFIRM_DC = SJctrCreateUserGrpConfirmDC.class;
	public static final Class<?> WIZARD_CREATEUSERGRPEX_CONFIRM_DC = SJctrCreateUserGrpExConfirmDC.class;
	/**
	 * Edit user group has its own page and confirm controllers but, as the data block shows,
	 * reuses the create wizard's name data class as its data key.
	 */
	public static final Class<?> WIZARD_EDITUSERGRP_DC = SJctrEditUserGrpDC.class;
	public static final Class<?> WIZARD_EDITUSERGRP_CONFIRM_DC = SJctrEditUserGrpConfirmDC.class;
	/**
	 * Every constant in this block is Class<?>, so putting a class here that is not a data
	 * controller still compiles.
	 */
	public static final Class<?> WIZARD_DELETEUSERGRPS_CONFIRM_DC = SJctrDeleteUserGrpsConfirmDC.class;
	public static final Class<?> WIZARD_ADDUSERS_DC = SJctrAddUsersDC.class;
	public static final Class<?> WIZARD_ADDUSERS_CONFIRM_DC = SJctrAddUsersConfirmDC.class;
	public static final Class<?> WIZARD_REMOVEUSERS_CONFIRM_DC = SJctrRemoveUsersConfirmDC.class;
	public static final Class<?> WIZARD_ADDROLES_DC = SJctrAddRolesDC.class;
	/**
	 * The Ex controller for add roles pairs with WIZARD_ADDROLESEX_DATA below; add resource groups
	 * follows the same input, Ex and confirm pattern.
	 */
	public static final Class<?> WIZARD_ADDROLESEX_DC = SJctrAddRolesExDC.class;
	public static final Class<?> WIZARD_ADDROLES_CONFIRM_DC = SJctrAddRolesConfirmDC.class;
	public static final Class<?> WIZARD_ADDRESOURCEGRPS_DC = SJctrAddResourceGrpsDC.class;
	public static final Class<?> WIZARD_ADDRESOURCEGRPSEX_DC = SJctrAddResourceGrpsExDC.class;
	public static final Class<?> WIZARD_ADDRESOURCEGRPS_CONFIRM_DC = SJctrAddResourceGrpsConfirmDC.class;
	/**
	 * Create user, edit user and change password each have one input and one confirm controller,
	 * each matched by a data key and a selection key below.
	 */
	public static final Class<?> WIZARD_CREATEUSER_DC = SJctrCreateUserDC.class;
	public static final Class<?> WIZARD_CREATEUSER_CONFIRM_DC = SJctrCreateUserConfirmDC.class;
	public static final Class<?> WIZARD_EDITUSER_DC = SJctrEditUserDC.class;
	public static final Class<?> WIZARD_EDITUSER_CONFIRM_DC = SJctrEditUserConfirmDC.class;
	/**
	 * Delete users has only a confirm controller here; its selection key is
	 * WIZARD_DELETEUSERS_SELECT_DATA.
	 */
	public static final Class<?> WIZARD_DELETEUSERS_CONFIRM_DC = SJctrDeleteUsersConfirmDC.class;
	public static final Class<?> WIZARD_CHANGEPASSWORD_DC = SJctrChangePwdDC.class;
	public static final Class<?> WIZARD_CHANGEPASSWORD_CONFIRM_DC = SJctrChangePwdConfirmDC.class;

	//----- ウィザード：受け渡しデータ(キャッシュキー) --------------------------
	/** ユーザグループ作成/編集：名前データ */
	public static final Class<?> WIZARD_CREATEUSERGRP_NAME_DATA = SJctrCreateUserGrpData.class;
	/**
	 * Create user group has its own selection class, so this key does not coincide with the shared
	 * SJctrUserGrpsSelectData keys below.
	 */
	public static final Class<?> WIZARD_CREATEUSERGRP_SELECT_DATA = SJctrCreateUserGrpSelectData.class;
	/** ユーザグループ編集は作成と同じ名前データを使用 */
	public static final Class<?> WIZARD_EDITUSERGRP_DATA = SJctrCreateUserGrpData.class;
	/**
	 * This and the next constant, plus WIZARD_ADDROLES_SELECT_DATA and
	 * WIZARD_ADDRESOURCEGRPS_SELECT_DATA, all hold SJctrUserGrpsSelectData.class, so they compare
	 * equal with both == and equals; in a store keyed by Class, a value put under one of them is
	 * found under the other three.
	 */
	public static final Class<?> WIZARD_EDITUSERGRP_SELECT_DATA = SJctrUserGrpsSelectData.class;
	public static final Class<?> WIZARD_DELETEUSERGRPS_SELECT_DATA = SJctrUserGrpsSelectData.class;
	/**
	 * Add users has both a data key and a distinct selection key, unlike remove users on the line
	 * after, which has only a selection key.
	 */
	public static final Class<?> WIZARD_ADDUSERS_DATA = SJctrAddUsersData.class;
	public static final Class<?> WIZARD_ADDUSERS_SELECT_DATA = SJctrAddUsersSelectData.class;
	public static final Class<?> WIZARD_REMOVEUSERS_SELECT_DATA = SJctrRemoveUsersSelectData.class;
	public static final Class<?> WIZARD_ADDROLES_DATA = SJctrAddRolesData.class;
	/**
	 * Ex data keys exist only for add roles and add resource groups, matching the two Ex data
	 * controllers above.
	 */
	public static final Class<?> WIZARD_ADDROLESEX_DATA = SJctrAddRolesExData.class;
	public static final Class<?> WIZARD_ADDROLES_SELECT_DATA = SJctrUserGrpsSelectData.class;
	public static final Class<?> WIZARD_ADDRESOURCEGRPS_DATA = SJctrAddResourceGrpsData.class;
	public static final Class<?> WIZARD_ADDRESOURCEGRPSEX_DATA = SJctrAddResourceGrpsExData.class;
	/**
	 * Fourth use of SJctrUserGrpsSelectData.class as a selection key, so it shares its entry with
	 * the edit, delete and add-roles selection keys.
	 */
	public static final Class<?> WIZARD_ADDRESOURCEGRPS_SELECT_DATA = SJctrUserGrpsSelectData.class;
	public static final Class<?> WIZARD_CREATEUSER_DATA = SJctrCreateUserData.class;
	public static final Class<?> WIZARD_CREATEUSER_SELECT_DATA = SJctrCreateUserSelectData.class;
	public static final Class<?> WIZARD_EDITUSER_DATA = SJctrEditUserData.class;
	public static final Class<?> WIZARD_EDITUSER_SELECT_DATA = SJctrEditUserSelectData.class;
	/**
	 * Delete users has only a selection key, in line with its confirm-only controller above.
	 */
	public static final Class<?> WIZARD_DELETEUSERS_SELECT_DATA = SJctrDeleteUsersSelectData.class;
	public static final Class<?> WIZARD_CHANGEPASSWORD_DATA = SJctrChangePwdData.class;
	/**
	 * Each of the eleven sub-wizards has a selection key in this block; a new wizard needs a class
	 * of its own here unless it is meant to share an existing cache entry.
	 */
	public static final Class<?> WIZARD_CHANGEPASSWORD_SELECT_DATA = SJctrChangePwdSelectData.class;
}
