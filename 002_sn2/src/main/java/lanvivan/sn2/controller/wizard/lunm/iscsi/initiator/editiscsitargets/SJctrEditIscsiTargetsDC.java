/*
 * Drives the one input page of the iSCSI target edit wizard. On start it requires a non-empty
 * selection cache. On construction it re-reads the selected paths and fills the authentication
 * controls from the first one. On end it checks the input and caches a confirm data object holding
 * edited copies of the paths. getPaths is called both to fill the form and to build the copies,
 * and each call re-reads the selection rather than reusing an earlier result.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.editiscsitargets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * iSCSI ターゲット編集(iSCSI パス)入力画面コントローラ。
 * <p>
 * 選択した iSCSI パス(KEY_SELECTED_ISCSI_PATHS)を現在の構成から取り直し、iSCSI パス追加と同じ
 * 認証入力(認証方式・Mutual CHAP・ユーザ名・シークレット)を反映した写しを
 * SJctrEditIscsiTargetsConfirmData に入れます。
 */
public class SJctrEditIscsiTargetsDC extends SJctrWizardDataController {

	/** 画面ID (iSCSI パス追加確認画面 17834047 の次の組: 値は推定) */
	private static final int DISP_ID = 17834049;

	/** 選択 iSCSI パスのキー(リスナーと同じ) */
	public static final String KEY_SELECTED_ISCSI_PATHS = SJctrItemSelectListenerEditIscsiTargets.KEY_SELECTED_ISCSI_PATHS;
	/** 入力のキー(iSCSI パス追加画面と同じ) */
	public static final String KEY_CMB_AUTH_METHOD = "CMB_AUTH_METHOD";
	public static final String KEY_RAIDO_MUTUAL_CHAP = "RADIO_CHAP_USER";
	public static final String KEY_TXT_USER_NAME = "COM_TXT_USER_NAME";
	public static final String KEY_TXT_SECRET = "COM_TXT_SECRET";
	/** 認証方式: なし / CHAP */
	public static final String KEY_AUTH_NONE = String.valueOf(0);
	/**
	 * checkEndData parses the combo selection with Integer.valueOf and compares it with 1, so CHAP
	 * must stay "1". checkConstructData also maps an authentication switch of 1 to this key and
	 * any other value to None.
	 */
	public static final String KEY_AUTH_CHAP = String.valueOf(1);
	/** Mutual CHAP: 有効 / 無効 */
	public static final String KEY_MUTUAL_ENABLE = String.valueOf(1);
	/**
	 * The selected radio value is parsed and stored as each path's authentication mode, so enable
	 * "1" becomes mode 1 and disable "0" becomes mode 0.
	 */
	public static final String KEY_MUTUAL_DISABLE = String.valueOf(0);

	/** 引継ぎデータなし(iSCSI パス削除と同じ) */
	private static final int ERR_NO_PATH = 107001;
	/** ユーザ名とシークレットの片方だけ入力(iSCSI パス追加と同じ) */
	private static final int ERR_USER_SECRET_PAIR = 206224;

	/**
	 * These input models are registered by the constructor, and checkEndData reads their current
	 * values back.
	 */
	private final SJctrComboBoxDataModel cmbAuth = new SJctrComboBoxDataModel();
	private final SJctrRadioButtonGroupDataModel radioMutual = new SJctrRadioButtonGroupDataModel();
	private final SJctrTextBoxDataModel txtUserName = new SJctrTextBoxDataModel();
	private final SJctrTextBoxDataModel txtSecret = new SJctrTextBoxDataModel();

	public SJctrEditIscsiTargetsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_CMB_AUTH_METHOD, cmbAuth);
		// Both options are added before the model is registered, and setSelect in
		// checkConstructData always picks one of these two values.
		radioMutual.add(KEY_MUTUAL_ENABLE);
		radioMutual.add(KEY_MUTUAL_DISABLE);
		addDataObjectModel(KEY_RAIDO_MUTUAL_CHAP, radioMutual);
		addDataObjectModel(KEY_TXT_USER_NAME, txtUserName);
		// シークレットは前後の空白も値のうち
		txtSecret.setTrim(false);
		addDataObjectModel(KEY_TXT_SECRET, txtSecret);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		// The title is looked up under "COMMON" with the sub wizard's TITLE, the same guidance key
		// the sub wizard uses for its task name.
		return getComUtility().getGuidance("COMMON", SJctrEditIscsiTargetsSubWizard.TITLE);
	}

	/** 選択したパスを現在の構成のパスに置き換えたもの(ポート・パス番号順) */
	private List<SJmoIscsiTargetPathInfo> getPaths() {
		List<SJmoIscsiTargetPathInfo> paths = SJctrIscsiUtility.checkAndGetIscsiTargetPathInfo(
				SJctrIscsiUtility.getSJmoPortIscsiTargetPathInfoList(this), getCache(KEY_SELECTED_ISCSI_PATHS));
		// The list is sorted in place, so the first element that checkConstructData uses is the
		// lowest path in comparator order.
		Collections.sort(paths, new SJctrIscsiTargetPathInfoComparator());
		return paths;
	}

	@Override
	public boolean checkStartData() {
		List<?> sel = getCache(KEY_SELECTED_ISCSI_PATHS);
		// A missing cache and an empty list are handled alike and both raise the no-path error.
		if (sel == null || sel.isEmpty()) {
			logUty.putlog("checkStartData", "Inherited data list is empty.");
			throw SJctrIscsiUtility.makeException(ERR_NO_PATH);
		}
		return true;
	}

	/** 初期値は先頭のパスの認証情報(シークレットは表示しない) */
	@Override
	public boolean checkConstructData() {
		List<SJmoIscsiTargetPathInfo> paths = getPaths();
		// The selection can be non-empty yet match nothing in the current configuration, and that
		// case raises the same no-path error.
		if (paths.isEmpty()) {
			logUty.putlog("checkConstructData", "Selected iSCSI paths are not exist.");
			throw SJctrIscsiUtility.makeException(ERR_NO_PATH);
		}
		SJmoIscsiTargetPathInfo first = paths.get(0);
		// Items are removed and re-added on every construction, so showing the page again does not
		// duplicate them, and CHAP is listed first.
		cmbAuth.removeAllItems();
		cmbAuth.addItem(KEY_AUTH_CHAP, getComUtility().getGuidance("CHAP"));
		cmbAuth.addItem(KEY_AUTH_NONE, getComUtility().getGuidance("CHAP_NONE"));
		cmbAuth.setSelection(first.getIAuthentSwitch() == 1 ? KEY_AUTH_CHAP : KEY_AUTH_NONE);
		radioMutual.setSelect(first.getIAuthentMode() == 1 ? KEY_MUTUAL_ENABLE : KEY_MUTUAL_DISABLE);
		// The stored user name is shown only when the first path uses CHAP, and the secret box
		// always starts blank, so it must be typed again.
		txtUserName.setValue(first.getIAuthentSwitch() == 1 ? first.getStrTargetUserName() : "");
		txtSecret.setValue("");
		return true;
	}

	/** 入力した認証情報を各パスの写しに入れて確定データを作る */
	@Override
	public boolean checkEndData() {
		// With None selected, the user name and secret stay empty strings whatever the text boxes
		// hold.
		int authSwitch = Integer.valueOf(cmbAuth.getSelection());
		int authMode = Integer.valueOf(radioMutual.getSelect());
		String user = "";
		String secret = "";
		if (authSwitch == 1) {
			// ユーザ名とシークレットは両方入れるか両方空にする
			if ((txtUserName.getValue().length() == 0) != (txtSecret.getValue().length() == 0)) {
				// For example, user "u1" with an empty secret gives false != true and raises
				// 206224. If both are empty the check passes, and every path gets an empty name
				// and secret.
				throw SJctrIscsiUtility.makeException(ERR_USER_SECRET_PAIR);
			}
			user = txtUserName.getValue();
			secret = txtSecret.getValue();
		}
		List<SJmoIscsiTargetPathInfo> edited = new ArrayList<SJmoIscsiTargetPathInfo>();
		// Every path receives the same four values, and each copy keeps the path's other fields.
		for (SJmoIscsiTargetPathInfo src : getPaths()) {
			SJmoIscsiTargetPathInfo path;
			try {
				path = (SJmoIscsiTargetPathInfo) src.clone();
			} catch (CloneNotSupportedException e) {
				// If cloning is refused, the fetched path object itself is edited and added.
				path = src;
			}
			path.setIAuthentSwitch(authSwitch);
			path.setIAuthentMode(authMode);
			path.setStrTargetUserName(user);
			path.setStrTargetSecret(secret);
			edited.add(path);
		}
		SJctrEditIscsiTargetsConfirmData confirmData = new SJctrEditIscsiTargetsConfirmData();
		confirmData.setIscsiPathList(edited);
		confirmData.setNeedData(this);
		List<SJctrEditIscsiTargetsConfirmData> list = new ArrayList<SJctrEditIscsiTargetsConfirmData>(1);
		list.add(confirmData);
		// The data is cached as a one-element list under the confirm data class, which is the key
		// the sub wizard's constructConfirmData reads.
		putCache(SJctrEditIscsiTargetsConfirmData.class, list);
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds two fetch requests with no search terms to the base set: port detail and per-port
		// iSCSI target path info.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetKind_IF[] kinds = { new SJmoGetPortDetail(), new SJmoGetPortIscsiTargetPathInfo() };
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}
}
