/*
 * Gives the model layer one entry point for reading data and for passing operations to the
 * server-side supplier agent. getDataInf takes a read lock on the model, walks a list of requests
 * and routes each one. Macro kinds go to the macro manager, inner-class kinds to getInnerClass,
 * cached kinds to the model data, and the rest to the supplier agent. It then releases the lock
 * and returns one result list per request. getLastUpdateTime is built on getDataInf, and
 * getRefreshProg turns refresh or model exceptions held by the model manager into thrown errors.
 * The lock, audit-log, reboot-flag and forced-release methods each fetch an agent from the
 * supplier manager and pass their arguments straight through.
 */
package lanvivan.sn2.model;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

import lanvivan.serverux.dataimpl.DKCSystemOptionEx;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.connector.SJmoDataMaker;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetInnerClass_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetMacro_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRscUtil_IF;
import lanvivan.sn2.model.connector.inf.SJmoNotUsedTunnel_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLastUpdateTime;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemStatusMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSystemOption;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.system.SJmoSubsystemStatusMgr;
import lanvivan.sn2.model.data.system.SJmoSystemOption;
import lanvivan.sn2.modelrc.SJmoRscMgr;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * Both manager fields are set once in the constructor and shared by every method. After finalize
 * clears them, any further call on the instance fails with a NullPointerException.
 */
public class SJmoGetAgent {

    /**
     * Supplies the read lock, the readable model data, the macro manager, the refresh state and
     * the saved model and refresh exceptions.
     */
    private SJmoModelMgr m_ModelMgr = null; //ModelMgr
    /**
     * Taken from the model manager at construction, then used to fetch a supplier agent through
     * getAgentOnce before each server call. newRequest and getInnerClass use the static
     * SJdsSupplierMgr.getSupplierMgr() instead.
     */
    private SJdsSupplierMgr m_SupMgr = null; //SupplierMgr
    /**
     * Replaced by a new started thread on each refresh request, so it only refers to the most
     * recently started one.
     */
    private SJmoRefreshThread m_RefThread = null; // リフレッシュスレッド
    private int m_iRefreshKind = -1; // リフレッシュの種類

    /**
     * コンストラクタ.
     * @param modelMgr ModelMgrのインスタンス
     */
    public SJmoGetAgent(SJmoModelMgr modelMgr) {


        // modelMgr must not be null, because the next line calls it at once and would throw a
        // NullPointerException.
        this.m_ModelMgr = modelMgr;
        this.m_SupMgr = m_ModelMgr.getSupplierMgr();


    }

    /**
     * SanRequestを生成.
     * @param sFuncID 機能ID
     * @return 生成したSanRequest
     * @throws SJmoException 処理失敗
     */
    public SanRequest newRequest(String sFuncID) throws SJmoException {
        SanRequest sanReq = null;
        try {
            // The request gets the result of clone() on the supplier's SanData as its general
            // parameters, not the supplier's own object.
            SanData generalParam = SJdsSupplierMgr.getSupplierMgr()
                    .getSanData().clone();
            sanReq = SJdsSupplierMgr.getSupplierMgr().getRmiObjKV()
                    .newRequest(generalParam, sFuncID);
        } catch (SJmoException mdExp) {
            SJmoUtility.putLogDetail("SJmoGetAgent", "newRequest",
                                "SJmoException FuncID=" + sFuncID);
            throw mdExp;
        } catch (Exception jvExp) {
            // Any other exception, including a runtime one, is printed and replaced by a new
            // SJmoException built from the codes 201, 23 and 107003.
            jvExp.printStackTrace();
            throw SJmoUtility.getException(201, 23, 107003, "SJmoGetAgent",
                    "newRequest");
        }

        // Returns whatever the RMI object's newRequest produced; nothing here checks it for null.
        return sanReq;
    }

    /**
     * ネットワークモデルからの取得リクエスト.
     * <br>
     * 取得要求リストの要素ごとに、KIND情報に基づくデータを取得する.<br>
     * (1)GetDirect指定の場合<br>
     * ａ．キャッシュ対象のKINDはモデルから取得する.<br>
     * ｂ．内部ClassのKINDは内部Classから取得する.<br>
     * ｃ．それ以外はサーバから取得する.<br>
     * (2)SanRequest指定の場合 サーバから取得したSanResponseを格納する.<br>
     * 取得できない要素には、Objectを1つ格納したリストを格納する.
     * @param listDirect listGetDirect 取得要求すべきオブジェクトとその種類をリストで格納したもの
     * @return List<List<Object>>型
     * 要求した取得データをオブジェクトにして配列に格納し、
     * そのオブジェクトの配列を取得要求順に同様に配列に格納し返す.
     * @exception SJmoException サーバからの取得で例外が発生した場合
     */
    public List getDataInf(List listDirect) throws SJmoException {

        // Starts below zero and is set only after the lock is released. It decides whether a saved
        // model exception gets logged.
        int iErrLv = -1;
        // メソッドごとの戻り値リスト
        List<ArrayList> alRet = new ArrayList<ArrayList>();

        // 読み込み用ModelDataMgr
        SJmoModelDataMgr dataMgr = null;
        // サーバからの取得で例外が発生したかどうか
        boolean bCatchSupExp = false;

        // The finally block releases the read lock on every path, including when a supplier
        // exception is rethrown to the caller.
        try {
            // The read lock is held for the whole loop, so the data manager taken next is read
            // under the same lock as each cached lookup.
            m_ModelMgr.lockModeltoRead();

            // 読み込み用ModelDataMgrを取得
            dataMgr = m_ModelMgr.getModelToRead();

            // A null or empty request list does not give an empty result. It gives a single
            // placeholder entry, so a caller that returns normally always gets at least one
            // element.
            if ((null != listDirect) && (0 != listDirect.size())) {

                SJmoUtility.putLogDetail("SJmoGetAgent", "getDataInf",
                            "Request Start:" + listDirect.size());
                // ループカウンタを初期化
                int iLstCnt = 0;

                // リストのサイズ分検索を行う
                for (iLstCnt = 0; iLstCnt < listDirect.size(); iLstCnt++) {

                    // Each element normally adds exactly one entry to alRet at the same index. An
                    // exception stops the loop, so later elements get no entry.
                    Object objTmp = listDirect.get(iLstCnt);

                    // GetDirectオブジェクトの場合
                    if (objTmp instanceof SJmoGetDirect) {
                        // GetDirectオブジェクトを退避
                        SJmoGetDirect objDirect = (SJmoGetDirect) objTmp;
                        // 取得クラスの型を取得
                        SJmoGetKind_IF objKind = objDirect.getGetKind();
                        // Macro kinds skip the cache and the server and get the model manager's
                        // macro manager itself, wrapped in a one-element list.
                        if (objKind instanceof SJmoGetMacro_IF) {
                            ArrayList<Object> alMacroMgr = new ArrayList<Object>();
                            alMacroMgr.add(m_ModelMgr.getMacroMgr());
                            alRet.add(alMacroMgr);
                        } else if (objKind instanceof SJmoGetInnerClass_IF) {
                            // 内部Classの場合
                            ArrayList alInnerRet = this.getInnerClass(objKind);
                            alRet.add(alInnerRet);
                        } else {
                            //[1]判定チェック
                            if (objKind.isCached()) {

                                // OS以外からの取得時
                                // ＤＴＲ，ＤＲＶ型のデータの取得を想定

                                ArrayList<?> alKindRet = null;

                                if (null != dataMgr) {

                                    // Cached data is looked up by the fully qualified class name
                                    // of the kind object. SJmoDataMaker then applies the
                                    // GetDirect's range and search terms to that one model object.
                                    Object modelObjTmp = dataMgr
                                            .getDataObj(objDirect.getGetKind()
                                                    .getClass().getName());
                                    // データを取得する
                                    alKindRet = (ArrayList) SJmoDataMaker
                                            .getRequestData(objDirect, modelObjTmp);

                                    // The data maker's result is cast to ArrayList. A result of
                                    // any other type raises ClassCastException, which the generic
                                    // catch turns into a placeholder.
                                    alRet.add(alKindRet);
                                } else {
                                    // ModelDataMgrを取得できなかった場合ログを出力する
                                    SJmoUtility.putLogDetail("SJmoGetAgent",
                                            "getDataInf",
                                            "ModelData doesn't exist. FuncID=201"
                                                    + " ModuleID=23"
                                                    + " MsgID=107002");
                                    // Placeholder entry: a list holding one plain Object, which a
                                    // caller can tell apart from real data by its type.
                                    // getLastUpdateTime, for instance, sees a non-Date and returns
                                    // null.
                                    ArrayList aryEmp = new ArrayList();
                                    Object objEmp = new Object();
                                    aryEmp.add(objEmp);

                                    alRet.add(aryEmp);

                                }
                            } else {
                                // ＯＳからの取得時
                                // ＤＲＵ，サマリ型のデータの取得を想定

                                SJdsSupplierAgent supAgt = m_SupMgr.getAgentOnce();
                                // Non-cached kinds go to the server. This list always ends up with
                                // exactly one item: a SanResponse, an SJmoThroughRmiData, or null.
                                ArrayList alRmiData = new ArrayList();



                                // This inner try exists only to mark an exception as coming from
                                // the supplier before rethrowing it, so the outer catch passes it
                                // on instead of swallowing it.
                                try {
                                    // isTunnelの戻り値によりトンネルMethodを判別
                                    if (!objKind.isTunnel()) {

                                        // Of the server-bound kinds, only SJmoGetThroughRmiData is
                                        // accepted. Its key-value flag chooses between sending its
                                        // prepared SanRequest and calling a server method by
                                        // description.
                                        if (objKind instanceof SJmoGetThroughRmiData) {

                                            SJmoGetThroughRmiData ThroughRmiData = (SJmoGetThroughRmiData) objKind;

                                            if (ThroughRmiData.iskeyValue()) {

                                                // Sends the kind's own SanRequest with the same call
                                                // and flag used for raw SanRequest elements below.
                                                SanResponse sanResp = supAgt.getDataInf(ThroughRmiData.getSanRequest(), true);
                                                alRmiData.add(sanResp);
                                            } else {   // 不要なTunnel

                                                // The SJmoNotUsedTunnel_IF view supplies the method
                                                // description and the status flag for getServerInf.
                                                // The raw result is wrapped in a new
                                                // SJmoThroughRmiData.
                                                if (objKind instanceof SJmoNotUsedTunnel_IF) {

                                                    SJmoThroughRmiData throughRmi = new SJmoThroughRmiData();

                                                    // サーバから取得
                                                    Object srvDataObj = supAgt
                                                          .getServerInf(
                                                                  ((SJmoNotUsedTunnel_IF) objKind).getMethodInf(),
                                                                  ((SJmoNotUsedTunnel_IF) objKind).getBGetStatus());

                                                    // 取得結果をThroughRmiDataの変数にセットする
                                                    throughRmi.setObjRmi(srvDataObj);

                                                    // throughRmiを戻りリストにセット
                                                    alRmiData.add(throughRmi);
                                                } else {
                                                    // 型が不正の場合は、ログを出力し判定を行わない
                                                    SJmoUtility.putLogDetail("SJmoGetAgent", "getDataInf", "Instance type is illigal");
                                                    // Here a failed element holds null rather than the
                                                    // Object placeholder, so callers must check for both
                                                    // forms.
                                                    alRmiData.add(null);
                                                }
                                            }

                                        } else {
                                        // 型が不正の場合は、ログを出力し判定を行わない
                                            SJmoUtility
                                            .putLogDetail("SJmoGetAgent",
                                                        "getDataInf",
                                                        "Instance type is illigal");
                                            // A kind that is neither cached, inner, macro nor
                                            // through-RMI also yields a single null item.
                                            alRmiData.add(null);
                                        }



                                    } else { // 不正なtrue
                                        SJmoUtility.putLogDetail("SJmoGetAgent", "getDataInf",
                                                "Return value of the isTunnel method is illegal");

                                        // An isTunnel() value of true is logged as illegal and
                                        // yields a null item rather than an exception.
                                        alRmiData.add(null);
                                    }
                                } catch (SJmoException mdlExp) {
                                    SJmoUtility.putLogDetail("SJmoGetAgent",
                                        "getDataInf",
                                        "Catch the SJmoException FuncID="
                                            + mdlExp.getMsg().getFunctionID()
                                            + " ModuleID="
                                            + mdlExp.getMsg().getModuleID()
                                            + " MsgID="
                                            + mdlExp.getMsg().getMsgID());
                                    // The flag must be set before rethrowing. Without it the outer
                                    // catch would swallow the server failure as a placeholder.
                                    bCatchSupExp = true;
                                    throw mdlExp;
                                }



                                // Reached only when no exception occurred, so a server failure
                                // adds no partial entry.
                                alRet.add(alRmiData);

                            }

                        }
                    } else if (objTmp instanceof SanRequest) {
                        // SanRequestオブジェクトの場合


                        SJdsSupplierAgent supAgt = m_SupMgr.getAgentOnce();
                        ArrayList alRmiData = new ArrayList();


                        try {
                            // A raw SanRequest element is sent as it is, and its SanResponse is
                            // stored as the entry's only item.
                            SanResponse sanResp = supAgt.getDataInf((SanRequest) objTmp, true);

                            alRmiData.add(sanResp);
                        } catch (SJmoException mdlExp) {
                            SJmoUtility.putLogDetail("SJmoGetAgent",
                                    "getDataInf(KeyValue)",
                                    "Catch the SJmoException FuncID="
                                        + mdlExp.getMsg().getFunctionID()
                                    + " ModuleID="
                                            + mdlExp.getMsg().getModuleID()
                                            + " MsgID="
                                            + mdlExp.getMsg().getMsgID());
                            // Flagged like the GetDirect server path, so this exception also
                            // propagates to the caller.
                            bCatchSupExp = true;
                            throw mdlExp;
                        }


                        alRet.add(alRmiData);

                    } else {
                        // An element of an unsupported type gets a placeholder and the loop goes
                        // on with the next element; it does not abort the way an exception does.
                        SJmoUtility.putLogDetail("SJmoGetAgent", "getDataInf",
                            "instance is not SjmoGetDirect FuncID=201"
                                    + " ModuleID=23"
                                    + " MsgID=107001");

                        ArrayList aryEmp = new ArrayList();
                        Object objEmp = new Object();
                        aryEmp.add(objEmp);

                        alRet.add(aryEmp);

                    }
                }
            } else {

                // Empty input is logged with message ID 107000 and answered with one placeholder.
                SJmoUtility.putLogDetail("SJmoGetAgent", "getDataInf",
                    "listDirect = null or listDirect.size = 0 FuncID=201"
                            + " ModuleID=23"
                            + " MsgID=107000");

                ArrayList aryEmp = new ArrayList();
                Object objEmp = new Object();
                aryEmp.add(objEmp);

                alRet.add(aryEmp);
            }

        } catch (SJmoException mdExp) {

            // サーバからの取得で発生した例外はそのまま投げる
            if(bCatchSupExp){
                // Exceptions from the supplier leave the method after finally releases the lock.
                // The results already collected are discarded.
                throw mdExp;
            }

            // Any other SJmoException is swallowed and a placeholder is appended after the entries
            // already built. For example, with three requests where the second is an unknown
            // inner-class kind, the result has two entries: the first real result and a
            // placeholder. The third request is never processed.
            SJmoUtility.putLogDetail("SJmoGetAgent", "getDataInf",
                    "SJmoException FuncID="
                    + mdExp.getMsg().getFunctionID()
                    + " ModuleID="
                        + mdExp.getMsg().getModuleID()
                        + " MsgID="
                        + mdExp.getMsg().getMsgID());

            ArrayList aryEmp = new ArrayList();
            Object objEmp = new Object();
            aryEmp.add(objEmp);

            alRet.add(aryEmp);

        } catch (Exception jvExp) {

            // Runtime and other Java exceptions are also swallowed. They are logged with message
            // ID 107003, printed, and become a trailing placeholder.
            SJmoUtility.putLogDetail("SJmoGetAgent", "getDataInf",
                "JavaException FuncID=201 ModuleID=23 MsgID=107003");

            jvExp.printStackTrace();

            ArrayList aryEmp = new ArrayList();
            Object objEmp = new Object();
            aryEmp.add(objEmp);

            alRet.add(aryEmp);
        } finally {
            // Releasing the read lock here keeps a failed request from leaving the model locked.
            m_ModelMgr.unlockModeltoRead();
            dataMgr = null;
        }

       // モデルが保持している例外のエラーレベルを取得
       iErrLv = SJmoUtility.getModelErrLevel(m_ModelMgr.getModelException(), m_SupMgr);

           // A level below zero means the model holds no exception. A held model exception is only
           // logged here and never thrown; getRefreshProg is where it becomes an error for the
           // caller.
           if (iErrLv >= 0) {
           SJmoUtility.putLogDetail("SJmoGetAgent", "getDataInf",
                       "Saved Model ErrLevel FuncID="
                            + m_ModelMgr.getModelException().getMsg().getFunctionID()
                        + " ModuleID="
                        + m_ModelMgr.getModelException().getMsg().getModuleID()
                        + " MsgID="
                        + m_ModelMgr.getModelException().getMsg().getMsgID());
        }

        // Logs the number of entries returned. This can be one more than the number processed when
        // a swallowed exception appended a placeholder.
        SJmoUtility.putLogDetail("SJmoGetAgent", "getDataInf",
                "Request end:" + alRet.size());

        // The raw List holds one ArrayList per handled request, in request order.
        return alRet;
    }

    /**
    * Last Update time の取得要求<br>.
    * getDataInfメソッドを呼び出し、Last Update timeを取得して返す.
    * 取得できない場合はnullを返す.
    *
    @return Date Last Update time
    */
    public Date getLastUpdateTime() {

        // Stays null unless a Date is actually found, so every failure path returns null.
        Date lastUpdateTime = null;

        // The outer catch also absorbs Errors, so this method never throws.
        try {
            try {

                // 引数用リストを生成
                List<SJmoGetDirect> listDirect = new ArrayList<SJmoGetDirect>();
                // クラス生成
                SJmoGetKind_IF kind = new SJmoGetLastUpdateTime();
                // A null range and an empty search list ask for the last update time with no
                // filtering.
                SJmoGetRange_IF range = null;
                ArrayList<SJmoSearchTerm_IF> search = new ArrayList<SJmoSearchTerm_IF>();
                // Wrapping the kind in a GetDirect sends it down getDataInf's normal kind
                // dispatch, cached or not.
                SJmoGetDirect getDrct = new SJmoGetDirect(kind, range, search);

                // With a single request, the wanted result is entry 0 of the returned list.
                listDirect.add(getDrct);
                // A supplier SJmoException thrown from getDataInf is caught below and leads to a
                // null result.
                List listDataInf = getDataInf(listDirect);

                // getDataInf always returns at least one entry when it returns normally, so index
                // 0 is in range even when that entry is a placeholder.
                ArrayList list = (ArrayList) listDataInf.get(0);

                // An empty entry list would throw IndexOutOfBoundsException here, which is caught
                // below and gives null.
                Object obj = list.get(0);
                // A null item from a failed server call and the Object placeholder both fail these
                // checks, so only a real Date is returned.
                if (null != obj) {
                    if (obj instanceof Date) {
                        lastUpdateTime = (Date) obj;
                     }
                        // objがDate型ではない場合は判定しない
                }
            } catch (Exception e) {
                // Exceptions are logged and printed, not rethrown, so callers see only a null.
                SJmoUtility.putLogDetail("SJmoGetAgent",
                        "getLastUpdateTime", "catch Exception");
                e.printStackTrace();
            }
        } catch (Throwable e) {
            // 取得できなかった場合はそのまま返す
        }
        // Null means the time could not be obtained or was not a Date.
        return lastUpdateTime;
    }

    /**
    * 内部Classから情報を取得する<br>.
    * @param clsKind 内部ClassのKind情報
    @return ArrayList 取得結果
    @exception SJmoException
    */
    private ArrayList getInnerClass(SJmoGetKind_IF clsKind) throws SJmoException {


        // The result is always a one-element list; for kinds it does not know, the method throws
        // instead.
        ArrayList alRet = new ArrayList();

        // リソースUtilクラスを取得
        if (clsKind instanceof SJmoGetRscUtil_IF) {
            // Rscマネージャを取得
            SJmoRscMgr rscMgr =
                    SJmoRscMgr.getInstance();

            // The resource utility comes from the singleton resource manager, keyed by the kind
            // object.
            SJmoRscUtil rscUtil = rscMgr
                                    .getRscUtil((SJmoGetRscUtil_IF) clsKind);

            alRet.add(rscUtil);

        } else if (clsKind instanceof SJmoGetSubsystemStatusMgr) {

            SJmoSubsystemStatusMgr statMgr = null;

            try {
                // Both status inputs come from the static supplier manager, not from m_SupMgr.
                statMgr = new SJmoSubsystemStatusMgr(SJdsSupplierMgr.
                                getSupplierMgr().getDKCDKUStatusInfo(),
                                                        SJdsSupplierMgr.
                                getSupplierMgr().getAllLookList());

            } catch (SJmoException moExp) {
                // Only SJmoException falls back to a no-argument status manager. Other exceptions
                // propagate to getDataInf's generic catch.
                statMgr = new SJmoSubsystemStatusMgr();
                SJmoUtility.putLogDetail("SJmoGetAgent", "getInnerClass",
                                "DkcDkuStatus failed");
            }
            alRet.add(statMgr);

        } else if (clsKind instanceof SJmoGetSystemOption) {

            SJmoSystemOption sysOpt = null;
            try {
                // The false argument is passed unchanged to the supplier manager.
                DKCSystemOptionEx rmiSysOpt =
                        SJdsSupplierMgr.getSupplierMgr().getSystemOptionInfo(false);

                // A null answer from the server gives a default system option rather than a null
                // entry.
                if (null == rmiSysOpt) {
                    sysOpt = new SJmoSystemOption();
                } else {
                    sysOpt = new SJmoSystemOption(rmiSysOpt);
                }
            } catch (Exception exp) {
                // Unlike the status branch, any Exception falls back to the default option here.
                sysOpt = new SJmoSystemOption();
                SJmoUtility.putLogDetail(this.getClass().
                    getSimpleName(), "getInnerClass",
                        "SystemOprion failed" + exp.toString());
            }

            alRet.add(sysOpt);

        } else {
            SJmoUtility.putLogDetail("SJmoGetAgent", "getInnerClass",
                    "GetKind is Invalidity");

            // The thrown exception ends getDataInf's loop with a placeholder, since it is not
            // marked as a supplier failure.
            throw SJmoUtility
                .getException(201, 23, 107000, 
                                    "SJmoGetAgent", "getInnerClass");
        }

        return alRet;
    }

    /**
     * エージェント部におけるファイナライザ.
     * @throws Throwable 親クラスのfinalizeに失敗したときにスロー
     */
    @Override
    public void finalize() throws Throwable {

        // Clears the manager references before the superclass finalizer runs.
        m_ModelMgr = null;
        m_SupMgr = null;
        super.finalize();

    }

    /**********************************************************
    **リフレッシュ(全データ)リクエスト処理                                                              *
    ***********************************************************/
    public void requestRefreshAll() throws SJmoException {

        //ロガー(開始)
        SJmoUtility.putLogDetail("SJmoGetAgent","requestRefreshAll",
                "requestRefreshAll start");

        // リフレッシュ処理中チェック
        m_ModelMgr.chkRefProc(1);
        
        // 以下リフレッシュI/Fの処理はスレッド化

        //リフレッシュクラス(M.VIEW/全データ)をインスタンス化
        m_RefThread = new SJmoRefreshThread();

        //ロガー(開始)
        SJmoUtility.putLogDetail("SJmoGetAgent","requestRefreshAll",
                "SJmoRefreshThread start");

        //リフレッシュ処理スレッド開始
        m_RefThread.start();

        //ロガー(終了)
        SJmoUtility.putLogDetail("SJmoGetAgent","requestRefreshAll",
                "requestRefreshAll end");
    }

    /**
     * リフレッシュ(基盤データのみ)リクエスト処理.
     *
     * @throws SJmoException 例外発生
     */
    public void requestRefreshView() throws SJmoException {
        //ロガー(開始)
        SJmoUtility.putLogDetail("SJmoGetAgent", "requestRefreshView",
                "requestRefreshView start");

        // リフレッシュ処理中チェック
        m_ModelMgr.chkRefProc(0);
        
        // 以下リフレッシュI/Fの処理はスレッド化

        //リフレッシュクラス(M.VIEW/基盤データのみ)をインスタンス化
        m_RefThread = new SJmoRefreshThread();

        //ロガー(開始)
        SJmoUtility.putLogDetail("SJmoGetAgent", "requestRefreshView",
                "SJmoRefreshThread start");

        //リフレッシュ処理スレッド開始
        m_RefThread.start();

        //ロガー(終了)
        SJmoUtility.putLogDetail("SJmoGetAgent", "requestRefreshView",
                "requestRefreshView end");
    }

    /**********************************************************
     * リフレッシュ進捗状況取得.<br>
     * リフレッシュ種別により以下のとおりとする.<br>
     * リフレッシュ処理中 1% return 1<br>
     * リフレッシュ処理終了 100% return 100<br>
     * リフレッシュ例外・モデリング例外保持時は例外とする
     * @return 1..リフレッシュ中,100..終了
     * @throws SJmoException 例外発生時
     ***********************************************************/
    public int getRefreshProg() throws SJmoException {

        // Starts at 100, which means finished. It drops to 1 only while a refresh kind is set.
        int iRefProg = 100;
        int iErrLvl = -1;
        // Used when the held exception has no message, or when its message ID matches none of the
        // three strings below. For example, a held ID of "107003" still leads to a thrown code of
        // 107008.
        int iErrCode = 107008;
        SJmoException moExp;

        //不整合エラーログのMsgID
        String strInconsistent
                = Integer.toString(108004);
        //更新未完了ログのMsgID
        String strUpdateNoFinish
                = Integer.toString(107027);
        //バージョン予約タイムアウトログのMsgID
        String strVerRsvTimeout
                = Integer.toString(107026);
        
        //リフレッシュ処理中チェック
        if (-1 != m_ModelMgr.getIRefKind()) {
            //リフレッシュ処理中

            iRefProg = 1;

            //リフレッシュ例外取得
            moExp = m_ModelMgr.getRefreshException();

            //リフレッシュ例外が保持されているとき
            if (null != moExp) {
                //メッセージが存在するとき
                if (null != moExp.getMsg()) {

                    //ロガー
                    SJmoUtility.putLogDetail("SJmoGetAgent",
                            "getRefreshProg", new StringBuilder()
                            .append("[Function ID : ")
                            .append(moExp.getMsg().getFunctionID())
                            .append("]")
                            .append("[ModuleID : ")
                            .append(moExp.getMsg().getModuleID())
                            .append("]")
                            .append("[MsgID : ")
                            .append(moExp.getMsg().getMsgID())
                            .append("]")
                            .toString());

                    //ログのIDに応じて例外投げ分け
                    //不整合発生の場合
                    if (strInconsistent.equals
                            (moExp.getMsg().getMsgID())) {
                        // A refresh exception is only checked while a refresh kind other than -1
                        // is set. Its message ID is compared as text with the numbers above, and a
                        // match keeps that same number as the code of the new exception.
                        iErrCode = 108004;
                    //更新未完了の場合
                    } else if (strUpdateNoFinish.equals
                            (moExp.getMsg().getMsgID())) {
                        // Same text match, keeping 107027 as the thrown code.
                        iErrCode = 107027;
                    //バージョン予約タイムアウトの場合
                    } else if (strVerRsvTimeout.equals
                            (moExp.getMsg().getMsgID())) {
                        // Same text match, keeping 107026 as the thrown code.
                        iErrCode = 107026;
                    }
                }

                //例外投げ
                throw SJmoUtility.getException
                    (201, 23, iErrCode, "SJmoGetAgent", "getRefreshProg");

            }

        } else {
            //モデリング処理中
            //モデリング例外チェック
            moExp = m_ModelMgr.getModelException();

            // With no refresh running, the held model exception is checked with the same
            // error-level rule getDataInf uses for logging, but here a level of zero or more
            // throws.
            iErrLvl = SJmoUtility.getModelErrLevel(moExp, this.m_SupMgr);

            // When the held model exception has no message, the method still throws, using code
            // 107008.
            if (0 <= iErrLvl) { //モデルが例外保持している場合
                //メッセージが存在するとき
                if (null != moExp.getMsg()) {
                    //ロガー
                    SJmoUtility.putLogDetail("SJmoGetAgent",
                            "getRefreshProg", new StringBuilder()
                            .append("[Function ID : ")
                            .append(moExp.getMsg().getFunctionID())
                            .append("]")
                            .append("[ModuleID : ")
                            .append(moExp.getMsg().getModuleID())
                            .append("]")
                            .append("[MsgID : ")
                            .append(moExp.getMsg().getMsgID())
                            .append("]")
                            .toString());
                    //ログのIDに応じて例外投げ分け
                    //不整合発生の場合
                    if (strInconsistent.equals
                            (moExp.getMsg().getMsgID())) {
                        // The model branch maps message IDs the same way as the refresh branch.
                        iErrCode = 108004;
                        //更新未完了の場合
                    } else if (strUpdateNoFinish.equals
                            (moExp.getMsg().getMsgID())) {
                        // Same text match as above, keeping 107027.
                        iErrCode = 107027;
                        //バージョン予約タイムアウトの場合
                    } else if (strVerRsvTimeout.equals
                            (moExp.getMsg().getMsgID())) {
                        // Same text match as above, keeping 107026.
                        iErrCode = 107026;
                    }
                }
                //例外投げ
                throw SJmoUtility.getException
                    (201, 23, iErrCode, "SJmoGetAgent", "getRefreshProg");
            }
        }
        // Returns 1 while a refresh is running without a held exception, and 100 when no refresh
        // is running and the model holds no exception.
        return iRefProg;
    }


    /********************************************************************
    * 監査ログの初期化を行う
     @param sKind 初期化種別
     *******************************************************************/
    public void resetAuditLog(short sKind) throws SJmoException {

        // The kind is passed to the agent unchanged, and agent exceptions propagate, so the end
        // log appears only on success.
        SJmoUtility.putLogDetail("SJmoGetAgent", "resetAuditLog",
                                        "resetAuditLog start");


        //supplierAgentオブジェクトを取得
        SJdsSupplierAgent supAgent = m_SupMgr.getAgentOnce();


        //resetAuditLogを呼び出す
        supAgent.resetAuditLog(sKind);

        //ログ出力
        SJmoUtility.putLogDetail("SJmoGetAgent", "resetAuditLog",
                                        "resetAuditLog end");
    }
     /**********************************************************************
      *  リブート抑制フラグ設定.<br>
      * <p>引数値true（リブートを抑制する）でリブート抑制処理（
      * リソースカタログのリブートフラグをtrueに設定する）を方向する.<br>
      * <p>引数値false（リブートを抑制しない）でリブート抑制処理を方向しない.。<br>
      **********************************************************************/
    /**
     *リブート抑制フラグ設定.
     * @param bRestrain リブートを抑制するかを示すフラグ
     * @throws SJcException SJcExceptionを送出する.
     */
    public void setRebootRestrainFlag(boolean bRestrain)
                                             throws SJcException {


        // Logs the requested value. Any SJcException from the agent goes to the caller without an
        // end log.
        SJmoUtility.putLogDetail("SJmoGetAgent", "setRebootRestrainFlag",
                                        "Start " + bRestrain);


       //supplierAgentオブジェクトを取得
        SJdsSupplierAgent supAgt = m_SupMgr.getAgentOnce();


        //rmiオブジェクトを利用する
        supAgt.setRebootRestrainFlag(bRestrain);


    }

    /*********************************************************
     *ロック取得 ユーザIDを指定.<br>
     *@param lUserID     ユーザID
     *@param clsLockBit   ロック対象 
     *@param lockType ロック対象の種類
     *@param iAuthKind クライアント端末の種別
     *@return             複数 選択された場合,<br>
     *                      数字は返されますが、意味はありません.<br>
     *ユーザID   選択されたロック対象より以下を優先して返します.<br>
     *　RAID   Onlyの場合，RAIDから見たユーザIDを返します（ユーザIDはあるが、ログインできない）.<br>
     *　Both、Maintenanceの場合，保守ユーザのユーザIDを返します（ユーザIDはあり、ログインできる）.<br>
     *　Userの場合，ユーザのユーザIDを返します（ユーザIDはあり、ログインできる）<br>
     *操作なし　すべての選択が操作なしの場合、例外が携帯されます<br>
     *@throws SJcException  SJcExceptionを送出する
     **************************************************/
    public long setDkcLock(
            long                        lUserID,
            BitSet                      clsLockBit,
            int                         lockType,
            int                         iAuthKind)
            throws SJcException {


        // The user-ID form passes null for user name, password and host name to the agent.
        long lRtnID = 0L;

        //スタートログ
        SJmoUtility.putLogDetail("SJmoGetAgent", "setDkcLock(UserID)", "Start");

        //supplierAgentオブジェクトを取得
        SJdsSupplierAgent supAgt = m_SupMgr.getAgentOnce();

            //ロックを取得
        lRtnID = supAgt.setDkcLock(lUserID, null, null,
                             clsLockBit, lockType, null, iAuthKind);

            // Returns the agent's value unchanged. Whether that value means anything depends on
            // the lock bits chosen, as the method's comment explains.
            return lRtnID;
    }

    /*******************************************************
     * ロック取得.<br>
     * ユーザ名、パスワードを指定<br>
     * @param strUserName ユーザ名
     * @param strPassword パスワード
     * @param clsLockBit  ロック対象 BitSet型のクラスオブジェクト
     * @param lockType ロック対象の種類
     * @param hostName ホスト名
     * @param iAuthKind クライアント端末の種別
     * @return            変数     ユーザID
     * この変数に戻り値を指定したとき、複数ビットオンが<br>
     * 設定された場合は、数字を戻しますが意味はもちません.<br>
     * その他の場合は、数字を戻し、意味も持っています<br>
     * 
     * 下記の優先順位で有効となる値を戻します<br>
     * RAID Only--->RAIDから見たユーザID（ユーザIDがあるがログインできない）<br>
     * Both、Maintenance―>保守ユーザのユーザID（ユーザIDがあるログインできる）<br>
     * User―>ユーザーのユーザID（ユーザIDがあるログインできる）<br>
     * 又はＡｕｔｏｓｖｅｇｕｎｉｔの値<br>
     * 選択されていない場合，例外処理を飛ばす<br>
     * @throws SJcException  SJcExceptionを送出する
     **************************************************/
    public long setDkcLock(
            String                      strUserName,
            String                      strPassword,
            BitSet                      clsLockBit,
            int                         lockType,
            String                      hostName,
            int                         iAuthKind)
            throws SJcException {

        // The name and password form passes -1L as the user ID, along with the credentials and
        // host name.
        long lRtnID = 0L;


        //スタートログ
        SJmoUtility.putLogDetail("SJmoGetAgent", "setDkcLock(User/Pass)",
                                "Start");


        //supplierAgentオブジェクトを取得
        SJdsSupplierAgent supAgt = m_SupMgr.getAgentOnce();

        //ロックを取得
        lRtnID = supAgt.setDkcLock(-1L, strUserName, strPassword,
                             clsLockBit, lockType, hostName, iAuthKind);

            // Returned unchanged from the supplier agent.
            return lRtnID;
    }
    /*******************************************************
     * ロック解除.<br>
     * ユーザIDを指定<br>
     * @param lUserID     ユーザID
     * @param clsLockBit   ロック対象 BitSet型のクラスオブジェクト
     * @param lockType ロック対象の種類
     * @throws SJcException Exceptionを送出
     **************************************************/
    public void releaseDkcLock(
            long                        lUserID,
            BitSet                      clsLockBit,
            int                         lockType)
            throws SJcException {


        //スタートログ
        SJmoUtility.putLogDetail("SJmoGetAgent", "releaseDkcLock", "Start");


        //supplierAgentオブジェクトを取得
        SJdsSupplierAgent supAgt = m_SupMgr.getAgentOnce();

            //ロック解除
            supAgt.releaseDkcLock(lUserID, clsLockBit, lockType);

    }

    /*******************************************************
     * ロック強制解除.<br>
     * ユーザIDを指定<br>
     * @param lUserID     ユーザID
     * @param clsLockBit   ロック対象 BitSet型のクラスオブジェクト
     * @param lockType ロック対象の種類
     * @throws SJcException Exceptionを送出
     **************************************************/
    public void forceReleaseDkcLock(
            long                        lUserID,
            BitSet                      clsLockBit,
            int                         lockType)
            throws SJcException {


        //スタートログ
        SJmoUtility.putLogDetail("SJmoGetAgent",
                                "forceReleaseDkcLock", "Start");


        //supplierAgentオブジェクトを取得
        SJdsSupplierAgent supAgt = m_SupMgr.getAgentOnce();

            //ロック強制解除
            supAgt.forceReleaseDkcLock(lUserID, clsLockBit, lockType);


    }

    /**********************************************************
        * Refresh_RMI内でのRefreshView()呼び出し処理            *
        ***********************************************************/
       public void RefreshRMI(){

             //ロガー(開始)
             SJmoUtility.putLogDetail("SJmoGetAgent", "Applyrefresh", "RefreshView start");

            // RMI経由でリフレッシュを要求
            m_ModelMgr.getVersionMgr().refreshRMI(
                     5,
                    m_SupMgr.getAgentOnce());

         //ロガー(終了)
         SJmoUtility.putLogDetail("SJmoGetAgent", "Applyrefresh", "RMI RefreshView end");

     }

    /**
     * Passes user name, password and authority level straight to a supplier agent, with start and
     * end logs. Agent exceptions propagate, so the end log appears only on success.
     */
    public void
        forceReleaseSystemAndResourceLock(
                                String strUserName,
                                String strPassward,
                                int iUserAuth)
        throws SJmoException {

        //インフォメーションレベルログ(開始ログ)
        SJmoUtility.putLogDetail("SJmoGetAgent",
        "forceReleaseSystemAndResourceLock", "start");

        // A supplier agent is fetched through getAgentOnce for this call alone, as in the other
        // delegating methods.
        SJdsSupplierAgent supAgt = m_SupMgr.getAgentOnce();

        // The credentials are forwarded unchanged; this layer does no checking of them.
        supAgt.forceReleaseSystemAndResourceLock(strUserName,
                                            strPassward, iUserAuth);

        //インフォメーションレベルログ(終了ログ)
        SJmoUtility.putLogDetail("SJmoGetAgent",
        "forceReleaseSystemAndResourceLock", "End");
    }
}
