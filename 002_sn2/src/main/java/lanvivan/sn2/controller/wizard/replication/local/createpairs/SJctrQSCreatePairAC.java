/*
 * Turns a list of pairs to create into a single request object and maps the device's reply back
 * onto that list. setApplyList must be called first, because getSetList, getLeadTime and
 * setApplyResult all read pairList. getSetList packs every pair into one detail array inside one
 * MRCFsetQSPairInfo_IN. setApplyResult derives one overall error, passes it to setError, and
 * builds resultData with one SJctrError per requested pair, in pairList order.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * コントローラ action.<br>
 * ペアを作成する(QuickShadow)
 */
public class SJctrQSCreatePairAC extends SJctrApplyController {

    /** 実行結果の保持データ */
    List<SJctrError> resultData = null;

    /** ペア作成情報 */
    protected SJctrPairConfigInfo pairConfig = null;
    /** 作成するペアのリスト */
    protected List<SJctrCreatePairInfo> pairList = null;

    /** ペア状態の種別 ペア作成 */
    protected short PAIR_CREATE = 0x01;

    /** 設定1配列の設定数(2048) */
    private int SET_NUM = 2048;
    /** 設定1配列あたりの処理時間 */
    private int SET_TIME = 4;


    /**
     * 設定するデータをセットする.
     *
     * @param pairConfig ペア作成情報
     * @param pairList 作成するペアのリスト
     */
    public void setApplyList(SJctrPairConfigInfo pairConfig, List<SJctrCreatePairInfo> pairList) {
        this.pairConfig = pairConfig;
        this.pairList = pairList;
    }

    /** {@inheritDoc} */
    @Override
    public ArrayList<?> getSetList() {

        // 設定データを作成
        short snapshotKind = 0x00;
        ArrayList<MRCFsetQSPairInfo_IN> applyList = new ArrayList<MRCFsetQSPairInfo_IN>();
        MRCFsetQSPairMain setQSPairMain = new MRCFsetQSPairMain();
        setQSPairMain.setIPairNum(pairList.size());

        // ペア作成情報(複数)から、設定1単位に情報
        MRCFsetQSPairDetail[] setQSPairDtlArray = new MRCFsetQSPairDetail[pairList.size()];
        // Each pair becomes one detail entry at the same index, with command kind PAIR_CREATE and
        // snapshot kind 0. Its primary and secondary volumes are converted from their three-part
        // indexes, and its pool ID is cast from int to short.
        for (int index = 0; index < pairList.size(); index++) {
            MRCFsetQSPairDetail setQSPairDtl = new MRCFsetQSPairDetail();
            SJctrCreatePairInfo pairInfo = pairList.get(index);
            // ペア状態
            setQSPairDtl.setSCmdKind(PAIR_CREATE);
            // PVOL
            SJmoLdevIndex pairPVOL = pairInfo.getPVolIndex();
            RJiLDEVIndex pVolindex = new RJiLDEVIndex();
            pVolindex.setLDEVIndex(pairPVOL.getSLdkc(), pairPVOL.getSCu(), pairPVOL.getSLdev());
            setQSPairDtl.setPVolIndex(pVolindex);
            // SVOL
            RJiLDEVIndex sVolindex = new RJiLDEVIndex();
            sVolindex.setLDEVIndex(pairInfo.getSLdkc(), pairInfo.getSCu(), pairInfo.getSLdev());
            setQSPairDtl.setSVolIndex(sVolindex);
            // MUNO
            setQSPairDtl.setSMuNum(pairInfo.getSMuNum());
            // プールID(SVOLPOOLID)
            setQSPairDtl.setSPoolId((short) pairInfo.getISVolPoolId());
            //Snapshot種別
            setQSPairDtl.setSSnapshotKind(snapshotKind);
            setQSPairDtlArray[index] = setQSPairDtl;
        }
        // ペアの各情報設定
        setQSPairMain.setPairInf(setQSPairDtlArray);
        // 1つのDataObjectのみ設定
        MRCFsetQSPairInfo_IN setQSPair_IN = new MRCFsetQSPairInfo_IN(setQSPairMain);
        // All pairs go into this one request whatever their count; getLeadTime estimates the time
        // in blocks of SET_NUM pairs.
        applyList.add(setQSPair_IN);
        return applyList;
    }


    /** {@inheritDoc} */
    @Override
    protected void setApplyResult(Object resultObject) {
        int errcode = 0;
        int errfunc = 70;
        int errmodule = 5;

        // 結果が想定の型の場合のみ処理する
        if (resultObject == null || !(resultObject instanceof MRCFsetQSPairInfo_OUT)) {
            // Any other result type returns without calling setError and leaves resultData as it
            // was, which is null if no earlier result was set.
            return;
        }
        MRCFsetQSPairInfo_OUT out = (MRCFsetQSPairInfo_OUT) resultObject;

        // レスポンスを取得
        MRCFsetQSPairMain qspairmain = out.getResult();
        // エラーコードの種別
        HashSet<Integer> mix = new HashSet<Integer>();

        MRCFsetQSPairDetail[] pairDtlArray = qspairmain.getPairInf();
        List<SJctrCreatePairsErrorInfo> errorList = new ArrayList<SJctrCreatePairsErrorInfo>(pairDtlArray.length);
        for (int index = 0; index < pairDtlArray.length; index++) {

            MRCFsetQSPairDetail resultDtl = pairDtlArray[index];
            RJiLDEVIndex pVol = resultDtl.getPVolIndex();
            // 検索用のオブジェクトも作成する
            SJmoLdevIndex pVolIndex = new SJmoLdevIndex();
            pVolIndex.setSLdkc(pVol.getSLDKC());
            pVolIndex.setSCu(pVol.getSCU());
            pVolIndex.setSLdev(pVol.getSLDEV());
            RJiLDEVIndex sVol = resultDtl.getSVolIndex();
            // 検索用のオブジェクトも作成する
            SJmoLdevIndex sVolIndex = new SJmoLdevIndex();
            sVolIndex.setSLdkc(sVol.getSLDKC());
            sVolIndex.setSCu(sVol.getSCU());
            sVolIndex.setSLdev(sVol.getSLDEV());

            // Every returned pair gets an entry, including pairs with code 0. Only non-zero codes
            // enter mix, and its size picks the overall result below.
            int errorCode = resultDtl.getIErrorCode();
            if (errorCode != 0) {
                // エラーのみエラーコード種別を記録
                mix.add(errorCode);
            }
            SJctrError error = new SJctrError(errfunc, errmodule, errorCode);
            // ペアディバイスの第一キーでデータ生成をする
            SJctrCreatePairsErrorInfo createPairErr = new SJctrCreatePairsErrorInfo(pVolIndex, sVolIndex, error);
            errorList.add(createPairErr);
        }
        // 処理結果の発行: エラーコードが1種類の場合はそのエラーコード
        // エラーコードが複数の場合は共通のエラーコード
        if (mix.size() == 0) {
            // 正常
            errcode = 0;
        } else {
            // 中身を取り出す
            if (mix.size() == 1) {
                // 1つの場合
                errmodule = 5;
                Object[] errArray = mix.toArray();
                errcode = (Integer) errArray[0];
            } else {
                // 複数の場合
                errfunc = 201;
                errmodule = 22;
                errcode = 106039;
            }
        }
        // Example: two pairs failing with the same code leave one value in mix, giving (70, 5,
        // that code). Two different codes give the fixed (201, 22, 106039), and no failures give
        // (70, 5, 0).
        SJctrError result = new SJctrError(errfunc, errmodule, errcode);
        // メッセージとして発行
        setError(result);

        // 作成ペア毎の結果設定←ベースは作成ペア、結果ない場合は不整合のエラーコード
        // セットし易いようにデータを構築
        Collections.sort(errorList);
        resultData = new ArrayList<SJctrError>(pairList.size());
        for (SJctrCreatePairInfo pairInfo : pairList) {
            SJctrError error = null;
            // 検索
            int index = Collections.binarySearch(errorList, pairInfo);
            if (index < 0) {
                // 不整合
                error = new SJctrError(209, 22, 107005);
            } else {
                error = errorList.get(index).getErrorInfo();
            }
            // 構築
            resultData.add(error);
        }
    }


    /** {@inheritDoc} */
    @Override
    public boolean hasApplyResult() {
        return true;
    }

    /** {@inheritDoc} */
    @Override
    protected List<SJctrError> getResultData() {
        // This is null if setApplyResult has not run or returned early on an unexpected result
        // type.
        return resultData;
    }

    /** {@inheritDoc} */
    @Override
    public int getLeadTime() {
        int leadTime = 0;

        int pairNum = pairList.size();
        // Time is SET_TIME for each started block of SET_NUM pairs. 2048 pairs give 1 × 4 = 4,
        // 2049 pairs give 4 + 4 = 8, and an empty list gives 0.
        leadTime = (pairNum / SET_NUM) * SET_TIME;
        if ((pairNum % SET_NUM) > 0) {
            leadTime += SET_TIME;
        }

        return leadTime;
    }

}
