/*
 * Serializable record of one role: its name, its type code and its authority bitmap string. The
 * type is kept as text and parsed on read, and the bitmap stays null until it is set.
 */
package lanvivan.sn2.com.utility.account;

import java.io.Serializable;

/**
 * ロール情報を格納するクラス。<br>
 * アカウントファイル（RoleInfo）には、ロール名をキーにこのオブジェクトを格納する。<br>
 * 権限ビットマップは160ビットを4ビットずつ16進数にした40文字（ビット0が先頭文字の最上位ビット）。
 */
public class SJcRoleInfoContainer implements Serializable {

    /**
     * A fixed value keeps stored objects readable after the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    /** ロール名 */
    private String roleName = null;
    /** 種別（0:ビルトイン 1:ユーザ） */
    private String type = SJcAccountConst.ROLETYPE_USER;
    /** 権限ビットマップ（16進文字列） */
    private String bitmap = null;

    public SJcRoleInfoContainer() {
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getType() {
        // Throws NumberFormatException if a non-numeric type string was set.
        return Integer.parseInt(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }
}
