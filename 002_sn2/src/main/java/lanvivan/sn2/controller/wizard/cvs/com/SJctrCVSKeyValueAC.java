/*
 * Builds an apply step that sends a single MNTstopVerify request through the supplier agent,
 * reports a lead time of 10 seconds, and turns a non-zero error code in the reply into an
 * SJctrError. The three overrides replace hooks of SJctrForciblyAC; setApplyResult runs the
 * parent's handling first and then adds its own error parsing.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAC;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

/**
 *
 * コントローラの設定値差分を観測するためクラスです。<br>
 *
 */
public class SJctrCVSKeyValueAC extends SJctrForciblyAC {

// 定数定義
	/**
	 * シリアルバージョン識別子<br>
	 */
	private static final long serialVersionUID = -1868856985336689872L;

// パブリック・メソッド

	/**
	 * ファンクション・リクエストを発行するためのリクエスト・オブジェクトのリストを作成し、返します。<br>
	 *
	 * @return リクエストのリスト
	 * @exception なし
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<Object> applyList = new ArrayList<Object>();
		// If getting the agent or building the request throws, the exception is only logged and an
		// empty list is returned.
		try {
			//MNTstopVerifyリクエストを作成する
			SJdsSupplierAgent agent = SJdsSupplierMgr.getSupplierMgr().getAgent();
			SanRequest request = agent.newRequest("MNTstopVerify");
			applyList.add(request);

		} catch (Exception e) {
			SJctrLogUty.error(title, "getSetList", "Exception thrown", e);
		}
		return applyList;
	}

	/**
	 * コントローラの設定値差分を観測するための経過時間を返します。<br>
	 *
	 * @return 10 秒
	 */
	@Override
	public int getLeadTime() {
		int leadTime = 10;
		return leadTime;
	}

	/**
	 * 要求応答データからエラー情報を取得し、エラーがあれば設定します。<br>
	 *
	 * @param resultObject	要求応答データ
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		//親クラスのメソッドを呼び出す
		super.setApplyResult(resultObject);

		try {
			SanObject responseData = (SanObject) resultObject;
			// A reply that is not a SanObject, or a SanDataException while reading it, lands in
			// the catch blocks below, which record the fixed error 30/22/105171.
			SanObject errorInfo = responseData.getObj("ErrorInfo");  // Get errorInfo object
			int errorCode = errorInfo.getInt("ErrorCode");           // Get error code
			if (errorCode != 0) {
				int[] messageId = errorInfo.getIntArray("MessageId"); // Get array of message ID
				// The first MessageId entry packs the function and module IDs, so 3022 gives
				// funcID 30 and moduleID 22; the second entry is the message ID.
				int funcID = messageId[0] / 100;
				int moduleID = messageId[0] % 100;
				int messageID = messageId[1];
				setError(new SJctrError(funcID, moduleID, messageID));
				SJctrLogUty.error(this.getClass().getSimpleName(),"setApplyResult", "Function ID = "
						+ String.valueOf(funcID) + ", Module ID = " + String.valueOf(moduleID)
						+ ", Message ID = " + String.valueOf(messageID));
			}
		} catch (SanDataException e) {
			setError(new SJctrError(30, 22, 105171));
			SJctrLogUty.error(this.getClass().getSimpleName(),"setApplyResult", "SanDataException caught.", e);
		} catch (ClassCastException e) {
			setError(new SJctrError(30, 22, 105171));
			SJctrLogUty.error(this.getClass().getSimpleName(),"setApplyResult", "ClassCastException caught.", e);
		}
	}// setApplyResult(Object)

}
