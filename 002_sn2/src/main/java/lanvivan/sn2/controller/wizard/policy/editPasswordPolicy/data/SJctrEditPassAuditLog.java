/*
 * Supplies the message keys and the detail row for the password-policy audit entry, and leaves
 * building and writing the entry to SJctrEncryptionAuditLog. getDetailData turns one SJctrPassInfo
 * into a single row of five numbers. The numbers come in the same order as the header keys.
 */
package lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.password.SJctrPassInfo;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;

/**
 * パスワードポリシー編集の監査ログを設定するクラスです。<br>
 * 設定した各最小文字数(数字、大文字、小文字、記号、合計)を1行で出力します。
 */
public class SJctrEditPassAuditLog extends SJctrEncryptionAuditLog {

	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 * @param userSession ユーザ情報
	 */
	public SJctrEditPassAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	@Override
	protected String getFuncName() {
		return "ADT_FC_ACOUNT";
	}

	@Override
	protected String getOperationName() {
		return "ADT_TITLE_EDITPASSWORDPOLICY";
	}

	@Override
	protected String[][] getBaseKey() {
		// Two keys: the operation title and the label used for the policy count.
		String[][] rtn = {
				 {"COMMON", "ADT_TITLE_EDITPASSWORDPOLICY"}
				,{"COMMON", "ADT_NUM_OF_POLICIES"}
		};
		return rtn;
	}

	@Override
	protected String[][] getHeadKey() {
		// The order must match getDetailData.
		String[][] rtn = {
				 {"COMMON", "MINI_NUM_NUMERIC"}
				,{"COMMON", "MINI_NUM_UPPERCASE"}
				,{"COMMON", "MINI_NUM_LOWERCASE"}
				,{"COMMON", "MINI_NUM_SYMBOLS"}
				,{"COMMON", "MINI_NUM_TOTAL"}
		};
		return rtn;
	}

	@Override
	protected String[][] getDataKey() {
		String[][] rtn = {
				 {"COMMON", "ADT_NORMAL_END"}
				,{"COMMON", "ADT_ERROR"}
		};
		return rtn;
	}

	@Override
	protected String getNumOfName() {
		return "ADT_NUM_OF_POLICIES";
	}

	@Override
	protected List<List<String>> getDetailData(Object info) {
		// Any object other than SJctrPassInfo throws ClassCastException here, and null fails with
		// NullPointerException on the first getter.
		SJctrPassInfo passInfo = (SJctrPassInfo) info;
		List<List<String>> rtnList = new ArrayList<List<String>>();
		List<String> list = new ArrayList<String>();
		list.add(Integer.toString(passInfo.getINum()));
		list.add(Integer.toString(passInfo.getIUpper()));
		list.add(Integer.toString(passInfo.getILower()));
		list.add(Integer.toString(passInfo.getISymbol()));
		list.add(Integer.toString(passInfo.getITotallen()));
		// The result always has exactly one row, whatever the policy values are.
		rtnList.add(list);
		return rtnList;
	}
}
