/*
 * Prepares the confirmation step of the Zero Page Reclamation stop wizard. checkPreStartData
 * verifies the cached selection, then checkPreConstructData runs createLDEVList, chkConstructData
 * and createConfirmData in that order, passing results through wizard cache entries.
 * createLDEVList joins the selected indexes with cached LDEV details, LDEV-pool relations, pool
 * details and display names by binary search, storing the result under "KEY_CLASS_HDPLDEVLIST".
 * chkConstructData fetches progress over RMI and rejects LDEVs by status. output_errorList always
 * throws, so the first group of errors found stops the flow. The protected constructor and hooks
 * let a subclass reuse it with its own dialog ID and table model.
 */
package lanvivan.sn2.controller.wizard.vvol.stopzeropage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.common.Robj_interface_POOLgetAOUVolProgress;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.SJctrAOUVolProgressInfo;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPUtility;
import lanvivan.sn2.controller.wizard.vvol.com.data.SJctrHDPLDEVDetail;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Zero Page Reclamation無効化 確認データコントローラクラス
 * <br>［説  明］Zero Page Reclamation無効化　確認画面のデータコントローラクラス
 * <br>［特　記］
 */
public class SJctrStopZeroPageConfirmDC extends SJctrConfirmDataController implements SJctrHDPDef {

    /**
     * コンストラクタ
     *
     * @throws SJcException 障害発生時例外
     */
    public SJctrStopZeroPageConfirmDC() throws SJcException {

        //ダイアログ ID を指定します。
        super( 17870953 );

        //データモデルの初期化
        initDataModel();

    }


    /**
     * コンストラクタ（同じ処理を独自のダイアログ ID とテーブルモデルで使う画面（Zero Page Reclamation）用）
     *
     * @param dialogId ダイアログ ID
     * @param tableModel 共通テーブルモデル
     * @throws SJcException 障害発生時例外
     */
    protected SJctrStopZeroPageConfirmDC( int dialogId, SJctrTableDataModel tableModel ) throws SJcException {
        // initDataModel is not called here; the caller's model is registered under the same
        // "COM_TABLE" key, so the rest of the class works unchanged.
        super( dialogId );
        addDataObjectModel("COM_TABLE", tableModel );
    }


    /**
     * データモデルの初期化を行います。
     */
    private void initDataModel() {

        //共通テーブルモデルの追加
        addDataObjectModel("COM_TABLE", new SJctrStopZeroPageConfirmTableModel() );

    }


    /**
     * 事前チェックを行います。ウィザード起動前のデータ整合性チェック
     * <br>［機  能］</br>
     * 1.選択LDEV情報の引き継ぎチェック </br>
     *
     * @return 処理結果(エラー有ならfalse)
     */
    public boolean checkPreStartData() {

        // bRet is only changed by checkPreConstructData; the null and empty branches call errorMsg
        // and still return true if it returns.
        boolean bRet = true;

        //----------------------------------------------------------------------------
        // 選択LDEVリストをキャッシュから取得。
        //----------------------------------------------------------------------------
        List<?> targetList = getWizardWindow().getCache("KEY_SELECT_LDEV_INDEX");
        // A null entry means the calling screen never cached a selection.
        if ( targetList == null ) {
            // 存在しない場合は、アプリケーション設定不整合という事で障害とします。
            SJctrHDPUtility.errorMsg( 32, 22, 105190 );
        } else {
            if ( targetList.size() == 0 ) {
                // 選択LDEVがない場合、アプリケーション設定不整合という事で障害とします。
                SJctrHDPUtility.errorMsg( 32, 22, 105190 );
            } else {
                // OKの場合は、事前チェック開始
            	bRet = checkPreConstructData();
            }
        }

        return bRet;

    }


    /**
     * 事前チェックを行います。ウィザード起動前の状態整合性チェック
     * <br>［機  能］</br>
     * 1.ウィザード起動データ取得処理 </br>
     * 2.操作対象のデータ整合チェック </br>
     * 3.確認データ作成処理 </br>
     *
     * @return true:処理続行 false:処理中止
     */
    public boolean checkPreConstructData(){

        // bRet is never changed, so a normal return is always true; rejected LDEVs surface as the
        // exception thrown by output_errorList, which skips the remaining steps.
        boolean bRet = true;

        // 1.ウィザード起動データ取得処理
        createLDEVList();

        // 2.操作対象のデータ整合チェック
        chkConstructData();

        // 3.確認データ作成処理
        createConfirmData();

        return bRet;

    }


    /**
     * LDEVリスト作成処理
     */
    private void createLDEVList() {

        // LDEV基本情報取得でエラーとなったデータを格納するリスト
        ArrayList<SJctrErrorColumnData> errLDEVDetailChkList = new ArrayList<SJctrErrorColumnData>();
        // HDP LDEV以外に対してエラーとなったデータを格納するリスト
        ArrayList<SJctrErrorColumnData> errHDPChkList        = new ArrayList<SJctrErrorColumnData>();
        //プール紐付けチェックにてエラーとなったデータを格納するリスト
        ArrayList<SJctrErrorColumnData> errRelationChkList   = new ArrayList<SJctrErrorColumnData>();
        //プール存在チェックにてエラーとなったデータを格納するリスト
        ArrayList<SJctrErrorColumnData> errPoolChkList       = new ArrayList<SJctrErrorColumnData>();

        // ウィザード処理対象のローカルリソース要素のリスト
        ArrayList<SJctrHDPLDEVDetail> LDEVList = new ArrayList<SJctrHDPLDEVDetail>();

        // 画面で選択されたLDEV情報のリスト
        List<?>  LDEVIndexList  = (List<?>)  getWizardWindow().getCache("KEY_SELECT_LDEV_INDEX");
        // 既に取得済みのLDEV基本情報のリスト
        List LDEVDetailList = (List) getWizardWindow().getCache( KEY_CLASS_GETLDEVDETAIL );

        // Collections.binarySearch below needs this list sorted in the order SJmoLdevIndex
        // compares; on an unsorted list its result is undefined.
        if ( LDEVDetailList == null ) {
            // 存在しない場合は、アプリケーション設定不整合という事で障害とします。
            SJctrHDPUtility.errorMsg( 32, 22, 105191 );
        }

        // 操作対象のHDP LDEV情報を選択LDEV一覧と基本情報から取得
        for( int i = 0; i < LDEVIndexList.size(); i++ ) {
            // Every cached selection entry must be an SJmoLdevIndex, or this cast throws
            // ClassCastException.
            SJmoLdevIndex LDEVIndex = (SJmoLdevIndex) LDEVIndexList.get(i);

            // 画面で選択されたLDEV Indexに対応する基本情報を2分探索する
            int index = Collections.binarySearch( LDEVDetailList, LDEVIndex );
            // A non-negative result is the position of the match; a negative one is the encoded
            // insertion point, meaning no detail exists for this LDEV.
            if ( index >= 0 ) {
                // LDEVIndex情報取得結果から、基本情報を取得できた場合

                SJmoLdevDetail ldev = (SJmoLdevDetail)LDEVDetailList.get( index );

                // The wrapper is built before the type check so that only kept entries carry the
                // detail into the later lookups.
                SJctrHDPLDEVDetail wkLDEV = new SJctrHDPLDEVDetail();
                wkLDEV.setDetailData( ldev );

                // ボリューム種別がHDP LDEVだけ判定結果を出力する
                if ( ldev.getByVolumeType() == 3 ) {
                    // Only entries added to LDEVList go through the relation, pool and name
                    // lookups below; the others wait in errHDPChkList.
                    LDEVList.add( wkLDEV );
                } else {
                    // それ以外の場合は、エラー情報としてセットする。
                    SJctrError error = new SJctrError(
                                                32,
                                                22,
                                                105198 );
                    // The error row is built from the found detail here, but from the bare index
                    // when no detail exists.
                    SJctrErrorColumnData errColumn = new SJctrErrorColumnData( ldev, error);
                    errHDPChkList.add(errColumn);
                }

            } else {
                // LDEVIndex情報取得結果から、基本情報を取得できなかった場合
                // 基本情報なし

                SJctrError error = new SJctrError(
                                            32,
                                            22,
                                            105201);

                // The detail is missing, so the selected index itself identifies the row in the
                // error dialog.
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData( LDEVIndex, error);

                errLDEVDetailChkList.add(errColumn);
            }

        }


        // 既に取得済みのLDEV-Pool情報のリスト
        List LDEVRelationList = (List) getWizardWindow().getCache( KEY_CLASS_GETRELATION );
        // This list is searched with an SJctrHDPLDEVDetail as key, so its ordering must agree with
        // how that detail compares to SJmoHDPRelation.
        if ( LDEVRelationList == null ) {
            // 存在しない場合は、アプリケーション設定不整合という事で障害とします。
            SJctrHDPUtility.errorMsg( 32, 22, 105191 );
        }

        // 操作対象のHDP LDEV情報を選択LDEV一覧と基本情報とLDEV-Pool情報から取得
        for( int i = 0; i < LDEVList.size(); i++ ) {

            SJctrHDPLDEVDetail LDEVInf  = LDEVList.get(i);

            // 画面で選択されたHDP LDEVインデックスに対応するLDEV-Pool情報を2分探索する
            int index= Collections.binarySearch( LDEVRelationList,  LDEVInf );
            if ( index >= 0 ){
                // HDP LDEVインデックス情報取得結果から、LDEV-Pool情報を取得できた場合

                SJmoHDPRelation ldev = (SJmoHDPRelation)LDEVRelationList.get( index );

                // A pool id of -1 is reported with the same code 105192 as a missing relation, so
                // the dialog shows both cases alike.
                if ( ldev.getIPoolId() != -1 ) {
                    // プール紐付けされていた場合
                    // HDPLDEVDetailにプール関連情報をセットする
                    LDEVInf.setRelationData( ldev );
                } else{
                    // エラー情報としてセットする。
                    SJctrError error = new SJctrError(
                                                        32,
                                                        22,
                                                        105192 );
                    // The LDEV stays in LDEVList, so it is still searched in the pool and name
                    // lookups below.
                    SJctrErrorColumnData errColumn = new SJctrErrorColumnData( LDEVInf, error);
                    errRelationChkList.add(errColumn);
                }

            } else {
                // HDP LDEVインデックス情報取得結果から、LDEV-Pool情報を取得できなかった場合

                SJctrError error = new SJctrError(
                                            32,
                                            22,
                                            105192);

                SJctrErrorColumnData errColumn = new SJctrErrorColumnData( LDEVInf, error);

                errRelationChkList.add(errColumn);
            }

        }




        // 既に取得済みのPool基本情報のリスト
        List PoolDetailList = (List) getWizardWindow().getCache( KEY_CLASS_GETPOOLDETAIL );
        // Searched with getPoolIndex() of each LDEV as key, so the list must be sorted by pool
        // index.
        if ( PoolDetailList == null ) {
            // 存在しない場合は、アプリケーション設定不整合という事で障害とします。
            SJctrHDPUtility.errorMsg( 32, 22, 105191 );
        }

        // 操作対象のPool情報をPool基本情報から取得
        for( int i = 0; i < LDEVList.size(); i++ ) {
            SJctrHDPLDEVDetail LDEVInf  = LDEVList.get(i);

            // LDEVの関連プールに対応するPool基本情報を2分探索する
            int index = Collections.binarySearch( PoolDetailList, LDEVInf.getPoolIndex() );
            // A match means the LDEV's pool is found in the cached pool details.
            if ( index >= 0 ) {
                // プールが存在する場合

                SJmoPoolDetail pool = (SJmoPoolDetail) PoolDetailList.get( index );

                // HDPLDEVDetailにプール情報をセットする
                LDEVInf.setPoolDetailData( pool );

            } else {

                // Code 105203 marks an LDEV whose pool is absent from the cached pool details.
                SJctrError error = new SJctrError(
                                            32,
                                            22,
                                            105203 );

                SJctrErrorColumnData errColumn = new SJctrErrorColumnData( LDEVInf, error);

                errPoolChkList.add(errColumn);
            }
        }


        // LDEVの表示名をキャッシュから取得。
        List LDEVNameList = (List) getWizardWindow().getCache(KEY_CLASS_LDEVNICKNAME);
        // Names are optional: a null cache skips naming silently, unlike the required lists, which
        // call errorMsg.
        if ( LDEVNameList != null ) {

            for( int i = 0; i < LDEVList.size(); i++ ) {

                SJctrHDPLDEVDetail LDEVInf  = LDEVList.get(i);

                // LDEVの名称が取得されていた場合、セットする
                int index = Collections.binarySearch( LDEVNameList, LDEVInf );

                // Unmatched LDEVs keep whatever name the detail already held.
                if ( index >= 0 ) {
                    SJmoLdevNicknameInfo wkLDEVName = (SJmoLdevNicknameInfo)LDEVNameList.get( index );

                    LDEVInf.setStrLdevName( wkLDEVName.getStrNickname() );
                }
            }
        }

        // プールの表示名をキャッシュから取得。
        List PoolNameList = (List) getWizardWindow().getCache(KEY_CLASS_POOLNAME);
        if ( PoolNameList != null ) {

            for( int i = 0; i < LDEVList.size(); i++ ) {

                SJctrHDPLDEVDetail LDEVInf  = LDEVList.get(i);
                // A throwaway key holding only the pool id, since the pool name list is searched
                // by SJmoPoolIndex.
                SJmoPoolIndex wkPoolIndex = new SJmoPoolIndex();
                wkPoolIndex.setPoolId( LDEVInf.getIRelationPoolID() );

                // プールの名称が取得されていた場合、セットする
                int index = Collections.binarySearch( PoolNameList, wkPoolIndex );

                if ( index >= 0 ) {
                    SJmoPoolNameInfo wkPoolName = (SJmoPoolNameInfo)PoolNameList.get( index );

                    LDEVInf.setStrPoolName( wkPoolName.getStrName() );
                }
            }
        }

        // 取得時にエラーになっていた場合、出力
        if ( errLDEVDetailChkList.size() > 0 ) {
            // Error groups are shown in this order: missing detail, RSG, wrong type, relation,
            // pool. Since output_errorList throws, only the first non-empty group reaches the
            // user.
            output_errorList( errLDEVDetailChkList );
        }

        // チェックのためRSG詳細情報をキャッシュから取得
        @SuppressWarnings("unchecked")
        List<SJmoRSGgetAllRsgs> rsgDetailList = (List<SJmoRSGgetAllRsgs>)getWizardWindow().getCache( SJctrCVSMacro.KEY_CLASS_GETRSGDETAIL );
        if ( rsgDetailList == null ) {
            // 存在しない場合は、アプリケーション設定不整合という事で障害とします。
            SJctrHDPUtility.errorMsg( 32, 22, 105191 );
        }

        // 選択されたLDEVに対して、RSGからのチェック
        if ( rsgDetailList != null ) {
            SJctrUserController mUsrCtr = getOwner();
            // Only the first cached RSG entry is used, so the list must hold at least one element.
            SJctrResourceGroupUtility srgu = new SJctrResourceGroupUtility(mUsrCtr,  (SJmoRSGgetAllRsgs)rsgDetailList.get(0) );
            // The RSG check runs on every selected index, including those already rejected for
            // type or relation.
            ArrayList<SJctrErrorColumnData> lst = SJctrCVSUtility.checkRSGLDEVtoLDEV( (List<SJmoLdevIndex>)LDEVIndexList , srgu );
            if( lst.size() > 0 ) {
                output_errorList( lst );
            }
        }

        // HDP LDEV 以外だった場合、エラー発出
        if ( errHDPChkList.size() > 0 ) {
            output_errorList( errHDPChkList );
        }

        // プール紐付けから外れていた場合、エラー発出
        if ( errRelationChkList.size() > 0 ) {
            output_errorList( errRelationChkList );
        }
        // Poolが存在しない場合、エラー発出
        if ( errPoolChkList.size() > 0 ) {
            // The last group checked before the list is sorted and published.
            output_errorList( errPoolChkList );
        }

        // 表示順にソートします。
        Collections.sort( LDEVList );

        // chkConstructData and createConfirmData both read the list back from this key, so this
        // step must run before them.
        getWizardWindow().putCache( "KEY_CLASS_HDPLDEVLIST", LDEVList );

    }

    /**
     * Zero Page Reclamation状態に関するチェック処理
     */
    private ArrayList<SJctrHDPLDEVDetail> chkConstructData(){

        // AOUVol進捗状態でエラーとなったデータを格納するリスト
        ArrayList<SJctrErrorColumnData> errPageChkList = new ArrayList<SJctrErrorColumnData>();

        // ウィザード処理対象のローカルリソース要素のリスト
        List<?> LDEVList = (List<?>) getWizardWindow().getCache( "KEY_CLASS_HDPLDEVLIST" );

        // The list is always present here because createLDEVList stores it whenever it returns.
        if ( LDEVList.size() == 0 ) {
            // 存在しない場合は、アプリケーション設定不整合という事で障害とします。
            SJctrHDPUtility.errorMsg( 32, 22, 105190 );
        }

        // 操作対象のAOUVol進捗情報を取得
        List<SJctrAOUVolProgressInfo> aouProgress = getAOUVolProgressList( LDEVList );
        SJctrHDPLDEVDetail ldev = null;

        for( int i = 0; i < LDEVList.size(); i++ ) {

            ldev  = (SJctrHDPLDEVDetail) LDEVList.get(i);
            // 操作対象LDEVのAOUVol進捗状態
            int aouProgStatNum = -1;

            // -1 means no progress record was found, which isRejectedProgressStatus does not
            // reject, so such LDEVs pass.
            aouProgStatNum = getAouProgressStatus( aouProgress, ldev );
            // 状態が0の場合のみ、エラーにする
            if ( isRejectedProgressStatus( aouProgStatNum ) ) {
                // エラーとなった情報はリストに格納する。
                SJctrError error = new SJctrError(
                                            32,
                                            22,
                                            105199);

                SJctrErrorColumnData errColumn = new SJctrErrorColumnData( ldev, error);

                errPageChkList.add(errColumn);
            }
        }

        // チェック結果リストがあるならエラーとして出力
        if ( errPageChkList.size() > 0 ) {
            output_errorList( errPageChkList );
        }

        // Always a new empty list; checkPreConstructData ignores the return value.
        return new ArrayList<SJctrHDPLDEVDetail>();
    }


    /**
     * AOUVol進捗状態がエラーとなるかを判定します。
     *
     * @param aouProgStatNum AOUVol進捗状態(-1:進捗情報なし)
     * @return true:エラー（本画面では状態0のみ）
     */
    protected boolean isRejectedProgressStatus( int aouProgStatNum ) {
        // Only status 0 is rejected; -1 (no record) and any other value pass, and a subclass may
        // override this rule.
        return aouProgStatNum == 0;
    }


    /**
     * 操作データを作成します。
     */
    protected void createConfirmData() {

        // キャッシュからLDEV情報を取得
        List<?> LDEVDetailList = (List<?>) getWizardWindow().getCache( "KEY_CLASS_HDPLDEVLIST" );

        // 確認データヘ編集すべきプロパティも少ないので、このクラスへ保持します。
        SJctrStopZeroPageConfirmData confirmData = new SJctrStopZeroPageConfirmData();

        // The sorted list is passed by reference; the setter takes a raw List, so no element types
        // are checked.
        confirmData.setLdevDetailList( LDEVDetailList );

        // キャッシュへ再設定
        List<SJctrStopZeroPageConfirmData> confirmDataList = new ArrayList<SJctrStopZeroPageConfirmData>();
        confirmDataList.add( confirmData );
        // Wrapped in a one-element list because the cache entry and getConfirmData both expect a
        // list.
        getWizardWindow().putCache( KEY_CLASS_STOPZEROCONFIRMDATA, confirmDataList );

    }


    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmData()
     */
    @Override
    public Map<String, List<?>> getConfirmData() {

        Map<String, List<?>> map = new HashMap<String,List<?>>();
        // Read through this controller's getCache rather than the wizard window used elsewhere in
        // this class.
        List<?> confirmDataList = (List<?>)getCache( KEY_CLASS_STOPZEROCONFIRMDATA );

        if ( confirmDataList != null && confirmDataList.size() != 0 ) {
            // The map key is the name of the cache key, not the key itself.
            map.put( KEY_CLASS_STOPZEROCONFIRMDATA.getName(), confirmDataList );
        } else {
            SJctrLogUty.warn(getClass().getSimpleName(), "getConfirmData",
                                "confirmDataList not found" );
        }

        // The map is empty when no confirm data was stored; only a warning is logged.
        return map;

    }


    /**
     * 入力エラーリスト出力処理
     *
     * @param errColumnList エラー情報リスト
     */
    private void output_errorList( ArrayList<SJctrErrorColumnData> errColumnList ) {

        SJctrWizardWindowDC wizard = getWizardWindow();
        // Creates the error dialog, then fetches its data controller through the owning user
        // controller.
        SJctrRelatedDispDataObject errDisp = (SJctrRelatedDispDataObject)wizard.createDialog( SJctrErrorDataController.class , null );
        SJctrUserController uc = (SJctrUserController)getWizardWindow().getOwner();
        SJctrErrorDataController errDC = (SJctrErrorDataController) uc.getDataController(errDisp);
        Comparator comp = null;

        // An LdevIndexComparator is used for sorting only when isParentLUN is true; otherwise no
        // comparator is passed.
        if( SJctrPortUtility.isParentLUN( getWizardWindow() ) ) {
            // LDEVをSortする場合
            comp = new SJctrLdevIndexComparator();
        }

        if ( comp == null ) {
            // The parent's "COM_TABLE" model defines the columns of the error dialog.
            errDC.setParameter(getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"), errColumnList );
        } else {
            errDC.setParameter(getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"), errColumnList, comp);
        }

        // The exception takes its codes from the first row only, while the dialog still lists
        // every row; an empty list would throw IndexOutOfBoundsException here.
        SJctrErrorColumnData errColumnData = (SJctrErrorColumnData) errColumnList.get(0);
        SJctrError error = errColumnData.getError();
        SJctrError errorExp = new SJctrError( error.getFunc(), error.getModule(),error.getError());
        SJcException exp   = errorExp.createException();
        exp.setErrDisp( errDisp );

        // Always throws, so callers never continue past a non-empty error group.
        throw exp;
    }

    /**
     * モデルマネージャの取得
     * @return モデルマネージャ
     */
    private SJmoGetAgent getModelManager() {
        SJmoGetAgent mdAgt = SJmoModelMgr.getModelMgr().getDataAgent();
        return mdAgt;
    }


    /**
     * AOUVol進捗情報取得用のパラメータを作成する
     * @param ldevList 対象LDEVリスト
     * @return RMIに渡すパラメータ
     */
    protected ArrayList<SJmoGetDirect> preparationAOUVolProgresss( List<?> ldevList ) {
        //AOUVol進捗情報取得用(POOLgetAOUVolProgress)のIN情報を作成
        POOLgetAOUVolProgress_IN aouProgKind = new POOLgetAOUVolProgress_IN();
        // The request carries only the LDEV addresses built by createAOUVolProgIndex.
        aouProgKind.setLdevInfo( createAOUVolProgIndex( ldevList ));    // LDEV情報

        SJmoGetThroughRmiData getAOUProgKind = new SJmoGetThroughRmiData( aouProgKind );
        // The null arguments leave the extra options of SJmoGetDirect unset.
        SJmoGetDirect getAOUProgDirect = new SJmoGetDirect(getAOUProgKind,null,null);

        // RMIマルチに渡すパラメータ
        ArrayList<SJmoGetDirect> aouProgAllParam = new ArrayList<SJmoGetDirect>();
        // The request list holds exactly one query, so getRmiAOUVolProgresss reads its reply at
        // index 0.
        aouProgAllParam.add(getAOUProgDirect); // AOUVol進捗情報

        return aouProgAllParam;

    }

    /**
     * RMIからAOUVol進捗情報を受け取るメソッド
     * @param mdAgt モデルマネージャ
     * @param aouProgAllParam RMIに渡すパラメータ
     * @return AOUVol進捗情報
     */
    protected Robj_interface_POOLgetAOUVolProgress[] getRmiAOUVolProgresss(
            SJmoGetAgent mdAgt, ArrayList<SJmoGetDirect> aouProgAllParam) {

        // Default reply, a one-element array holding null. It is returned if any check below fails
        // and SJctrErrorDialog returns normally.
        Robj_interface_POOLgetAOUVolProgress[] aouProgress = new Robj_interface_POOLgetAOUVolProgress[1];

        // RMIよりデータを取得する
        List<?> aouProgressList = mdAgt.getDataInf(aouProgAllParam);

        // AOUVol進捗情報を取得する
        if( (aouProgressList != null) && (aouProgressList.size() > 0) ){

            // Element 0 holds the results of the single query sent, and its own element 0 is the
            // RMI wrapper.
            ArrayList<?> aouProgAllList = (ArrayList<?>)aouProgressList.get(0);

            if( (aouProgAllList != null) && (aouProgAllList.size() > 0) ){

                Object aouProgObject = (Object)aouProgAllList.get(0);

                if( aouProgObject instanceof SJmoThroughRmiData ){
                    SJmoThroughRmiData aouProgTRD = (SJmoThroughRmiData)aouProgObject;

                    if( aouProgTRD.getObjRmi() instanceof POOLgetAOUVolProgress_OUT ){

                        POOLgetAOUVolProgress_OUT aouProgOUT = (POOLgetAOUVolProgress_OUT)aouProgTRD.getObjRmi();
                        // The result array replaces the default only when every nested type check
                        // passes.
                        aouProgress = aouProgOUT.getDataObject();

                    } else{
                        // 障害処理
                        SJctrPoolUtility.SJctrErrorDialog(107007);
                    }
                } else{
                    // 障害処理
                    SJctrPoolUtility.SJctrErrorDialog(107007);
                }
            } else{
                // 障害処理
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }
        } else{
            // 障害処理
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        return aouProgress;
    }


    /**
     * AOUVol進捗情報を取得するメソッド
     * @param ldevList 対象LDEVリスト
     * @return ソート済みのAOUVol進捗情報リスト
     */
    protected List<SJctrAOUVolProgressInfo> getAOUVolProgressList( List<?> ldevList ) {

        // RMIマルチに渡すパラメータ
        ArrayList<SJmoGetDirect> aouProgAllParam = new ArrayList<SJmoGetDirect>();
        // The empty list created above is simply replaced by the prepared parameters.
        aouProgAllParam = preparationAOUVolProgresss( ldevList );

        // 進捗状況を取得する
        Robj_interface_POOLgetAOUVolProgress[] aouProgress =
                                getRmiAOUVolProgresss( getModelManager(), aouProgAllParam );

        // The array's runtime type must be POOLgetAOUVolProgress[], or this cast throws
        // ClassCastException.
        POOLgetAOUVolProgress[] pGetAou = (POOLgetAOUVolProgress[])aouProgress;
        int pGetAouLength = pGetAou.length;
        List<SJctrAOUVolProgressInfo> sjcAouVolList = new ArrayList<SJctrAOUVolProgressInfo>();

        for( int num = 0; num < pGetAouLength; num++ ) {
            SJctrAOUVolProgressInfo sjcAouVol = new SJctrAOUVolProgressInfo( pGetAou[num] );
            sjcAouVolList.add( sjcAouVol );
        }

        // Sorted so that getAouProgressStatus can binary-search it using an LDEV detail as key.
        Collections.sort( sjcAouVolList );

        return sjcAouVolList;
    }

    /**
     * AOUVol進捗用のLdevIndexを返すメソッド
     * @param ldevList 対象LDEVリスト
     * @return RMI入力用のLDEVインデックス配列
     */
    protected RJiLDEVIndex[] createAOUVolProgIndex( List<?> ldevList ) {

        int ldevListSize = ldevList.size();
        RJiLDEVIndex[] rmiInputDataList = new RJiLDEVIndex[ldevListSize];
        for( int num = 0; num < ldevListSize; num++ ){

            SJctrHDPLDEVDetail ldev = new SJctrHDPLDEVDetail();
            // The freshly built detail is discarded at once; each list entry must be an
            // SJctrHDPLDEVDetail.
            ldev = (SJctrHDPLDEVDetail)ldevList.get( num );
            RJiLDEVIndex rmiInputData = new RJiLDEVIndex();
            // Only the three address fields are copied into the RMI index, in list order.
            rmiInputData.setSLDKC( ldev.getSLdkc() );
            rmiInputData.setSCU( ldev.getSCu() );
            rmiInputData.setSLDEV( ldev.getSLdev() );
            rmiInputDataList[num] = rmiInputData;

        }

        return rmiInputDataList;
    }

    /**
     * LDEVのZero Page Reclamation状態を取得する<br>
     * 対象LDEVのAOUVol進捗情報がなければ-1
     * @param aouProgress ソート済みのAOUVol進捗情報リスト
     * @param ldev 対象LDEV
     * @return Zero Page Reclamation状態
     */
    protected short getAouProgressStatus(
                    List<SJctrAOUVolProgressInfo> aouProgress, SJctrHDPLDEVDetail ldev ) {

        short aouProgStatus = -1;

        // AOUVol進捗状態を取得する
        int aouProgIndex = Collections.binarySearch( aouProgress, ldev );

        // A negative search result means this LDEV has no progress record, so -1 is returned.
        if( aouProgIndex < 0 ) {return aouProgStatus;}

        Object aouProgObj = (Object)aouProgress.get( aouProgIndex );

        SJctrAOUVolProgressInfo sjcAouProg = (SJctrAOUVolProgressInfo)aouProgObj;
        // The returned status is the Zero Page Reclamation field of the matching record.
        POOLgetAOUVolProgress pGetAouProg  = sjcAouProg.getPoolGetAOUVolProgress();
        // Zero Page Reclamationの状態を取得
        aouProgStatus = pGetAouProg.getSTierZPRAOUVolStatus();


        return aouProgStatus;
    }

}
