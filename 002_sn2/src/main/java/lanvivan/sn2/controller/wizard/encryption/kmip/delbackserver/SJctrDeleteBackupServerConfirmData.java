/*
 * Carries one delete request: the product code, the keys chosen for deletion, and the delete
 * result for each key. From these it derives the UUID strings and an error list. getUuidList reads
 * referList, and getErrList reads delList, so each needs its list set first.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.kms.common.SJkmsDeleteInfo;
import lanvivan.sn2.kms.common.SJkmsReferInfo;

/**
 * バックアップ鍵サーバからバックアップ鍵データクラスです。
 *
 */
public class SJctrDeleteBackupServerConfirmData implements Serializable, SJctrEncryptionKeyDef{
	/** シリアルバージョン*/
	private static final long serialVersionUID = 8039040702681683154L;

	/** 製造番号*/
	String strProductCode = "";

	/** UUID情報リスト*/
	List<SJkmsReferInfo> referList = null;

	/** 削除情報リスト*/
	List<SJkmsDeleteInfo> delList = null;

	/** コンストラクタ */
	public SJctrDeleteBackupServerConfirmData() {
	}

	/** 製造番号の取得 */
	public String getStrProductCode() {
		return strProductCode;
	}

	/** 製造番号の設定 */
	public void setStrProductCode(String strProductCode) {
		this.strProductCode = strProductCode;
	}

	/** UUIDの取得 */
	public List<SJkmsReferInfo> getreferList() {
		return referList;
	}

	/** UUIDの設定 */
	public void setreferList(List<SJkmsReferInfo> referList) {
		this.referList = referList;
	}

	/** 削除情報リストの取得 */
	public List<SJkmsDeleteInfo> getDelList() {
		return delList;
	}

	/** 削除情報リストの設定 */
	public void setDelList(List<SJkmsDeleteInfo> delList) {
		this.delList = delList;
	}

	/** UUIDのみを抽出しリスト化 */
	public List<String> getUuidList() {
		ArrayList<String> rtn = new ArrayList<>();

		// UUIDs come out in referList order, which is UUID order once the confirm controller has
		// sorted it; duplicates are kept.
		for (int i = 0; i < getreferList().size(); i++) {
			SJkmsReferInfo ref = getreferList().get(i);
			rtn.add(ref.getUUID());
		}

		return rtn;
	}

	/** エラーリスト作成 */
	public List<SJctrError> getErrList (){
		boolean bErr = false;
		ArrayList<SJctrError> rtn = new ArrayList<>();

		// One SJctrError is produced per delete entry, in delList order. Entries without a message
		// stay as (0,0,0).
		for (int i = 0; i < getDelList().size(); i++) {
			SJkmsDeleteInfo del = getDelList().get(i);


			SJctrError err = new SJctrError(0 ,0 ,0);

			if ( del.getMsg() != null) {
				SJcMessage msg = del.getMsg();
				// The message IDs are parsed with Integer.parseInt, so a non-numeric ID throws
				// NumberFormatException.
				err.setFunc(Integer.parseInt(msg.getFunctionID()));
				err.setModule(Integer.parseInt(msg.getModuleID()));
				err.setError(Integer.parseInt(msg.getMsgID()));
				err.setMsgArgument(msg.getMsg_argument());
				err.setMeansureArgument(msg.getMeansure_argument());
				bErr = true;
			}
			rtn.add(err);
		}

		// If no entry carried a message, the list is emptied. Three entries with only the second
		// failing give three errors with just the second set, while all successes give an empty
		// list.
		if (!bErr) {
			rtn = new ArrayList<>();
		}

		return rtn;
	}
}
