/*
 * Runs the install availability check as a dry run and sorts the reply into an update list and an
 * error list. The constructor records each PP's status by PP ID before the call. execute sends the
 * key detail through an SJctrGetKeyAvailableResult request and hands the returned key detail to
 * setResult. setResult compares each returned PP with its recorded status to pick update entries,
 * copies error entries, and clears the update and error flags on the returned array it keeps. The
 * getters return null until execute has finished without throwing.
 */
package lanvivan.sn2.controller.wizard.license.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * インストール可能チェック(ドライラン)を行うクラス。
 */
public class SJctrAvailableInstallCheckExecute
{
    /**
     * Key detail given to the constructor and sent as the request argument.
     */
    private PPKgetKeyDetail                     ppkeyDetail         = null;
    private List<SJctr1PPInfo>                  updateList          = null;
    private List<SJctr1PPInfo>                  errorList           = null;
    protected PPKget1PPInfo[]                   resultArray         = null;
    /**
     * Status per PP ID before the check; if an ID occurs twice, the later entry's status is kept.
     */
    private Map<String,Integer>                 befStatusMap        = null;

    /**
     * SJctrAvailableInstallCheckExecute.
     * @param  ppkeyDetail        PPKgetKeyDetail
     */
    public SJctrAvailableInstallCheckExecute(PPKgetKeyDetail ppkeyDetail)
    {
        this.ppkeyDetail = ppkeyDetail;
        
        //最初のステータスを控えておく
        PPKget1PPInfo[] ppInfoArray = ppkeyDetail.getPPKget1PPInfo();
        befStatusMap = new HashMap<String, Integer>(ppInfoArray.length);
        for(int index=0;index<ppInfoArray.length;index++){
            PPKget1PPInfo ppInfo = ppInfoArray[index];
            befStatusMap.put(ppInfo.getPPID(),ppInfo.getStatus());
        }
    }


    /**
     * 処理を行う。 
     * @param dc データコントローラ
     */
    public void execute(SJctrDataController dc)
    {
        //MOの検索条件を作って
        SJmoGetKind_IF kind = new SJctrGetKeyAvailableResult(ppkeyDetail);
        // No range and no filters, so the request is defined by the kind alone.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = null;
        SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
        // データを読み込む
        SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct, false);
        
        // rmi通信開始
        SJmoThroughRmiData rmiObj = null;
        // Audit user info is taken from the owner and set before the call.
        SJctrPPLicenseUtility.setAuditUserInfo(dc.getOwner());
        // The try covers both the call and setResult, and the finally block calls modifyUnLock
        // whether they succeed or throw.
        try
        {
            // Only the first model data element is read, and its payload is the returned key
            // detail.
            rmiObj = (SJmoThroughRmiData)dc.getModelData(wrapper).get(0);
            PPKgetKeyDetail output = (PPKgetKeyDetail)rmiObj.getObjRmi();
            setResult(output);
        }catch(Exception exp){
            // エラー処理
            SJctrError error = SJctrError.parseError( exp );
            // Any failure, including one inside setResult, is rethrown as the exception that
            // SJctrError builds from it.
            throw error.createException();
        }finally{
            // ロック解除
            SJctrPPLicenseUtility.modifyUnLock();
        }
        
    }

    
    /**
     * 返り値をセットする。
     * @param retPPKDtl PPKgetKeyDetail
     */
    private void setResult(PPKgetKeyDetail retPPKDtl)
    {
        PPKget1PPInfo[] ppInfoArray = retPPKDtl.getPPKget1PPInfo();

        int ppNum = ppInfoArray.length;
        // 更新対象のリスト
        updateList  = new ArrayList<SJctr1PPInfo>(ppNum);
        // エラーのリスト
        errorList  = new ArrayList<SJctr1PPInfo>(ppNum);
        
        for(int index = 0; index< ppNum; index++){
            PPKget1PPInfo ppInfo = ppInfoArray[index];

            // PPs with a non-zero pre-install value go into neither list, but their flags are
            // still cleared below.
            if( ppInfo.getPreInstall() == 0 ){
                // Status recorded by the constructor for the same PP ID.
                int befStatus = befStatusMap.get(ppInfo.getPPID());
                // Example: a PP with update 0 whose status was 1 before and is 2 now is added; one
                // with update 0 and the same status is not.
                if( (ppInfo.getUpdate() == 1) 
                        || (ppInfo.getStatus() != befStatus) )
                {
                    //更新またはステータスが変わったものを更新対象に加える
                    SJctr1PPInfo updateInfo = new SJctr1PPInfo(ppInfo);
                    // The update copy is stored with its update and error flags cleared.
                    updateInfo.nUpdate = 0;
                    updateInfo.nErrCode = 0;
                    updateList.add(updateInfo);
                }
    
                // The error copy is taken before the flags are zeroed below, so it is built from
                // the error code as returned.
                if(ppInfo.getErrCode() != 0){
                    //エラーのものは１ＰＰＫＥＹ単位にすべて含有。
                    SJctr1PPInfo errInfo = new SJctr1PPInfo(ppInfo);
                    errorList.add(errInfo);
                }
            }
            // Zeroed on the returned object itself, so resultArray holds cleared flags.
            ppInfo.nUpdate = 0;
            ppInfo.nErrCode = 0;
        }
        this.resultArray  = ppInfoArray;
    }


    /**
     * @return resultArray を戻します。
     */
    public PPKget1PPInfo[] getResultArray()
    {
        return resultArray;
    }


    
    /**
     * @return updateList を戻します。
     */
    public List<SJctr1PPInfo> getUpDateList()
    {
        return updateList;
    }
    

    
    /**
     * @return errorList を戻します。
     */
    public List<SJctr1PPInfo> getErrorList()
    {
        return errorList;
    }
    


}
