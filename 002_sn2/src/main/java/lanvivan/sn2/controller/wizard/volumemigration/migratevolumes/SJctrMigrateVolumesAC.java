/*
 * Apply controller for migrating volumes. Its whole behaviour comes from the shared volume
 * migration apply controller.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationAC;

/**
 * ボリュームマイグレーション実行の反映コントローラです。<br>
 * {@link #setApplyList(java.util.List, int)}で渡されたマイグレーション元/先の組(種別1:マイグレーション)を
 * 1つの移転セット要求にして装置へ送ります。
 */
public class SJctrMigrateVolumesAC extends SJctrVolumeMigrationAC {

	private static final long serialVersionUID = 1L;
}
