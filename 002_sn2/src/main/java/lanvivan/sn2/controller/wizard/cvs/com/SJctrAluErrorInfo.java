/*
 * Wraps one LDEV entry from a SanList result together with its parsed error info. createList turns
 * each SanObject into an instance, in list order. The constructor reads the three LDEV ID parts
 * and takes the "Id" byte array only for the ASLU-delete kind. It then logs the entry and parses
 * "ErrorInfo". createError delegates to that parsed info, and chgByStr renders a byte array for
 * the log line.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SJctrAluErrorInfo -SJmoLdevIndexのサブクラスです。 LDEV情報と、その情報に関するエラー情報を保持します。
 */
public class SJctrAluErrorInfo extends SJmoLdevIndex {

    private static final long serialVersionUID = 5006991771522967859L;
    private SJctrKeyValueErrorInfo errorInfo;
    /**
     * Stays null unless the constructor receives ATTRI_ASLU_DELETE.
     */
    private byte[] byASluId = null;

    /**
     * These are the processing kinds passed as iAttri; in the shown code, only ATTRI_ASLU_DELETE
     * changes what the constructor reads.
     */
    public static int ATTRI_ALU_CREATE = 1;
    public static int ATTRI_ASLU_DELETE = 2;

    /**
     * コンストラクタ
     * 
     * @param ldev
     *            LDEV情報 SanObject
     * @param iAttri
     *            処理種別
     * @throws SanDataException
     */
    public SJctrAluErrorInfo(SanObject ldev, int iAttri) throws SanDataException {
        // LDEV ID
        int[] kvId = ldev.getIntArray("LdevId");
        // Expects at least three elements in "LdevId": index 0, 1 and 2 are narrowed to short for
        // LDKC, CU and LDEV.
        setSLdkc((short) kvId[0]);
        setSCu((short) kvId[1]);
        setSLdev((short) kvId[2]);
        if (iAttri == ATTRI_ASLU_DELETE) {
            byASluId = ldev.getByteArray("Id");
        }

        // When no ASLU ID was read, chgByStr returns an empty string, so the log shows "ASLUID="
        // with nothing after it.
        SJctrLogUty.info("SJctrAluErrorInfo", "getAluDelData", "LDEVID=" + this.getIndexKey()
                + ",ASLUID=" + SJctrAluErrorInfo.chgByStr(byASluId));

        SanObject kvErrorInfo = ldev.getObj("ErrorInfo");
        errorInfo = new SJctrKeyValueErrorInfo(kvErrorInfo);
    }

    /**
     * SJctrErrorを生成します。
     * 
     * @return SJctrError SJctrErrrorオブジェクト
     */
    public SJctrError createError() {
        return errorInfo.createError();

    }

    public byte[] getByASluId() {
        return byASluId;
    }

    /**
     * LDEVリストの各要素からエラー情報のリストを生成します。
     * 
     * @param ldevlist
     *            LDEVリスト SanList
     * @param iAttri
     *            処理種別
     * @return エラー情報のリスト
     * @throws SanDataException
     */
    public static ArrayList<SJctrAluErrorInfo> createList(SanList ldevlist, int iAttri)
            throws SanDataException {
        ArrayList<SJctrAluErrorInfo> list = new ArrayList<SJctrAluErrorInfo>();

        // A SanDataException from any element aborts the whole call, so no partial list is
        // returned.
        for (int i = 0; i < ldevlist.size(); i++) {

            SanObject ldev = ldevlist.getObj(i);

            SJctrAluErrorInfo info = new SJctrAluErrorInfo(ldev, iAttri);
            list.add(info);
        }

        return list;
    }

    /**
     * バイト配列の各値をカンマ区切りの文字列に変換します。
     * 
     * @param byData
     *            (byte[])
     * @return 変換後の文字列（nullの場合は空文字）
     */
    public static String chgByStr(byte[] byData) {
        String rtn = "";
        if (byData != null) {

            for (int i = 0; i < byData.length; i++) {
                // Bytes print as signed decimals, each followed by a comma; for example, {1, -2}
                // becomes "1,-2,".
                rtn += byData[i] + ",";
            }
        }
        return rtn;
    }
}
