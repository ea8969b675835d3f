/*
 * Dialog controller that checks a new CHAP user name against names passed in through the cache
 * and, on success, hands the new user back through the cache. checkEndData does all the work. It
 * rejects a name found in any Set under KEY_INVALID, or one that matches a user already in
 * KEY_NEW_LIST. It then caches the new user under KEY_RESULT and the dialog id under the key the
 * caller checks.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.addnewchapuser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoIncludeNewChap;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;

/**
 * 新規 CHAP ユーザ追加ダイアログ。<br>
 * 入力: ADD_NEW_CHAPUSER_DATA_INVALID(使えないユーザ名の集合)、ADD_NEW_CHAPUSER_DATA_NEW_LIST(追加済みの新規ユーザ)、
 * ADD_NEW_CHAPUSER_DATA_SELECT(呼出元で選択中のユーザ)。
 * OK で、入力したユーザ名とシークレットの新規 CHAP ユーザを ADD_NEW_CHAPUSER_DATA として呼出元へ返す。
 */
public class SJctrAddNewChapUserDC extends SJctrDialogDataController {

	/** ダイアログID (呼出元の閉じたダイアログ判定と同じ値) */
	private static final int DISP_ID = 33595529;
	private static final String DISP_TITLE = "ADD_NEW_CHAP_USER";

	public static final String KEY_INVALID = "ADD_NEW_CHAPUSER_DATA_INVALID";
	public static final String KEY_NEW_LIST = "ADD_NEW_CHAPUSER_DATA_NEW_LIST";
	public static final String KEY_SELECT = "ADD_NEW_CHAPUSER_DATA_SELECT";
	public static final String KEY_RESULT = "ADD_NEW_CHAPUSER_DATA";

	public static final String KEY_TEXTBOX_USER_NAME = "COM_USER_NAME";
	public static final String KEY_TEXTBOX_SECRET = "COM_SECRET";

	/** 使えない名前(既存の名前と重複) : 新規 iSCSI ホスト追加ダイアログと同じ ID */
	private static final int ERR_CONFLICT_EXISTING_NAME = 205142;
	/** 追加済みの新規ユーザと重複 : 新規 iSCSI ホスト追加ダイアログと同じ ID */
	private static final int ERR_CONFLICT_AVAILABLE_NAME = 105049;

	/**
	 * Both text boxes are registered in the constructor under KEY_TEXTBOX_USER_NAME and
	 * KEY_TEXTBOX_SECRET, so the dialog's inputs are read from these fields.
	 */
	private final SJctrTextBoxDataModel userName = new SJctrTextBoxDataModel();
	private final SJctrTextBoxDataModel secret = new SJctrTextBoxDataModel();

	public SJctrAddNewChapUserDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TEXTBOX_USER_NAME, userName);
		addDataObjectModel(KEY_TEXTBOX_SECRET, secret);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkEndData() {
		String name = userName.getValue();
		List<?> invalid = getCache(KEY_INVALID);
		if (invalid != null) {
			for (Object o : invalid) {
				// Elements of KEY_INVALID that are not Sets are skipped. Any Set containing the
				// name raises error 205142 with function 10 and module 22, the same numbers the
				// port edit confirm page uses.
				if (o instanceof Set && ((Set<String>) o).contains(name)) {
					throw new SJctrError(10, 22, ERR_CONFLICT_EXISTING_NAME).createException();
				}
			}
		}
		List<?> newList = getCache(KEY_NEW_LIST);
		if (newList != null) {
			for (Object o : newList) {
				// Each element of KEY_NEW_LIST is cast to SJmoChapUserInfo, and the name match is
				// exact and case-sensitive.
				if (name.equals(((SJmoChapUserInfo) o).getStrUserName())) {
					throw new SJctrError(10, 22, ERR_CONFLICT_AVAILABLE_NAME).createException();
				}
			}
		}
		SJmoChapUserInfo chap = new SJmoChapUserInfo();
		chap.setStrUserName(name);
		chap.setStrSecret(secret.getValue());
		// The new user starts with no iSCSI targets.
		chap.setAlIscsiTargets(new ArrayList<SJmoIscsiTargetIndex>());
		// 通し番号は呼出元が表に加えるときに振り直す
		List<SJctrChapUserInfoIncludeNewChap> result = new ArrayList<SJctrChapUserInfoIncludeNewChap>(1);
		result.add(new SJctrChapUserInfoIncludeNewChap(chap, 0, true));
		// The caller reads the new user back as the single element of the list under KEY_RESULT.
		putCache(KEY_RESULT, result);
		// ダイアログIDを呼出元へ返す (新規 iSCSI ホスト追加ダイアログと同じキー)
		putCache("KEY_SEL_ISCSI_EXIT_DISP_ID", Collections.singletonList(DISP_ID));
		// Failed checks throw SJcException instead of returning false, so true is the only return
		// value.
		return true;
	}
}
