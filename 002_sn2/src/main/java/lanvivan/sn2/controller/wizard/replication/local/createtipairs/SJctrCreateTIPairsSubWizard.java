/*
 * Defines the TI pair creation sub-wizard: it names the pair-creation and S-VOL selection data
 * controllers it runs, and builds the confirmation step from the S-VOL selection controller.
 * constructConfirmData takes the pair list and the unmapped S-VOL LDEV list from that controller's
 * confirmation object and loads both into an SJctrCreateTIPairAC. It registers that action with
 * the wizard under the confirm controller's related display data. Each static
 * makeCreateTiPairWizard* entry point wraps the launching selection in a single-entry map under a
 * fixed key, or passes null. It then hands off to makeWizard, which creates the wizard through the
 * caller's data controller and adds it as a display update target. The public string keys and int
 * error codes are constants for the code that uses this wizard.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol.SJctrCreatePairDC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrSelectSVolDC;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TIペアを作成するサブウィザードクラス<br/>
 *
 */
public class SJctrCreateTIPairsSubWizard extends SJctrSubWizard {

    /** ウィザードの表示タイトルキー */
    public static final String TITLE = "CREATE_TI_PAIR";

    /** ペア作成データコントローラ */
    private static final Class<?> CLASS_CREATEPAIR = SJctrCreatePairDC.class;
    /** SVOL選択データコントローラ */
    private static final Class<?> CLASS_SELECTSVOL = SJctrSelectSVolDC.class;
    /** 確認用データコントローラ */
    private static final Class<?> CONFIRM_DC = SJctrCreateTIPairConfirmDC.class;

    /** コピーペア作成のキー定義(snapshot set data)*/
    public final static String KEY_CREATE_SSDATA_INFO = "KEY_CREATE_SSDATA_INFO";
    /** コピーペア作成のキー定義(pair info)*/
    public final static String KEY_CREATE_PAIR_INFO = "KEY_CREATE_PAIR_INFO";
    /** SVOL選択画面 選択可能なSVOL */
    public final static String KEY_AVAILABLE_SVOL = "KEY_AVAILABLE_SVOL";
    /** SVOL選択画面 選択可能なSVOLの基準LDEV情報 */
    public final static String KEY_AVAILABLE_SVOL_BASE_LDEV = "KEY_AVAILABLE_SVOL_BASE_LDEV";
    /** LDEVのLUパス情報 */
    public final static String KEY_LDEV_LUPATHINFO = "KEY_LDEV_LUPATHINFO";

    /** 確認データのキー */
    public final static String KEY_CREATE_TIPAIRS_CONFIRMDATA = "CREATE_TIPAIRS_CONFIRMDATA";
    // 確認画面共通
    public static final int EC_LOGICALERR_CHK1 = 107001;
    public static final int EC_LOGICALERR_CHK2 = 107002;
    public static final int EC_LOGICALERR_OPE = 107004;
    public static final int EC_LOGIC_ERROR_ENDCHECK = 107003;

    // ペア作成ウィザード画面
    public static final int EC_SELECTPAIR_NOT_SI = 206169;
    public static final int EC_OVER_MAX_PAIR_NUM_CHECK2 = 106154;
    public static final int EC_NO_AVAILABLE_POOL = 206162;
    public static final int EC_NO_AVAILABLE_PVOL = 206163;
    public static final int EC_NO_CREATEPAIR = 205082;
    public static final int EC_ERR_OVER_MAXPAIR = 106159;
    public static final int EC_NOTSELECT_POOL = 106116;
    public static final int EC_NO_SELECTDATA = 105225;
    public static final int EC_INVALID_SELROWNUM = 105223;
    public static final int EC_OVER_MAX_TIPAIR_1APPLY = 105488;
    public static final int EC_OVER_MAX_PAIR_1PVOL = 205083;
    public static final int EC_OVER_MAX_SSSETPAIR_NUM = 106167;
    public static final int EC_SSDATA_NUM_INVALID_FORMAT = 205084;
    public static final int EC_SSDATA_NUM_INVALID_NUM = 205085;
    public static final int EC_SSGRPNUM_ZERO_SPECIFIED = 205093;
    public static final int EC_SSGRP_NAME_INVALID_FORMAT = 105472;
    public static final int EC_SSGRP_NAME_INITNUM_NOTOMIT = 205087;
    public static final int EC_SSGRP_CANNOT_SPECIFY = 206164;
    public static final int EC_OVER_MAX_SSGRP_NUM = 106166;
    public static final int EC_OVERRAP_SSGRP_NAME = 105475;
    public static final int EC_OVER_LENGTH_SSGRPNAME = 205186;
    public static final int EC_OVER_LENGTH_SSGRPNAME_INIT = 205088;
    public static final int EC_OVER_LENGTH_SSGRPNAME_INIT_PER_PVOL = 205137;
    public static final int EC_OVER_LENGTH_SSGRPNAME_INIT_ALL = 205138;

    // ボリューム選択ウィザード画面
    public static final int EC_ALREADY_SETSVOL = 106132;
    public static final int EC_SVOL_SELECT_OVER = 106128;
    public static final int EC_ISELECT_NUM_DIFF = 106129;
    public static final int EC_DIFF_CAPACITY = 106130;
    public static final int EC_DIFF_T10PI = 206296;

    /**
     * 対象のクラスリストを返す
     *
     * @return このサブウィザードで実行するデータコントローラのクラスリスト
     */
    @Override
    public Class<?>[] getClassList() {
        // A new array is built on each call, so a caller that changes the returned array does not
        // affect later calls. The pair-creation controller is listed before the S-VOL selection
        // controller.
        Class<?>[] clsList = {
        		CLASS_CREATEPAIR,
        		CLASS_SELECTSVOL
        };

        return clsList;
    }

    /*
     * 確認用データ構築処理。
     * SVOL選択画面のデータコントローラから確認データを作成し、ウィザードに登録する
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        // The owner user controller resolves both the S-VOL selection controller and, further
        // down, the confirm screen's related display data.
        SJctrUserController uc = wizard.getOwner();

		// SVOL選択画面のデータコントローラを取得する
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CLASS_SELECTSVOL);

        // The cast assumes the controller found for CLASS_SELECTSVOL is an SJctrSelectSVolDC. Any
        // other type there raises ClassCastException.
        SJctrSelectSVolDC dc = (SJctrSelectSVolDC)uc.getDataController(related);

        // The S-VOL selection controller builds the confirmation object. Of its contents, only the
        // pair list and the unmapped S-VOL LDEV list are passed on below.
        SJctrCreateTIPairConfirmData confirmData = dc.createConfirmData();

        List<SJctrCreateTIPairInfo>  createPairList      = confirmData.getCreatePairList();
        confirmData.getUnMapSVolList();    // SVOL(割り当て済み除く)リスト
        List<SJmoLdevDetail> unMapSVolLdevList  = confirmData.getUnMapSVolLdevList();

        // Both lists go to the apply action in one setApplyList call, so the pairs to create and
        // the S-VOL LDEVs travel together into the confirm step.
        SJctrCreateTIPairAC ac = new SJctrCreateTIPairAC();
        ac.setApplyList( createPairList, unMapSVolLdevList);

        // The action is registered under the related display data of CONFIRM_DC, the same class
        // getConfirmClass returns, which ties the confirm screen to this apply action.
        SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
        wizard.addConfirmData( ac, confirmRelated);
    }

    /**
     * サブウィザードのガイダンスキー（どんなタスクを実行するか。）を返す
     *
     * @return ガイダンス情報
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The guidance uses category "COMMON" and the same key string as TITLE.
        return new SJctrGuidance("COMMON", "CREATE_TI_PAIR");
    }

    /**
     * @return confirm 画面のダイアログのClass<br/>
     */
    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

    /*
     * TI ペア作成ウィザードを起動するためのメソッド群
     * 引数リストは起動元で選択されたオブジェクトとなっている
     */
    /** 選択オブジェクトなしで起動する ------------------------------------------- */
    public static void makeCreateTiPairWizard( SJctrDataController dc) {
        // A null parameter map opens the wizard with no preselected objects.
        makeWizard( dc, null);
    }

    /** 選択されたPVOLを渡して起動する ------------------------------------------- */
    @Deprecated
    public static void makeCreateTiPairWizardAtTIPVol( SJctrDataController dc, List<SJmoLdevIndex> pVolList) {
        // Each launcher builds a fresh single-entry map. Its value type is List<?>, so the key
        // string is the only marker of the element type; here, LDEV indexes go under
        // KEY_SELECTED_PVOL.
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put( "KEY_SELECTED_PVOL", pVolList);
        makeWizard( dc, param);
    }

    /** 選択されたTIルートボリュームを渡して起動する ------------------------------------------- */
    public static void makeCreateTiPairWizardAtTIRootVol( SJctrDataController dc, List<SJmoTiPvolInfo> rootVolList) {
        // TI root volumes (SJmoTiPvolInfo) go under KEY_SELECTED_TI_ROOT_VOLUME. The TI pair top
        // listener uses this entry point when rows are selected.
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put( "KEY_SELECTED_TI_ROOT_VOLUME", rootVolList);
        makeWizard( dc, param);
    }

    /** 選択されたTIペアを渡して起動する ------------------------------------------- */
    public static void makeCreateTiPairWizardAtTIPair( SJctrDataController dc, List<SJmoLocalReplicationTiPairVolInfo> tiPairList) {
        // Selected TI pairs go under KEY_SELECTED_TI_PAIR.
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put( "KEY_SELECTED_TI_PAIR", tiPairList);
        makeWizard( dc, param);
    }

    /** 選択されたSIペアのSVOLを渡して起動する ------------------------------------------- */
    public static void makeCreateTiPairWizardAtSISVolPair( SJctrDataController dc, List<SJmoLocalReplicationPairVolInfo> pairList) {
        // SI pairs are passed as full pair info under KEY_SELECTED_SVOL, not as bare LDEV indexes.
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put( "KEY_SELECTED_SVOL", pairList);
        makeWizard( dc, param);
    }

    /** 選択されたスナップショットグループを渡して起動する ------------------------------------------- */
    public static void makeCreateTiPairWizardAtSSGrp(SJctrDataController dc, List<? extends SJmoSnapshotSetIndex> ssGrpList) {
        // The wildcard accepts a list of any SJmoSnapshotSetIndex subtype under
        // KEY_SELECTED_SSGRP.
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put( "KEY_SELECTED_SSGRP", ssGrpList);
        makeWizard( dc, param);
    }

    /** ウィザードを作成し、画面更新対象に追加する --------------------------- */
    private static void makeWizard( SJctrDataController dc, Map<String, List<?>> param) {
        // The caller's data controller creates the wizard from this class and the map, which may
        // be null, and returns the wizard's related display data.
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(
                SJctrCreateTIPairsSubWizard.class,
                param
                );
        // The returned object is registered as a display update target of the same controller that
        // created it.
        dc.addUpdateDisp(wizardRelated);
    }
}
