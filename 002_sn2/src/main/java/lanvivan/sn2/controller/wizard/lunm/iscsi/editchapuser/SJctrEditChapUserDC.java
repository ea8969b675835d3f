/*
 * Input screen for editing one or more selected CHAP users. Two checkboxes choose whether the user
 * name and the secret change, and two text boxes hold the new values. checkStartData refuses an
 * empty selection, and checkConstructData prefills the name only for a single user and always
 * clears the secret. checkEndData turns every selected user into one apply record and caches a
 * single confirm data object under its class. getModelDirect adds requests for port detail and
 * port iSCSI target info.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;

/**
 * Edit CHAP User 入力画面コントローラーです。
 * <p>
 * 選択した CHAP ユーザ(KEY_SELECTED_CHAP_USERS)ごとに、チェックした項目(ユーザ名・シークレット)だけを
 * 変えた SJctrEditChapUserApplyInfo を作り、SJctrEditChapUserConfirmData としてキャッシュします。
 * シークレットを変えない場合は空文字のままにします(AC は空のシークレットを送りません)。
 */
public class SJctrEditChapUserDC extends SJctrWizardDataController {

	/** 画面ID (確認画面 17832047 の 14 前: 値は推定) */
	private static final int DISP_ID = 17832033;

	/** 選択ユーザのキー(リスナーと同じ) */
	public static final String KEY_SELECTED_CHAP_USERS = SJctrItemSelectListenerEditChapUser.KEY_SELECTED_CHAP_USERS;
	/** 編集項目のチェックボックス */
	public static final String KEY_USER_NAME_TITLE = "COM_USER_NAME_TITLE";
	public static final String KEY_SECRET_TITLE = "COM_SECRET_TITLE";
	/** 入力(新規 CHAP ユーザ追加ダイアログと同じキー) */
	public static final String KEY_USER_NAME_TXT = "COM_USER_NAME";
	public static final String KEY_SECRET_TXT = "COM_SECRET";

	/** 引継ぎデータなし(CHAP ユーザ削除と同じ) */
	private static final int ERR_NO_CHAP_USER = 107002;

	/**
	 * These checkboxes decide in checkEndData whether the typed values replace each user's current
	 * ones.
	 */
	private final SJctrCheckBoxDataModel userNameCheck = new SJctrCheckBoxDataModel();
	private final SJctrCheckBoxDataModel secretCheck = new SJctrCheckBoxDataModel();
	private final SJctrTextBoxDataModel userName = new SJctrTextBoxDataModel();
	private final SJctrTextBoxDataModel secret = new SJctrTextBoxDataModel();

	public SJctrEditChapUserDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_USER_NAME_TITLE, userNameCheck);
		addDataObjectModel(KEY_SECRET_TITLE, secretCheck);
		addDataObjectModel(KEY_USER_NAME_TXT, userName);
		addDataObjectModel(KEY_SECRET_TXT, secret);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", SJctrEditChapUserSubWizard.TITLE);
	}

	/**
	 * A fresh list is built on every call; a missing cache entry gives an empty list, and a
	 * non-CHAP-user element throws ClassCastException.
	 */
	private List<SJmoChapUserInfo> getChapUsers() {
		List<SJmoChapUserInfo> list = new ArrayList<SJmoChapUserInfo>();
		List<?> sel = getCache(KEY_SELECTED_CHAP_USERS);
		if (sel != null) {
			for (Object o : sel) {
				list.add((SJmoChapUserInfo) o);
			}
		}
		return list;
	}

	@Override
	public boolean checkStartData() {
		// A missing or empty selection fails with 107002 before the screen is built.
		if (getChapUsers().isEmpty()) {
			logUty.putlog("checkStartData", "Inherited data list is empty.");
			throw SJctrIscsiUtility.makeException(ERR_NO_CHAP_USER);
		}
		return true;
	}

	/** ユーザ名の初期値は(1 人選択なら)そのユーザ名 */
	@Override
	public boolean checkConstructData() {
		List<SJmoChapUserInfo> users = getChapUsers();
		// With several users selected there is no single name to show; for example, three users
		// give "".
		userName.setValue(users.size() == 1 ? users.get(0).getStrUserName() : "");
		// The secret box always starts blank, whatever the selection.
		secret.setValue("");
		return true;
	}

	/** チェックした項目だけを反映した適用情報で確定データを作る */
	@Override
	public boolean checkEndData() {
		// The checkbox states are read once, so every selected user gets the same choice.
		boolean editName = userNameCheck.isSelect();
		boolean editSecret = secretCheck.isSelect();
		List<SJctrEditChapUserApplyInfo> applyList = new ArrayList<SJctrEditChapUserApplyInfo>();
		for (SJmoChapUserInfo src : getChapUsers()) {
			SJctrEditChapUserApplyInfo info = new SJctrEditChapUserApplyInfo();
			info.setSPort(src.getSPort());
			info.setOldChapUserName(src.getStrUserName());
			// With the name box checked, all selected users receive the same typed name; for
			// example, users "a" and "b" with "c" typed both become "c".
			info.setStrUserName(editName ? userName.getValue() : src.getStrUserName());
			// The rename flag is true only when the name really changes; for example, user "a"
			// with "a" typed gives false.
			info.setEditChapUserName(editName && !src.getStrUserName().equals(userName.getValue()));
			// An unchecked secret is sent as an empty string.
			info.setStrSecret(editSecret ? secret.getValue() : "");
			// The ArrayList copy throws NullPointerException on a null list, so each selected user
			// must carry a target list.
			info.setAlIscsiTargets(new ArrayList<SJmoIscsiTargetIndex>(src.getAlIscsiTargets()));
			applyList.add(info);
		}
		SJctrEditChapUserConfirmData confirmData = new SJctrEditChapUserConfirmData();
		confirmData.setEditNewChapUserInfoList(applyList);
		confirmData.setNeedData(this);
		List<SJctrEditChapUserConfirmData> list = new ArrayList<SJctrEditChapUserConfirmData>(1);
		list.add(confirmData);
		// Exactly one confirm data object is cached, keyed by its class.
		putCache(SJctrEditChapUserConfirmData.class, list);
		return true;
	}

	/** 確認画面と詳細ダイアログが使うポート詳細・ポート iSCSI ターゲット情報を取る */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// These are the same two unfiltered data kinds that the CHAP user properties dialog
		// requests.
		SJmoGetKind_IF[] kinds = { new SJmoGetPortDetail(), new SJmoGetPortIscsiTargetInfo() };
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}
}
