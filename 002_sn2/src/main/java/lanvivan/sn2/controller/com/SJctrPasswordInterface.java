/*
 * Describes what the password dialog reads from its related controller, and where the dialog
 * reports the check result.
 */
package lanvivan.sn2.controller.com;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;

public interface SJctrPasswordInterface {

	public static final String PASS_IDS_DISABLE ="DISABLE";
	/**
	 * With this pass ID the session password is checked; any other ID gets a one-time password.
	 */
	public static final String PASS_IDS_USER_PASS ="USER_PASS";

	public String getPassId();

	public boolean hasPassDetailId();

	public short getPassDetailId();

	/** パスワード取得時のメッセージID */
	public String getPassGuidanceId();

	public Integer getPassIconId();

	public void setPassCheckResult(SJcException checkResult);

	public List<SJctrRelatedDispDataObject> getUpdateDispInfo();

}
