/*
 * Column that inherits all capacity display behaviour from its superclass and only replaces the
 * label with the "FINAL" guidance text, after the superclass has initialised its guidance.
 */
package lanvivan.sn2.controller.wizard.vvol.expandvvol.column;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;

public class SJctrFinalCapacityColumnFromHdpDetail extends SJctrCapacityColumnFromLdevDetail {

	/**	【内部コンストラクタ】
	 *	@param[in] id カラムID
	 */
	public SJctrFinalCapacityColumnFromHdpDetail(String id) {
		super(id);
	}
	
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("FINAL"));
	}
}
