package lanvivan.sn2.kms.kmip.client.info.common;

/**
 * Optional fields of a KMIP Request Header. getContents() flags which are sent: 0 Maximum
 * Response Size, 1 Asynchronous Indicator, 2 Authentication, 3 Batch Error Continuation Option,
 * 4 Batch Order Option, 5 Time Stamp. The Batch Count is always sent.
 */
public class RequestHeaderContents {

	public static final int MAXIMUM_RESPONSE_SIZE = 0;
	public static final int ASYNCHRONOUS_INDICATOR = 1;
	public static final int AUTHENTICATION = 2;
	public static final int BATCH_ERROR_CONTINUATION_OPTION = 3;
	public static final int BATCH_ORDER_OPTION = 4;
	public static final int TIME_STAMP = 5;

	/**
	 * One flag per optional field, indexed by the constants above. Each setter sets its own flag,
	 * so a default such as 0 or false is still sent once its setter is called.
	 */
	private boolean[] contents = new boolean[6];
	private int maximumResponseSize;
	private boolean asynchronousIndicator;
	private Authentication authentication;
	private int batchErrorContinuationOption;
	private boolean batchOrderOption;
	/** milliseconds since the epoch */
	private long timeStamp;
	/**
	 * Starts at 1 and has no flag, since the Batch Count is always sent; the setter does not check
	 * the value.
	 */
	private int batchCount = 1;

	/**
	 * @return the flags of the optional fields (the array itself)
	 */
	public boolean[] getContents() {
		// The array is returned, not copied. Clearing an entry here stops that field being sent
		// but keeps its value.
		return contents;
	}

	public int getMaximumResponseSize() {
		return maximumResponseSize;
	}

	public void setMaximumResponseSize(int maximumResponseSize) {
		this.maximumResponseSize = maximumResponseSize;
		contents[MAXIMUM_RESPONSE_SIZE] = true;
	}

	public boolean getAsynchronousIndicator() {
		return asynchronousIndicator;
	}

	public void setAsynchronousIndicator(boolean asynchronousIndicator) {
		this.asynchronousIndicator = asynchronousIndicator;
		contents[ASYNCHRONOUS_INDICATOR] = true;
	}

	public Authentication getAuthentication() {
		return authentication;
	}

	public void setAuthentication(Authentication authentication) {
		this.authentication = authentication;
		// Unlike the other setters, this one clears the flag when given null, so a null
		// Authentication is never flagged.
		contents[AUTHENTICATION] = authentication != null;
	}

	public int getBatchErrorContinuationOption() {
		return batchErrorContinuationOption;
	}

	public void setBatchErrorContinuationOption(int batchErrorContinuationOption) {
		this.batchErrorContinuationOption = batchErrorContinuationOption;
		contents[BATCH_ERROR_CONTINUATION_OPTION] = true;
	}

	public boolean getBatchOrderOption() {
		return batchOrderOption;
	}

	public void setBatchOrderOption(boolean batchOrderOption) {
		this.batchOrderOption = batchOrderOption;
		contents[BATCH_ORDER_OPTION] = true;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	/**
	 * @param timeStamp milliseconds since the epoch
	 */
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
		contents[TIME_STAMP] = true;
	}

	public int getBatchCount() {
		return batchCount;
	}

	public void setBatchCount(int batchCount) {
		this.batchCount = batchCount;
	}
}
