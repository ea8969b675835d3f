/*
 * Adds nothing to its volume migration parent, so authorization follows the inherited behavior
 * unchanged.
 */
package lanvivan.sn2.controller.wizard.volumemigration.deleteallhistories;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVolumeMigrationAuthorize;

public class SJctrDeleteAllHistoriesAuthorize extends SJctrVolumeMigrationAuthorize {

}
