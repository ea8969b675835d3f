/*
 * Declares one post call that turns a request data object into a response data object, plus
 * integer codes for get and set requests.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

public interface SJctrRequestInterface
{
	public static final int REQ_GET = 0x00000000;
	public static final int REQ_GET_REFRESH_PROGRESS = 0x00000100;
	public static final int REQ_SET = 0x01000000;
	public static final int REQ_SET_REFRESH_ALL = 0x01000001;
	public static final int REQ_SET_REFRESH = 0x01000002;

    public SJctrRequestDataObject post(SJctrRequestDataObject sendData) throws Exception;
}
