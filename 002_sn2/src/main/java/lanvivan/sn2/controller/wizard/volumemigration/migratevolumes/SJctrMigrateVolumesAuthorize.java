package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationAuthorize;

/**
 * <pre>
 *
 * [機能説明]
 * ボリューム移動の認証処理のクラス。<br>
 * </pre>
 */
public class SJctrMigrateVolumesAuthorize extends SJctrVolumeMigrationAuthorize {

}
