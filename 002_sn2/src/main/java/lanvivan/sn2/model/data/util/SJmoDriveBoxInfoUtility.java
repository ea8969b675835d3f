/*
 * Converts RMI responses held in SanResponse objects into model data and checks them for errors.
 * makeAlDriveBoxInfo wraps each object of the response's "DriveBoxes" list in an SJmoDriveBoxInfo.
 * checkErrorInfo reads the response's "ErrorInfo" object and throws when it reports a failure.
 * Both methods turn any SanDataException into an SJmoException built by SJmoUtility.getException,
 * so callers handle a single exception type.
 */
package lanvivan.sn2.model.data.util;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

/**
 * DriveBox情報 Function Module データ受け渡しユーティリティ
 */
public class SJmoDriveBoxInfoUtility {

    /** エラー箇所取得フィルター */
    private static final int ERROR_PART_DIGIT = 100;

    /**
     * 【説明】 RMIから取得したRMIデータから、DriveBox情報のArrayListを
     *           作成するメソッド。
     *
     * @param rmiData SanResponse クラス
     *
     * @return DriveBox情報のリスト
     *           Elementは SJmoDriveBoxInfo クラス
     *
     * @throws SJmoException
     *           Altair エラーコード
     *           107000：RMIデータ取得失敗
     */
    public static List<SJmoDriveBoxInfo> makeAlDriveBoxInfo(SanResponse rmiData)
        throws SJmoException {

        // The list keeps the order of the RMI list. If any element fails to convert, the exception
        // replaces the whole result, so no partial list is returned.
        List<SJmoDriveBoxInfo> alDriveBoxInfo = new  ArrayList<SJmoDriveBoxInfo>();

        if (null != rmiData) {
        try {
            // A SanDataException raised while reading the list or any of its elements is caught
            // below. It is reported with the same code as a null response.
            SanList slist = rmiData.getList("DriveBoxes");
                for (int i = 0; i < slist.size(); i++) {
                    SanObject rmiInfo = slist.getObj(i);
                    // Each RMI object becomes one SJmoDriveBoxInfo. An empty "DriveBoxes" list
                    // gives an empty result, not an exception.
                    SJmoDriveBoxInfo driveBox = new SJmoDriveBoxInfo(rmiInfo);

                    alDriveBoxInfo.add(driveBox);
                }
                return alDriveBoxInfo;
        }
        catch (SanDataException rmie) {
            // The original SanDataException is dropped here, so the caller sees code 107000
            // whatever the cause.
            throw getException();
        }
        }
        else {
                    throw getException();
        }
    }

    /**
     * ■概要
     *
     *  共通で利用される例外作成メソッドを提供する。
     *
     * @return SJmoフレームワーク例外
     */
    private static SJmoException getException() {
        // Builds a new exception on each call. It names makeAlDriveBoxInfo as the source for both
        // the null-response case and the read-failure case.
        return SJmoUtility.getException(201,
                                        23,
                                        107000,
                                        "SJmoDriveBoxInfoUtility",
                                        "makeAlDriveBoxInfo");
    }

    /**
     * ■概要
     *
     *   RMI 応答情報の、ErrorInfo を確認し、問題があった場合は例外をスローする。
     *
     * @param responseData RMI応答情報
     * @param strClass 呼び出し元クラス名
     * @param strMethod 呼び出し元メソッド名
     */
    public static void checkErrorInfo(SanResponse responseData, String strClass, String strMethod) {
        try {
            SanObject errObj = responseData.getObj("ErrorInfo");
            if (errObj == null) {
                SJmoUtility.putLog(
                        "[SJmoDriveBoxInfoUtility][checkErrorInfo]Error information is null.");
                throw SJmoUtility.getException(
                                           201,
                                           23,
                                           107000,
                                           strClass,
                                           strMethod);
            }

            int errorCode = errObj.getInt("ErrorCode");
            int[] msgIDs = errObj.getIntArray("MessageId");

            // Exactly two message IDs are required: the first is split into two codes and the
            // second is passed on unchanged. A null array or one of any other length is treated as
            // unreadable error information.
            if (msgIDs == null || msgIDs.length != 2) {
                SJmoUtility.putLog("[SJmoDriveBoxInfoUtility][checkErrorInfo]Error information array is invalid.");
                throw SJmoUtility.getException(
                        201,
                        23,
                        107000,
                        strClass,
                        strMethod);
            }

            int errPart = msgIDs[0];
            int errNo = msgIDs[1];

            // An error code of 0 means success, and the method returns without throwing. MessageId
            // is still validated before this check, so a success response with a malformed array
            // throws anyway.
            if (errorCode != 0) {
                // Example: an errPart of 20123 gives 20123 / 100 = 201 and 20123 % 100 = 23, and
                // errNo becomes the third code.
                throw SJmoUtility.getException((errPart / ERROR_PART_DIGIT),
                                               (errPart % ERROR_PART_DIGIT),
                                               errNo,
                                               strClass,
                                               strMethod);
            }

        } catch (SanDataException sde) {
            // The SanDataException's code and message are logged before being replaced, because
            // the thrown exception carries only the fixed codes.
            SJmoUtility.putLog("[SJmoDriveBoxInfoUtility][checkErrorInfo]SanDataException occurred. [code:"
                    + sde.getCode() + "]" + sde.getMessage()
             );
            throw SJmoUtility.getException(
                    201,
                    23,
                    107000,
                    strClass,
                    strMethod);
        }

    }
}
