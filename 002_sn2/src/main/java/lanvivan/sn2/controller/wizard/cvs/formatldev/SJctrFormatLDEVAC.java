/*
 * Turns a list of selected LDEVs into one format request, then polls the storage for progress in
 * the background. getSetList reads the format key of the first LDEV and builds a quick-format,
 * control-block or normal-format payload. It also records in _formatFlg which progress query
 * monitorBackground must use, so getSetList has to run before monitoring starts. monitorBackground
 * polls every five seconds and passes percentages to setProgress until a query reports completion
 * or failure. getLeadTime estimates the duration from the same LDEV list.
 */
package lanvivan.sn2.controller.wizard.cvs.formatldev;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo;
import lanvivan.common.Robj_interface_CVSgetPreQuickFormatProgInfo;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.SetLDEVFormat2;
import lanvivan.serverux.dataimpl.SetQuickFormat2;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrRMIgetLDEVFormatProgInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrRMIgetPreQuickFormatProgInfo;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAC;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * フォーマット設定を適用するApply処理クラス。<br />
 * ここには非同期処理<Runnable>、進捗処理<Task>、同期処理<Apply>のいずれかを実装する。<br />
 */
public class SJctrFormatLDEVAC extends SJctrForciblyAC implements SJctrCVSMacro {

    // Applyに渡すLDEV一覧
    List<SJctrLDEVDetail> LDEVInfo = new ArrayList<SJctrLDEVDetail>();

    // クイックフォーマット
    private final static String QF = "QUICK_FORMAT";
    // ストレージコントローラブロック及びLU先頭ブロック
    private final static String WTCB = "WRITE_TO_CTRL_BLK";

    /**
     * Cleared when monitoring ends on completion or error, and by stopMonitor.
     */
    private boolean _bFlg = true;
    /**
     * True makes monitorBackground poll getFormatData. getSetList sets it false for a quick
     * format, so getQuickFormatData is polled instead.
     */
    private boolean _formatFlg = true;

    // プール詳細情報
    private SJmoPoolDetail poolDtl = new SJmoPoolDetail();

    /**
     * インスタンスを構築します。<br />
     *
     * @param comUty
     */
    public SJctrFormatLDEVAC(SJctrComUtility comUty) {
        // 属性をセットする
        // 本クラスはFormatまたはQuickFormatを必ず実行するので
        // 非同期処理クラスとし、プログレスバーを表示するものとする。
        async = true;
    }

    /**
     * LDEVリストをセットします。<br />
     *
     * @param LDEVList Applyに渡すLDEVリスト
     */
    public void setApplyList(List<SJctrLDEVDetail> LDEVList) {
        // The list is stored as passed, not copied. getSetList, both create methods and
        // getLeadTime all read it.
        this.LDEVInfo = LDEVList;
    }

    @Override
    public ArrayList<?> getSetList() {
        ArrayList applyList = new ArrayList();

        // Only the first LDEV's format key picks the mode, and the whole list is then formatted
        // that way. An empty list makes get(0) throw.
        SJctrLDEVDetail ldevlist = LDEVInfo.get(0);
        if (ldevlist.getFormatKey().equals(QF)) {
            // QuickFormat
            List<SJctrLDEVDetail> wkList = new ArrayList<SJctrLDEVDetail>(
                    LDEVInfo.size());

            // Set here so that monitorBackground later polls quick-format progress rather than
            // normal-format progress.
            _formatFlg = false;

            applyList.add(createQuickFormat());

            // Write To Controll Blocks
        } else if (ldevlist.getFormatKey().equals(WTCB)) {
            List<SJctrLDEVDetail> wkList = new ArrayList<SJctrLDEVDetail>(
                    LDEVInfo.size());
            // The control-block key sends instruction 2, while normal format below sends 0.
            applyList.add(createLDEVFormat(2));

        } else {
            // Normal Format
            List<SJctrLDEVDetail> wkList = new ArrayList<SJctrLDEVDetail>(
                    LDEVInfo.size());
            // Any key other than QUICK_FORMAT or WRITE_TO_CTRL_BLK falls here, so an unrecognised
            // key is treated as a normal format.
            applyList.add(createLDEVFormat(0));
        }
        return applyList;
    }

    /**
     * @param flg 0、1、2の値
     */
    private SetLDEVFormat2 createLDEVFormat(int flg) {
        SetLDEVFormat2 formatList = new SetLDEVFormat2();
        formatList.setIInstruct(flg);
        // Holds one RJiLDEVIndex per LDEV, in list order, each built from getSLdkc, getSCu and
        // getSLdev of the detail.
        RJiLDEVIndex[] wkLDEVIndex = new RJiLDEVIndex[LDEVInfo.size()];

        for (int i = 0; i < LDEVInfo.size(); i++) {
            SJctrLDEVDetail ldevlist = LDEVInfo.get(i);
            // LDEVIndex
            wkLDEVIndex[i] = new RJiLDEVIndex();
            wkLDEVIndex[i].setLDEVIndex(ldevlist.getSLdkc(), ldevlist.getSCu(),
                    ldevlist.getSLdev());
        }
        formatList.setObjLDEVIndex(wkLDEVIndex);
        // The forcibly setting inherited from SJctrForciblyAC becomes the safety-check option, as
        // it also does for the quick-format payload.
        formatList.setSafetyCheckOption(getForciblyInt());
        return formatList;
    }

    /**
     * クイックフォーマットのPojoをセットします。
     */
    private SetQuickFormat2 createQuickFormat() {
        // Uses the same LDEV index array as createLDEVFormat but sets no instruction value; the
        // payload type alone marks it as a quick format.
        SetQuickFormat2 QFList = new SetQuickFormat2();
        RJiLDEVIndex[] wkLDEVIndex = new RJiLDEVIndex[LDEVInfo.size()];
        for (int i = 0; i < LDEVInfo.size(); i++) {
            // LDEVIndex
            SJctrLDEVDetail ldevlist = LDEVInfo.get(i);
            wkLDEVIndex[i] = new RJiLDEVIndex();
            wkLDEVIndex[i].setLDEVIndex(ldevlist.getSLdkc(), ldevlist.getSCu(),
                    ldevlist.getSLdev());
        }
        QFList.setObjLDEVIndex(wkLDEVIndex);
        QFList.setSafetyCheckOption(getForciblyInt());
        return QFList;
    }

    /**
     * 統合監視処理を行う。
     * 監視中にSVPの例外が発生した場合はリトライする。
     * 進捗取得で-1を返した場合は、エラー処理を行う。
     * 　　100：100％フォーマット完了。ループを終了する。
     * 　　上記以外: プログレスバーをセットする。
     */
    @Override
    public SJctrError monitorBackground() {
        // Returned unchanged when the loop ends on completion or after an interrupted sleep. The
        // error and pause cases replace it.
        SJctrError rtn = new SJctrError(200, 22, 0);
        boolean loop = true;
        // 監視起動
        while (loop) {
            // 5秒待つ
            try {
                // The wait comes before each poll, so the first progress query happens five
                // seconds after monitoring starts.
                Thread.sleep(5000L);
            } catch (Exception ex) {
                // An interrupted sleep ends the loop, but this iteration's poll still runs first.
                loop = false;
            }
            try {
                // A paused monitor ends the loop at once with detail code -1 and does not poll.
                if (!isPauseMonitor()) {
                    // 監視処理起動
                    if (!_formatFlg) {
                        int iProg = getQuickFormatData();
                        // 動作異常（エラーが発生）
                        if (iProg == -1) {
                            // A result of -1 from the quick-format query becomes error 105195; the
                            // normal-format branch uses 105194.
                            rtn = new SJctrError(30, 22, 105195);
                            loop = false;
                            _bFlg = false;
                        } else if (iProg == 100) {
                            // 完了
                            loop = false;
                            _bFlg = false;
                            // Progress 100 is reported before the loop ends, so the bar shows
                            // completion.
                            setProgress(iProg);
                        } else {
                            setProgress(iProg);
                        }

                    } else {

                        int iFromatProg = getFormatData();
                        // 動作異常（エラーが発生）
                        if (iFromatProg == -1) {
                            rtn = new SJctrError(30, 22, 105194);
                            loop = false;
                            _bFlg = false;
                        } else if (iFromatProg == 100) {
                            // 完了
                            loop = false;
                            _bFlg = false;
                            setProgress(iFromatProg);
                        } else {
                            setProgress(iFromatProg);
                        }
                    }

                } else {
                    loop = false;
                     rtn = new SJctrError(200, 22, -1);
                }
            } catch (SJmoException ex) {
                // エラー処理 SVP寝ているとき再接続処理（Retry)
                if (!SJctrComUtility.checkSVPException(ex)) {
                    loop = false;
                    // Only exceptions that checkSVPException accepts are swallowed, and the loop
                    // then sleeps and polls again, with no retry limit. All other exceptions
                    // propagate.
                    throw ex;
                }
            }
        }
        return rtn;
    }

    /**
     * フォーマット進捗状況を取得します。<br />
     * @return -1:異常 100:完了 それ以外：フォーマット％
     */
    private int getFormatData() {
        // Starts at -1, so a finished format with a nonzero error code reports failure.
        int rtn = -1;
        ArrayList listDirect = new ArrayList();
        SJmoGetKind_IF kind = new SJctrRMIgetLDEVFormatProgInfo();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = null;
        // Sends a single direct query with no range or filters. The answer is the first element of
        // the first returned list, which wraps the RMI progress object.
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        listDirect.add(direct);

        SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();
        List<List<?>> getList = agent.getDataInf(listDirect);
        List<?> throughRmiList = getList.get(0);

        // 取得した Rmiオブジェクト一覧を設定します。
        SJmoThroughRmiData throughRmi = (SJmoThroughRmiData) throughRmiList.get(0);
        Robj_interface_CVSgetLDEVFormatProgInfo FormatProg = (Robj_interface_CVSgetLDEVFormatProgInfo) throughRmi.getObjRmi();

        int wkFormatFlg = FormatProg.getNFormatFlag();

        // Flag 1 means formatting continues: progress passes through, but 100 is lowered to 99 so
        // the loop ends only once the flag changes. Any other flag means the format has finished,
        // giving 100 when the error code is 0 and -1 otherwise. Example: flag 1 with progress 100
        // gives 99; flag 0 with error 0 gives 100; flag 0 with error 5 gives -1.
        if (wkFormatFlg == 1) {
            // フォーマット中
            rtn = FormatProg.getNProg();

            // フォーマット中は100にせず、ループを継続させる
            if(rtn==100){
                rtn = 99;
            }

        } else {
            // フォーマット完了
            if (FormatProg.getNErrCode() == 0) {
                rtn = 100;
            }
        }
        return rtn;
    }


    /**
     * クイックフォーマット進捗状況を取得します。<br />
     * 
     * @return -1:異常 100:完了 それ以外：フォーマット％
     */
    private int getQuickFormatData() {
        int rtn = -1;
        ArrayList listDirect = new ArrayList();
        SJmoGetKind_IF kind = new SJctrRMIgetPreQuickFormatProgInfo();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = null;
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        listDirect.add(direct);

        SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();
        List<List<?>> getList = agent.getDataInf(listDirect);
        List<?> throughRmiList = getList.get(0);

        // 取得した Rmiオブジェクト一覧を設定します。
        SJmoThroughRmiData throughRmi = (SJmoThroughRmiData) throughRmiList.get(0);

        Robj_interface_CVSgetPreQuickFormatProgInfo FormatProg = (Robj_interface_CVSgetPreQuickFormatProgInfo) throughRmi.getObjRmi();

        // Flag 1 is handled as in getFormatData, flag 2 leaves -1 (failure), and every other flag
        // value counts as completion. Example: flag 1 with progress 40 gives 40; flag 2 gives -1;
        // flag 0 gives 100.
        int wkFormatFlg = FormatProg.getIQFormatFlag();

        if (wkFormatFlg == 1) {
            // フォーマット中
            rtn = FormatProg.getIProg();
            // フォーマット中は100にせず、ループを継続させる
            if(rtn==100){
                rtn = 99;
            }
        } else if (wkFormatFlg != 2) {
            // それ以外またはフォーマット完了
            rtn = 100;

        }

        return rtn;
    }

    /**
     * 統合監視処理を停止します。<br />
     */
    @Override
    public void stopMonitor() {
        // Only clears _bFlg. The polling loop in monitorBackground ends through its own
        // conditions, such as isPauseMonitor.
        _bFlg = false;
    }

    
    /**
     * どのくらいの時間がかかるかの推奨値を返す。<br />
     *
     * @return リードタイム（秒）を返します。
     */
    @Override
    public int getLeadTime() {

        // The constructor sets async true, so the estimate comes from the LDEV list unless isAsync
        // reports otherwise. The pool branch uses poolDtl, which defaults to an empty
        // SJmoPoolDetail.
        if (isAsync()) {
            // LDEVリストからLeadTimeを取得
            return SJctrComCVSUtility.getFormatLeadTime(LDEVInfo);

        } else {
            // プールリストからLeadTimeを取得
            return SJctrComCVSUtility.getInitializeLeadTime(poolDtl);
        }
    }

    /**
     * プール詳細を設定します。<br />
     *
     * @param poolDtl プール詳細
     */
    public void setPoolDetail(SJmoPoolDetail poolDtl) {
        // Read only by the non-async branch of getLeadTime.
        this.poolDtl = poolDtl;
    }

}
