/*
 * Registers the Map LUNs sub-wizard. It names the three data controllers the wizard uses, the
 * confirmation DC class and the task title key, and holds the message IDs and data keys shared
 * with the other classes of this package. At confirmation, constructConfirmData gets confirm data
 * from SJctrMapLunsDC through the owning user controller. It wraps that data in apply controllers:
 * one for LU paths, and one for LDEV nicknames only when nickname updates exist. Both are
 * registered against the related display data of the same confirm DC, the path controller first.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLun;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * ウィザード[Map LUNs]：サブウィザード
 */
public class SJctrMapLUNsSubWizard extends SJctrSubWizard {
    // 画面種別
    static final String SCREEN_COM = "COMMON";
    static final String SCREEN_LUNM = "LUNM";
    // ウィザードタイトルキー
    public static final String TITLE_MAPLUNS = "MAP_LUN";
    // 確認用DC
    private static final Class<?> CONFIRM_DC = SJctrMapLunsConfirmDC.class;
    // エラーメッセージID begin
    static final int MSG_REPRESENTATIVE_ERR = 108028;
    static final int MSG_REPRESENTATIVE_ERR2 = 108027;

    /**
     * MSG_ERR_CACHE_MODEL and MSG_ERR_DATA hold the same ID, so either one shows the same message;
     * editing one literal leaves the other unchanged.
     */
    static final int MSG_ERR_CACHE_DATA = 107001;   // 内部的致命的エラーメッセージ
    static final int MSG_ERR_CACHE_MODEL = 107002;   // 内部的致命的エラーメッセージ
    static final int MSG_ERR_CONFIG = 106520;   // 構成定義エラーメッセージ(コマンド失敗時)
    static final int MSG_ERR_DATA = 107002; // Model取得関連のエラー
    static final int MSG_NO_SELECTION = 105088;
    static final int MSG_NOT_EQUIP_LDEV = 106519;
    static final int MSG_NOT_VOL_FLG = 108017;
    static final int MSG_NOT_LUSE_TOP = 108018;
    static final int MSG_VM_RESERVE = 108009;
    static final int MSG_POOL_VOL = 108012;
    static final int MSG_SYSTEM_DISK = 108010;
    static final int MSG_URJNL_VOL = 108011;
    static final int MSG_DRU_RESERVE = 108006;
    static final int MSG_HAM_VOL = 108015;
    static final int MSG_NOT_EQUIP_PORT = 106501;
    static final int MSG_NOT_EQUIP_HG = 106523;
    static final int MSG_NOT_TARGET_PORT = 108025;
    static final int MSG_PORT_LUN_MAX = 105089;
    static final int MSG_PORT_LUN_MAX2 = 105207;
    static final int MSG_LUN_PATH = 105090;
    static final int MSG_HOSTMODE_4C = 108026;
	static final int MSG_SEL_HG_OVER = 105091;
    static final int MSG_SEL_LDEV_VIRT_MODE = 205207;
	static final int MSG_SEL_HG_NOT_HNAS_USER_DEFHG = 205209;
    static final int MSG_FPT_VOL  = 205220;
    // エラーメッセージID end
    public static final Class<?>    KEY_LDEV_INFO       = SJmoGetLdevDetail.class; // Ldevデータ
    /**
     * The KEY_ constants of type Class hold connector kind classes, and KEY_MAP_LUNS_DATA holds
     * this package's SJctrMapLunsData, so these keys are class objects rather than strings.
     */
    static final Class<?>           KEY_LDEV_GUARD      = SJmoGetLdevGuardInfo.class; // LdevGuardデータ
    public static final Class<?>    KEY_LDEV_LUSE       = SJmoGetLdevLuseInfo.class; // Ldev LUSEデータ
    public static final Class<?>    KEY_PORT_HG_INFO    = SJmoGetPortHostGroupInfo.class; // Hostgroupデータ
    public static final Class<?>    KEY_PORT_IT_INFO    = SJmoGetPortIscsiTargetInfo.class; // iSCSI targetデータ
    public static int MSG_SEL_IT_OVER = 205144;

    static final Class<?>           KEY_PORT_ATTRIBUTE  = SJmoGetPortAttributeInfo.class;

    static final Class<?> KEY_PORT_LUN    = SJmoGetPortLunInfo.class;
    
    static final Class<?> KEY_PORT_DETAIL = SJmoGetPortDetail.class;
    
    static final Class<?> KEY_MAP_LUNS_DATA = SJctrMapLunsData.class;
    
    // LUN使用量
    public static final Class<?> KEY_LUN_UTIL_DATA = SJmoGetRscUtilLun.class;
   
    // LDEVニックネーム
    static final Class<?>           KEY_LDEV_NICKNAME      = SJmoGetLdevNicknameInfo.class;
    
    // ストレージのプール名の取得
    static final Class<?>           KEY_POOL_NAME        = SJmoGetPoolNameInfo.class;

    static final Class<?>           KEY_HDPR      = SJmoGetHDPRelation.class;
    // LDEVDC初期化パラメータ
    static final String KEY_TARGET_LDEV_INFO = "KEY_TARGET_LDEV_INFO";
    /**
     * The string keys in this class are plain names whose values equal their constant names, with
     * the one exception of KEY_DD12_LDEV_NICKNAME.
     */
    public static final String KEY_SELECT_LDEV_INDEX = "KEY_SELECT_LDEV_INDEX";
    // HGDC初期化パラメータ
    public static final String KEY_SELECT_HG_INDEX = "KEY_SELECT_HG_INDEX";
    static final String KEY_TARGET_HG_INFO = "KEY_TARGET_HG_INFO";
    // iSCSI target DC初期化パラメータ
    public static final String  KEY_SELECT_IT_INDEX = "KEY_SELECT_IT_INDEX";
    static final String KEY_TARGET_IT_INFO = "KEY_TARGET_IT_INFO";
	static final String KEY_CREATE_LU_PATH = "KEY_CREATE_LU_PATH";
    static final String KEY_PORT_HG_MAP = "KEY_PORT_HG_MAP";
    static final String KEY_SELECT_HG_SET = "KEY_SELECT_HG_SET";
    static final String KEY_PORT_IT_MAP = "KEY_PORT_IT_MAP";
    static final String KEY_SELECT_IT_SET = "KEY_SELECT_IT_SET";

    // LDEVニックネーム
    public static final String KEY_TARGET_LDEV_NICKNAME = "KEY_TARGET_LDEV_NICKNAME";
    public static final String  KEY_UPDATE_LDEV_NICKNAME = "KEY_UPDATE_LDEV_NICKNAME";
    /**
     * Its value is KEY_DD12_DIALOG_OUT_LDEVNAME, so code that looks the entry up by literal string
     * must use that text and not the constant's name.
     */
    public static final String  KEY_DD12_LDEV_NICKNAME = "KEY_DD12_DIALOG_OUT_LDEVNAME";
    static final Class<?> KEY_ALL_RSG = SJmoGetRSGgetAllRsgs.class;
    // パラメータチェック
    public SJctrError checkInitParam(Object obj) {
        // Always returns null whatever obj holds, so no parameter check is made here.
        return null;
    }
    // 確認用データ作成
    public void constructConfirmData(SJctrWizardWindowDC wizardWindow) {
        // The owning user controller resolves the related display data for a DC class and then the
        // DC instance itself; every lookup in this method goes through it.
        SJctrUserController uc = wizardWindow.getOwner();
        SJctrMapLunsAC ac = new SJctrMapLunsAC();
        SJctrRelatedDispDataObject lunRelated = uc.getRelatedDispData(SJctrMapLunsDC.class);
        SJctrMapLunsDC lunDc = (SJctrMapLunsDC)uc.getDataController(lunRelated);
        // createConfirmData packages the LU path choices; its port LUN list becomes the path apply
        // controller's data, and each detail in that list later turns into one path to add.
        SJctrMapLunsData lunData = lunDc.createConfirmData();
        List<SJmoPortLunInfo> lunInfoList = lunData.getPortLunInfo();
        ac.setApplyData(lunInfoList);
        // LDEVニックネーム
        SJctrRelatedDispDataObject nicknameRelated = uc.getRelatedDispData(SJctrMapLunsDC.class);
        SJctrMapLunsDC nicknameDc = (SJctrMapLunsDC)uc.getDataController(nicknameRelated);
        SJctrMapLunsData nicknameData = nicknameDc.createConfirmData();
        List<SJmoLdevNicknameInfo> nicknameList = nicknameData.getUpdLdevNicknameInfo();
        SJctrMapLunsLdevNicknameAC nicknameAc;
        // A null list means no nickname apply controller is made; an empty but non-null list still
        // gets one.
        if (nicknameList != null) {
            nicknameAc = new SJctrMapLunsLdevNicknameAC();
            nicknameAc.setApplyData(nicknameList);
        } else {
            nicknameAc = null;
        }

        SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
        // Both apply controllers are attached to the same confirm DC's related data, the path
        // controller always first and the nickname one only when it was built.
        wizardWindow.addConfirmData(ac, confirmRelated);
        if (nicknameAc != null) {
            wizardWindow.addConfirmData(nicknameAc, confirmRelated);
        }
    }
    // Dc取得
    public Class<?>[] getClassList() {
        // A new array is built on each call, listing the LDEV selection, host group selection and
        // LUN mapping DCs in that order.
        Class<?>[] clsList = {
        		SJctrSelectLdevDC.class,
        		SJctrSelectHostGroupDC.class,
        		SJctrMapLunsDC.class
        };
        return clsList;
    }
    // ロール取得
    public short[] getRequireRoll() {
        // Always returns null; no role array is given for this sub-wizard.
        return null;
    }
    // タイトルキー取得
    public SJctrGuidance getTaskNameGuidance() {
        // The title is looked up under the COMMON screen kind with the key MAP_LUN.
        return new SJctrGuidance(SCREEN_COM, TITLE_MAPLUNS);
    }
    // 確認用DCクラス取得
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

}
