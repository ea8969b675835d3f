/*
 * Builds the storage API parameters that apply remote copy options, and checks the API result.
 * setApplyData must be called first: it stores the TC system and CU data, the UR system and CU
 * data, and the copy type. getSetList then switches on the copy type. TC and HA both fill one
 * RMCPCUOptionMode from the TC fields and differ only in mode bits, while UR fills one
 * HURchangeSystemOption. setApplyResult switches on the same copy type, rejects a result of the
 * wrong class, and throws SJcException for the first detail entry that has a nonzero error code.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.HURchangeSystemOption;
import lanvivan.serverux.dataimpl.HURerrorDetail;
import lanvivan.serverux.dataimpl.HURerrorSummary;
import lanvivan.serverux.dataimpl.RCErrorDetail;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RMCPCLPRofCUOption;
import lanvivan.serverux.dataimpl.RMCPCUOption;
import lanvivan.serverux.dataimpl.RMCPCUOptionMode;
import lanvivan.serverux.dataimpl.RMCPCUofCUOption;
import lanvivan.serverux.dataimpl.RMCPSLPRofCUOption;
import lanvivan.serverux.dataimpl.RMCPSystemofCUOption;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationRcBaseAC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;

/**
 * Remote Copy Optionの内容をストレージに設定する適用コンポーネントです｡
 */
public class SJctrEditRemoteReplicaOptsAC extends SJctrOperationRcBaseAC {

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrWizardAC#getLeadTime()
     */
    @Override
    public int getLeadTime() {
        // Each known copy type returns a fixed lead time: TC 3, UR 10, HA 3. Any other value,
        // including the initial -1 before setApplyData, is logged at info level and keeps the
        // default of 3.
        int leadTime = 3;

        if (SID_TC == this.copytype) {
            // TCの場合、３秒とする
            leadTime = 3;
        } else if (SID_UR == this.copytype) {
            // URの場合、１０秒とする
            leadTime = 10;
        } else if (SID_HA == this.copytype) {
            leadTime = 3;
        } else {
            SJctrLogUty.info(title, "getLeadTime", "Copy Type is invalid.");
        }

        return leadTime;
    }

    /**
     * 適用パラメータを設定します。
     * @param confirmData 確認画面で取得したパラメータ
     */
    public void setApplyData(SJctrEditRemoteReplicaOptsConfirmData confirmData) {

        // Only the first TC system entry is taken; when the list is null or empty, the field keeps
        // its previous value, which on first use is the default object created with the instance.
        List<SJmoTrueCopyCUOptionSystemInfo> systemTc = confirmData.getSystemOptInfoTc();
        if (null != systemTc && 0 < systemTc.size()) {
            this.systemOptInfoTc = confirmData.getSystemOptInfoTc().get(0);
        }
        // CU lists are stored by reference and may be null or empty; the CU setters check for that
        // and then leave the CU settings alone.
        this.cuOptInfoTc = confirmData.getCusOptInfoTc();

        List<SJctrUniversalReplicatorSystemInfo> systemUr = confirmData.getSystemOptInfoUr();
        if (null != systemUr && 0 < systemUr.size()) {
            this.systemOptInfoUr = confirmData.getSystemOptInfoUr().get(0);
        }
        this.cuOptInfoUr = confirmData.getCusOptInfoUr();

        // The copy type decides which builder getSetList uses and how setApplyResult reads the
        // result, so this method must run before either of them.
        this.copytype = confirmData.getCopyType();
    }

    /**
     * 設定API設定パラメータを生成して返します。
     * @return APIパラメータ
     */
    @Override
    public ArrayList<?> getSetList() {
        // Example: copytype 1 builds one HURchangeSystemOption, and copytype 0 or 2 builds one
        // RMCPCUOptionMode; each builder returns a one-element list.
        ArrayList<?> applyList = null;
        if (SID_TC == this.copytype) {
            applyList = this.createTcOption();
        } else if (SID_UR == this.copytype) {
            applyList = this.createUrOption();
        } else if (SID_HA == this.copytype) {
            applyList = this.createHaOption();
        } else {
            // 不正なCopyタイプの場合は未設定とする
            SJctrLogUty.info(title, "getSetList", "Copy Type is invalid.");
            // An unknown copy type yields an empty list rather than null, after logging.
            applyList = new ArrayList<Object>();
        }
        return applyList;
    }

    // 初期コピー最大散在数(SystemNum)
    private static final int  PATH_BLOCADE_SIM_WATCH_OPT_INDEX = 0;
    /**
     * These index the six-element Option array of the system setting built in setSystemOptionTC;
     * indexes 3 to 5 stay zero.
     */
    private static final int  SERVICES_SIM_RC_OPT_INDEX = 1;
    private static final int  SYSTEM_OPT_MAX_INIT_COPY_ACT_OPT_INDEX = 2;
    // 初期コピー最大散在数(CUNum)
    private static final int  CU_OPT_MAX_INIT_COPY_ACT_OPT_INDEX = 0;
    // Option生成、はそれを定数をインデックス化して使用する
    private static final int  CU_OPTION_SIZE = 256;
    // Option設定値、有効の場合
    private static final int  CU_OPTION_ENABLE = 1;
    // Option設定値、無効の場合
    private static final int  CU_OPTION_DISABLE = 0;

    /* URで使用する */
    private static final int  UR_CU_OPTION_REPORT_SIM_SIZE = 510;
    /**
     * Every one of the 510 UR reportSIM entries starts at this value; setCuOptionUr overwrites
     * only the indexes named in the CU list.
     */
    private static final int  UR_CU_OPTION_DISABLE = -1;

    //エラーレベル
    private static final int  ERROR_PART_DIGIT = 100;

    /**
     * -1 matches none of SID_TC, SID_UR and SID_HA, so every copy-type switch takes its invalid
     * branch until setApplyData sets a real type.
     */
    private int copytype = -1;

    /**
     * These defaults let the builders run even when setApplyData received no system entry; the TC
     * pair feeds both the TC and the HA builders.
     */
    private List<SJmoRemoteReplicationCuOptionInfo> cuOptInfoTc = new ArrayList<SJmoRemoteReplicationCuOptionInfo>();
    private SJmoTrueCopyCUOptionSystemInfo systemOptInfoTc = new SJmoTrueCopyCUOptionSystemInfo();
    private List<SJctrUniversalReplicatorCuOptionInfo> cuOptInfoUr = new ArrayList<SJctrUniversalReplicatorCuOptionInfo>();
    private SJctrUniversalReplicatorSystemInfo systemOptInfoUr = new SJctrUniversalReplicatorSystemInfo();
    private static final long serialVersionUID = -5936938661915906611L;

    /**
     * Trueconcopy Remote Copy OptionをStorageに適用します。
     * @return Trueconcopy Remote Copy Optionを一意に識別するための配列
     */
    private ArrayList<RMCPCUOptionMode> createTcOption() {
        // モード作成
        RMCPCUOptionMode optMode = new RMCPCUOptionMode();
        // Systemを反映する
        optMode.mode = 0x0001;
        // CU毎の設定がある場合
        if((null != cuOptInfoTc) && (0 < cuOptInfoTc.size())) {
            // セットCUを設定する
            optMode.mode |= 0x0002;
        }
        // セットCUリスト作成 (すべて無効とする)
        int[] cuArr = new int[CU_OPTION_SIZE];
        // Every CU starts unmarked at 0, and setCuOptionTC sets each listed CU to 1, so the array
        // marks exactly the CUs being set. Mode bit 0x0001 is always set, and 0x0002 is added only
        // when the TC CU list is non-empty.
        for(int i=0; i < cuArr.length; i++) {
            cuArr[i] = CU_OPTION_DISABLE;
        }
        // APIに送信するパラメータを作成する
        RMCPCUOption tcOption = this.initTcSystemApplyParam();
        // System settings are written before CU settings; both go into the same freshly allocated,
        // zero-filled parameter object.
        this.setSystemOptionTC(tcOption, systemOptInfoTc);
        this.setCuOptionTC(tcOption, cuOptInfoTc, cuArr);
        optMode.setCUs = cuArr;
        optMode.option = tcOption;
        // Change Stateパラメータの作成
        ArrayList<RMCPCUOptionMode> list = new ArrayList<RMCPCUOptionMode>(1);
        list.add(optMode);

        return list;
    }

    /**
     * Universal Replicator Remote Copy OptionをStorageに適用します。
     * @return Universal Replicator Remote Copy Optionを一意に識別するための配列
     */
    private ArrayList<HURchangeSystemOption> createUrOption() {
        // APIに送信するパラメータを作成する
        HURchangeSystemOption ursystem = this.initUrSystemApplyParam();
        // System settings are applied first, then CU settings; any CU index not in the list keeps
        // -1 in reportSIM.
        this.setSystemOptionUr(ursystem, systemOptInfoUr);
        this.setCuOptionUr(ursystem, cuOptInfoUr);
        ArrayList<HURchangeSystemOption> list = new ArrayList<HURchangeSystemOption>(1);
        list.add(ursystem);

        return list;
    }

    /**
     * Universal Storage Remote Copy OptionをStorageに適用します。
     * @return Universal Storage Remote Copy Optionを一意に識別するための配列
     */
    private ArrayList<RMCPCUOptionMode> createHaOption() {
        // モード作成
        RMCPCUOptionMode optMode = new RMCPCUOptionMode();
        // Systemを反映する
        optMode.mode = 0x0010;
        // セットCUリスト作成 (すべて無効とする)
        int[] cuArr = new int[CU_OPTION_SIZE];
        // HA uses the TC parameter layout. Its mode is always 0x0010, whatever the CU list holds,
        // unlike the TC builder, which adds 0x0002 when CU entries exist.
        for(int i=0; i < cuArr.length; i++) {
            cuArr[i] = CU_OPTION_DISABLE;
        }
        // APIに送信するパラメータを作成する
        RMCPCUOption haOption = this.initTcSystemApplyParam();
        // HA is fed the same systemOptInfoTc and cuOptInfoTc as the TC path, since setApplyData
        // stores no separate HA data.
        this.setSystemOptionTC(haOption, systemOptInfoTc);
        this.setCuOptionTC(haOption, cuOptInfoTc, cuArr);
        optMode.setCUs = cuArr;
        optMode.option = haOption;
        // Change Stateパラメータの作成
        ArrayList<RMCPCUOptionMode> list = new ArrayList<RMCPCUOptionMode>(1);
        list.add(optMode);

        return list;
    }

    /**
     * TC, HAで使用する
     * 適用APIに設定するTrueconcopy Remote Copy Option設定パラメータを生成します。
     * @return Trueconcopy Remote Copy Optionのパラメータを保持するオプションクラス
     */
    private RMCPCUOption initTcSystemApplyParam() {
        // Systemの設定値を適用
        RMCPCUOption tcSystemCuinfo = new RMCPCUOption();
        // Every nested array of the API structure is allocated, so no element is null: 256 CU
        // entries with 7 options each, 32 CLPR and 32 SLPR entries with 2 function switches and 8
        // options each, and a 256-int reserve. Java zero-fills them all, so any field not set
        // later is sent as 0.
        tcSystemCuinfo.LDKC = 0;
        // 各CUのオプションを設定
        tcSystemCuinfo.CUSetting = new RMCPCUofCUOption[CU_OPTION_SIZE];
        for(int i=0; i < tcSystemCuinfo.CUSetting.length; i++) {
            tcSystemCuinfo.CUSetting[i] = new RMCPCUofCUOption();
            tcSystemCuinfo.CUSetting[i].Option = new int[7];
        }
        // 各CLPRのオプションを設定
        tcSystemCuinfo.CLPRSetting = new RMCPCLPRofCUOption[32];
        for(int i=0; i < tcSystemCuinfo.CLPRSetting.length; i++) {
            tcSystemCuinfo.CLPRSetting[i] = new RMCPCLPRofCUOption();
            tcSystemCuinfo.CLPRSetting[i].FuncSW = new int[2];
            tcSystemCuinfo.CLPRSetting[i].Option = new int[8];
        }
        // 各SLPRのオプションを設定
        tcSystemCuinfo.SLPRSetting = new RMCPSLPRofCUOption[32];
        for(int i=0; i < tcSystemCuinfo.SLPRSetting.length; i++) {
            tcSystemCuinfo.SLPRSetting[i] = new RMCPSLPRofCUOption();
            tcSystemCuinfo.SLPRSetting[i].FuncSW = new int[2];
            tcSystemCuinfo.SLPRSetting[i].Option = new int[8];
        }
        // 機能スイッチを設定
        tcSystemCuinfo.FuncSWOption = 0;
        // Reserve
        tcSystemCuinfo.dummy2 = new int[256];

        return tcSystemCuinfo;
    }

    /**
     * TC, HAで使用する
     * Trueconcopy Remote Copy Optionのシステム設定をパラメータに設定します
     * @param systemCuOptInfo Systemの設定値
     * @param systeminfo SJmoTrueCopyCUOptionSystemInfoの情報
     */
    private void setSystemOptionTC(RMCPCUOption systemCuOptInfo, SJmoTrueCopyCUOptionSystemInfo systeminfo) {

        // If either argument is null, the system setting on the parameter object is left
        // unchanged.
        if((null == systemCuOptInfo) || (null == systeminfo)) {
            return;
        }

        // Systemの設定値を適用
        RMCPSystemofCUOption retsysteminfo = new RMCPSystemofCUOption();
        retsysteminfo.FuncSW = new int[2];
        // Only Option indexes 0 to 2 are filled below; indexes 3 to 5 stay 0.
        retsysteminfo.Option = new int[6];

        // 初期コピー最大散在数
        retsysteminfo.MaxInitCopy = systeminfo.getIMaxInitCopy();
        // パス閉塞監視監視
        retsysteminfo.PathBlockadeWatch = systeminfo.getIPathBlockadeWatch();
        // パス閉塞SIMレベル
        retsysteminfo.Option[PATH_BLOCADE_SIM_WATCH_OPT_INDEX] = systeminfo.getIPathBlockadeSIMWatch();
        // サービスSIM回復報告
        retsysteminfo.Option[SERVICES_SIM_RC_OPT_INDEX] = systeminfo.getIServiceSIMReport();
        // 実コピーモード
        retsysteminfo.Option[SYSTEM_OPT_MAX_INIT_COPY_ACT_OPT_INDEX] = systeminfo.getICopyCountFlg();
        // Universal Storage(Halcyon)初期コピー最大散在
        retsysteminfo.MaxInitCopyHA = systeminfo.getIMaxInitCopyHA();

        systemCuOptInfo.SystemSetting = retsysteminfo;

        return;
    }

    /**
     * TC, HAで使用する
     * Trueconcopy Remote Copy OptionとしてCUを設定します。
     * @param systemCuOptInfo Trueconcopy Remote Copy Option
     * @param cuinfolist Trueconcopy Remote Copy Optionにセットするリスト
     * @param cuArr Trueconcopy Remote Copy OptionにセットするCUマップ
     */
    private void setCuOptionTC(RMCPCUOption systemCuOptInfo, List<SJmoRemoteReplicationCuOptionInfo> cuinfolist, int[] cuArr) {

        // With nothing to apply, the method returns and leaves cuArr all zero, so no CU is marked.
        // Each entry's index must lie between 0 and 255, or CUSetting and cuArr throw
        // ArrayIndexOutOfBoundsException; when two entries share an index, the later one wins.
        if ((null == systemCuOptInfo) || (null == cuinfolist) || (0 == cuinfolist.size()) || (null == cuArr) || (0 == cuArr.length)) {
            return;
        }
        // 各CUのリモートコピーオプション設定
        for (final SJmoRemoteReplicationCuOptionInfo cuInfo : cuinfolist) {
            // CUインデックスを取得
            int cuindex = cuInfo.getIndex();
            // CU毎の最大同時コピー数
            systemCuOptInfo.CUSetting[cuindex].Option[CU_OPT_MAX_INIT_COPY_ACT_OPT_INDEX] = cuInfo.getIDefCopyMaxTrack();
            // ホストサポート設定(FICON/ESCON/FIBRE)
            systemCuOptInfo.CUSetting[cuindex].HostSupport = cuInfo.getIHostSupport();
            // リモート保守時サービススキルを上げる
            systemCuOptInfo.CUSetting[cuindex].RCUServiceSim = cuInfo.getIRcUServiceSim();
            // CUはセットにする(無効/有効問わず)
            cuArr[cuindex] = CU_OPTION_ENABLE;
        }

        return;
    }

    /**
     * 適用APIに設定するUniversal Replicator Remote Copy Option設定パラメータを生成します。
     * @return Universal Replicator Remote Copy Optionのパラメータを保持するオプションクラス
     */
    private HURchangeSystemOption initUrSystemApplyParam() {
        // Systemの設定値を適用
        HURchangeSystemOption urSystemCuinfo = new HURchangeSystemOption();
        // 各CUのオプションを設定
        urSystemCuinfo.flag = 0;
        // UR : サービスSIM回復報告
        urSystemCuinfo.reportSIM = new ArrayList<Integer>(UR_CU_OPTION_REPORT_SIM_SIZE);
        // A 510-entry list of -1 lets reportSIM.set in setCuOptionUr address any index from 0 to
        // 509; an index outside that range throws IndexOutOfBoundsException.
        for (int i = 0; i < UR_CU_OPTION_REPORT_SIM_SIZE; i++) {
            // 無効はすべて-1とする
            urSystemCuinfo.reportSIM.add(UR_CU_OPTION_DISABLE);
        }

        return urSystemCuinfo;
    }

    /**
     * 適用APIに設定するUniversal Replicator Remote Copy Optionのシステム設定をパラメータに設定します。
     * @param systemCuOptInfo Systemの設定値
     * @param systeminfo SJctrUniversalReplicatorSystemInfoの情報
     */
    private void setSystemOptionUr(HURchangeSystemOption systemCuOptInfo, SJctrUniversalReplicatorSystemInfo systeminfo) {
        // If either argument is null, maxInitCopy keeps its value from construction.
        if ((null == systemCuOptInfo) || (null == systeminfo)) {
            return;
        }
        // UR : 初期コピー最大散在数
        systemCuOptInfo.maxInitCopy = systeminfo.getMaxInitCopyAct();

        return;
    }

    /**
     * Universal Replicator Remote Copy OptionとしてCUを設定します。
     * @param systemCuOptInfo Universal Replicator Remote Copy Option
     * @param cuinfolist Universal Replicator Remote Copy Optionにセットするリスト
     */
    private void setCuOptionUr(HURchangeSystemOption systemCuOptInfo, List<SJctrUniversalReplicatorCuOptionInfo> cuinfolist) {
        // A null or empty CU list leaves every reportSIM entry at -1.
        if ((null == systemCuOptInfo) || (null == cuinfolist) || (0 == cuinfolist.size())) {
            return;
        }
        // 各CUのリモートコピーオプション設定
        for (final SJctrUniversalReplicatorCuOptionInfo cuInfo : cuinfolist) {
            // URのサービスSIM報告
            int cuindex = cuInfo.getIndex();
            // 有効/無効意味しない値を設定する
            if (SJctrDataController.isHM()) {
                // When SJctrDataController.isHM() is true, each listed CU still gets -1, so its
                // own service SIM value is not sent.
                systemCuOptInfo.reportSIM.set(cuindex, UR_CU_OPTION_DISABLE);
            } else {
                systemCuOptInfo.reportSIM.set(cuindex, cuInfo.getServicesSim());
            }
        }

        return;
    }

    // コピー種別
    private static final int SID_TC = 0;
    private static final int SID_UR = 1;
    private static final int SID_HA = 2;

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.replication.com.SJctrOperationRcBaseAC#setApplyResult(java.lang.Object)
     */
    @Override
    protected void setApplyResult(Object resultObject) {
        // The base handling runs first; the checks below then add validation that depends on the
        // copy type.
        super.setApplyResult(resultObject);

        // Consturcute Error Object
        int funcErc = 210;
        int moduleErc = 22;
        int delegateErc = 0;
        // The error is built with function 210, module 22 and delegate 0. It gets code 107001
        // before each type-mismatch throw, and it is passed to setError only when no exception is
        // thrown.
        SJctrError error = new SJctrError(funcErc, moduleErc, delegateErc);

        // Analyze the Error
        if ((SID_TC == this.copytype) || (SID_HA == this.copytype)) {
            // TC or HAの戻り値として想定したの結果値ではない場合は失敗とする
            if (!(resultObject instanceof RCErrorInf)) {
                // A result of the wrong class is reported as error 107001 and thrown at once, so
                // detail analysis and setError are skipped.
                error.setError(107001);
                SJcException exp = error.createException();
                throw exp;
            }
            // TC or HAのエラー解析
            this.setResultDataTC(resultObject);
        } else if (SID_UR == this.copytype) {
            // URの戻り値として想定したの結果値ではない場合は失敗とする
            if (!(resultObject instanceof HURerrorSummary)) {
                error.setError(107001);
                SJcException exp = error.createException();
                throw exp;
            }
            // URのエラー解析
            this.setResultDataUR(resultObject);
        } else {
            SJctrLogUty.info(title, "setApplyResult", "Copy Type is invalid.");
            // Default
            error.setError(107001);
            // Only this invalid-copy-type branch adds the error to resultData before throwing.
            resultData.add(error);
            // Throws exception
            SJcException exp = error.createException();
            throw exp;
        }
        // This line runs only when no exception was thrown, so the stored error has no code set by
        // this method.
        setError(error);

        return;
    }

    /**
     * TC, HAのエラー解析
     * @param resultObject 結果オブジェクト
     */
    private void setResultDataTC(Object resultObject) {
        // TCでARapiを実行した結果を取得する
        RCErrorInf errinf = (RCErrorInf)resultObject;
        // API実行エラーの場合、エラー種別とエラーレベルを取得する
        int funcErc = errinf.ErrorPart / ERROR_PART_DIGIT;
        // ErrorPart is split by 100; for example, 21022 gives function 210 and module 22, and both
        // go into any error thrown below.
        int moduleErc = errinf.ErrorPart % ERROR_PART_DIGIT;
        // SimpleErrorを取得し、エラーが発生したらエラーとする
        RCErrorDetail[] detailarr = errinf.tDetail;
        if (null != detailarr) {
            // エラーコードで有効のCUを取得する
            for (int i = 0; i < detailarr.length; i++) {
                // 詳細データ取得
                RCErrorDetail detail = detailarr[i];
                // Null detail entries are skipped rather than treated as errors.
                if (null == detail) {
                    continue;
                }
                // The first detail with a nonzero ErrCode throws, with its array position i passed
                // as the CU number, and later details are not examined; when none throws, the
                // result is accepted.
                if (0 != detail.ErrCode) {
                    // エラーが発生したらエラーとして例外する (CU番号併せて返す)
                    SJctrRcOperationError optError = new SJctrRcOperationError(funcErc, moduleErc, detail.ErrCode, i);
                    SJcException exp = optError.createException();
                    throw exp;
                }
            }
        }

        return;
    }

    /**
     * URのエラー解析
     * @param resultObject 結果オブジェクト
     */
    private void setResultDataUR(Object resultObject) {
        // URでARapiを実行した結果を取得する
        HURerrorSummary errinfo = (HURerrorSummary)resultObject;
        // API実行エラーの場合、エラー種別とエラーレベルを取得する
        List<HURerrorDetail> detailarr = errinfo.getErrorDetail();
        // Unlike TC, each UR detail carries its own ErrPart, which is split by 100 for that entry
        // alone.
        if (null != detailarr) {
            // エラーコードで有効のCUを取得する
            for (int i = 0; i < detailarr.size(); i++) {
                // 詳細データ取得
                HURerrorDetail detail = detailarr.get(i);
                if (null == detail) {
                    continue;
                }
                // As with TC, the first nonzero ErrCode throws with position i as the CU number; a
                // null list or null entries are skipped.
                if (0 != detail.ErrCode) {
                    // エラーが発生したらエラーとして例外する (CU番号併せて返す)
                    SJctrRcOperationError optError = new SJctrRcOperationError(detail.ErrPart / ERROR_PART_DIGIT, detail.ErrPart % ERROR_PART_DIGIT, detail.ErrCode, i);
                    SJcException exp = optError.createException();
                    throw exp;
                }
            }
        }

        return;
    }
}
