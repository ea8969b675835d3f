/*
 * Defines the pair-creation sub wizard. It holds the order of its three selection screens, the
 * confirm controller class, the string keys the screens use to pass data, and the error codes they
 * report. When the wizard finishes, constructConfirmData gets the confirm data built by the
 * secondary-volume screen's controller. It then picks an apply controller from the copy type of
 * the first pair config entry. That controller is registered with the confirm screen's related
 * data, so the confirm screen and the operation work from the same pair list.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig.SJctrSelectPairConfigDC;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectprimaryvols.SJctrSelectPrimaryVolsDC;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols.SJctrSelectSecondaryVolsDC;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * ペア作成ウィザードの定義を行う。
 */
public class SJctrCreatePairsSubWizard  extends SJctrSubWizard{

  /**ペア作成ウィザード タイトル*/
  public static final String TITLE = "CREATE_SI_PAIR";



  // ************************************************************************************************
	// 操作フロー定義に関係する定数を置く（ サブウィザード表示順 ）
	// ************************************************************************************************
	private static final Class<?> SELECT_PAIRCONF_DC = SJctrSelectPairConfigDC.class;
	private static final Class<?> SELECT_PRIMARYVOLS_DC = SJctrSelectPrimaryVolsDC.class;
	/**
	 * This screen is last in the flow, so constructConfirmData reads the finished confirm data
	 * from its controller.
	 */
	private static final Class<?> SELECT_SECONDARYVOLS_DC = SJctrSelectSecondaryVolsDC.class;

	// 確認ウィンドウ
	private static final Class<?> CONFIRM_DC = SJctrCreatePairsConfirmDC.class;


	// ************************************************************************************************
	// データ引き渡し用のキー定数定義
	// ************************************************************************************************
	/**ペア構成情報 キー*/
	public static final String KEY_CREATEPAIR_CONFINFO = "KEY_CREATE_PAIR_CONFINFO";
	/**プライマリボリュームの候補一覧 キー*/
	public static final String KEY_PVOL_CZNDIDATE = "KEY_PVOL_CZNDIDATE";
	/**論理デバイスパス情報 キー*/
	public static final String KEY_LDEV_LUPATHINFO = "KEY_LDEV_LUPATHINFO";
	/**選択されたプライマリボリュームの候補 キー*/
	public static final String KEY_SELECTED_PVOL_INFO = "KEY_SELECTED_PVOL_INFO";
	/**次画面で追加された情報 キー*/
	public static final String KEY_ADDED_PAIRINFO = "KEY_ADDED_PAIRINFO";
	/**セカンダリボリュームの候補一覧 キー*/
	public static final String KEY_SVOL_CZNDIDATE = "KEY_SVOL_CZNDIDATE";
	/**ペアボリュームのLUパス情報 キー*/
	public static final String KEY_PAIRVOL_LUPATH = "KEY_PAIRVOL_LUPATH";

	/**生成するペア情報 キー*/
	public static final String KEY_CREATEPAIRINFO = "CREATEPAIRINFO";

	/**Snapshotペア数カウント キー*/
	public static final String KEY_SNAPSHOT_PAIR_NUM = "KEY_SNAPSHOT_PAIR_NUM";

	/**CreatePairsの作成データ キー*/
	public static final String KEY_CREATEPAIRS_CONFIRMDATA = "CREATEPAIRS_CONFIRMDATA";

	// ************************************************************************************************
	// エラーコード
	// ************************************************************************************************
	// 論理エラーチェック1
	public static final int EC_LOGICALERR_CHK1 = 107001;
	// 論理エラーチェック2
	public static final int EC_LOGICALERR_CHK2 = 107002;
	// マーク取得時に使用したペア情報が存在しない
	public static final int EC_NOT_FOUND_PAIRINFO = 106117;
	// マーク取得後に、台数とSnapshot種別が矛盾した
	public static final int EC_LREPLICA_INFO_CONTRADICTION = 106534;
	// パターンSにないDialog遷移
	public static final int EC_LOGICALERR_OPE = 107004;
	// 終了条件端がパターンSにない
	public static final int EC_LOGICALERR_ENDCHECK = 107003;

	// Snapshot機能非稼働
	public static final int EC_PPNOTINST_SI = 105442;
	public static final int EC_PPNOTINST_SIMF = 105443;
	public static final int EC_PPNOTINST_SS = 105444;
	public static final int EC_PPNOTINST_DSS = 105474;

	// コピー種別がMix
	public static final int EC_CPTYPE_MIX = 106114;
	// エミュレーション情報がMix
	public static final int EC_EMUTYPE_MIX = 106115;
	// ペア未作成（コピー種別が未定義）
	public static final int EC_CREATE_NO_PAIR = 106113;
	// ペア情報のプライマリボリュームが存在しない
	public static final int EC_NOT_FIND_PVOL = 106119;
	// リストが不正
	public static final int EC__INVALID_SELECTDATA = 105223;
	// リストが未選択
	public static final int EC_NO_SELECTDATA = 105225;
	// 選択したセカンダリボリュームの台数が不足
	public static final int EC_NOTENOUGH_SVOLNUM = 106127;
	// 未選択のペアにセカンダリボリュームが選択されている
	public static final int EC_SVOL_SELECT_OVER=106128;
	// プール未選択
	public static final int EC_NOTSELECT_POOL = 106116;
	// LU選択数不一致
	public static final int EC_ISELECT_NUM_DIFF = 106129;

	// MUNoの選択が変更された場合に、関連しているペア情報が存在する場合
	public static final int EC_CHGMU_EXISTING =  106120;
	// MUNo変更時にカスケード接続の情報が変更された場合
	public static final int EC_CHANGE_MU_CASCADE = 106133;
	// ユーザ定義により不正なMUノに入っている
	public static final int EC_MU_NOT_CHG = 106134;
	// MUNo変更時に同じペア構成が設定されている場合
	public static final int EC_CHANGE_MU_SAMEPAIRCONF = 106160;

	// まだSVOL選択されていない
	public static final int EC_NOT_SETROW = 107001;

	// すでにSVOLが設定されている
	public static final int EC_ALREADY_SETSVOL = 106132;
	// SVOL構成情報のCFW項目、Data Reduction項目が全て設定されてない
	public static final int EC_SVOLCONF_DIFF =  106137;
  // 容量が異なる
	public static final int EC_DIFF_CAPACITY = 106130;
  // T10 PI属性が異なる
  public static final int EC_DIFF_T10PI = 206296;
	// LU構成が異なる
  public static final int EC_DIFF_LUSECONF = 106131;
	// LDEV属性が異なる LDEV属性の組み合わせが不正
	public static final int EC_SVOLSELECT_NOTCOMP= 106135;

	// コピー種別に応じた最大LU数
	public static final int EC_OVER_MAX_PAIR_NUM = 106121;
	// コピー種別に応じた最大LU数
	public static final int EC_OVER_MAX_PAIR_NUM_CHECK2 = 106154;
	// コピーグループ内の台数オーバー
	public static final int EC_ERR_OVER_MAXPAIR			= 106159;

	// スナップショットグループ名が不正
	public static final int EC_MSG_INVALID_SSSET_NAME = 105472;

	// 入力したスナップショットグループ名が既に存在する
	public static final int EC_MSG_INPUT_EXIST_NAME = 105475;
	
	// ペアが削除されます。よろしいですか？
	public static final int EC_MSG_REMOVE_PAIR         = 109026;

	/**
	 * このウィザード内のサブダイアログクラス
	 *
	 * <br>戻り値 実行順に設定したクラスListを返す
	 */
	@Override
	public Class<?>[] getClassList() {

		// ***********************************************
		// ペア作成ウィザードの遷移を定義する
		// ***********************************************
		Class<?>[] clsList = {SELECT_PAIRCONF_DC, SELECT_PRIMARYVOLS_DC, SELECT_SECONDARYVOLS_DC};
		// A new array is built on each call, in display order: pair config, then primary volumes,
		// then secondary volumes. The confirm controller is not in it; getConfirmClass supplies it
		// separately.
		return clsList;
	}



	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// The owner user controller resolves related display data and data controllers by class,
		// for both the last selection screen and the confirm screen.
		SJctrUserController uc = wizard.getOwner();

		// 最終画面であるセカンダリボリューム選択コントローラを取得する
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(SELECT_SECONDARYVOLS_DC);
		// The cast needs the controller registered for SELECT_SECONDARYVOLS_DC to be an
		// SJctrSelectSecondaryVolsDC.
		SJctrSelectSecondaryVolsDC dc = (SJctrSelectSecondaryVolsDC)uc.getDataController(related);

		SJctrCreatePairConfirmData confirmdata = dc.createConfirmData();

		SJctrPairConfigInfo pairconf = (SJctrPairConfigInfo)confirmdata.getPairConfigInfo().get(0);
		// Only the first pair config entry is read; its copy type alone chooses the apply
		// controller for every pair in the list.
		short cpType = pairconf.getCopyType();

		// Stays null unless the copy type is 0, 1, 2 or 3.
		SJctrApplyController ac = null;

		// 作成するペア情報のための情報を取得する
		List<SJctrCreatePairInfo> createPairList = confirmdata.getCreatePairInfo();

		// Copy types 0 and 1 share one branch, which then chooses split or plain create from the
		// pair config's isSplit flag.
		if(cpType == 1 ||
		    cpType == 0){

		      // スプリット/リードオンリ設定によって処理が異なる
		      if(pairconf.isSplit()){
		        // 操作オブジェクト
		        SJctrSplitPairAC splicPairAc = new SJctrSplitPairAC();

		        // The split controller gets the same pair config and pair list that the create
		        // controller would get.
		        splicPairAc.setApplyList(pairconf, createPairList);

		        ac = splicPairAc;
		      }
		      else{
		        // 操作オブジェクトを取得する
		        SJctrCreatePairAC createPairAc = new SJctrCreatePairAC();
		        // 複数ペア作成処理を行う
		        createPairAc.setApplyList(pairconf, createPairList);

		        // 操作オブジェクト
		        ac = createPairAc;
		      }

		}
		else if(cpType == 2){
		  // 操作オブジェクト
		  SJctrQSCreatePairAC qsCreatePairAc = new SJctrQSCreatePairAC();

		  // Copy type 2 uses the QS create controller, with no snapshot set data.
		  qsCreatePairAc.setApplyList(pairconf, createPairList);

		  ac = qsCreatePairAc;
		}
		else if(cpType == 3){
		  // スナップショットグループ作成情報を取得する
      List<SJmoSnapshotSetInfo> snapshotSetList = confirmdata.getSnapshotSetInfo();
		  SJctrDSCreatePairAC dsCreatePairAc = new SJctrDSCreatePairAC();

		  // Copy type 3 also needs the snapshot set list from the confirm data; the DS controller
		  // sorts that list so it can search it by ID.
		  dsCreatePairAc.setApplyList(pairconf, createPairList, snapshotSetList);

		  ac = dsCreatePairAc;
		}

		// 画面アイテム情報を取得する
		SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);

		// The chosen apply controller is bound to the confirm screen's related data. When no
		// branch matched, null is passed on unchanged.
		wizard.addConfirmData(ac, confirmRelated);
	}

	/**
	 * ウィザードのタイトルを返す
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// The title is looked up by the "COMMON" group and the TITLE key.
		return new SJctrGuidance("COMMON", TITLE);
	}




	/**
	 * 完了時の確認ダイアログのクラスを返す
	 * @return 確認ダイアログのクラス
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

}
