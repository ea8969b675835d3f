/*
 * Turns the confirmed WWN edit into server-side argument objects for the apply step. setApplyData
 * must be called first, because getSetList reads the stored confirm data. getSetList adds at most
 * two arguments: a change from the old WWN to the new one, then a nickname set on the new WWN,
 * each only when its flag is true. getLeadTime reports a fixed 15-second wait.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editwwn;

import java.util.ArrayList;

import lanvivan.serverux.arg.monitor.SetPPCChangeWWN;
import lanvivan.serverux.arg.monitor.SetPPCChangeWWNNickname;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * アプライ実行クラスです。<br>
 *
 */
public class SJctrEditWWNAC extends SJctrApplyController {

	/**
	 * シリアルバージョンUIDです。<br>
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * HBA WWN情報編集の為の、データコンテナです。
	 */
	private SJctrEditWWNConfirmData editWwnInfo;

	/**
	 * WWN情報のコンテナをセットするメソッドです。<br>
	 *
	 * @param editWwnInfo WWN情報のコンテナ
	 */
	public void setApplyData(SJctrEditWWNConfirmData editWwnInfo) {
		this.editWwnInfo = editWwnInfo;
	}

	/**
	 * このコントローラによって実行される、AC処理の集合を及び、サーバ側引数の集合を取得します。
	 *
	 * @return Objectのコレクション
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<Object> applyList = new ArrayList<Object>();

		// WWNコンテナの準備
		SJmoWwn oldWwnInfo = this.editWwnInfo.getOldWwn().getWwn();
		// Both old and new WWN are read before any flag is tested, so getOldWwn and getNewWwn must
		// not be null even when only the nickname flag is set.
		SJmoWwn newWwnInfo = this.editWwnInfo.getNewWwn().getWwn();

		// HBA WWN切り替えがある場合、引数のリストとして格納
		if (this.editWwnInfo.isChgHbaWwn() == true) {
			// WWN設定系の引数を作成
			SetPPCChangeWWN changeHbaWwn = new SetPPCChangeWWN();

			// WWNチェンジの情報を設定
			changeHbaWwn.addChangeData(oldWwnInfo.getByWWN(), newWwnInfo.getByWWN());

			// サーバ側への引数として追加
			applyList.add(changeHbaWwn);
		}

		// WWNに変更がある場合、引数のリストとして格納
		// WWNネーム変更のフラグが有効の場合のみ
		if (this.editWwnInfo.isChgWwnName() == true) {
			// WWNネーム設定系の引数を作成
			SetPPCChangeWWNNickname changeWwnName = new SetPPCChangeWWNNickname();

			// WWNネームチェンジの情報を設定
			changeWwnName.addWWNData(newWwnInfo.getByWWN(), newWwnInfo.getStrWWNNickName());

			// サーバ側への引数として追加
			applyList.add(changeWwnName);
		}
		// The WWN change always comes before the nickname argument; with both flags false the list
		// is empty.
		return applyList;
	}

	/**
	 * デバイス情報反映までに掛かる時間(秒)を取得する。デフォルトは15秒だが、リフレッシュ処理のあるコントローラでは異なる値を返す場合がある。<br>
	 * @return リードタイム(秒)
	 */
	@Override
	public int getLeadTime() {
		// リードタイムの設定
		int leadTime = 15;
		return leadTime;
	}
}
