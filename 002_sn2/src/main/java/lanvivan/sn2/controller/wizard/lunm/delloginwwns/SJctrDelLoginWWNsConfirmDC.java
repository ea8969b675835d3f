/*
 * Backs the confirm screen of the delete-login-WWN wizard. It registers the table model under
 * KEY_TABLE, hands out the cached confirm data, and validates that data twice. checkStartData
 * checks, when the screen starts, that exactly one confirm-data entry exists and that its four
 * lists are non-empty. checkConstructData checks at commit time that each selected port/WWN pair
 * is present in the cached port WWN info. Both report failure by throwing an exception built from
 * SJctrError with EC_MODEL_PORTWWN_NOT_FOUND; the commit check also attaches an error dialog
 * listing every missing pair.
 */
package lanvivan.sn2.controller.wizard.lunm.delloginwwns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * Port-WWN減Wizardで使用する確認DC
 */
public class SJctrDelLoginWWNsConfirmDC extends SJctrConfirmDataController {

    /** 画面ID */
    protected static final int DISP_ID = 17870929;

    /** 減Port-WWNテーブル */
    public static final String KEY_TABLE = "COM_TABLE";

    /** 開始時チェック用エラー */
    public static final int EC_START_CACHE_NOT_FOUND = 107001;

    /**
     * EC_MODEL_PORTWWN_NOT_FOUND below aliases this value, so every error raised by the checks in
     * this wizard carries 107002.
     */
    public static final int EC_START_MODEL_DATA_ERROR = 107002;

    /** 確認データまたは同一Port-WWNが見つからない場合のエラーコード */
    public static final int EC_MODEL_PORTWWN_NOT_FOUND = EC_START_MODEL_DATA_ERROR;

    /**
     * コンストラクタ。
     * @throws SJcException
     */
    public SJctrDelLoginWWNsConfirmDC() throws SJcException {
        super(DISP_ID);
        // このDataControllerで使用するデータオブジェクトモデルを作成する。
        initDataModel();
    }

    /**
     ******************************************************************************************************
     * テーブルのデータモデルを定義する。<br>
     ******************************************************************************************************
     */
    private void initDataModel() {
        // The commit check later reads a table stored under this same key, but from the parent
        // data controller.
        addDataObjectModel(KEY_TABLE, new SJctrDelLoginWWNsTableModel());
    }

    /**
     ******************************************************************************************************
     * {@inheritDoc} <br>
     ******************************************************************************************************
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        // A new single-entry map keyed by KEY_CLASS_CONFIRM_DATA, whose value is whatever getCache
        // returns for that key.
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        retMap.put(SJctrDelLoginWWNsSubWizard.KEY_CLASS_CONFIRM_DATA,
            getCache(SJctrDelLoginWWNsSubWizard.KEY_CLASS_CONFIRM_DATA));
        return retMap;
    }

    /**
     ******************************************************************************************************
     * 開始時に確認データが揃っているかチェックする。<br>
     ******************************************************************************************************
     */
    @Override
    public boolean checkStartData() {
        boolean ret = true;
        // データチェック
        List<?> confirmDataList = super.getCache(SJctrDelLoginWWNsSubWizard.KEY_CLASS_CONFIRM_DATA);
        // cacheチェック
        if(null == confirmDataList || confirmDataList.size() != 1) {
            SJctrError err =
                new SJctrError(10,
                               22,
                               EC_MODEL_PORTWWN_NOT_FOUND);
            SJcException exp = err.createException();
            throw exp;
        }

        SJctrDelLoginWWNsConfirmData confirmData = (SJctrDelLoginWWNsConfirmData)confirmDataList.get(0);
        List<SJctrPortWwnTableKey> delLuPath = confirmData.getDelLoginWWNList();
        List<SJmoPortDetail> portDetail = confirmData.getPortDetail();
        List<SJmoPortHostGroupInfo> portHg = confirmData.getPortHostGroupInfo();
        List<SJmoPortWwnInfo> portWwn = confirmData.getPortWwnInfo();

        // A null or empty value in any of the four lists aborts with the same error code. The
        // delete list and the port WWN list are read later without null checks.
        if(null == delLuPath || delLuPath.size() <= 0 ||
            null == portDetail || portDetail.size() <= 0 ||
            null == portHg || portHg.size() <= 0 ||
            null == portWwn || portWwn.size() <= 0) {
                SJctrError err =
                    new SJctrError(10,
                                   22,
                                   EC_MODEL_PORTWWN_NOT_FOUND);
                SJcException exp = err.createException();
                throw exp;
        }

        // Only true is ever returned; failure is reported through the thrown exception.
        return ret;
    }

    /** 確定時に減Port-WWNがポートWWN情報に存在するかチェックする */
    @Override
    public boolean checkConstructData() {
        boolean bRet = true;
        // データチェック
        List<?> confirmDataList = super.getCache(SJctrDelLoginWWNsSubWizard.KEY_CLASS_CONFIRM_DATA);
        // Assumes checkStartData has already confirmed the single cached entry, so no size check
        // is repeated here.
        SJctrDelLoginWWNsConfirmData confirmData = (SJctrDelLoginWWNsConfirmData)confirmDataList.get(0);
        // 確認するデータの用意
        List<SJctrPortWwnTableKey> delLuPathList = confirmData.getDelLoginWWNList();
        List<SJmoPortWwnInfo> portWwnList = confirmData.getPortWwnInfo();
        // Collects one error row per missing pair, so the dialog can show all of them rather than
        // stopping at the first.
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(delLuPathList.size());
        for(int index = 0; index < delLuPathList.size(); index++) {
            SJctrPortWwnTableKey portWwnKey = delLuPathList.get(index);
            boolean equalsFlg = false;
            // Binary search with natural ordering (null comparator). The index is reliable only
            // when portWwnList is sorted in that order. A negative result means the port was not
            // found, and the pair counts as missing.
            int portIndex = Collections.binarySearch(portWwnList, portWwnKey.getPortWwnInfo(), null);
            if(portIndex >= 0) {
                SJmoPortWwnInfo portWwnInfo = portWwnList.get(portIndex);
                ArrayList<SJmoWwn> portwwnArray =  portWwnInfo.getAlPortWwn();
                // Sorts the port's WWN list by natural order so the binary search on the key's WWN
                // that follows is valid.
                Collections.sort(portwwnArray, null);
                int objIndex = Collections.binarySearch(portwwnArray, portWwnKey.getWwnInfo(), null);
                if(objIndex >= 0){
                    equalsFlg = true;
                }
            }

            if(!equalsFlg){
                SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData" ,"same Port-WWN not found!! " );

                SJctrError err =
                    new SJctrError(10,
                                   22,
                                   EC_MODEL_PORTWWN_NOT_FOUND);
                // Each row pairs the offending key with an error; every row gets the same error
                // code.
                SJctrErrorColumnData errData = new SJctrErrorColumnData(delLuPathList.get(index),err );
                errList.add(errData);
                bRet = false;
            }
        }

        // エラーが存在する場合
        if(!bRet) {
            // Table取得
            SJctrDataController parentDC = getWizardWindow().getParentDC();
            // The parent's table and the collected rows go to the error dialog's controller,
            // reached through the owner with the dialog relation.
            SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);
            SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);

            SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
            errDc.setParameter(parentTbl, errList);
            // The thrown exception is built from the first row's error and carries the dialog
            // relation through setErrDisp.
            SJctrError errInfo = errList.get(0).getError();
            SJcException exp = errInfo.createException();
            exp.setErrDisp(rel);
            throw exp;
        }

        // Reached only when every pair was found, so true is the only value returned here.
        return bRet;
    }
}
