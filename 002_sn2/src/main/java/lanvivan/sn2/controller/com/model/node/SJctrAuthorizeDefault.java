package lanvivan.sn2.controller.com.model.node;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;

/**
 *ノード権限チェック用の機能の基本的な操作を提供します<BR>
 *<BR>
 */
public class SJctrAuthorizeDefault implements SJctrAuthorize {

	/**
	 * CC：コンストラクタ
	 */
	public SJctrAuthorizeDefault(){
	}

	/**
	 * CC：権限コンテナを設定する
	 * @param container 権限コンテナ
	 */
	public void setContainer(SJctrAuthorizeContainer container){
	}

	/**
	 * 画面/機能に対する権限が存在しているか判断する
	 * true : 権限が存在している
	 * 		false : 権限が存在していない
	 * @return 画面/機能に対する権限はあるか
	 */
	public boolean chkResource(){
		// Every check passes here, so a node that uses this default authorizer is never hidden or
		// blocked by permission.
		boolean result = true;

		return result;
	}

	/**
	 * サービスに対する権限が存在しているか判断する
	 * <BR>[機能説明]
	 * true : 必要権限が存在している
	 * 			false : 必要権限が存在していない
	 * @return サービスに対する権限はあるか
	 */
	public boolean chkRole(){
		boolean result = true;

		return result;
	}

	/**
	 * PoolProviderに対する権限が存在しているか判断する
	 * <BR>[機能説明]
	 * PP接続権限が存在しているかチェックする
	 * @return true : TRUE:必要権限が存在している
	 * 			false : FALSE:必要権限が存在していない
	 */
	public boolean chkPP(){
		boolean result = true;

		return result;
	}

	/**
	 * 権限チェック失敗時の理由を取得する
	 * <BR>[機能説明]
	 * 権限チェック失敗時の理由を取得
	 * @return 理由メッセージ 失敗理由を含むメッセージ
	 */
	public SJcMessage getLastReason(){
		// No failure can occur in this class, so the reason message is always null.
		SJcMessage result = null;

		return result;
	}
}
