/*
 * Error column registered under the given key and set up with item info value 2 for the iSCSI
 * target error-detail table.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import lanvivan.sn2.controller.com.column.SJctrErrorColumn;

public class SJctrErrorColumnFromIscsiTargetDetail extends SJctrErrorColumn {
    /**
     * コンストラクタ
     * @param key カラム名
     */
    public SJctrErrorColumnFromIscsiTargetDetail(String key) {
        super(key);

        setItemInfo( 2 );
    }
}
