package lanvivan.sn2.com.utility.Logger;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrAuditLogData;

/**
 * Holds a main table of audit detail rows and an optional sub table, each with its own footer
 * label.
 */
public class SJcAuditLogSubApplyElemCon extends SJcAuditLogElemCon {
	private String mFooterString;				// フッタ文字列
	
    private String strNormalEnd = "";			// 正常終了メッセージ
    private String strError = "";				// エラーメッセージ
    
    
    /**
     * 監査ログ内容を保持するリストです。
     * メイン監査ログに付加されます。
     */
 	private List<SJctrAuditLogData> AdtDetailList = new ArrayList<SJctrAuditLogData>(0);
 	
 	
 	//--------------------------------------------
	// サブ監査ログ用追加項目
	//--------------------------------------------
	private String mFooterStringSub;				// サブフッタ文字列
	
	/**
     * 監査ログ内容を保持するリストです。
     * サブ監査ログに付加されます。
     */
 	private List<SJctrAuditLogData> AdtDetailListSub = new ArrayList<SJctrAuditLogData>(0);

	//--------------------------------------------
	// Set/Get処理
	//--------------------------------------------
 	
	/**
	 * ログ出力の追加項目のKEYを取得します(Get)。
	 * @return 追加項目のキー文字列のリスト
	 */
	public List<String> getAdtHeader() {
		// Titles and keys are taken from the first row; an empty list gives an empty header.
		if (AdtDetailList.isEmpty()) {
			return new ArrayList<String>(0);
		}
		return AdtDetailList.get(0).getKeys();
	}

	/**
	 * ログ出力の追加項目のKEYのタイトル文字列を取得します(Get)
	 * @return 追加項目のキーのタイトル文字列のリスト
	 */
	public List<String> getAdtHeaderString() {
		if (AdtDetailList.isEmpty()) {
			return new ArrayList<String>(0);
		}
		return AdtDetailList.get(0).getTitles();
	}

	/**
	 * 追加項目のリストを取得します(Get)。
	 * @return 追加項目のリスト
	 */
	public List<SJctrAuditLogData> getAdtDetailList() {
		return AdtDetailList;
	}

	/**
	 * 追加項目のリストを設定します(Set)
	 * @param AdtDetailList 追加項目のリスト
	 */
	public void setAdtDetailList(List<SJctrAuditLogData> AdtDetailList) {
		// Stores the caller's list itself, so later changes made by either side are seen by both.
		this.AdtDetailList = AdtDetailList;
	}

	/**
	 * 追加項目を設定します(Set)
	 * @param AdtDetail 追加項目
	 */
	public void setAdtDetail(SJctrAuditLogData AdtDetail) {
		this.AdtDetailList.add(AdtDetail);
	}
 	
 	/**
	 * フッタ文字列を取得します。
	 * @return mFooterString フッタ文字列
	 */
	public String getFooter() {
		return mFooterString;
	}

	/**
	 * フッタ文字列を設定します。
	 * @param footer フッタ文字列
	 */
	public void setFooter(String footer) {
		mFooterString = footer;
	}
	

	/**
	 * 正常終了メッセージを返します(Get)
	 * @return strNormalEnd String 正常終了メッセージ
	 */
	public String getStrNormalEnd() {
		return strNormalEnd;
	}

	/**
	 * 正常終了メッセージを設定します(Set)
	 * @param strNormalEnd String 正常終了メッセージ
	 */
	public void setStrNormalEnd(String strNormalEnd) {
		this.strNormalEnd = strNormalEnd;
	}
	

	/**
	 * エラーメッセージを返します(Get)
	 * @return strError String エラーメッセージ
	 */
	public String getStrError() {
		return strError;
	}

	/**
	 * エラーメッセージを設定します(Set)
	 * @param strError String エラーメッセージ
	 */
	public void setStrError(String strError) {
		this.strError = strError;
	}
	
	
	//--------------------------------------------
	// サブ監査ログ用SET、GET処理
	//--------------------------------------------
	
	/**
	 * サブフッタ文字列を取得します。
	 * @return mFooterStringSub サブフッタ文字列
	 */
	public String getFooterSub() {
		return mFooterStringSub;
	}

	/**
	 * サブフッタ文字列を設定します。
	 * @param footer サブフッタ文字列
	 */
	public void setFooterSub(String footer) {
		mFooterStringSub = footer;
	}


	/**
	 * サブ追加項目のKEYのタイトル文字列を取得します(Get)
	 * @return 追加項目のキーのタイトル文字列のリスト
	 */
	public List<String> getAdtHeaderStringSub() {
		// Needs at least one sub row; the printer calls this only when the sub list is not empty.
		return AdtDetailListSub.get(0).getTitles();
	}

	/**
	 * サブ追加項目のリストを取得します(Get)。
	 * @return 追加項目のリスト
	 */
	public List<SJctrAuditLogData> getAdtDetailListSub() {
		return AdtDetailListSub;
	}

	/**
	 * サブ追加項目のリストを設定します(Set)
	 * @param AdtDetailList 追加項目のリスト
	 */
	public void setAdtDetailListSub(List<SJctrAuditLogData> AdtDetailList) {
		this.AdtDetailListSub = AdtDetailList;
	}

	/**
	 * サブ追加項目を設定します(Set)
	 * @param AdtDetail 追加項目
	 */
	public void setAdtDetailSub(SJctrAuditLogData AdtDetail) {
		this.AdtDetailListSub.add(AdtDetail);
	}
}
