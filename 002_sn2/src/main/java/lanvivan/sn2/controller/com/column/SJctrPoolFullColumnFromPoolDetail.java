/*
 * Keeps all of the parent column's behaviour, setting only its own parts id and system option
 * mask.
 */
package lanvivan.sn2.controller.com.column;

public class SJctrPoolFullColumnFromPoolDetail extends SJctrPoolBlockadePoolVOLsColumnFromPoolDetail {

	public SJctrPoolFullColumnFromPoolDetail(String key) {
		super(key);
		setPartsId("POOL_FULL");
		systemOptMask = 0x0000000080000000L;
	}

}
