/*
 * Keeps all of the behaviour of SJctrPoolMaxSubscriptColumnFromPoolDetail and only replaces the
 * header with the "SUBSCRIPTION_PERCENT" guidance text, set after the superclass has set its own.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;

public class SJctrPoolSubscriptColumnFromPoolDetail extends SJctrPoolMaxSubscriptColumnFromPoolDetail {

	public SJctrPoolSubscriptColumnFromPoolDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("SUBSCRIPTION_PERCENT"));
	}


}
