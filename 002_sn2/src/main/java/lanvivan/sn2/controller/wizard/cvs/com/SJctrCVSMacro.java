/*
 * Constants shared by the LDEV screens: data model keys, characters barred in names, class keys
 * for screens and sub wizards, and cache keys. As interface fields they are implicitly public
 * static final, and any implementing type sees them unqualified. cannotUseChar is the very array
 * held by SJctrPoolUtility, not a copy, so both share one set of barred characters. Cache keys are
 * Class objects. Passed to a Class-keyed cache method such as the wizard window's getCache or
 * putCache, a key becomes its class name, so keys naming the same class share one entry.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.wizard.cvs.interruptverificationtask.SJctrInterruptVerificationTaskConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.interruptverificationtask.SJctrInterruptVerificationTaskSubWizard;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsConfirmData;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsDC;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsSubWizard;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCvdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetThinProvisioningVolumesStatus;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV(CVS)関連の画面で共通に使う定数定義インタフェースです。<br>
 * キャッシュのキーは、データ取得の種別クラス(SJmoGet*)をそのまま使います。
 * 作成系(SJctrCreateLDEVsDef)、HDP系(SJctrHDPDef)の定義はこのインタフェースを継承します。
 */
public interface SJctrCVSMacro {

	//-----データモデルのキー----------------------------------------
	/** チェックボックス */
	public static final String COM_CHECKBOX = "COM_CHECKBOX";
	/** 表示状態 */
	public static final String COM_DISPSTATE = "COM_DISPSTATE";
	/** 有効ボタン */
	public static final String COM_ENABLE = "COM_ENABLE";
	/** 無効ボタン */
	public static final String COM_DISABLE = "COM_DISABLE";
	/** しきい値 */
	public static final String COM_THRESHOLD = "COM_THRESHOLD";
	/** 階層ポリシー */
	public static final String COM_TIERPOLICY = "COM_TIERPOLICY";

	//-----既定値----------------------------------------
	/** ALU ID 未設定(全 0)の値 */
	public static final byte[] DEFAULT_ALU = new byte[8];

	/** 名前に使えない文字 (プール名と同じ規則) */
	public static final char[] cannotUseChar = SJctrPoolUtility.cannotUseChar;

	//-----画面クラスキー----------------------------------------
	/** エラー表示画面 */
	public static final Class<? extends SJctrDialogDataController> KEY_CLASS_ERROR_DATA_CONTROLLER = SJctrErrorDataController.class;
	/** LDEV 検証ウィザード */
	public static final Class<? extends SJctrSubWizard> KEY_CLASS_VERIFY_LDEVS_SUBWIZARD = SJctrVerifyLDEVsSubWizard.class;
	/** LDEV 検証設定画面 */
	public static final Class<?> KEY_CLASS_VERIFYLDEVSDC = SJctrVerifyLDEVsDC.class;
	/** LDEV 検証確認画面 */
	public static final Class<?> KEY_CLASS_VERIFYLDEVS_CONFIRMDC = SJctrVerifyLDEVsConfirmDC.class;
	/** 検証タスク中断ウィザード */
	public static final Class<? extends SJctrSubWizard> KEY_CLASS_INTERRUPT_VERIFICATION_TASK_SUBWIZARD = SJctrInterruptVerificationTaskSubWizard.class;
	/** 検証タスク中断確認画面 */
	public static final Class<?> KEY_CLASS_INTERRUPT_VERIFICATION_TASK_CONFIRMDC = SJctrInterruptVerificationTaskConfirmDC.class;

	//-----キャッシュのキー(確認データ)----------------------------------------
	/** LDEV 検証の確認データ */
	public static final Class<?> KEY_CLASS_VERIFY_LDEVS = SJctrVerifyLDEVsConfirmData.class;
	/** 編集前の LDEV 詳細 */
	public static final Class<?> KEY_CLASS_LDEVDETAIL = SJmoLdevDetail.class;

	//-----キャッシュのキー(データ取得種別)----------------------------------------
	public static final Class<?> KEY_CLASS_GETLDEVDETAIL = SJmoGetLdevDetail.class;
	/**
	 * Every key below names a class, not a string, so two keys that point to one class, as some
	 * here do, cannot hold separate data.
	 */
	public static final Class<?> KEY_CLASS_GETLDEVSTATUS = SJmoGetLdevStatusInfo.class;
	public static final Class<?> KEY_CLASS_GETLDEVLUSEINFO = SJmoGetLdevLuseInfo.class;
	public static final Class<?> KEY_CLASS_GETLDEVNICKNAMEINFO = SJmoGetLdevNicknameInfo.class;
	/**
	 * Same class as KEY_CLASS_GETLDEVNICKNAMEINFO, so both keys reach one cache entry: data put
	 * under either is read under the other.
	 */
	public static final Class<?> KEY_CLASS_LDEVNICKNAME = SJmoGetLdevNicknameInfo.class;
	public static final Class<?> KEY_CLASS_GETLDEVGUARD = SJmoGetLdevGuardInfo.class;
	public static final Class<?> KEY_CLASS_GETHDPRELATION = SJmoGetHDPRelation.class;
	/**
	 * The key's name and its class's name differ; match cache entries by the class,
	 * SJmoGetSnapshotVvolRelation.
	 */
	public static final Class<?> KEY_CLASS_GETQSRELATION = SJmoGetSnapshotVvolRelation.class;
	/**
	 * Keyed by SJmoGetThinProvisioningVolumesStatus, so its entry is separate from the LDEV status
	 * entry of KEY_CLASS_GETLDEVSTATUS.
	 */
	public static final Class<?> KEY_CLASS_GETDPVOLSTATUS = SJmoGetThinProvisioningVolumesStatus.class;
	public static final Class<?> KEY_CLASS_GETCVDEVINFO = SJmoGetCvdevInfo.class;
	public static final Class<?> KEY_CLASS_GETPOOLDETAIL = SJmoGetPoolDetail.class;
	public static final Class<?> KEY_CLASS_GETPOOLNAMEINFO = SJmoGetPoolNameInfo.class;
	/**
	 * Same class as KEY_CLASS_GETPOOLNAMEINFO, so the two keys share one cache entry.
	 */
	public static final Class<?> KEY_CLASS_POOLNAME = SJmoGetPoolNameInfo.class;
	/**
	 * Keyed by SJmoGetPoolVolDetail, so its entry is separate from the one under
	 * KEY_CLASS_GETPOOLDETAIL.
	 */
	public static final Class<?> KEY_CLASS_GETPOOLVOLINFO = SJmoGetPoolVolDetail.class;
	public static final Class<?> KEY_CLASS_GETPGDETAIL = SJmoGetPgDetail.class;
	public static final Class<?> KEY_CLASS_PGSCATTEREDINFO = SJmoGetPgScatteredInfo.class;
	public static final Class<?> KEY_CLASS_GETPDEV = SJmoGetPdevDetail.class;
	/**
	 * Keyed by SJmoGetRSGgetAllRsgs; the key's wording and the class differ, so match entries by
	 * the class.
	 */
	public static final Class<?> KEY_CLASS_GETRSGDETAIL = SJmoGetRSGgetAllRsgs.class;
	public static final Class<?> KEY_CLASS_CLPR_INFO = SJmoGetClprInfo.class;
}
