/*
 * Builds the single "HRCFupdateQuorumDisks" request that applies edited quorum disk settings, then
 * parses the response into an overall error plus per-disk errors. setApplyData must run first,
 * because getSetList iterates the applyInfo list it stores and writes one "QuorumDisks" entry per
 * element. setApplyResult records the response-level error from "ErrorInfo" through setRepError.
 * When the response reports lower node errors, setDetailError adds one SJctrRcOperationError to
 * resultData for each failing entry, tagged with that entry's position in the list.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editquorumdisks;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationQuorumDiskBaseAC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * <p>Edit Quorum Disks</p>
 * <p>[概要]処理内容<br>
 *         ・Quorum Diskの編集操作<br>
 * </p>
 * 
 */
public class SJctrEditQuorumDisksAC extends SJctrOperationQuorumDiskBaseAC {

   /** serialVersionUID */
   private static final long serialVersionUID = 1L;
   
   /** MessageId配列内の機能コード位置 */
   private static final int ERROR_FUNCTION_EXIST_NUMBER = 0;

   /** MessageId配列内のエラーコード位置 */
   private static final int ERRORCODE_EXIST_NUMBER = 1;

   /**
    * Stores the confirm data's own list reference, so getSetList sees that list's contents as they
    * are when it runs.
    */
   public void setApplyData(SJctrEditQuorumDisksConfirmData confirmData) {
      applyInfo = confirmData.getQuorumInfo();
   }

   /**
    * Key-Value構造のパラメータ生成.<BR>
    * @return SanRequestList 生成したリクエストデータ
    */
   @Override
   public ArrayList<?> getSetList() {

      // リクエストリストの作成
      ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);

      // サプライヤエージェントを取得.
      SJdsSupplierAgent supplierAgent = SJdsSupplierMgr.getSupplierMgr().getAgent();

      // リクエストパラメータを生成    
      SanRequest quorumRequestData = supplierAgent.newRequest("HRCFupdateQuorumDisks");

      // A SanDataException from any put or new call stops the whole build: it is logged, stored
      // through setError and rethrown as SJcException, so no partly built request is returned.
      try {
         //リクエストリストを追加
         SanList quorumDiskSanList = quorumRequestData.newList("QuorumDisks");
         
         SanObject quorumDiskParam = null;
         SJmoQuorumDiskInfo quorumDiskInfo = null;
         SanObject ldevObj = null;
         SJmoLdevIndex ldevIndex = null;
         
         // Entries are added in applyInfo order, and the confirm controller maps each error index
         // back onto that same list by position.
         for (Iterator<?> itr=applyInfo.iterator(); itr.hasNext();) {
            //リクエストを追加
            quorumDiskParam = quorumDiskSanList.addObj();
            
            quorumDiskInfo = (SJmoQuorumDiskInfo)itr.next();
            
            //QuorumDiskIDを設定
            int iQuorumDiskId = quorumDiskInfo.getIQuorumDiskID();
            quorumDiskParam.putInt("Id", iQuorumDiskId);

            //EnabledQuorumLess を設定
            List<String> keyList = quorumDiskParam.memberKeyList();
            boolean bQuorumLess = false;
            if (keyList.indexOf("EnabledQuorumLess") != -1) {
               bQuorumLess = SJctrHaUtility.isQuorumLess(quorumDiskInfo.getIQuorumOption());
               quorumDiskParam.putBoolean("EnabledQuorumLess", bQuorumLess);
            }
            //QuorumLdevIdを設定
            ldevObj = quorumDiskParam.newObj("Ldev");
            ldevIndex = new  SJmoLdevIndex();
            // With quorum-less on, the Ldev id is sent as 0, 0, 0 instead of the disk's index;
            // otherwise the disk's index replaces the empty SJmoLdevIndex created above.
            if (!bQuorumLess) {
               ldevIndex = quorumDiskInfo.getQuorumLdevIndex();
            }
            else {
               ldevIndex.setLdevIndex((short) 0, (short) 0, (short) 0);
            }
            // The id is sent as a three-int array in the order getSLdkc, getSCu, getSLdev; for
            // example, an index of (0, 1, 2) becomes [0, 1, 2].
            int[] idArray = {ldevIndex.getSLdkc(), ldevIndex.getSCu(), ldevIndex.getSLdev()};
            ldevObj.putIntArray("Id", idArray);

            //ReadResponseGuaranteedTimeを設定
            int iBlkRmPathMonSec = quorumDiskInfo.getIReadResGuaranteedTime();
            quorumDiskParam.putInt("ReadResponseGuaranteedTime", iBlkRmPathMonSec);
         }

      } catch (SanDataException sdEx) {

         //異常処理(ログ採取)
         SJctrLogUty.error(title, "getSetList",
            "The error occurred during request parameter generation processing of Key-Value." + sdEx.getMessage());

         // 異常処理（SJcExceptionの生成）
         SJctrError error = SJctrError.parseError(sdEx);
         setError(error);
         SJcException exp = error.createException();
         throw exp;
      }
      // Reached only when building succeeded, so the returned list holds exactly one request.
      applyList.add(quorumRequestData);

      return applyList;
   }
   
   /**
    * Key-Value構造のレスポンスの解析.<br>
    * @param resultObject
    */
   @Override
   protected void setApplyResult(Object resultObject) {

      // Base processing runs first; resultData is then replaced with a fresh list so that errors
      // from an earlier apply do not carry over.
      super.setApplyResult(resultObject);

      // SJctrErrorの作成
      SJctrError error = new SJctrError(210, 22, 0);
      resultData = new ArrayList<SJctrError>();

      try {

         // Key-Value構造でレスポンスされた場合もエラー処理を共通する
         if (!(resultObject instanceof SanResponse)) {
            // A result that is not a SanResponse gets this code on the default error, and no
            // per-disk parsing happens.
            error.setError(107001);
            // 異常処理
            setError(error);
         } else {
            // エラー取得
            setRepError((SanResponse) resultObject, error);

            SanResponse responseObject = (SanResponse) resultObject;
            SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(
                  responseObject);

            // Per-disk errors are expanded only when SJctrKeyValueErrorInfo reports a lower node
            // error; otherwise resultData stays empty.
            if (errorInfo.hasLowerNodeError()) {
               // Lower Node Errorあり
               setDetailError((SanResponse) resultObject);
            }
         }

      } catch (SanDataException sdEx) {
         // 異常処理
         SJctrLogUty.error(title, "setApplyResult",
               "The error occurred during generating SJctrError from SanResponse."
                     + sdEx.getMessage());
         // Any parse failure replaces the error with one derived from the exception.
         error = SJctrError.parseError(sdEx);
         setError(error);
      }
   }

   /**
    * MessageId holds the function code at index 0 and the error code at index 1. A nonzero error
    * code builds a new error by splitting the function code by 100; for example, MessageId [21022,
    * 5] gives SJctrError(210, 22, 5). Reassigning the parameter changes only the local variable,
    * so the result reaches the caller only through setError.
    */
   private void setRepError(SanResponse resultObject, SJctrError error) throws SanDataException {
      try {
         SanObject errInfo = resultObject.getObj("ErrorInfo");
         int[] errMsgId = errInfo.getIntArray("MessageId");
         if (0 != errMsgId[ERRORCODE_EXIST_NUMBER]) {
            error = new SJctrError(
                  errMsgId[ERROR_FUNCTION_EXIST_NUMBER] / 100,
                  errMsgId[ERROR_FUNCTION_EXIST_NUMBER] % 100,
                  errMsgId[ERRORCODE_EXIST_NUMBER]);
         }
         setError(error);
      } catch (SanDataException e) {
         throw e;
      }
   }

   /**
    * 詳細エラーコードの展開<BR>
    * @param resultObject レスポンス
    * @throws SanDataException SanDataException
    */
   private void setDetailError(SanResponse resultObject) throws SanDataException {
      try {
         // A missing QuorumDisks list is only logged, which leaves resultData empty.
         SanList quorumList = resultObject.getList("QuorumDisks");
         if (null == quorumList) {
            SJctrLogUty.info(title, "setDetailError",
            "quorumList is null.");
         } else {
            // index counts every response entry, including those without errors, so it stays equal
            // to the entry's position in the list.
            int index = 0;
            for (SanObject result : quorumList) {
               SanObject errInfo = result.getObj("ErrorInfo");
               int[] errMsgId = errInfo.getIntArray("MessageId");
               // Uses the same split of the function code as setRepError; entries whose error code
               // is 0 are skipped.
               if (0 != errMsgId[ERRORCODE_EXIST_NUMBER]) {
                  SJctrRcOperationError operationError =
                        new SJctrRcOperationError(
                              errMsgId[ERROR_FUNCTION_EXIST_NUMBER] / 100,
                              errMsgId[ERROR_FUNCTION_EXIST_NUMBER] % 100,
                              errMsgId[ERRORCODE_EXIST_NUMBER],
                              index);
                  resultData.add(operationError);
               }
               index++;
            }
         }
      } catch (SanDataException e) {
         throw e;
      }
   }
}
