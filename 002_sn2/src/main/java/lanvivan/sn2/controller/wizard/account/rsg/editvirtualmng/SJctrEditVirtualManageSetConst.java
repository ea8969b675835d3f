/*
 * Constants shared by the virtual volume management wizard. They cover starting values and limits
 * for the inputs, indices of the three management choices, emulation type codes, digit widths,
 * operation codes, keys for the screen areas, guidance IDs, check-result flags, and the message
 * enum. The data models in the model package register and look up their child models by the KEY_
 * strings here. They also fire values of EDIT_VIRTUAL_MANAGE_SET_MSG when a selection changes, so
 * renaming a key or an enum value affects both the models and whatever reads them.
 */
package lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng;

import lanvivan.sn2.controller.com.SJctrNotifyState;

/**
 * 仮想VOLの管理環境の設定ウィザードで使用する定数を管理します。<br>
 * 
 */
public class SJctrEditVirtualManageSetConst {

    /* 値の初期化用 */
    /** 空文字 */
    public static final String INIT = "";

    /** LDKCの初期値 */
    public static final String INIT_LDKC = "00";

    /** CUの最大値 */
    public static final int CU_MAX = 254;

    /** DEVの最大値 */
    public static final int DEV_MAX = 255;

    /** 加算間隔の最大値 */
    public static final int INTERVAL_MAX = 255;

    /** NumOfConcateLDEVの最小値 */
    public static final String NUM_OF_CONCAT_LDEV_MIN_BOX_LABEL = "1";

    /** NumOfConcateLDEVの最大値 */
    public static final String NUM_OF_CONCAT_LDEV_MAX_BOX_LABEL = "36";

    /** SSIDの最小値 */
    public static final String INIT_SSID_MIN_BOX_LABEL = "0004";

    /** SSIDの最大値 */
    public static final String INIT_SSID_MAX_BOX_LABEL = "FFFE";

    /* 仮想運用環境の選択状態を扱う際に使用する定数 */
    /** 仮想運用環境の設定情報を設定する選択肢のインデックス */
    public static final int VIRTUAL_MANAGE_SET_ENABLE = 0;

    /** 仮想運用環境の設定情報を設定しない選択肢のインデックス */
    public static final int VIRTUAL_MANAGE_SET_ENABLE_NOT_SET = 1;

    /** 仮想運用環境を無効にする選択肢のインデックス */
    public static final int VIRTUAL_MANAGE_SET_DISABLE = 2;

    /* エミュレーションのインデックス値を扱う際に使用する定数 */
    /** OPEN-3のEMUTypeの値 */
    public static final int EMU_TYPE_OPEN_3 = 0x293;

    /** OPEN-8のEMUTypeの値 */
    public static final int EMU_TYPE_OPEN_8 = 0x298;

    /** OPEN-9のEMUTypeの値 */
    public static final int EMU_TYPE_OPEN_9 = 0x299;

    /** OPEN-EのEMUTypeの値 */
    public static final int EMU_TYPE_OPEN_E = 0x297;

    /** OPEN-KのEMUTypeの値 */
    public static final int EMU_TYPE_OPEN_K = 0x283;

    /** OPEN-LのEMUTypeの値 */
    public static final int EMU_TYPE_OPEN_L = 0x240;

    /** OPEN-VのEMUTypeの値 */
    public static final int EMU_TYPE_OPEN_V = 0x271;

    /* ユーザ入力値の桁数を指定する定数 */
    /** LDKCの桁数 */
    public static final int DIGIT_LDKC = 2;

    /** CUの桁数 */
    public static final int DIGIT_CU = 2;

    /** DEVの桁数 */
    public static final int DIGIT_DEV = 2;

    /* メッセージ種別 */
    /** 何もしない */
    public static final int OP_CODE_NOTHING = 0x00000000;

    /** HUVM設定処理を行う */
    public static final int OP_CODE_HUVM_ON = 0x00000001;

    /** HUVM設定解除処理行う */
    public static final int OP_CODE_HUVM_OFF = 0x00000002;

    /** HUVM設定解除とIDの予約処理を行う */
    public static final int OP_CODE_HUVM_OFF_RESERVE_ID = 0x00000004;

    /** 仮想VOLのLDEVの予約処理を行う */
    public static final int OP_CODE_RESERVE_ID = 0x00000008;

    /** 仮想VOLのLDEVの予約解除処理を行う */
    public static final int OP_CODE_NOT_RESERVE_ID = 0x00000010;

    /** 仮想VOLの設定処理を行う */
    public static final int OP_CODE_SET_LDEV_INFO = 0x00000020;

    /** 仮想VOLの設定解除処理を行う */
    public static final int OP_CODE_NOT_SET_LDEV_INFO = 0x00000040;

    /** 仮想VOLのLDEVを予約して仮想VOLを設定する */
    public static final int OP_CODE_RESERVE_ID_LDEV_INFO = 0x00000080;

    /** 仮想VOLのLDEVを予約解除して仮想VOLの設定を設定する */
    public static final int OP_CODE_NOT_RESERVE_ID_LDEV_INFO = 0x00000100;

    /** エラーの場合 */
    public static final int OP_CODE_ERROR = 0x000000ff;

    /* シナリオで保持する値のキー値 */
    /** 仮想運用環境の設定エリアのキー値 */
    public static final String KEY_VIRTUAL_MANAGE_SET_AREA = "COM_VIRTUAL_MANAGE_SET_AREA";

    /** 仮想運用環境を定義するプルダウンのキー値 */
    public static final String KEY_VIRTUAL_MANAGE_SET_SELECTION = "COM_VIRTUAL_MANAGE_SET_SELECTION";

    /** 初期仮想LDEVID割り当てエリアのキー値 */
    public static final String KEY_INIT_VIRTUAL_LDEV_AREA = "COM_INIT_VIRTUAL_LDEV_AREA";

    /**
     * LDKCのテキストボックスの値のテキストボックスエリアのキー値
     */
    public static final String KEY_LDKC_TEXT = "COM_LDKC_TEXT";

    /**
     * CUの選択コンボボックスのエリアのキー値
     */
    public static final String KEY_CU_SELECTION = "COM_CU_SELECTION";

    /**
     * DEVの選択コンボボックスのエリアのキー値
     */
    public static final String KEY_DEV_SELECTION = "COM_DEV_SELECTION";

    /**
     * 仮想LDEVの加算間隔を設定するプルダウンのエリアのキー値
     */
    public static final String KEY_INTERVAL_SELECTION = "COM_INTERVAL_SELECTION";

    /**
     * 仮想VOL構成情報設定エリアのキー値
     */
    public static final String KEY_VIRTUAL_CONFIG_AREA = "COM_VIRTUAL_CONFIG_AREA";

    /**
     * 仮想VOL構成情報のラジオボタンのエリアのキー値
     */
    public static final String KEY_VIRTUAL_CONFIG_RADIO = "COM_VIRTUAL_CONFIG_RADIO";

    /**
     * 仮想VOL構成情報を定義するラジオボタンのエリアのキー値
     */
    public static final String KEY_VIRTUAL_CONFIG_SPECIFY = "COM_VIRTUAL_CONFIG_SPECIFY";

    /**
     * 仮想VOL構成情報を定義しないラジオボタンのエリアのキー値
     */
    public static final String KEY_VIRTUAL_CONFIG_NOTSET = "COM_VIRTUAL_CONFIG_NOTSET";

    /**
     * エミュレーションタイプのプルダウンのエリアのキー値
     */
    public static final String KEY_EMU_TYPE_SELECTION = "COM_EMU_TYPE_SELECTION";

    /**
     * CVS定義の可否のラジオボタンのエリアのキー値
     */
    public static final String KEY_CVS_SETTINGS_RADIO = "COM_CVS_SETTINGS_RADIO";

    /**
     * CVS定義の可否のラジオボタンの有効ボタンエリアのキー値
     */
    public static final String KEY_CVS_SETTINGS_ENABLE = "COM_CVS_SETTINGS_ENABLE";

    /**
     * CVS定義の可否のラジオボタンの無効ボタンエリアのキー値
     */
    public static final String KEY_CVS_SETTINGS_DISABLE = "COM_CVS_SETTINGS_DISABLE";

    /**
     * NumOfConcateLDEVのテキストボックスエリアのキー値
     */
    public static final String KEY_NUM_OF_CONCATE_LDEV_TEXT = "COM_NUM_OF_CONCATE_LDEV_TEXT";

    /**
     * SSIDのテキストボックスエリアのキー値
     */
    public static final String KEY_SSID_ST_N_TEXT = "COM_SSID_ST_N_TEXT";

    /* ガイドマネージャから参照するガイダンス値のGUID */
    /** HUVM有効設定ありの場合 */
    public static final String GUID_ENABLE = "ENABLE";

    /** HUVM有効設定なしの場合 */
    public static final String GUID_ENABLE_NOT_SET = "ENABLE_NOT_SET";

    /** HUVM無効設定の場合 */
    public static final String GUID_DISABLE = "DISABLE";

    /**
     * Guidance IDs for the emulation types follow, seven in all, one for each EMU_TYPE_ constant
     * above (3, 8, 9, E, K, L, V). They are plain identifiers written without a hyphen.
     */
    public static final String GUID_OPEN3 = "OPEN3";

    public static final String GUID_OPEN8 = "OPEN8";

    public static final String GUID_OPEN9 = "OPEN9";

    public static final String GUID_OPENE = "OPENE";

    public static final String GUID_OPENK = "OPENK";

    public static final String GUID_OPENL = "OPENL";

    public static final String GUID_OPENV = "OPENV";

    /**
     * Unlike the COM_ screen area keys above, this key and the next use their own constant name as
     * their value.
     */
    public static final String KEY_SELECTED_LDEV = "KEY_SELECTED_LDEV";

    public static final String KEY_ENABLE_OPERATION = "KEY_ENABLE_OPERATION";

    /**
     * Zero means no check flag is set. Each constant after it is a distinct single bit, from 0x1
     * up to 0x10000, so one int can carry several results at once. For example, a same-ID result
     * plus a LUN path result is 0x2 | 0x20 = 0x22, and (0x22 & CHECK_RESULT_SET_LUN_PATH) != 0
     * tests for the second.
     */
    public static final int CHECK_RESULT_INITIALIZE = 0x00000000;

    public static final int CHECK_RESULT_SPECIFY_VIRTUAL_LDEV_ALREADY_EXIST_SAME_VDKC = 0x00000001;

    public static final int CHECK_RESULT_VIRTUAL_LDEV_ID_SAME_LDEV_ID = 0x00000002;

    public static final int CHECK_RESULT_USE_QUORUM_DISK = 0x00000004;

    public static final int CHECK_RESULT_USE_JOURNAL_VOLUME = 0x00000008;

    public static final int CHECK_RESULT_USE_MIGRATION_VOLUME = 0x00000010;

    public static final int CHECK_RESULT_SET_LUN_PATH = 0x00000020;

    public static final int CHECK_RESULT_ATTR_NOT_NORMAL = 0x00000040;

    /**
     * The set and not-set virtual info flags are separate bits, so both can appear in one combined
     * value.
     */
    public static final int CHECK_RESULT_SET_VIRTUAL_INFO = 0x00000080;

    public static final int CHECK_RESULT_NOT_SET_VIRTUAL_INFO = 0x00000100;

    public static final int CHECK_RESULT_VIRTUAL_LDEV_ID_NOT_SAME_LDEV_ID = 0x00000200;

    public static final int CHECK_RESULT_RESERVE_VIRTUAL_LDEV_ID = 0x00000400;

    public static final int CHECK_RESULT_NOT_RESERVE_VIRTUAL_LDEV_ID = 0x00000800;

    public static final int CHECK_RESULT_HUVM_OFF = 0x00001000;

    public static final int CHECK_RESULT_VDKC_NOT_ZERO = 0x00002000;

    public static final int CHECK_RESULT_MF_VOLUME = 0x00004000;

    public static final int CHECK_RESULT_MIDDLE_VOLUME = 0x00008000;

    /**
     * This is the highest flag, bit 16 (0x10000 = 65536). A further flag would take 0x20000, and
     * int leaves room up to bit 30 before the sign bit.
     */
    public static final int CHECK_RESULT_LICENSE_IS_NOT_ENABLE = 0x00010000;

    /** 仮想VOLの管理環境の設定ウィザードのMessageEventで利用する定数 */
    public enum EDIT_VIRTUAL_MANAGE_SET_MSG implements SJctrNotifyState {
        /** 仮想運用環境の項目を変更したことを通知する場合 */
        SELECT_VIRTUAL_MANAGE_SET,
        /** 初期仮想LDEVIDのCUの項目を変更したことを通知する場合 */
        SELECT_CU,
        /** 初期仮想LDEVIDのDEVの項目を変更したことを通知する場合 */
        SELECT_DEV,
        /** 初期仮想LDEVIDの加算間隔の項目を変更したことを通知する場合 */
        SELECT_INTERVAL,
        /** 仮想VOL構成情報の変更を通知する場合 */
        SELECT_VIRTUAL_CONFIG;
    }

}
