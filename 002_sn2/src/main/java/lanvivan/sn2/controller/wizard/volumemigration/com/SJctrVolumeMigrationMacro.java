/*
 * Constants shared by the volume migration screens. These are the class objects of data-fetch
 * kinds, used as keys of basic data and of the screen cache, the classes of the migration screens,
 * and two fixed lists of fetch kinds. The migrate-volumes input page adds each instance of
 * getDelMigPlansModelKindList as a direct fetch. It then reads the results back from the cache
 * under the matching KEY_CLASS_* class, so each key must be the same class as the kind that was
 * fetched. The instances in getDelMigPlansModelKindList are created once and are shared by every
 * page that uses the list.
 */
package lanvivan.sn2.controller.wizard.volumemigration.com;

import lanvivan.sn2.controller.wizard.volumemigration.deleteallhistories.SJctrDeleteAllHistoriesConfirmDC;
import lanvivan.sn2.controller.wizard.volumemigration.deletemigrationplans.SJctrDeleteMigrationPlansConfirmDC;
import lanvivan.sn2.controller.wizard.volumemigration.migratevolumes.SJctrMigrateVolumesConfirmDC;
import lanvivan.sn2.controller.wizard.volumemigration.migratevolumes.SJctrMigrateVolumesDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;

/**
 * ボリュームマイグレーション画面で共通に使う定数です。<br>
 * KEY_CLASS_* は基本データやキャッシュのキーとなる取得種別のクラスです。
 */
public final class SJctrVolumeMigrationMacro {

	// ---------------------------------------------------------------
	// 基本データ・キャッシュのキー
	// ---------------------------------------------------------------
	public static final Class KEY_CLASS_LDEV_DETAIL = SJmoGetLdevDetail.class;
	/**
	 * The LDEV detail key and this nickname key are both read by createConfirmData of the input
	 * page and copied into the confirm data.
	 */
	public static final Class KEY_CLASS_LDEV_NICKNAME = SJmoGetLdevNicknameInfo.class;
	public static final Class KEY_CLASS_HDP_RELATION = SJmoGetHDPRelation.class;
	public static final Class KEY_CLASS_POOLNAME_INFO = SJmoGetPoolNameInfo.class;
	/**
	 * This kind is not in getDelMigPlansModelKindList, so the migrate-volumes page requests it
	 * separately through addDirect before reading it under this key.
	 */
	public static final Class KEY_CLASS_LOCAL_REPLICATION_INFO = SJmoGetLocalReplicationPairVolInfoMgr.class;
	public static final Class KEY_CLASS_PG_DETAIL_INFO = SJmoGetPgDetail.class;
	public static final Class KEY_CLASS_POOL_DETAIL = SJmoGetPoolDetail.class;
	public static final Class KEY_CLASS_CLPR_INDEX = SJmoGetClprInfo.class;
	/**
	 * This is the same class as the scattered parity group kind in getDelMigPlansModelKindList, so
	 * the fetched result is found under this key.
	 */
	public static final Class KEY_CLASS_GET_PG_SCATTERD_INFO = SJmoGetPgScatteredInfo.class;
	public static final Class KEY_CLASS_RSG_GETALLRSG = SJmoGetRSGgetAllRsgs.class;
	/**
	 * KEY_RSG_INFO and KEY_CLASS_RSG_GETALLRSG hold the same class, so either one names the same
	 * cache entry. The input page fetches with one and reads with the other.
	 */
	public static final Class<?> KEY_RSG_INFO = SJmoGetRSGgetAllRsgs.class;
	/** マイグレーション計画(HUVM)の取得結果 */
	public static final Class KEY_CLASS_GET_RMI_MIGPLAN_DATA_HUVM = SJctrGetMigrationPlanInfoHUVM.class;

	// ---------------------------------------------------------------
	// 画面
	// ---------------------------------------------------------------
	/** ボリュームマイグレーション実行の設定画面 */
	public static final Class KEY_CLASS_MIGRATEVOL_DC = SJctrMigrateVolumesDC.class;
	/** ボリュームマイグレーション実行の確認画面 */
	public static final Class KEY_CLASS_MIGRATEVOL_CONFIRM_DC = SJctrMigrateVolumesConfirmDC.class;
	/** マイグレーション計画削除の確認画面 */
	public static final Class<?> CLASS_DELMIGPLAN_CONFIRMDC = SJctrDeleteMigrationPlansConfirmDC.class;
	/** 履歴全削除の確認画面 */
	public static final Class KEY_CLASS_DELALLHISTORY_CONFIRM_DC = SJctrDeleteAllHistoriesConfirmDC.class;

	// ---------------------------------------------------------------
	// カラムが使う取得種別
	// ---------------------------------------------------------------
	/** ドライブタイプ/RPMカラムが使う取得種別 (LDEV、PG、プール、HDPの順) */
	@SuppressWarnings("unchecked")
	public static final Class<? extends SJmoGetKind_IF>[] driveTypeRpmColGetArray = new Class[] {
		SJmoGetLdevDetail.class,
		SJmoGetPgDetail.class,
		SJmoGetPoolDetail.class,
		SJmoGetHDPRelation.class,
	};

	/** マイグレーション計画削除の確認画面が使う取得種別(リソースグループ情報は計画のLDEVの所有チェックが使う) */
	public static final SJmoGetKind_IF[] getDelMigPlansModelKindList = new SJmoGetKind_IF[] {
		new SJmoGetLdevDetail(),
		new SJmoGetLdevNicknameInfo(),
		new SJmoGetHDPRelation(),
		new SJmoGetPoolNameInfo(),
		new SJmoGetPgDetail(),
		new SJmoGetPoolDetail(),
		new SJmoGetClprInfo(),
		new SJmoGetPgScatteredInfo(),
		new SJmoGetRSGgetAllRsgs(),
	};

	/**
	 * The class holds only static constants, and the private constructor keeps it from being
	 * instantiated.
	 */
	private SJctrVolumeMigrationMacro() {
	}
}
