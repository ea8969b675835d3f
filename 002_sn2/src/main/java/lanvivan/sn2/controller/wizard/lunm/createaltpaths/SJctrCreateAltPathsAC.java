/*
 * Builds the ordered list of storage commands that apply the create-alternate-paths choices, and
 * estimates how long applying them takes. setApplyList stores the port/host-group and port/LUN
 * lists. getSetList turns each port entry's first host group into an AddHostgroup, a SetHostMode
 * and an AddWWN, plus one AddLUPath per LUN detail of the first port/LUN entry, and joins them by
 * command kind. getLeadTime rebuilds that list to count it. The noWWNFlg field is shared state:
 * createAddWWN clears it, and getSetList reads it to decide whether any AddWWN is applied.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.AddHostgroup;
import lanvivan.serverux.dataimpl.AddLUPath;
import lanvivan.serverux.dataimpl.AddWWN;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.serverux.dataimpl.SetHostMode;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/********************************************<br>
* Confirm画面APIラッパクラス<br>
* <br>
* 本クラスはラッパという位置付けのため、共有クラスにて必要情報を取得し、ApplyのList<?>を返却する<br>
*<br>
*/
public class SJctrCreateAltPathsAC extends SJctrApplyController {

	// VSPのオブジェクト操作における基本処理時間
	private static final int LUNM_BASE_TIME = 30;

	// HostGroup追加・WWN追加・LUアサインの完了を確認する処理時間
	private static final int CHECK_TIME = 5;

	// オブジェクトあたりの処理時間
	private static final double COEFFICIENT = 0.003;
    /**
     * Starts true and is cleared by createAddWWN as soon as any host group has no WWNs. Nothing in
     * this class sets it back, so it stays false for later getSetList and getLeadTime calls on the
     * same instance.
     */
    private boolean noWWNFlg = true;

	// Confirm画面表示情報
	List<SJmoPortHostGroupInfo> portHostGroupList = new ArrayList<SJmoPortHostGroupInfo>();
	/**
	 * Both lists start empty, so calling getSetList before setApplyList returns an empty command
	 * list.
	 */
	List<SJmoPortLunInfo> portLunList = new ArrayList<SJmoPortLunInfo>();

	/**********************************<br>
	 * Confirm画面表示情報を設定する<br>
	 * @param portHostGroupList ポート・ホストグループ情報<br>
	 * @param portLunList ポートLUN情報<br>
	 */
	public void setApplyList(List<SJmoPortHostGroupInfo> portHostGroupList, List<SJmoPortLunInfo> portLunList) {
		// The assignments store the caller's list references, so later changes to those lists
		// appear in the next getSetList call.
		this.portHostGroupList = portHostGroupList;
		this.portLunList = portLunList;
	}

	/**********************************<br>
	 * ApplyするSetListのgetter<br>
	 * <br>
	 * PortHostGroupList、PortLunListから適したSetListの形に変換して返す<br>
	 *<br>
	 * @return SJctrApplyController定義のデータ<br>
	 */
	@Override
	public ArrayList<?> getSetList() {
		// コンフィグ情報のセット
		// 追加・更新リストのリストを作成する

		// ホストグループ追加リスト
		ArrayList<AddHostgroup> addHostgroupList =
				new ArrayList<AddHostgroup>(this.portHostGroupList.size() * SJctrPortUtility.PORT_HOSTGROUP_MAX);

		// ホストモード設定リスト
		ArrayList<SetHostMode> setHostModeList =
				new ArrayList<SetHostMode>(this.portHostGroupList.size() * SJctrPortUtility.PORT_HOSTGROUP_MAX);

		// WWN登録リスト
		ArrayList<AddWWN> addWWNList =
				new ArrayList<AddWWN>(this.portHostGroupList.size() * SJctrPortUtility.PORT_HOSTGROUP_MAX);

		// ホストグループに対するLUアサインリスト
		ArrayList<AddLUPath> addLUPathList =
				new ArrayList<AddLUPath>(this.portHostGroupList.size() * SJctrPortUtility.PORT_HOSTGROUP_MAX * this.portLunList.size());

		// 選択されたホストグループ単位のループ
		for(SJmoPortHostGroupInfo portHostGroup : this.portHostGroupList){
			// Only the first host group of each port entry is used. An entry with none produces no
			// commands at all, including no LU paths.
			List hostGroupList = portHostGroup.getAlPortHostGroup();
			if (hostGroupList.size() == 0) {
				// 選択されたホストグループ情報が取得できなかった場合は、次のポートを処理する。
				continue;
			}
			// 先頭のホストグループ情報を使用する
			SJmoHostGroupInfo hostGroup = (SJmoHostGroupInfo)hostGroupList.get(0);

			// AddHostGroup 設定コマンドの作成
			AddHostgroup addHostgroup = createAddHostgroup(portHostGroup, hostGroup);
			addHostgroupList.add(addHostgroup);

			// HostMode 設定コマンドの作成
            SetHostMode setHostMode = createSetHostMode(portHostGroup, hostGroup);
            setHostModeList.add(setHostMode);

			// WWN追加コマンドの作成
			AddWWN addWWN = createAddWWN(portHostGroup, hostGroup);
			addWWNList.add(addWWN);

			// 選択されたLDEV単位のループ
			List portLunDetailList;
			// Only the first port/LUN entry is read, and its LUN details go to every host group.
			// With two host groups and four details, the loop yields eight AddLUPath commands; an
			// empty port/LUN list yields none.
			if( 0 != this.portLunList.size() ){
				// 先頭のポートLUN情報を使用する
				SJmoPortLunInfo portLunInfo = this.portLunList.get(0);
				portLunDetailList = portLunInfo.getAlPortLun();
			} else {
				portLunDetailList = new ArrayList<Object>();
			}
			for (Object lunDetailObj : portLunDetailList) {
				// Each detail must be an SJmoPortLunDetail, or the cast throws ClassCastException.
				SJmoPortLunDetail lunDetail = (SJmoPortLunDetail)lunDetailObj;

				// LU割り当てコマンドの作成
				AddLUPath addLUPath = createAddLUPath(portHostGroup, hostGroup, lunDetail);
				addLUPathList.add(addLUPath);
			}
		}

		// アクセス発行順のリストを作成する
		int applySize = addHostgroupList.size() + setHostModeList.size() + addWWNList.size() + addLUPathList.size();
		// Commands are grouped by kind rather than by host group: all host group additions, then
		// host modes, WWNs and LU paths. This way each host group is added before any later
		// command that names its port and ID.
		ArrayList<Object> applyList = new ArrayList<Object>(applySize);
		applyList.addAll(addHostgroupList);
		applyList.addAll(setHostModeList);
		// WWN情報のないホストグループがあった場合はWWN追加コマンドを発行しない
        if( this.noWWNFlg ){
            // When every host group has WWNs, one AddWWN per host group is appended. If even one
            // has none, noWWNFlg is false and all AddWWN commands are left out, including those
            // for host groups that do have WWNs.
            applyList.addAll(addWWNList);
        }
		applyList.addAll(addLUPathList);

		return applyList;
	}

	/******************************<br>
	 * AddHostGroup 設定コマンドの作成<br>
	 *<br>
	 * @param portHostGroup テーブルレコード情報<br>
	 * @return ホストグループ追加コマンド<br>
	 */
	private AddHostgroup createAddHostgroup(SJmoPortHostGroupInfo portHostGroup, SJmoHostGroupInfo hostGroup) {
		AddHostgroup addHostgroup = new AddHostgroup();
		addHostgroup.setSPort(portHostGroup.getSPort());
		addHostgroup.setSHostgroupID(hostGroup.getSHostGroup());
		addHostgroup.setStrHostgroupNickName(hostGroup.getStrHostgroupNickName());
		return addHostgroup;
	}

    /******************************<br>
     * SetHostMode 設定コマンドの作成<br>
     *<br>
     * @param portHostGroup テーブルレコード情報<br>
     * @return ホストモード設定コマンド<br>
     */
    private SetHostMode createSetHostMode(SJmoPortHostGroupInfo portHostGroup, SJmoHostGroupInfo hostGroup) {
        SetHostMode setHostMode = new SetHostMode();
        setHostMode.setSPort(portHostGroup.getSPort());
        setHostMode.setSHostgroupID(hostGroup.getSHostGroup());
        setHostMode.setByHostMode(hostGroup.getByHostMode());
        setHostMode.setBtOption(hostGroup.getBtOption());
        return setHostMode;
    }

	/******************************<br>
	 * AddWWN 設定コマンドの作成<br>
	 *<br>
	 * @param portHostGroup テーブルレコード情報<br>
	 * @return WWN登録コマンド<br>
	 */
	private AddWWN createAddWWN(SJmoPortHostGroupInfo portHostGroup, SJmoHostGroupInfo hostGroup) {
		AddWWN addWWN = new AddWWN();
		addWWN.setSPort(portHostGroup.getSPort());
		addWWN.setSHostgroupID(hostGroup.getSHostGroup());
		ArrayList alHostGroupWwn = hostGroup.getAlHostGroupWwn();
		// An empty WWN list returns a command holding only the port and host group ID, and clears
		// noWWNFlg, which drops every AddWWN from the apply list.
		if (alHostGroupWwn.size() == 0) {
			// WWN情報がない場合はWWN追加コマンドを発行しないようフラグを落とし、WWN未設定のインスタンスを返す
		    this.noWWNFlg = false;
			return addWWN;
		}
		// WWN登録コマンドの詳細設定
		Robj_interface_RJiWWN[] rjiWwnList = new Robj_interface_RJiWWN[alHostGroupWwn.size()];
		// Each WWN value and nickname is copied into a new RJiWWN at the same index, so the array
		// keeps the host group's WWN order.
		for (int i = 0; i < alHostGroupWwn.size(); i++) {
			SJmoWwn wwn = (SJmoWwn)alHostGroupWwn.get(i);
			rjiWwnList[i] = new RJiWWN();
			rjiWwnList[i].setByWWN(wwn.getByWWN());
			rjiWwnList[i].setStrWWNNickName(wwn.getStrWWNNickName());
		}
		addWWN.setObjWWN(rjiWwnList);

		return addWWN;
	}

	/******************************<br>
	 * AddLUPath 設定コマンドの作成<br>
	 *<br>
	 * @param portHostGroup テーブルレコード情報<br>
	 * @param lunDetail LUN構成のテーブルレコード情報<br>
	 * @return LUアサインコマンド<br>
	 */
	private AddLUPath createAddLUPath(SJmoPortHostGroupInfo portHostGroup, SJmoHostGroupInfo hostGroup,
			SJmoPortLunDetail lunDetail) {
		AddLUPath addLUPath = new AddLUPath();
		// HostGroupの情報
		addLUPath.setSPort(portHostGroup.getSPort());
		// Port and host group ID give the target of the path. LUN, LDKC, CU and LDEV are taken
		// unchanged from the LUN detail.
		addLUPath.setSHostGroup(hostGroup.getSHostGroup());
		// LDEVの情報
		addLUPath.setSLUN(lunDetail.getSLUN());
		addLUPath.setSLDKC(lunDetail.getSLDKC());
		addLUPath.setSCU(lunDetail.getSCU());
		addLUPath.setSLDEV(lunDetail.getSLDEV());
		return addLUPath;
	}

	/**********************************<br>
	 * LunMに要する時間getter<br>
	 * 基本処理時間 + Applyオブジェクト数 × オブジェクトあたりの処理時間 + 完了確認時間<br>
	 *<br>
	 * @return リードタイム<br>
	 */
	@Override
	public int getLeadTime() {
		// getSetList is called again, so the estimate counts exactly the commands that would be
		// applied, after the same WWN check. For example, three host groups with WWNs and two LUN
		// details give 3 + 3 + 3 + 6 = 15 commands, and 30 + 15 × 0.003 + 5 = 35.045.
		ArrayList<?> applylist = this.getSetList();
		double leadtime = LUNM_BASE_TIME + (applylist.size() * COEFFICIENT) + CHECK_TIME;

		// 小数点以下切り上げ
		leadtime = Math.ceil(leadtime);

		// Because of the ceiling, any fraction counts as one more unit. The 35.045 above becomes
		// 36, no commands give exactly 35, and 334 commands give 36.002, which rounds up to 37.
		return (int)leadtime;
	}
}
