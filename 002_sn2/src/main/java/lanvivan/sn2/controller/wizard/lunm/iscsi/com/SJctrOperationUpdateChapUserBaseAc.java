/*
 * Turns a CHAP user update response into per-user error entries for subclasses that share this
 * base. It walks each port in the "iScsiPorts" list and each entry in that port's
 * "RemoteiScsiUsers" list, and reads the "MessageId" array from the entry's "ErrorInfo". Each user
 * whose second message id is nonzero gets one SJctrIscsiOperationError, keyed by port number and
 * user name, appended to the inherited resultData.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;

/**
 *
 * CHAPユーザ情報を更新するCIMOperationの基底クラス<br>
 * <br>
 * CHAPユーザ情報を更新するその他のクラスと共通の処理を、このクラスに集約する。
 */
public abstract class SJctrOperationUpdateChapUserBaseAc extends
        SJctrOperationChapUserBaseAc {

    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 4281693915746405612L;

    /**
     * コンストラクタ
     */
    public SJctrOperationUpdateChapUserBaseAc() {
        super();
    }

    /**
     * 自身の詳細情報を作成する。<br>
     * リモートCHAPユーザ追加更新に失敗した場合、{@link SJctrOperation#resultObject}に、
     * 失敗したリモートCHAPユーザがセットされている。
     *
     * @throws SanDataException
     */
    @Override
    protected void setDetailError(final SanResponse resultObject) throws SanDataException {
        try {
            // ISCSIPORT情報を取得
            SanList iScsiPortList = resultObject.getList("iScsiPorts");
            // A missing port list is only logged: nothing is added to resultData and no exception
            // is raised, so the caller sees an empty error set.
            if (null == iScsiPortList) {
                SJctrLogUty.info(title, "setDetailError",
                        "iScsiPortList is null.");
            } else {
                // 1つでもエラーが出ている場合、エラーメッセージを作成する。
                for (SanObject iScsiPort : iScsiPortList) {
                    // RemoteiScsiUser情報を取得
                    SanList remoteiScsiUserList = iScsiPort.getList("RemoteiScsiUsers");
                    for (SanObject remoteiScsiUser : remoteiScsiUserList) {
                        // RemoteiScsiUser単位のエラー情報を取得
                        SanObject errInfo = remoteiScsiUser.getObj("ErrorInfo");
                        // The array must hold at least two elements, because only index 1 decides
                        // whether this user failed.
                        int[] errMsgId = errInfo.getIntArray("MessageId");
                        // 個々のユーザのエラーを判断する
                        if (0 != errMsgId[1]) {
                            // isScsiPort・remoteiScsiUserからキー情報を取得
                            SJmoChapUserInfo chapUsrInfo = new SJmoChapUserInfo();
                            // The port Id is read as an int and narrowed to short, so a value such
                            // as 40000 would become -25536 in the key.
                            chapUsrInfo.setSPort((short) iScsiPort.getInt("Id"));
                            chapUsrInfo.setStrUserName(remoteiScsiUser.getString("UserId"));
                            SJmoChapUserInfo key = chapUsrInfo;
                            // エラー情報を結果格納リストに添加・更新
                            SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(errMsgId, key);
                            // One entry is added per failed user, so one port can contribute
                            // several entries and nothing here removes duplicates.
                            resultData.add(iscsiError);
                        }
                    }
                }
            }
        } catch (SanDataException e) {
            throw e;
        }
    }
}
