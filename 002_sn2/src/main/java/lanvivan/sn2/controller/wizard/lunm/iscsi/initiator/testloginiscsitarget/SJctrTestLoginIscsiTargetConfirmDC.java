package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.testloginiscsitarget;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.deleteiscsipaths.SJctrDeleteIscsiPathsConfirmDC;

/**
 * iSCSI ターゲットへのテストログインの確認画面コントローラ。
 * <p>
 * 表示(選択パスの一覧、パス位置で結ぶ実行結果のエラー)は iSCSI パス削除の確認画面と同じで、
 * 確定データも同じ SJctrDeleteIscsiPathsConfirmData を使います。画面IDだけが異なります。
 */
public class SJctrTestLoginIscsiTargetConfirmDC extends SJctrDeleteIscsiPathsConfirmDC {

	/**
	 * 画面ID: 選んだ値(呼び出し側に定めるものはない)。入力画面のない確認画面の番号
	 * (iSCSI パス削除 17871200、ポート CHAP ユーザ削除 17871201)の次。
	 */
	private static final int DISP_ID = 17871202;

	public SJctrTestLoginIscsiTargetConfirmDC() throws SJcException {
		// Only the screen ID is passed. Table setup and result handling are inherited.
		super(DISP_ID);
	}
}
