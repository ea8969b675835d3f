/*
 * Applies T10PI mode changes to port groups with one "LUNMupdateT10pi" request and turns the
 * response into per-port errors. applyStart adds a "Ports" entry for each port group, filling Id
 * and T10pi from the first related port found in portDtlList, and sends the request through the
 * supplier under the lock id. checkEditT10PIModeResult then reads the representative error and the
 * per-port errors, copying each port's error to every port of its group in portErrorMap.
 * setApplyResult puts those errors in portDtlList order, which getResultData and hasApplyResult
 * expose. Exceptions raised inside the try block are stored through setError rather than passed
 * on.
 */
package lanvivan.sn2.controller.wizard.lunm.editt10pimode;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * T10PIモード設定反映コントローラークラス
 *
 */
public class SJctrEditT10PIModeAC extends SJctrApplyController {

    /** 初期時間 */
    private static final int LUNM_BASE_TIME = 30;
    /** 1ポート毎時間 */
    private static final int EDIT_TIME = 20;
    /** ポート情報リスト */
    private List<SJmoPortDetail> portDtlList = Collections.emptyList();
    /** ポートグループ情報リスト */
    private List<SJctrPortGroupInfo> portGrpList = Collections.emptyList();
    /** 代表エラー **/
    protected SJctrError representativeError = null;
    /** ポート毎のエラーMap**/
    protected Map<Short, SJctrError> portErrorMap = Collections.emptyMap();
    /** エラーの情報 */
    List<SJctrError> resultData = null;

    /**
     * コンストラクタ
     *
     * @param portDtlList SJmoPortDetailリスト
     * @param portGrpList SJctrPortGroupInfoリスト
     */
    public SJctrEditT10PIModeAC(List<SJmoPortDetail> portDtlList, List<SJctrPortGroupInfo> portGrpList) {
        // The list reference is stored as given. Collections.binarySearch in applyStart needs
        // portDtlList sorted in the ordering its elements define, so the caller must pass it
        // sorted.
        this.portDtlList = portDtlList;
        this.portGrpList = portGrpList;
    }

    /**
     * getSetList
     *
     * SanRequestリストは空
     *
     * @return SanRequestレスポンスリスト
     */
    @Override
    public ArrayList<?> getSetList() {

        // Returns an empty list with capacity 1; the real request is built and sent in applyStart.
        ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);

        //空のList
        return applyList;
    }

    /**
     * 設定反映処理
     *
     * @see lanvivan.sn2.controller.com.SJctrApplyController#applyStart(lanvivan.sn2.datasupplier.SJdsSupplierAgent)
     */
    @Override
    protected void applyStart(SJdsSupplierAgent supplier) {
        // A null supplier is logged and thrown before the try block, so it does not reach
        // setError.
        if (supplier == null) {
            SJctrLogUty.info(title, "applyStart", "SJdsSupplierAgent is null.");
            throw new NullPointerException();
        }
        //応答データ
        Object resultObject = null;

        try {
            //送信データ作成
            SanRequest requestData = supplier.newRequest("LUNMupdateT10pi");

            SanList reqPortList = requestData.newList("Ports");

            // addObj runs before the match check, so a group with no related port in portDtlList
            // still adds an entry, but without Id or T10pi.
            for(SJctrPortGroupInfo portGrp: portGrpList) {
                //設定値を変更したPortGroupを特定
                SanObject t10PIParam = reqPortList.addObj();
                SJmoPortIndex setPort =null;

                for(SJmoPortIndex relatedPort: portGrp.getRelatedPortList()) {
                    // A non-negative index means the port was found; the break keeps the first
                    // related port that matches.
                    int index = Collections.binarySearch(portDtlList, relatedPort);
                    if(index>=0) {
                        setPort = relatedPort;
                        break;
                    }
                }
                if(setPort != null) {
                    //設定を変更したPortGroupの情報をリクエストに設定

                    t10PIParam.putInt("Id", setPort.getSPort());
                    t10PIParam.putBoolean("T10pi", portGrp.getT10PIMode());
                }
            }
            //送信データの格納
            ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
            applyList.add(requestData);

            SJctrLogUty.info(title, "applyStart", "Apply Start!! (LUNMupdateT10pi)");
            // The single request goes out under the current lock id; the returned object is
            // checked right after.
            resultObject = supplier.applyStart(getLockId(), applyList);

            SJctrLogUty.info(title, "applyStart", "Apply End!! (LUNMupdateT10pi)");

            //エラーチェック
            checkEditT10PIModeResult(resultObject);

            //エラー情報の格納
            setApplyResult();
        } catch (SJcException se) {
            SJctrLogUty.error(title, "applyStart", "SJcException occurred. " + se.getMessage());
            //エラーを格納
            SJctrError error = SJctrError.parseError(se);
            setError(error);

        } catch (SanDataException sdEx) {
            SJctrLogUty.error(title, "applyStart", "The Key-Value interfaced error occurred. " + sdEx.getMessage());
            //エラーを格納
            SJctrError error = SJctrError.parseError(sdEx);
            setError(error);

        } catch (Exception e) {
            SJctrLogUty.info(title, "applyStart", "exception", e);
            //エラーを格納
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }
    }

    /**
     * T10PIモード設定反映の結果から、エラーを抽出し、結果を格納する。
     *
     * @throws SanDataException
     *             SanDataException
     */
    private void checkEditT10PIModeResult(Object resultObject) throws SanDataException {

        // Responseチェック
        if (!(resultObject instanceof SanResponse)) {
            // Responseに受信エラー
            SJctrError err = new SJctrError(10, 22, 107001);
            // A result that is not a SanResponse, null included, raises an exception built from
            // error 10/22/107001, and nothing is stored in portErrorMap.
            throw err.createException();
        }

        SJctrLogUty.info(title, "checkEditT10PIModeResult", "get SanResponse.");
        SanResponse responseData = (SanResponse) resultObject;
        // 代表エラー取得
        if(representativeError == null) {
            SanObject repErrorInfo = responseData.getObj("ErrorInfo");

            representativeError = SJctrT10PIKeyValueInfo.checkError(repErrorInfo);
            SJctrLogUty.info(title, "checkEditT10PIModeResult", "representativeError = ." +
                    representativeError.getFunc() +"/"+ representativeError.getModule() +"/"+ representativeError.getError());
        }

        // Portごとのエラー取得
        SanList EditT10PIPortList = responseData.getList("Ports");

        // エラーチェック, 結果設定
        portErrorMap = new HashMap<Short, SJctrError>(portDtlList.size());
        // A single SJmoPortIndex is reused for every lookup; only its SPort changes on each pass.
        SJmoPortIndex portIndex = new SJmoPortIndex();
        for(SanObject EditT10PIPort: EditT10PIPortList) {
            // エラーチェック
            SanObject errorInfo = EditT10PIPort.getObj("ErrorInfo");             // ErrorInfoの取得
            SJctrError err = SJctrT10PIKeyValueInfo.checkError(errorInfo);

            // エラー内容を格納
            int portId = EditT10PIPort.getInt("Id");
            // The int Id from the response is narrowed to short to match the port keys.
            portIndex.setSPort((short)portId);

            SJctrLogUty.info(title, "checkEditT10PIModeResult", "Port = " + portId +
                                            ",err = " + err.getFunc() +"/"+ err.getModule() +"/"+ err.getError());
            //ポートに紐づくPortGroupを特定
            SJctrPortGroupInfo chkPortGrp = null;
            // The loop has no break, so when several groups contain the port, the last one in
            // portGrpList wins.
            for(SJctrPortGroupInfo portGrp : portGrpList) {
                if(portGrp.containsPortGroup(portIndex)) {
                    chkPortGrp = portGrp;
                }
            }

            //特定したPortGroupに関連するPort(特定できたPortも含む)に対し、同一のエラーを格納する
            for(SJmoPortIndex relatedPort : chkPortGrp.getRelatedPortList()) {
                // Example: ports 1 and 2 are in one group and the response lists Id 1 with error
                // E, which gives {1:E, 2:E}. A later response entry for a shared port overwrites
                // the earlier value.
                portErrorMap.put(relatedPort.getSPort(), err);
            }
         }
    }

    /**
     * T10PIモード設定反映結果を設定する。
     */
    protected void setApplyResult() {
        // 親に結果情報（エラー情報）を設定
        super.setApplyResult(null);

        // エラー情報を格納
        setError(representativeError);

        // エラーのリストを作成
        resultData = new ArrayList<SJctrError>(portDtlList.size());
        // Walks portDtlList in order, so index i of resultData belongs to port i of portDtlList.
        for (SJmoPortDetail portDtl: portDtlList) {
            SJctrError portError = portErrorMap.get(portDtl.getSPort());
            //エラー情報を取得できなかったポートには固定のエラーを格納
            if(portError == null) {
                // A port with no entry in portErrorMap, such as port 3 in the example above, gets
                // the fixed error 10/22/107001.
                portError = new SJctrError(10, 22, 107001);
            }
            resultData.add(portError);
        }
    }

    /**
     * 設定反映結果を取得する。
     *
     * @return 設定反映結果
     */
    @Override
    protected List<SJctrError> getResultData() {
        return resultData;
    }

    /**
     * 結果情報を保持しているかどうかを取得する。
     *
     * @return <code>true</code>なら結果情報を保持している
     */
    @Override
    public boolean hasApplyResult() {
        boolean rtn = false;

        // False before setApplyResult has built resultData, and also when portDtlList was empty.
        if (resultData != null && resultData.size() > 0) {
            rtn = true;
        }
        return rtn;
    }

    /**
     * 所要時間の取得
     *
     *{@inheritDoc}
     */
    @Override
    public int getLeadTime() {

        // A base of 30 plus 20 for each port group, so 3 groups give 30 + 60 = 90.
        return (LUNM_BASE_TIME + (EDIT_TIME * portGrpList.size()));
    }

}
