/*
 * Holds the fields of one audit-log record for the account administration function, as a
 * serializable bean. The function name starts as a fixed code, and the text fields start empty.
 * The operation parameter and the extra-info map start null, and the detail list starts empty.
 * Accessors pass references straight through without copying.
 */
package lanvivan.sn2.controller.wizard.account.com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrAuditLogData;

/*************************************************************************/
/**           管理者機能監査ログデータ	**/
/*************************************************************************/
public class SJctrAccAdtLogData implements Serializable {

	/*******************/
	/***       クラスフィールド              ***/
	/*******************/
	/** 機能名**/
	private	String			strFuncName = "ADT_FC_ACOUNT";
	/** 操作名**/
	private	String			strOpeName = "";
	/** パラメータ**/
	private	String			strOpeParam = null;
	/** 追加情報**/
	private	HashMap<String,String>			addInfo = null;
	/** 詳細情報リスト**/
	private	List<SJctrAuditLogData>	detailList = new ArrayList<SJctrAuditLogData>();
	/*** フッター **/
	private	String				strFooter = "";
	/*** 正常終了メッセージ文字列 **/
	private	String				strNormalEnd = "";
	/*** エラー文字列 **/
	private	String				strError = "";


	/*****************/
	/***           ゲッターセッター                ***/
	/*****************/
	public String getStrFuncName() {
		return strFuncName;
	}

	public void setStrFuncName(String strFuncName) {
		this.strFuncName = strFuncName;
	}

	public String getStrOpeName() {
		return strOpeName;
	}

	public void setStrOpeName(String strOpeName) {
		this.strOpeName = strOpeName;
	}

	public String getStrOpeParam() {
		return strOpeParam;
	}

	public void setStrOpeParam(String strOpeParam) {
		this.strOpeParam = strOpeParam;
	}

	public HashMap<String, String> getAddInfo() {
		// Returns null until setAddInfo is called, so callers must check for null before reading
		// entries.
		return addInfo;
	}

	public void setAddInfo(HashMap<String, String> addInfo) {
		this.addInfo = addInfo;
	}

	public List<SJctrAuditLogData> getDetailList() {
		// Returns the live list, so entries added by the caller become part of this record.
		return detailList;
	}

	public void setDetailList(List<SJctrAuditLogData> detailList) {
		// Replaces the whole list; passing null drops the empty default, and later calls to
		// getDetailList then return null.
		this.detailList = detailList;
	}

	public String getStrFooter() {
		return strFooter;
	}

	public void setStrFooter(String strFooter) {
		this.strFooter = strFooter;
	}

	public String getStrNormalEnd() {
		return strNormalEnd;
	}

	public void setStrNormalEnd(String strNormalEnd) {
		this.strNormalEnd = strNormalEnd;
	}

	public String getStrError() {
		return strError;
	}

	public void setStrError(String strError) {
		this.strError = strError;
	}


}
