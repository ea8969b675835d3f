/*
 * Checks a license file install. It places the uploaded file in a per-session directory, sends
 * that path with the selected PP list through an SJctrGetKeyFileResult request, and sorts the
 * returned key detail into update and error lists. execute must run its steps in a fixed order,
 * because createSessionIDPath sets the sessionIDPath that uploadFile, makeInputData and deleteFile
 * all use. A finally block deletes the file and its session directory and releases the modify
 * lock, whether the request succeeds or not. A non-zero line error code in the reply is thrown as
 * an exception, and the result getters return null unless execute completed.
 */
package lanvivan.sn2.controller.wizard.license.com;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.PPKretFile;
import lanvivan.serverux.dataimpl.SetPPKFileInstall;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * ライセンスファイルによるインストールのチェック処理を行うクラス。
 */
public class SJctrFileInstallCheckExecute
{

    /**
     * Base directory for the copied file; the session folder and file name are appended to it.
     */
    private final static String LICENSE_FILE_PATH = 
        "c:\\dkc200\\home\\java\\";

    /**
     * Name of the file in the upload directory, used as the copy source.
     */
    private String randomFileName                     = null;
    /**
     * Original name cut to its last path part by toFileName, used as the name of the copy.
     */
    private String orgFileName                      = null;
    /**
     * Session ID followed by a backslash, set by createSessionIDPath.
     */
    private String sessionIDPath                    = null;
    /**
     * Selected PP list sent in the request, also used to build the status map.
     */
    private PPKget1PPInfo[] ppInfoArray             = null;
    
    private List<SJctr1PPInfo>             updateList          = null;
    private List<SJctr1PPInfo>             errorList           = null;
    protected PPKget1PPInfo[]               resultArray         = null;
    
    /**
     * Status per PP ID before the request; a repeated ID keeps the status of its last entry.
     */
    private Map<String,Integer>                 befStatusMap        = null;

    /**
     * SJctrFileInstallCheckExecute.
     * @param  randomFileName             アップロードされたファイル名<br>
     * @param  orgFileName                元のファイル名<br>
     * @param  ppInfoArray         ユーザにより選択されたＰＰキーの1PPlist<br>
     */
    public SJctrFileInstallCheckExecute
    (String randomFileName, 
            String orgFileName,
            PPKget1PPInfo[] ppInfoArray)
    {
        this.randomFileName         = randomFileName;
        // Any directory part in the given name is dropped, so the copy's target is just the
        // session folder plus this name.
        this.orgFileName                = toFileName(orgFileName);
        this.ppInfoArray             = ppInfoArray;
        
        //最初のステータスを控えておく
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
        //ファイルを作成して
        createSessionIDPath(dc.getOwner());
        // Depends on sessionIDPath from the line above; the copy goes to LICENSE_FILE_PATH plus
        // sessionIDPath plus the file name.
        uploadFile();
        
        //内部構造設定して
        SetPPKFileInstall input = makeInputData();
        
        //MOの検索条件を作って
        SJmoGetKind_IF kind = new SJctrGetKeyFileResult(input);
        // No range and no filters, so the request is defined by the kind alone.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = null;
        SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
        // データを読み込む
        SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct, false);
        

        SJmoThroughRmiData rmiObj = null;
        // Audit user info is taken from the owner and set before the call.
        SJctrPPLicenseUtility.setAuditUserInfo(dc.getOwner());
        // Only the request is inside the try; the reply is checked after the finally block, so
        // errors from that check do not pass through parseError.
        try
        {
            // rmi通信開始
            rmiObj = (SJmoThroughRmiData)dc.getModelData(wrapper).get(0);
        }catch(Exception exp){
            // エラー処理
            SJctrError error = SJctrError.parseError( exp );
            // After this throw, the finally block still deletes the file and releases the lock.
            throw error.createException();
            
        }finally{
            //ファイル削除
            deleteFile();
            
            // ロック解除
            SJctrPPLicenseUtility.modifyUnLock();
        }

        //返り値チェックして
        PPKretFile output = (PPKretFile)rmiObj.getObjRmi();
        
        int err = output.nErrLineCode;
        // A non-zero line error code aborts before setResult, so the lists and resultArray keep
        // their previous values, which are null on a first run.
        if(err != 0){
            SJctrError error = new SJctrError(4,
                    5,
                    err);
            SJcException exp = error.createException();
            throw exp;
        }

        //結果を処理して
        PPKgetKeyDetail ppkeyDtl = output.ppkgetdetail;
        // Reached only when the line error code is 0.
        setResult(ppkeyDtl);
        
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

            // Entries with a non-zero pre-install value are left out of both lists, but their
            // flags are still cleared below.
            if(ppInfo.getPreInstall() == 0){
                int befStatus = befStatusMap.get(ppInfo.getPPID());
                // Example: update 1 with an unchanged status is added, and update 0 with the
                // status moving from 3 to 1 is added too.
                if( (ppInfo.getUpdate() == 1) 
                        || (ppInfo.getStatus() != befStatus) )
                {
                    //更新またはステータスが変わったものを更新対象に加える
                    SJctr1PPInfo updateInfo = new SJctr1PPInfo(ppInfo);
                    updateInfo.nUpdate = 0;
                    updateInfo.nErrCode = 0;
                    updateList.add(updateInfo);
                }
                // Error copies are made before the flags are zeroed below, so they are built from
                // the returned error code.
                if(ppInfo.getErrCode() != 0){
                    //エラーのものは１ＰＰＫＥＹ単位にすべて含有。
                    SJctr1PPInfo errInfo = new SJctr1PPInfo(ppInfo);
                    errorList.add(errInfo);
                }
            }
            // Clears the flags on the returned array that becomes resultArray.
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
    


    private SetPPKFileInstall makeInputData()
    {
        SetPPKFileInstall ret = new SetPPKFileInstall();

        // The path is relative to LICENSE_FILE_PATH; session 123 and file key.lic give
        // 123\key.lic.
        ret.strFileName = sessionIDPath + orgFileName;
        // Only the leading non-null entries are counted, although the whole array is sent.
        ret.nNumOf1PPInfo = getPPNum();
        ret.ppkget1ppinfo = this.ppInfoArray;

        return ret;
    }
    
    /**
     * ファイルをAPに移動
     */
    private void uploadFile()
    {
        // Copies randomFileName from the upload directory to LICENSE_FILE_PATH, saved as the
        // session folder plus the original name.
        SJcFileUty.copyInternalToExternal
        (SJcConst.FILE_UPLOAD_DIRECTORY,
                new String[]{this.randomFileName},
                LICENSE_FILE_PATH,
                new String[]{this.sessionIDPath + this.orgFileName});
    }


    /**
     * ファイル削除
     */
    public void deleteFile()
    {
        // Same folder the copy went into: the base path plus the session ID folder.
        String filePath = LICENSE_FILE_PATH + this.sessionIDPath;

        // ディレクトリ削除
        // the path is written with '\\' separators, as uploadFile's copy reads them: open it with this system's separator
        File delFolder = new File(filePath.replace('\\', File.separatorChar));

        // ファイルが存在するか
        if(delFolder.exists()){
            // ファイル及びディレクトリの一覧を取得
            File[] files = delFolder.listFiles();
            // 一覧からひとつづつ取り出してファイルを削除する
            for(int index = 0; index < files.length; index++){
                // Each direct entry is removed before the folder, because File.delete only removes
                // a directory that is empty.
                files[index].delete();
            }
            // ディレクトリを削除する
            delFolder.delete();
        }
    }


    /**
     * 先頭から連続するnullでないＰＰ情報の個数を返す。
     * @return int
     */
    protected int getPPNum()
    {
        int num = 0;

        // The scan stops at the first null; for example [a, b, null, c] gives 2.
        for(int index = 0; (index < this.ppInfoArray.length) && (this.ppInfoArray[index] != null)
                ; index++)
        {
            num++;
        }
        return num;
    }
    
    
    
    /**
     * パスの区切り文字以降のファイル名部分のみを返す。
     * @param  name ファイル名
     * @return ファイル名部分
     */
    private static String toFileName(String name)
    {
        // A null name stays null.
        if(name == null){
            return null;
        }
        // Takes the later of the last slash and the last backslash; with neither, pos is -1 and
        // the whole name is kept, and "C:\dir\key.lic" gives "key.lic".
        int pos = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return name.substring(pos + 1);
    }



    /**
     * セッションIDからファイル配置用のパスを作成する。
     * @param  uc ユーザコントローラ
     */
    private void createSessionIDPath(SJctrUserController uc)
    {
        StringBuffer buf = new StringBuffer();

        SJbaseUserSessionInterface userSession = uc.getUserSession();
        int sessionID = userSession.getSessionIdentificationID();

        // Session ID 123 gives 123\, so each session's file goes into its own folder.
        buf.append(sessionID);
        buf.append("\\");
        this.sessionIDPath = buf.toString();
    }
    
}
