/*
 * Holds the error slots for a single port: one port error plus fixed-size lists of host and CHAP
 * user errors. Every slot starts with func 0, module 0 and error DEFAULT_ERRCODE, which the
 * manager reads as "no error".
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * {@link SJctrCreateIscsiTargetsAddErrMgr}の要素クラス。
 * ポートXホスト単位の範囲でエラーを管理する。
 *
 */
public class SJctrCreateIscsiTargetsAddErrPort {
    /**
     * Starts as no error, and becomes an error once its error code is set to something other than
     * DEFAULT_ERRCODE.
     */
    public SJctrError portErr = new SJctrError(0, 0, SJctrCreateIscsiTargetsAddErrMgr.DEFAULT_ERRCODE);
    /**
     * Holds exactly hostNum entries, in the same index order the caller uses for hosts.
     */
    public List<SJctrError> hostErrList;
    /**
     * Holds exactly chapNum entries, matched by index to the caller's CHAP user order.
     */
    public List<SJctrError> chapErrList;
    /**
     * コンストラクタ。
     * ホスト単位、CHAPユーザ単位それぞれ、引数で受け取った件数分のエラー情報を持つ。
     *
     * @param hostNum ホスト単位情報の件数
     * @param chapNum CHAPユーザ単位情報の件数
     */
    public SJctrCreateIscsiTargetsAddErrPort(
            final int hostNum, final int chapNum) {
        // A count of zero gives an empty list, and a negative count makes the ArrayList
        // constructor throw IllegalArgumentException.
        hostErrList = new ArrayList<SJctrError>(hostNum);
        chapErrList = new ArrayList<SJctrError>(chapNum);

        for (int hostIndex = 0; hostIndex < hostNum; hostIndex++) {
            SJctrError hostError = new SJctrError(0, 0, SJctrCreateIscsiTargetsAddErrMgr.DEFAULT_ERRCODE);
            hostErrList.add(hostError);
        }
        for (int chapIndex = 0; chapIndex < chapNum; chapIndex++) {
            SJctrError chapError = new SJctrError(0, 0, SJctrCreateIscsiTargetsAddErrMgr.DEFAULT_ERRCODE);
            chapErrList.add(chapError);
        }
        // 機能、モジュールは0、エラー番号は SJctrCreateIscsiTargetsAddErrMgr.DEFAULT_ERRCODE を
        // インスタンス生成時に入れておく。
    }
}
