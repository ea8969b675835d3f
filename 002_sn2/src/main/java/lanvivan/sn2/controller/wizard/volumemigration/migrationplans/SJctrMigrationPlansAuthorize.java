package lanvivan.sn2.controller.wizard.volumemigration.migrationplans;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationAuthorize;

/**
 * <pre>
 *
 * [機能説明]
 * マイグレーション計画一覧の認証処理のクラス。<br>
 * </pre>
 */
public class SJctrMigrationPlansAuthorize extends SJctrVolumeMigrationAuthorize {

}
