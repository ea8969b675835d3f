/*
 * Holds the function IDs and response key names for the LUNM port group and T10PI calls, and turns
 * a response's MessageId pair into an SJctrError.
 */
package lanvivan.sn2.controller.wizard.lunm.editt10pimode;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * API予約語をまとめたクラスです。
 *  
 */
public class SJctrT10PIKeyValueInfo {
    /** Function ID LUNM Read Port Groups*/
    public static final String FUNC_ID_LUNM_READ_PORT_GROUP = "LUNMreadPortGroups";
    /** Function ID LUNM Update T10Pi */
    public static final String FUNC_ID_LUNM_UPDATE_T10PI = "LUNMupdateT10pi";
    public static final String KEY_ERRORINFO = "ErrorInfo";
    public static final String KEY_ERRORCODE = "ErrorCode";
    public static final String KEY_MSGID = "MessageId";
    public static final String KEY_PORT_GROUP = "PortGroups";
    public static final String KEY_PORTS = "Ports";
    public static final String KEY_ID = "Id";
    public static final String KEY_T10PI = "T10pi";
    private static final SJctrError NORMAL_END = new SJctrError(10, 22, 0);

    /**
     * APIエラー情報からコントローラエラーを抽出します。
     * @param errorInfo APIエラー情報
     * @return コントローラエラー
     */
    public static SJctrError checkError(SanObject errorInfo) throws SanDataException {
        SJctrError err = NORMAL_END;
        
        // MessageId is read as an int array: element 1 equal to zero means normal end, and any
        // other value yields an error built from both elements; an array shorter than two throws.
        int[] errMsgId = errorInfo.getIntArray(KEY_MSGID);
        if(0 != errMsgId[1]) {
            err = getErrorInfo(errMsgId);
        }
        
        return err;
    }

    /**
     * セットアップエラー情報を取得します。
     * @param errMsgId MsgID
     * @return APIエラー情報
     */
    public static SJctrError getErrorInfo(int[] errMsgId) {
        // Element 0 is split into hundreds and remainder, so 1022 with element 1 equal to 5 gives
        // (10, 22, 5).
        SJctrError err = new SJctrError(errMsgId[0] / 100, errMsgId[0] % 100, errMsgId[1]);
        return err;
    }
}
