/*
 * Sends one pool rename request with resource type 2. It pairs each basic-data pool with its name
 * entry, found by binary search in the name-info list. setApplyList must be called before
 * getSetList or getLeadTime, and setApplyResult before getResultDataEx. The stored result is read
 * by position against the basic-data list: pools that failed become errors keyed by pool ID. If
 * any pool failed, a top error (31, 22, 106061) is raised; otherwise the error list goes to the
 * parent's setApplyResult.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.common.Robj_interface_RJiSetResourceNameResult;
import lanvivan.common.Robj_interface_RJiSetResourceName_OUT;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_IN;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * <p>
 * タイトル: SJctrCreatePoolsNameAC クラス <br>
 * 説明: プール名称変更のAPI送信Controllerクラス<br>
 * </p>
 */
public class SJctrCreatePoolsNameAC extends SJctrApplyController {

  /** Pool名情報List、初期化データ */
  private ArrayList crtPoolNameInfList = null;

  /** 基本情報List入力値格納領域 */
  private ArrayList<?> allBasicDataList = null;

  /** Pool名称変更に必要な引数 */
  public static final int SET_RSC_TYPE_POOLNAME = 2;

  /** Pool名変更のAPI戻り値 */
  private Robj_interface_RJiSetResourceName_OUT pnRst = null;

  /** Pool名変更Topエラー */
  private int iPnTopErr = 0;



  /**
   * <p>
   * コンストラクタ<br>
   * </p>
   */
  public SJctrCreatePoolsNameAC() {

    // Both stay null until setApplyList runs; getLeadTime before that would throw a
    // NullPointerException.
    this.crtPoolNameInfList = null;
    this.allBasicDataList = null;
  }


  /**
   * <p>
   * Pool名変更のAPI引数をセット<br>
   * </p>
   *
   * @param  poolNameInfList Modelレイヤから出力Pool名情報
   * @param  BasicDataList   新規プール作成の基本情報
   *
   */
  public void setApplyList( ArrayList<SJmoPoolNameInfo> poolNameInfList
          , List BasicDataList) {

    // The lists are kept as given, and BasicDataList must really be an ArrayList, or the cast
    // fails with ClassCastException.
    this.crtPoolNameInfList = poolNameInfList;
    this.allBasicDataList = (ArrayList)BasicDataList;
  }

  /**
   * <p>
   * SJctrApplyControllerクラス、getSetListを実装します。<br>
   * [Pool名変更のAPI引数作成処理]<br>
   * </p>
   *
   * @return  API引数
   */
  @Override
  public ArrayList<?> getSetList() {
    ArrayList<RJiRESOURCEsetName_IN> applyList
                = new ArrayList<RJiRESOURCEsetName_IN>();

    // クラスがすでに作成したリストの中身をチェックする
    if (    ( null == this.allBasicDataList)
         || ( 0    == this.allBasicDataList.size())) {
      // リスト取得のエラー
        SJctrLogUty.warn(getClass().getSimpleName()
                 , "getSetList", "PoolNameInfo is null or size 0");

        // エラーダイアログを表示
        SJctrPoolUtility.SJctrErrorDialog(107007);
    }
    else {
      // A single request carries the names of all pools.
      RJiRESOURCEsetName_IN  rscSetName = new RJiRESOURCEsetName_IN();
      // The array is sized by the basic-data count; the slot of a pool with no name entry stays
      // null and is still sent.
      Robj_interface_RJiResourceName [] rscName = new Robj_interface_RJiResourceName[this.allBasicDataList.size()];

      for (int iCPCnt = 0; iCPCnt < this.allBasicDataList.size(); iCPCnt++) {

        SJmoPoolDetail basicdata               // （複数or1件) プール情報
            = (SJmoPoolDetail)this.allBasicDataList.get(iCPCnt);

        // The name list must be sorted in an order consistent with its elements' compareTo against
        // a SJmoPoolDetail; a negative index means no name entry was found.
        int indexPool = Collections.binarySearch(this.crtPoolNameInfList, basicdata);

        // クラスがすでに作成したリストの中身をチェックする
        if (indexPool >= 0) {
          SJmoPoolNameInfo poolNameInf           // プール名情報　1件情報
              = (SJmoPoolNameInfo)this.crtPoolNameInfList.get(indexPool);

          // プール情報
          rscName[iCPCnt] = new RJiResourceName();

          // 順にプール配列に格納
          // プールID
          rscName[iCPCnt].setNumber( poolNameInf.getPoolId());

          // リソースタイプ (2)(固定値)
          rscName[iCPCnt].setType( SET_RSC_TYPE_POOLNAME);

          // プール名称
          rscName[iCPCnt].setName( poolNameInf.getStrName());
        }
        else {    // リスト取得のエラー
          // The dialog is shown, but the loop goes on with the remaining pools.
          SJctrLogUty.warn(getClass().getSimpleName()
              , "getSetList", "indexPool < 0");

          // エラーダイアログを表示
          SJctrPoolUtility.SJctrErrorDialog(107007);
        }

      }


      // リソース名情報配列をセット
      rscSetName.setResourceName(rscName);

      // 設定するリソース名リストに追加
      applyList.add(rscSetName);

    }

    // Empty when there is no basic data, so no request is sent.
    return applyList;
  }

  /**
   * <p>
   * Pool名変更のAPIの呼出し結果格納処理<br>
   * </p>
   *
   * @param     resultObject API親クラスで取得した結果
   */
  @Override
  protected void setApplyResult(Object resultObject) {

    List rstList = null;    // 解析用のリスト

    if (null != resultObject) {
      if (resultObject instanceof java.util.List) {
        // 複数件取得
        rstList = (List)resultObject;
      }
      else {
        // １件取得
        rstList = new ArrayList();

        // A single result is wrapped so one loop handles both forms.
        rstList.add(resultObject);
      }

      for (int iCnt = 0; iCnt < rstList.size(); iCnt++) {

        if (    (null != rstList.get(iCnt))
             && (rstList.get(iCnt) instanceof Robj_interface_RJiSetResourceName_OUT)) {

          // When several valid results arrive, the last one overwrites the earlier ones.
          pnRst = (Robj_interface_RJiSetResourceName_OUT)
              (Robj_interface_RJiSetResourceName_OUT) rstList.get(iCnt);

        }
        else {    // リスト取得のエラー
          SJctrLogUty.warn(getClass().getSimpleName()
              , "setApplyResult", "The element in the list is illegal.");

          // エラーダイアログを表示
          SJctrPoolUtility.SJctrErrorDialog(107007);
        }
      }
    }
    else {    // リスト取得のエラー
      SJctrLogUty.warn(getClass().getSimpleName()
          , "setApplyResult", "The parameter is illegal.");

      // エラーダイアログを表示
      SJctrPoolUtility.SJctrErrorDialog(107007);
    }
  }

  /**
   * <p>
   * SJctrApplyControllerクラス、getResultDataExを実装します。<br>
   * [Pool名変更のエラー情報取得処理]<br>
   * </p>
   *
   * @return  エラー情報List
   *
   */
  @Override
  protected List<List<SJctrError>> getResultDataEx() {

    List<List<SJctrError>> pnErrList = new ArrayList<List<SJctrError>>();
    List poolErrList = new ArrayList();

    // Results are paired with pools by position, so their count must equal the basic-data count.
    if (    (null != pnRst)
         && (null != pnRst.getResult())
         && (0 != pnRst.getResult().length)
         && (pnRst.getResult().length == this.allBasicDataList.size())) {
      for (int iCnt = 0; iCnt < this.allBasicDataList.size(); iCnt++) {

        // Result iCnt belongs to basic-data entry iCnt, whose pool ID keys the error.
        SJctrError crtPoolNameError =
            getCrtPoolNameError(iCnt
                   , ((SJmoPoolDetail)(SJmoPoolDetail)this.allBasicDataList.get(iCnt)).getPoolId());
        // Null means this pool's rename succeeded.
        if (null != crtPoolNameError) {
          poolErrList.add(crtPoolNameError);
        }
      }

      // All pool errors go into a single inner list.
      pnErrList.add(poolErrList);

      // Top Error判断結果処理
      if (0 == iPnTopErr) {
        // error情報List設定処理実装
        super.setApplyResult(pnErrList);
       }
      else {
        SJctrError topErr = new SJctrError(
                      31
                    , 22
                    , iPnTopErr);
        setError(topErr);
      }
    }
    else {    // リスト取得のエラー
      SJctrLogUty.warn(getClass().getSimpleName()
          , "getResultDataEx", "The ApplyResult is illegal.");

      // エラーダイアログを表示
      SJctrPoolUtility.SJctrErrorDialog(107007);
    }

	  // The list is returned even when the result was rejected; in that case it is empty.
	  return pnErrList;
  }

  /**
   * <p>
   * Pool名変更の所要時間を取得します。<br>
   * </p>
   *
   *
   * @return 処理の所要時間（秒）<br>
   * 　ベース時間+　1Pool当たりの処理時間*Pool数　の算出
   *
   */
  @Override
  public int getLeadTime() {

               // ベース時間
    int iLeadTime = 45
                // 1Pool当たりの処理時間
                  + (2 * this.crtPoolNameInfList.size());

    // Counts name entries, not basic-data entries: 3 pools give 45 + 2 × 3 = 51 seconds.
    return iLeadTime;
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
   * Pool名変更の各定義値設定処理<br>
   * [Pool名変更の各定義値設定]<br>
   * </p>
   *
   * @param     iCnt ループカウンタ
   * @param     iKeyData KeyData値
   *
   * @return  SJctrPoolError Pool情報エラー
   */
  private SJctrPoolError getCrtPoolNameError(int iCnt, int iKeyData) {

    SJctrPoolError poolIndexErr = null;          //プール情報エラー
    Robj_interface_RJiSetResourceNameResult [] pnErrInfList = null; // エラー情報List
    int [] iPnErrInf = null;          // エラー情報

    // iCnt is within range because the caller already checked that the result count equals the
    // pool count.
    pnErrInfList = pnRst.getResult();
    if (    (null != pnErrInfList)
         && (null != pnErrInfList[iCnt])) {
      // Index 0 holds a combined function and module code, and index 1 the error code, where 0
      // means success.
      iPnErrInf = pnErrInfList[iCnt].getError();

      // Top Errorをセット
      if (0 != iPnErrInf[1]) {
        if (0 == iPnTopErr) {
          // Only the first failure sets the top error code; later failures leave it unchanged.
          iPnTopErr = 106061;
        }

        // The combined code splits by 100: for example, 3105 gives function 31 and module 5.
        poolIndexErr = new SJctrPoolError(
                             iPnErrInf[0] / 100
                           , iPnErrInf[0] % 100
                           , iPnErrInf[1]);

        SJmoPoolIndex poolIdx = new SJmoPoolIndex();
        poolIdx.setPoolId( iKeyData );

        poolIndexErr.setkeyData( poolIdx );
        poolIndexErr.setStrAssignTableKey( "COM_TABLE" );
      }
    }
    else {    // リスト取得のエラー
      SJctrLogUty.warn(getClass().getSimpleName()
          , "getCrtPoolNameError", "The parameter is illegal.");

      // エラーダイアログを表示
      SJctrPoolUtility.SJctrErrorDialog(107007);
    }
    // Null when the pool's code is 0 or its result entry is missing.
    return poolIndexErr;
  }
}
