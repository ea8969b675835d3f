/*
 * Reuses the parent's port id column unchanged except for its label, which initGuidance replaces
 * with the "PORT_NAME" guidance text after the parent's own initialisation.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * SJctrPortIdColumnFromIscsiTargetPathInfoから派生し、列のラベルをPORT_NAMEにしたクラスです。
 *
 */
public class SJctrLocalPortIdColumnFromIscsiTargetPathInfo extends SJctrPortIdColumnFromIscsiTargetPathInfo {

    /**
     * コンストラクタ
     * @param key 列IndexのKey
     */
    public SJctrLocalPortIdColumnFromIscsiTargetPathInfo(final String key) {
        super(key);
    }

    @Override
    public void initGuidance(final SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("PORT_NAME"));
    }
}
