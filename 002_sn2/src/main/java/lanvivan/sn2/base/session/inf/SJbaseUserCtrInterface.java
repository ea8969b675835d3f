package lanvivan.sn2.base.session.inf;

/**
 * A user controller is bound to one session through initialize, takes requests through post, and
 * is released with finish.
 */
public interface SJbaseUserCtrInterface
{
	/**
	 * Initialize this instance.
	 * @param baseUserSession session
	 * @throws Exception 例外
	 */
	public void initialize( SJbaseUserSessionInterface baseUserSession )
	 throws Exception;
	/**
	 * Operate the finish process.
	 */
	public void finish();
	/**
	 * Operate message.
	 * @param dataObject 送信データオブジェクト
	 * @return データオブジェクト
	 * @throws Exception 例外
	 */
	public lanvivan.sn2.controller.com.data.SJctrRequestDataObject post(
		lanvivan.sn2.controller.com.data.SJctrRequestDataObject dataObject )
	 throws Exception;


}
