/*
 * Builds and checks one step of a multi-step pool-creation apply, working only on pools whose
 * dedup flag is set, sorted, plus their FPT LDEVs. iApplyType picks the step: a
 * "VVOLupdatePoolDeduplication" key-value request, tier-level data for LDEVs that have a tier
 * level, or LDEV-name data. getACList produces one child instance per step from the same pool list
 * and HM flag. setApplyResult routes the returned object by its type to a matching error parser,
 * which fills resultData and raises the first error through setError. getLeadTime estimates the
 * step's duration in seconds from the same filtered LDEV list.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.POOLsetLaneAOUVolData;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVol_IN;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVol_OUT;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_IN;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_OUT;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.serverux.dataimpl.RJiSetResourceNameResult;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * <p>
 * タイトル：SJctrCreatePoolsFptVolParentACクラス<br>
 * 説明: 新規プール作成(FPT設定),(TierLevel設定),(LDEV名設定)API連続呼び親クラス<br>
 */
public class SJctrCreatePoolsFptVolParentAC extends SJctrApplyController {

  private static final long serialVersionUID = 7399101323520828369L;

  /** プールList */
  private List<SJctrPoolDetail> poolList;

  /** 設定データTYPE */
  private int iApplyType = 0;

  /** テータなしならないエラーコード */
  public static final int APPLY_NONDATA = -1;

  /** FPT設定 */
  private static final int APPLY_TYPE_ADDFPT = 0;

  /** 階層管理レベル設定 */
  private static final int APPLY_TYPE_TIERLEVEL_FPTVOL = 1;

  /** LDEV名設定 */
  private static final int APPLY_TYPE_LDEVNAME_FPTVOL = 2;

  /** Errorエリア */
  private List<SJctrError> resultData;

  /** HMステータス true:HM false:RM */
  private boolean bHM = false;

  /**
   * <p>
   * コンストラクタ<br>
   * 重複排除が有効なプールのみを保持する<br>
   * </p>
   *
   * @param poolList          プールList
   * @param iApplyType        設定データTYPE
   * @param bHM               HMステータス
   */
  public SJctrCreatePoolsFptVolParentAC(List<SJctrPoolDetail> poolList,
      int iApplyType, boolean bHM) {

    // Pools whose isPoolDedup() is false are dropped here, so no later step sees them. An empty
    // input list gives an empty pool list, and the FPT request then carries an empty "Pools" list.
    ArrayList wkPoolList = new ArrayList();

    for (int i = 0; i < poolList.size(); i++) {
      SJctrPoolDetail pool = (SJctrPoolDetail) poolList.get(i);
      if (pool.isPoolDedup()) {
        wkPoolList.add(pool);
      }
    }

    // The pools' own natural ordering sets the order of the Pools entries in the request, so
    // elements must be mutually Comparable.
    Collections.sort(wkPoolList);
    this.poolList = wkPoolList;

    // Only 0, 1 and 2 are handled; any other value makes getSetList return an empty list and
    // getLeadTime return 0.
    this.iApplyType = iApplyType;

    this.bHM = bHM;
  }

  /**
   * プールList取得
   *
   * @return poolList プールList
   */
  public List<SJctrPoolDetail> getPooList(){
    // Returns the filtered, sorted list built by the constructor, not the list the caller passed
    // in.
    return poolList;
  }

  /**
   * <p>
   * SJctrApplyControllerクラス、getSetListを実装します。<br>
   * [新規プール作成(FPT設定)、(TierLevel設定)、(LDEV名設定)のAPI引数作成処理]<br>
   * </p>
   *
   * @return  API引数
   */
  @Override
  public ArrayList<?> getSetList() {

    // At most one argument object is added, chosen by iApplyType.
    ArrayList<Object> rtn = new ArrayList<Object>();
    switch ( iApplyType ) {
      case APPLY_TYPE_ADDFPT:
        rtn.add( this.getApplyData_FPT());
        break;

      case APPLY_TYPE_TIERLEVEL_FPTVOL:
        rtn.add( this.getTierLevelData());
        break;

      case APPLY_TYPE_LDEVNAME_FPTVOL:
        rtn.add( this.getLdevNameData());
        break;

      default:
        break;
    }

    return rtn;
  }


  /**
   * <p>
   * 新規プール作成(FPT設定)API引数取得<br>
   * [新規プール作成(FPT設定)API引数取得処理]<br>
   * </p>
   *
   * @return 新規プール作成(FPT設定)の引数情報
   */
  private SanRequest getApplyData_FPT() {

    SJctrLogUty.info( title, "getApplyData_FPT", "START" );

    SanRequest request  = newRequest( "VVOLupdatePoolDeduplication" );

    try {
//deduplication
      request.putBoolean( "Deduplication", true );

      // One object per pool, holding its "Id" and a "ThinProvisioningVolumes" list of that pool's
      // FPT LDEVs.
      SanList pools = request.newList( "Pools" );

      for (int iPool = 0; iPool < poolList.size(); iPool++) {
        SJctrPoolDetail inPool = (SJctrPoolDetail) poolList.get(iPool);

        SanObject wkPool = pools.addObj();

        wkPool.putInt( "Id", inPool.getPoolId() );

        List<SJctrLDEVDetail> ldevList = inPool.getFptList();

        SanList ldevs = wkPool.newList( "ThinProvisioningVolumes" );

        for (int i = 0; i < ldevList.size(); i++) {
          SJctrLDEVDetail ldev = (SJctrLDEVDetail) ldevList.get(i);

          SanObject ldevParameter = ldevs.addObj();

          // The LDEV ID is sent as the triple LDKC, CU, LDEV.
          int[] id = {ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev()};
          ldevParameter.putIntArray("Id", id );
          // HMの場合はSSIDを設定しない
          if ( !bHM ) {
            // Ssid is sent only in RM mode; the log line below prints the SSID in both modes.
            ldevParameter.putInt( "Ssid", ldev.getISSID() );
          }

          //以下ログを出力
          SJctrLogUty.info( title, "getApplyData_FPT",
            "LDEVID=" + ldev.getIndexKey() + ","
            + "MpUnitId=" + ldev.getByCurrentMPBladeID() + ","
            + "Ssid=" + ldev.getISSID() + ","
            + "Clpr=" + ldev.getSCLPR() );
        } // for (int i = 0; i < ldevList.size(); i++) {

      } // for (int iPool = 0; iPool < poolList.size(); iPool++) {

    } catch (SanDataException e) {

      // A SanDataException stops filling the request part-way and records error (33, 5, 1049); the
      // partly built request is still returned.
      SJctrError error = new SJctrError(
          33,
          5,
          1049
      );

      setError(error);
    }

    SJctrLogUty.info( title, "getApplyData_FPT", "END" );

    return request;
  }

  /**
   * <p>
   * 新規プール作成(TierLevel設定)API引数取得<br>
   * [新規プール作成(TierLevel設定)API引数取得処理]<br>
   * </p>
   *
   * @return 新規プール作成(TierLevel設定)の引数情報
   */
  private POOLsetLaneAOUVol_IN getTierLevelData() {

    POOLsetLaneAOUVol_IN rtn = new POOLsetLaneAOUVol_IN();

    // Only LDEVs with a tier level specified are sent, so the array below has no empty slots.
    ArrayList<SJctrLDEVDetail> LDEVList = getTierLevelDataList();

    POOLsetLaneAOUVolData [] data = new POOLsetLaneAOUVolData[LDEVList.size()];

    for (int i = 0; i < LDEVList.size(); i++) {
      SJctrLDEVDetail Detail = (SJctrLDEVDetail)LDEVList.get(i);

      data[i] = new POOLsetLaneAOUVolData();
      // The pool ID is narrowed to short, so it must fit in the short range to arrive unchanged.
      data[i].setSPoolId( (short) Detail.getIRelationPoolID() );
      data[i].setSLDKC( Detail.getSLdkc() );
      data[i].setSCU( Detail.getSCu() );
      data[i].setSLDEV( Detail.getSLdev() );
      data[i].setSTierLevel( Detail.getSTierLevel() );
      data[i].setSNewPageAssignmentTier( Detail.getSNewPageAssgin() );
      data[i].setSRelocationPriority( Detail.getSRelPriority() );
    }

    rtn.setObjAOUVolData( data );

    return rtn;
  }


  /**
   * LDEV階層管理レベル、新規割当、再配置設定選択されたLDEVListを取得
   *
   * @return LDEVList
   */
  private ArrayList<SJctrLDEVDetail> getTierLevelDataList(){
    // Draws from getLdevList, so the result keeps its sorted order; a pool list with no tier-level
    // LDEV gives an empty list.
    ArrayList<SJctrLDEVDetail> rtn = new ArrayList<SJctrLDEVDetail>();

    List<SJctrLDEVDetail> ldevList = getLdevList();

    for (int i = 0; i < ldevList.size(); i++) {
      SJctrLDEVDetail ldev = (SJctrLDEVDetail) ldevList.get( i );

      // -1は階層管理レベル未指定
      if (ldev.getSTierLevel() != -1) {
        rtn.add( ldev );
      }
    }

    return rtn;
  }

  /**
   * <p>
   * 新規プール作成(LDEV名設定)API引数取得<br>
   * [新規プール作成(LDEV名設定)API引数取得処理]<br>
   * </p>
   *
   * @return 新規プール作成(LDEV名設定)の引数情報
   *
   */
  public RJiRESOURCEsetName_IN getLdevNameData() {

    RJiRESOURCEsetName_IN input = new RJiRESOURCEsetName_IN();

    List<SJctrLDEVDetail> ldevList = getLdevList();

    // One entry per FPT LDEV of every kept pool, in the sorted order from getLdevList.
    RJiResourceName [] resouce = new RJiResourceName[ldevList.size()];

    for (int i = 0; i < ldevList.size(); i++) {
      resouce[i] = new RJiResourceName();

      SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(i);

      resouce[i].setNumber( SJctrCVSUtility.getLdevNumber( ldev ));
      // リソースタイプ (1)(LDEV名)
      resouce[i].setType( 1 );
      resouce[i].setName( ldev.getStrLdevName() );
    }

    input.setResourceName(resouce);

    return input;
  }

  /**
   * <p>
   * SJctrApplyControllerクラス、setApplyResultを実装します。<br>
   * [APIの呼出し結果データ登録処理]<br>
   * </p>
   *
   * @param     resultObject API親クラスで取得した結果
   */
  @Override
  protected void setApplyResult(Object resultObject) {


    // resultObject must not be null, because toString() is called on it before any type check.
    SJctrLogUty.info( title, "setApplyResult",resultObject.toString());

    super.setApplyResult( resultObject );

    // resultData is reset for every result, so entries from an earlier call never carry over.
    resultData = new ArrayList<SJctrError>();

    // Only the branch matching the runtime type runs; an object of any other type leaves the flag
    // false.
    boolean bErrFlg =false;

    if ( resultObject instanceof SanResponse ) {
      //FPTエラー
      bErrFlg = setErrData_FPT( (SanResponse)resultObject ) ;
    }

    if ( resultObject instanceof POOLsetLaneAOUVol_OUT ) {
      //TierLevelエラー
      bErrFlg = setErrData_TierLane( (POOLsetLaneAOUVol_OUT)resultObject );
    }

    if ( resultObject instanceof RJiRESOURCEsetName_OUT ) {
      //LDEV名エラー
      bErrFlg = setErrData_LdevName( (RJiRESOURCEsetName_OUT)resultObject );
    }

    // When no error was found, the per-LDEV entries with code 0 added by the tier-level and
    // LDEV-name parsers are dropped, so getResultData returns an empty list on success.
    if (!bErrFlg) {
      resultData = new ArrayList<SJctrError>();
    }
  }


  /**
   * <p>
   * FPTエラー判定処理<br>
   *
   * 新規プール作成(FPT設定)エラー情報
   *
   *   以下の２箇所から詳細エラー情報を設定<br>
   *   　・Pool全体のエラー<br>
   *   　・各Poolのエラー<br>
   *
   * 戻り値<br>
   *     True：エラーあり<br>
   *     False:エラーなし<br>
   * </p>
   * @param     kvResponse SanResponse
   *
   * @return    エラー判定結果
   */
  private boolean setErrData_FPT( SanResponse kvResponse) {

    boolean bErrFlg = false;

    SJctrError error;

    try {
      // Wraps the whole response to read its overall and lower-node error state.
      SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(
                                           kvResponse
                                              );
      //1.1.1.レスポンスに下位ノードエラーを含む場合
      //   各Poolに詳細エラーの可能性あり
      if ( errorInfo.hasLowerNodeError() ) {

        // The top-level error is raised first; the per-pool details are then gathered into
        // resultData.
        error = errorInfo.createError();

        setError( error );

        SanList kvResultPools = kvResponse.getList("Pools");

        //1.1.2.各Poolの詳細エラーを取得
        for (int i = 0; i < kvResultPools.size(); i++) {

          SanObject pool = (SanObject) kvResultPools.getObj(i);

          // Each pool result carries its own "ErrorInfo" object; only pools with a non-zero code
          // become entries.
          SJctrKeyValueErrorInfo poolErr
            = new SJctrKeyValueErrorInfo((SanObject)pool.getObj("ErrorInfo"));

          if (poolErr.getErrorCode() != 0) {

            SJctrError wkPoolErr = poolErr.createError();

            SJctrPoolError poolIndexErr = new SJctrPoolError(
                wkPoolErr.getFunc(),
                wkPoolErr.getModule(),
                wkPoolErr.getMsg()
                );

            // Each entry is keyed by its pool ID and assigned to "COM_TABLE", so it can be tied to
            // that pool.
            SJmoPoolIndex poolIdx = new SJmoPoolIndex();
            poolIdx.setPoolId( pool.getInt("Id")  );
            poolIndexErr.setkeyData( poolIdx );
            poolIndexErr.setStrAssignTableKey( "COM_TABLE" );

            resultData.add( poolIndexErr );
          }
        }

        // True whenever a lower-node error is reported, even if no pool held a non-zero code.
        bErrFlg = true;

      } else if (errorInfo.isOverAll()) {
        //1.1.3.詳細エラー無しの全体エラーの場合
        setError( errorInfo.createError() );

        bErrFlg = true;
      }

    } catch (SanDataException ex) {
      //1.2.例外エラー
      error = new SJctrError(
          33,
          5,
          1049
      );

      // A response that cannot be read counts as an error and records (33, 5, 1049).
      setError(error);

      bErrFlg = true;
    }

    return bErrFlg;

  }


  /**
   *  TierLevelエラー判定処理<br>
   *
   * @param     resultObject POOLsetLaneAOUVol_OUT
   * @return    エラー判定結果
   */
  private boolean setErrData_TierLane( POOLsetLaneAOUVol_OUT resultObject) {

    boolean bErrFlg 	= false;	// エラーが存在するか？

    // iJcount is where the search in data resumes for the next LDEV. This relies on data following
    // the same sorted order as ldevList; the index of the match itself is kept, not the one after
    // it.
    int iJcount = 0;

    resultData = new ArrayList<SJctrError>();

    POOLsetLaneAOUVol_OUT result = (POOLsetLaneAOUVol_OUT)resultObject;

    POOLsetLaneAOUVolData[] data = (POOLsetLaneAOUVolData[])result.getObjAOUVolData();

    // Walks every FPT LDEV, not only those with a tier level, so an LDEV missing from data keeps
    // its initial code 0.
    List<SJctrLDEVDetail> ldevList = getLdevList();

    for (int i = 0; i < ldevList.size(); i++) {
      SJctrLDEVDetail ldev = (SJctrLDEVDetail)ldevList.get(i);

      // The default error code is 0 and is replaced only when a matching data entry is found.
      SJctrError error = new SJctrError(
          30,
          5,
          0);

      for (int j = iJcount; j < data.length; j++) {
        if(ldev.getSLdkc() == data[j].getSLDKC()
            && ldev.getSCu() == data[j].getSCU()
            && ldev.getSLdev() == data[j].getSLDEV()){

          long iError = data[j].getLErrorCode();
          error.setError((int)iError);

          // Only the first non-zero code becomes the top error; later ones appear only in
          // resultData.
          if ( iError != 0 && ! bErrFlg ) {
            setError( error );
            bErrFlg = true;
          }

          // For example, if one LDEV matched data[2], the next LDEV's search starts again at
          // data[2].
          iJcount=j;

          break;

        }
      }

      // One entry per LDEV, so resultData has the same size as the LDEV list.
      resultData.add(error);
    }

    return bErrFlg;
  }

  /**
   *  LDEV名設定エラー判定処理<br>
   *
   * @param     resultObject RJiRESOURCEsetName_OUT
   * @return    エラー判定結果
   */
  private boolean setErrData_LdevName(RJiRESOURCEsetName_OUT resultObject) {

    boolean rtn = false;

    RJiSetResourceNameResult[] addVol = resultObject.getDataObject();

    for (int i = 0; i < addVol.length; i++) {
      // The error array must have at least two elements; index 1 holds the code used here.
      int[] iError = addVol[i].getError();

      SJctrError result = new SJctrError(
          30,
          5,
          iError[1]
      );

      resultData.add(result);

      // The first non-zero code is raised through setError; every result still gets a resultData
      // entry.
      if ( iError[1] != 0 && ! rtn ) {
        setError( result );
        rtn = true;
      }
    }

    return rtn;
  }

  /**
   * <p>
   * SJctrApplyControllerクラス、hasApplyResultを実装します。<br>
   * [APIの呼出し結果要の有無フラグ]<br>
   * </p>
   *
   * @return	true：結果要あり
   *	 		false：結果要なし
   */
  @Override
  public boolean hasApplyResult() {

    return true;
  }


  /**
   * <p>
   * 親クラスから連続呼び子供クラス取得<br>
   * </p>
   *
   * @return	連続呼びする子供クラスのList
   */
  public ArrayList<SJctrApplyController> getACList(){

    // Children run in order: FPT, then LDEV names, then tier levels.
    ArrayList<SJctrApplyController> rtn = new ArrayList<SJctrApplyController>();

    //FPT
    rtn.add( new SJctrCreatePoolsFptVolParentAC(poolList,APPLY_TYPE_ADDFPT,bHM) );
    //LDEV名
    rtn.add( new SJctrCreatePoolsFptVolParentAC(poolList,APPLY_TYPE_LDEVNAME_FPTVOL,bHM) );

    //TierLevel選択ありの場合のみ追加
    if (getTierLevelDataList().size() > 0) {
      // The tier-level step is added only if at least one LDEV has a tier level other than -1.
      rtn.add( new SJctrCreatePoolsFptVolParentAC(poolList,APPLY_TYPE_TIERLEVEL_FPTVOL,bHM) );

    }


    return rtn;
  }

  /***
   * <p>
   * 処理の所要時間を取得します。<br>
   * [処理の所要時間取得]<br>
   * </p>
   *
   * @return 処理の所要時間（秒）<br>
   * *	FPT設定は(設定個数/800の整数部+1)*80<br>
   */
  @Override
  public int getLeadTime(){
    //処理の所要時間＝ベース時間+個数分の処理時間

    int leadTime = 0;

    //プール配下のLDEVList
    List<SJctrLDEVDetail> ldevList = getLdevList();

    switch (iApplyType) {
      // Integer division sets the steps: 1000 LDEVs gives 1000/800 = 1, plus 1 = 2, so 80 × 2 =
      // 160 seconds; 0 LDEVs still gives 80.
      case APPLY_TYPE_ADDFPT:
        //FPT設定
        //P＝Int(個数/800）+ 1
        //　処理の所要時間＝80xP

        leadTime = 80 * (int)(ldevList.size()/800+1);

      break;
      // Counts only tier-level LDEVs: 2048 of them give 45 + 2048/5 (409) + 2048/1024 (2) = 456
      // seconds.
      case APPLY_TYPE_TIERLEVEL_FPTVOL:
        //指定の階層管理レベルの場合
        //処理の所要時間＝ベース時間＋（個数/5＋個数/1024）

        leadTime = 45 + getTierLevelDataList().size()/5;

        leadTime += getTierLevelDataList().size()/1024;

      break;
      // A fixed 100 seconds, whatever the number of LDEVs.
      case APPLY_TYPE_LDEVNAME_FPTVOL:
        //LdevName設定
        //処理の所要時間＝ベース時間　100秒
        leadTime = 100;

      break;
      default:
      break;
    }

    return leadTime;

  }


  /**
   * <p>
   * エラー情報Listをreturnする。<br>
   * [エラー情報List取得]<br>
   * </p>
   *
   * @return エラー情報
   */
  @Override
  protected List<SJctrError> getResultData() {
    // Null until setApplyResult has run.
    return resultData;
  }

  /**
   * プール配下の全LDEVListを取得
   * @return ldevList
   */
  private List<SJctrLDEVDetail> getLdevList(){
    //LDEVList
    List<SJctrLDEVDetail> rtn = new ArrayList<SJctrLDEVDetail>();

    // Joins the FPT lists of all kept pools into a single list.
    for (int i = 0; i < poolList.size(); i++) {
      rtn.addAll(poolList.get(i).getFptList());
    }

    // Request building and the tier-level result matching both rely on this sorted order.
    Collections.sort( rtn );

    return rtn;
  }
}
