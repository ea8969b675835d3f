/*
 * Builds a pool encryption column that keeps the inherited pool-detail encryption behavior and
 * only replaces its label with the POOL_ENCRYPTION guidance text.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;

public class SJctrPoolEncryptionColumnFromPoolDetail extends SJctrEncryptionColumnFromPoolDetail {

	public SJctrPoolEncryptionColumnFromPoolDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("POOL_ENCRYPTION"));
	}

}
