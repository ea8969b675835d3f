/*
 * Records which iSCSI target fields an edit touches, as seven flags set once in the constructor
 * from a set of title keys. Each getter returns its flag unchanged, and there are no setters, so
 * the flags cannot change after construction.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets;

import java.util.Set;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrKeyValueSetterForIscsiTargetInfo;

/**
 * iSCSIターゲット編集用キー値情報設定クラス
 * <p>編集対象となった各パラメータの有無を保持する。
 * 
 */
public class SJctrKeyValueSetterForEditIscsiTargets extends SJctrKeyValueSetterForIscsiTargetInfo {
    
    /** iSCSIターゲット別名の編集の有無 */
    private boolean isEditTgAlias = false;
    /** iSCSIターゲット名の編集の有無 */
    private boolean isEditTgName = false;
    /** ホストモードの編集の有無 */
    private boolean isEditHostMode = false;
    /** CHAP認証の編集の有無 */
    private boolean isEditChapAuth = false;
    /** 認証モードの編集の有無 */
    private boolean isEditAuthMode = false;
    /** iSCSIユーザ名の編集の有無 */
    private boolean isEditTgChapUser = false;
    /** Secretの編集の有無 */
    private boolean isEditTgSecret = false;
    
    /**
     * コンストラクタ
     * 
     * @param editParamKeySet 編集対象パラメータキーセット
     */
    public SJctrKeyValueSetterForEditIscsiTargets(Set<String> editParamKeySet) {
        // Each flag is true exactly when its title key is in the set, and keys other than these
        // seven are ignored. A null set throws NullPointerException at the first contains call.
        // For example, the set {COM_HOST_MODE_TITLE, COM_SECRET_TITLE} makes isEditHostMode and
        // isEditTgSecret true and the other five false.
        isEditTgAlias = editParamKeySet.contains("COM_ISCSI_TARGET_ALIAS_TITLE");
        isEditTgName = editParamKeySet.contains("COM_ISCSI_TARGET_NAME_TITLE");
        isEditHostMode = editParamKeySet.contains("COM_HOST_MODE_TITLE");
        // CHAP authentication and authentication mode use separate keys, so either one can be
        // flagged without the other.
        isEditChapAuth = editParamKeySet.contains("COM_CHAP_AUTH_TITLE");
        isEditAuthMode = editParamKeySet.contains("COM_AUTH_MODE_TITLE");
        isEditTgChapUser = editParamKeySet.contains("COM_USER_NAME_TITLE");
        isEditTgSecret = editParamKeySet.contains("COM_SECRET_TITLE");
    }
    
    /**
     * iSCSIターゲット別名の編集の有無
     * 
     * @return iSCSIターゲット別名の編集の有無
     */
    public boolean isEditTgAlias() {
        return isEditTgAlias;
    }

    /**
     * iSCSIターゲット名の編集の有無
     * 
     * @return iSCSIターゲット名の編集の有無
     */
    public boolean isEditTgName() {
        return isEditTgName;
    }

    /**
     * ホストモードの編集の有無
     * 
     * @return ホストモードの編集の有無
     */
    public boolean isEditHostMode() {
        return isEditHostMode;
    }

    /**
     * CHAP認証の編集の有無
     * 
     * @return CHAP認証の編集の有無
     */
    public boolean isEditChapAuth() {
        return isEditChapAuth;
    }

    /**
     * 認証モードの編集の有無
     * 
     * @return 認証モードの編集の有無
     */
    public boolean isEditAuthMode() {
        return isEditAuthMode;
    }

    /**
     * iSCSIユーザ名の編集の有無
     * 
     * @return iSCSIユーザ名の編集の有無
     */
    public boolean isEditTgChapUser() {
        return isEditTgChapUser;
    }

    /**
     * Secretの編集の有無
     * 
     * @return Secretの編集の有無
     */
    public boolean isEditTgSecret() {
        return isEditTgSecret;
    }
}
