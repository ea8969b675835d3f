/*
 * Expands a hexadecimal permission bitmap into two 128-character strings of '0' and '1', one for
 * update rights and one for read rights. Each bit is tested with SJcAccountChkUty.checkBit.
 */
package lanvivan.sn2.com.utility;

import lanvivan.sn2.com.utility.account.SJcAuthorityConst;

/**
 * SN2 の権限ビットマップ（16進文字列、ビット0が先頭文字の最上位ビット）を、
 * 外部アプリケーション起動用の権限文字列（128桁の "0"/"1"）に変換する。
 */
public class SJcSNAuthBitUty {

    /** 権限文字列の桁数 */
    public static final int SN_PERMISSION_LENGTH = 128;

    private SJcSNAuthBitUty() {
    }

    /**
     * SN2 の権限ビットマップを [参照権限, 更新権限] の文字列にする。<br>
     * 更新権限はビット 0～127 をそのまま "0"/"1" にしたもの。参照権限は、ストレージ情報参照の
     * 権限（ビット32）がある場合は更新権限と同じビットにそのビットを加えたもの、無い場合は全て "0"。
     * @param authBit SN2 の権限ビットマップ
     * @return [0]:参照権限 [1]:更新権限
     */
    public static String[] getAuthBitSN2toSN(String authBit) {
        StringBuffer write = new StringBuffer(SN_PERMISSION_LENGTH);
        for (int i = 0; i < SN_PERMISSION_LENGTH; i++) {
            write.append(SJcAccountChkUty.checkBit(authBit, i) ? '1' : '0');
        }
        StringBuffer read = new StringBuffer(SN_PERMISSION_LENGTH);
        // The read string is all or nothing. With the storage-read bit set it is an exact copy of
        // the update string; otherwise it is 128 zeros.
        boolean canRead = SJcAccountChkUty.checkBit(authBit, SJcAuthorityConst.CAP_STORAGE_READ);
        for (int i = 0; i < SN_PERMISSION_LENGTH; i++) {
            read.append(canRead ? write.charAt(i) : '0');
        }
        return new String[] { read.toString(), write.toString() };
    }
}
