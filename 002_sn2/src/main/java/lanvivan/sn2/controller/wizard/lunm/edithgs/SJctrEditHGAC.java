/*
 * Apply controller for the host group edit wizard. setWizardSetList stores the target
 * port/host-group keys and the wizard parameters. getSetList turns them into ChangeHostgroup and
 * SetHostMode requests, and getLeadTime estimates the duration from the request count.
 * setWizardSetList must run before the other two, since both read index and param without null
 * checks.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.ChangeHostgroup;
import lanvivan.serverux.dataimpl.SetHostMode;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;

/**
 * Apply
 *
 */
public class SJctrEditHGAC extends SJctrApplyController {
	/**
	 * PP毎のベースタイム
	 */
	private static final int LUNM_BASE_TIME = 30;

	/**
	 * Check処理の時間
	 */
	private static final int CHECK_TIME =5;

	/**
	 * LUNM用定数
	 */
	private static final double COEFFICIENT = 0.003;

	/**設定対象のポート/ホストグループ一覧*/
	public List<SJctrPortHostGroupTableKey> index;

	/**親ウィザードで設定されたパラメータ*/
	public SJctrEditHGApplyParam param;

	/** ホストモード未選択を表す値 */
	public static final byte HOST_MODE_EMPTY = -1;


	/**
	 * LeadTimeを返します
	 *
	 * @return LeadTime 作業時間[s] 秒単位 切り上げ
	 */
	@Override
	public int getLeadTime() {

		// Rebuilds and logs the request list on every call. The estimate is 30 s, plus 0.003 s per
		// request, plus 5 s, rounded up: no requests give 35, 400 give 36.2 → 37, and 2000 give
		// 41.
		ArrayList<?> applylist = getSetList();
		double leadtime =  LUNM_BASE_TIME + applylist.size()* COEFFICIENT + CHECK_TIME;
		leadtime = Math.ceil(leadtime);
		return (int)leadtime;
	}

	@Override
	public ArrayList<?> getSetList(){
		// 生成結果格納用リスト
		ArrayList<ChangeHostgroup> chgHgList = new ArrayList<ChangeHostgroup>();
		ArrayList<SetHostMode> setHmList = new ArrayList<SetHostMode>();

		// ホストグループ名(ニックネーム)変更フラグが[する]
		if(param.getChgHGNameFlg()){
			// One rename request per target key, each carrying the same nickname from param.
			for(SJctrPortHostGroupTableKey oneHGData : index){
				// HG変更用情報
				ChangeHostgroup inputChgHg = new ChangeHostgroup();

				// ウィザードで入力した情報をマッピング
				inputChgHg.setSPort(oneHGData.getPortHostGroupInfo().getSPort());
				inputChgHg.setSHostgroupID(oneHGData.getHostGroupInfo().getSHostGroup());
				inputChgHg.setStrHostgroupNickName(param.getStrHostgroupNickName());

				chgHgList.add(inputChgHg);
			}
		}

		// ホストモード変更フラグが[する]
		if(param.getChgHostModeFlg()){
			for(SJctrPortHostGroupTableKey oneHMData : index){
				// HM変更用情報
				SetHostMode inputSetHM = new SetHostMode();

				// ウィザードで入力した情報をマッピング
				inputSetHM.setSPort(oneHMData.getPortHostGroupInfo().getSPort());
				inputSetHM.setSHostgroupID(oneHMData.getHostGroupInfo().getSHostGroup());

				// ホストモードが未選択の場合は現在のホストグループ情報からホストモードを取得して設定する
				byte byHostMode = param.getByHostMode();
				// HOST_MODE_EMPTY (-1) means no mode was chosen, so each host group's current mode
				// is written back. For example, a group now at mode 5 gets 5 again, while the
				// option bits still come from param.
				if(byHostMode == HOST_MODE_EMPTY) {
					byHostMode = oneHMData.getHostGroupInfo().getByHostMode();
				}
				inputSetHM.setByHostMode(byHostMode);

				// Every request is handed the BitSet object that param returns.
				inputSetHM.setBtOption(param.getBtOption());
				setHmList.add(inputSetHM);
			}
		}

		// 返却リスト
		int applySize =  chgHgList.size() + setHmList.size();
		// Renames come first, then host mode changes. With 3 keys and both flags set the list
		// holds 6 entries; with neither flag set it is empty.
		ArrayList<Object> applyList = new ArrayList<Object>(applySize);

		// リストに結果を設定
		applyList.addAll(chgHgList);
		applyList.addAll(setHmList);

		SJctrLogUty.info(
				getClass().getSimpleName(),
				"getSetList",
				"apply data amount = " + applySize
				+ ", ChangeHostgroup amount = " + chgHgList.size()
				+ ", SetHostMode amount = " + setHmList.size());

		return applyList;
	}

	/**
	 * 変数に代入します。
	 * @param index 設定対象のポート/ホストグループ一覧
	 * @param param 設定パラメータ
	 */
	public void setWizardSetList(List<SJctrPortHostGroupTableKey> index, SJctrEditHGApplyParam param){
		this.index = index;
		this.param = param;
	}

}
