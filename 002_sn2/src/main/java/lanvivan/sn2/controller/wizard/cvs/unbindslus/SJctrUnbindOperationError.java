package lanvivan.sn2.controller.wizard.cvs.unbindslus;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Class that packetizes SJctrError for use with unbind slu
 *
 */
public class SJctrUnbindOperationError extends SJctrError implements SJctrCVSMacro {

	/**
	 *Serial number
	 */
	private static final long serialVersionUID = 8748339425865170129L;

	/**
	 * Divisor splitting the first message id into error part and error type
	 */
	private static final int ERROR_PART_DIGIT = 100;


	/**
	 * LDEV INDEX for link.
	 */
	private SJmoLdevIndex key = new SJmoLdevIndex();

	/**
	 * constractor
	 * @param errMsgId error Code
	 */
	public SJctrUnbindOperationError(int[] errMsgId) {
		// The first message id packs the error part and the error type as two decimal digits, e.g.
		// 3022 gives part 30 and type 22; the second element is the message code. The array must
		// hold at least two elements.
		super(errMsgId[0] / ERROR_PART_DIGIT, errMsgId[0] % ERROR_PART_DIGIT, errMsgId[1]);
	}

    /**
     * The key is used later to match this error to its row on the confirmation table.
     */
    public SJctrUnbindOperationError(int[] errMsgId, SJmoLdevIndex key) {
    	this(errMsgId);
    	this.key = key;
    }

	/**
	 * Key value to get.
	 * @return key value
	 */
	public Object getKey() {
		// With the one-argument constructor this returns an empty SJmoLdevIndex, never null.
		return key;
	}
}
