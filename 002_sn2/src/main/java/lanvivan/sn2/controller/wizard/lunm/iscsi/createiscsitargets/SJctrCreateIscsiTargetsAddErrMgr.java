/*
 * Collects the errors from adding iSCSI targets into one error slot per port, plus one slot per
 * host and one per CHAP user within each port. The constructor fills every slot with
 * DEFAULT_ERRCODE. Callers write real errors through the objects that getPortErr,
 * getHostErrListAll and getChapUserErrListAll return. The "any port" getters then merge host or
 * CHAP slots across ports: each index keeps the first real error found, scanning ports in order.
 * The is*ErrExist methods report whether any slot in a merged list differs from DEFAULT_ERRCODE.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * {@link SJctrCreateIscsiTargetsAddOperation}実行時に発生したエラー情報を統括して管理する。
 *
 */
public class SJctrCreateIscsiTargetsAddErrMgr {
    /**
     * ポート・ホスト・CHAPユーザ情報単位でエラー情報を保持するリスト
     */
    public List<SJctrCreateIscsiTargetsAddErrPort> portErrInfo;
    /**
     * ポート単位で統合した、ポート・ホスト・CHAPユーザ情報単位エラー情報の集合を保持する。
     */
    private List<SJctrError> hostErrAnyPortList;
    /**
     * Merged CHAP results, rebuilt by each call to getChapErrAnyPortList and left as of the last
     * call.
     */
    private List<SJctrError> chapErrAnyPortList;
    /**
     * エラーが発生していないことを示す
     */
    public static final int DEFAULT_ERRCODE = -1;

    /**
     * コンストラクタ
     *
     * @param portNum ポート単位情報の件数
     * @param hostNum ホスト単位情報の件数
     * @param chapNum CHAPユーザ単位情報の件数
     */
    public SJctrCreateIscsiTargetsAddErrMgr(final int portNum, final int hostNum, final int chapNum) {
        // 引数数分のリストを作成
        portErrInfo = new ArrayList<SJctrCreateIscsiTargetsAddErrPort>(portNum);
        // エラーが無いリストを作成
        for (int portIndex = 0; portIndex < portNum; portIndex++) {
            // Every port gets the same hostNum and chapNum, and the merge methods rely on this
            // when they take counts from port 0.
            SJctrCreateIscsiTargetsAddErrPort onePortErr
                = new SJctrCreateIscsiTargetsAddErrPort(hostNum, chapNum);
            portErrInfo.add(onePortErr);
        }
        // 件数セットまで。エラー位置は指定されていない。各getterを参照せよ。
    }

    /**
     * ポート単位のエラーの集合を取得する。
     * ポート単位エラーに具体的なエラーは一つだけしか格納されない。
     * つまり統合の必要がない。
     *
     * @return ポート単位エラーの集合
     */
    public List<SJctrError> getPortErrList() {
        // リストを作成
        List<SJctrError> retList = new ArrayList<SJctrError>(portErrInfo.size());
        // The returned list holds the stored objects, not copies, so setting a value on an element
        // changes this manager.
        for (SJctrCreateIscsiTargetsAddErrPort portErr : portErrInfo) {
            retList.add(portErr.portErr);
        }
        return retList;
    }

    /**
     * ポート単位で統合した、ホスト単位エラーの集合を取得する。
     * 戻り値の各{@link SJctrError}は、
     * ポート単位のいずれかに具体的なエラーが格納されていれば、そのエラーを示している。
     *
     * @return ポート単位で統合した、ホスト単位エラーの集合
     */
    public List<SJctrError> getHostErrAnyPortList() {
        // 統合エラーリストを作成
        int hostCount = portErrInfo.get(0).hostErrList.size();
        // The host count is taken from port 0, so a manager built with portNum 0 throws
        // IndexOutOfBoundsException here.
        hostErrAnyPortList = new ArrayList<SJctrError>(hostCount);
        for (int hostIndex = 0; hostIndex < hostCount; hostIndex++) {
            // Merged entries are new objects, so editing them does not change the per-port slots.
            SJctrError hostError = new SJctrError(0, 0, DEFAULT_ERRCODE);
            hostErrAnyPortList.add(hostError);
        }

        // どれかのエラーが発生していれば格納する。
        // 複数のポートでエラーが発生している場合は、最初に見つかったエラーを採用する。
        for (SJctrCreateIscsiTargetsAddErrPort portErr : portErrInfo) {
            for (int hostIndex = 0; hostIndex < hostCount; hostIndex++) {
                SJctrError thisHostErr = portErr.hostErrList.get(hostIndex);
                SJctrError retErr = hostErrAnyPortList.get(hostIndex);
                // Only the first real error per index is kept. For example, if one host index
                // holds -1, 5 and 7 on ports 0, 1 and 2, the merged entry becomes 5, because port
                // 2 sees the slot already filled.
                if (thisHostErr.getError() != DEFAULT_ERRCODE
                        && retErr.getError() == DEFAULT_ERRCODE) {
                    retErr.setFunc(thisHostErr.getFunc());
                    retErr.setModule(thisHostErr.getModule());
                    retErr.setError(thisHostErr.getError());
                }
            }
        }
        // The field is overwritten on each call, so an earlier returned list is not refreshed.
        return hostErrAnyPortList;
    }

    /**
     * ポート単位で統合した、CHAPユーザ単位エラーの集合を取得する。
     * 戻り値の各{@link SJctrError}は、
     * ポート単位のいずれかに具体的なエラーが格納されていれば、そのエラーを示している。
     *
     * @return ポート単位で統合した、CHAPユーザ単位エラーの集合
     */
    public List<SJctrError> getChapErrAnyPortList() {
        // 統合エラーリストを作成
        int chapCount = portErrInfo.get(0).chapErrList.size();
        // The CHAP count comes from port 0, so at least one port is needed or get(0) throws.
        chapErrAnyPortList = new ArrayList<SJctrError>(chapCount);

        for (int chapIndex = 0; chapIndex < chapCount; chapIndex++) {
            // Fresh entries are made on each call, so the stored per-port CHAP errors stay
            // unchanged.
            SJctrError chapError = new SJctrError(0, 0, DEFAULT_ERRCODE);
            chapErrAnyPortList.add(chapError);
        }

        // どれかのエラーが発生していれば格納する。
        // 複数のポートでエラーが発生している場合は、最初に見つかったエラーを採用する。
        for (SJctrCreateIscsiTargetsAddErrPort portErr : portErrInfo) {
            for (int chapIndex = 0; chapIndex < chapCount; chapIndex++) {
                SJctrError thisChapErr = portErr.chapErrList.get(chapIndex);
                SJctrError retErr = chapErrAnyPortList.get(chapIndex);
                // Same first-error rule as for hosts: for -1, 3 and 9 on ports 0 to 2, the merged
                // entry is 3.
                if (thisChapErr.getError() != DEFAULT_ERRCODE
                        && retErr.getError() == DEFAULT_ERRCODE) {
                    retErr.setFunc(thisChapErr.getFunc());
                    retErr.setModule(thisChapErr.getModule());
                    retErr.setError(thisChapErr.getError());
                }
            }
        }
        return chapErrAnyPortList;
    }

    /**
     * ポート単位エラーを取得する。
     * ポート・ホスト・CHAPユーザのいずれかでエラーが発生した場合、
     * 呼び出し元で該当ポートの指定を行えることが前提である。
     *
     * @param portIndex ポート単位エラーの格納位置
     * @return 該当ポートのポート単位エラー
     */
    public SJctrError getPortErr(final int portIndex) {
        // An out-of-range portIndex throws IndexOutOfBoundsException. The returned object is live,
        // so setting func, module or error records a port error.
        return portErrInfo.get(portIndex).portErr;
    }

    /**
     *
     * ホスト種類単位のエラーの集合を取得する。
     * 集合の各{@link SJctrError}は、発生したエラーコード、
     * つまり {@link SJctrCreateIscsiTargetsAddErrMgr#DEFAULT_ERRCODE} とは
     * 異なるコードを含むことを許容する。
     * つまり、リストの全要素に対して行うエラーチェック（例えば、エラー発生していないか）は、
     * 完全にユーザの責任で行われる。
     *
     * @param portIndex 該当ポートの格納位置
     * @return ホスト種類を限定しないホスト単位エラーの集合
     */
    public List<SJctrError> getHostErrListAll(final int portIndex) {
        // The live list is returned, so writes to its elements become the host errors for that
        // port.
        return portErrInfo.get(portIndex).hostErrList;
    }

    /**
     *
     * CHAPユーザ単位のエラーの集合を取得する。
     * 集合の各{@link SJctrError}は、発生したエラーコード、
     * つまり {@link SJctrCreateIscsiTargetsAddErrMgr#DEFAULT_ERRCODE} とは
     * 異なるコードを含むことを許容する。
     * つまり、リストの全要素に対して行うエラーチェック（例えば、エラー発生していないか）は、
     * 完全にユーザの責任で行われる。
     *
     * @param portIndex 該当ポートの格納位置
     * @return CHAPユーザ単位エラーの集合
     */
    public List<SJctrError> getChapUserErrListAll(final int portIndex) {
        // The live per-port CHAP list is returned, so edits to it are seen by
        // getChapErrAnyPortList.
        return portErrInfo.get(portIndex).chapErrList;
    }

    /**
     * どこかのポート単位に発生したエラーを捕まえる。
     * 入れ子のエラーを含めず、ポートのエラーだけ捕まえたい場合に使う。
     * 即ちポート単位以下の階層では、エラーが発生していないことを想定する。
     * ポート単位エラーの只中に、具体的なエラーを一つだけ保持するので、これで良い。
     *
     * @return 該当のポート単位にエラーが発生している場合にtrueを戻す。
     */
    public boolean isPortErrExist() {
        // The loop does not stop at the first hit, but the result is simply whether any port slot
        // differs from DEFAULT_ERRCODE.
        boolean ret = false;
        // ポート単位エラーリストを取得
        List<SJctrError> portErrList = getPortErrList();
        // 検索用ループ実行
        for (SJctrError portErr : portErrList) {
            // エラーコードが "未発生"を表す値でない場合、エラーが発生しているとみなす。
            if (portErr.getError() != DEFAULT_ERRCODE) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * どこかのポート・ホストに発生したエラーを捕まえる。<br>
     * <br>
     * 例えばすべて調べたい場合、以下のように使う。<br>
     * <br>
     * {@code isHostErrExist(null);}<br>
     *
     * @param inputHostErrAnyPortList 検索対象のエラーリスト。nullの場合は全ポートを統合したリストを使う
     * @return 該当のポート・ホスト単位にエラーが発生している場合にtrueを戻す。
     */
    public boolean isHostErrExist(List<SJctrError> inputHostErrAnyPortList) {
        // A null argument falls back to the merged host list, which also rebuilds
        // hostErrAnyPortList as a side effect.
        boolean ret = false;
        // 検索用リスト構築
        if (inputHostErrAnyPortList == null) {
            // 全部調べたい場合のための補正
            inputHostErrAnyPortList = getHostErrAnyPortList();
        }
        // 検索用ループ実行
        for (SJctrError err : inputHostErrAnyPortList) {
            // エラーコードが "未発生"を表す値でない場合、エラーが発生しているとみなす。
            if (err.getError() != DEFAULT_ERRCODE) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * どこかのポート・ホスト・CHAPユーザに発生したエラーを捕まえる。
     *
     * @param inputChapErrAnyPortList 検索対象のエラーリスト。nullの場合は全ポートを統合したリストを使う
     * @return 該当のポート・ホスト・CHAPユーザ単位にエラーが発生している場合にtrueを戻す。
     */
    public boolean isChapErrExist(List<SJctrError> inputChapErrAnyPortList) {
        // Passing null rebuilds and scans the merged CHAP list, which replaces chapErrAnyPortList.
        boolean ret = false;
        // 検索用リスト構築
        if (inputChapErrAnyPortList == null) {
            // 全部調べたい場合のための補正
            inputChapErrAnyPortList = getChapErrAnyPortList();
        }
        // 検索用ループ実行
        for (SJctrError err : inputChapErrAnyPortList) {
            // エラーコードが "未発生"を表す値でない場合、エラーが発生しているとみなす。
            if (err.getError() != DEFAULT_ERRCODE) {
                ret = true;
            }
        }
        return ret;
    }
}
