/*
 * Runs a password confirmation dialog for the controller at index 0 of its related data
 * controllers, which must implement SJctrPasswordInterface. initModel registers three models: the
 * message, the password text box and the OK/Cancel footer. On OK, the typed text is compared with
 * either the session user's password or a one-time password. The one-time password is computed
 * from the current hour, the subsystem serial number and the pass IDs. The outcome is stored on
 * the related controller as an SJcException, and a mismatch is also thrown.
 */
package lanvivan.sn2.controller.com;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

public class SJctrPasswordDC extends SJctrDialogDataController {

	/**
	 * These are the keys of the models registered in initModel. KEY_MSG_ICON and KEY_MSG_GUIDID
	 * are entries set inside the message model's data object.
	 */
	private static final String KEY_MSG="COM_MSG";
	private static final String KEY_MSG_ICON="COM_MSG_ICON";
	private static final String KEY_MSG_GUIDID="COM_MSG_GUIDID";

	private static final String KEY_PASSWORD="COM_PASSWORD";

	/**
	 * ICON_WORNING is used as the fallback when the related controller supplies no icon.
	 */
	private static final Integer ICON_ERROR = 0;
	private static final Integer ICON_WORNING = 1;
	private static final Integer ICON_INFORMATION = 2;

	private static final Integer VISIBLE_ENABLE = 0;
	private static final Integer VISIBLE_DISABLE = 1;
	private static final Integer VISIBLE_INVISOBLE = 2;


	/**
	 * These are the parts of the default guidance ID, joined as COMMON/FIXED_PW_WARNING or
	 * COMMON/ONETIME_PW_WARNING.
	 */
	private static final String GUID_COMMON = "COMMON";
	private static final String GUID_SEP = "/";
	private static final String GUID_FIX_PASS = "FIXED_PW_WARNING";
	private static final String GUID_ONETIME_PASS = "ONETIME_PW_WARNING";

	/**
	 * Function and module codes as strings ("201" and "22"); they are the first two parts of both
	 * the success and the failure SJcException.
	 */
	private static final String MSGID_COMMON =SJctrMsgCodeComDef.FUNC_CODE_CTR+"";
	private static final String MSGID_CTRL =SJctrMsgCodeComDef.MODULE_CODE_CTR+"";
	/**
	 * The message ID of the result is 205135 on a mismatch and MSGID_OK ("0") on a match.
	 */
	private static final String MSGID_PASS_WRONG = "205135";
	public static final String MSGID_OK = "0";

	/**
	 * These build the one-time seed in order: the hour stamp, a space and a zero-padded five-digit
	 * serial (123 gives " 00123"), then a space and the pass ID. An optional four-digit detail ID
	 * follows with no separator (7 gives "0007").
	 */
	String FORMAT_YYYYMMDDHH = "yyyy/MM/dd HH";
	String FORMAT_SERIAL_NO = " %05d";
	String FORMAT_PASS_ID = " %s";
	String FORMAT_DETAIL_ID = "%04d";
	String FORMAT_PASSWORD = "%08X";

	/**
	 * MASK_PASS1 tests bit 31 in the shift loop. MASK_PASS2 keeps the low 31 bits, so the printed
	 * password is at most 7FFFFFFF.
	 */
	long MASK_ULONG = 0xFFFFFFFFL ;
	long MASK_PASS1 = 0x80000000L;
	long MASK_PASS2 = 0x7FFFFFFFL;



	private static final int DISP_ID = 50331668;

	public SJctrPasswordDC() throws SJcException {
		super(DISP_ID);
		initModel();
	}

	private void initModel() {

		// Fills the message model from the related controller. A null icon falls back to the
		// warning icon. A null guidance ID falls back to the fixed-password warning for USER_PASS
		// and to the one-time warning for any other pass ID.
		SJctrSimpleDataModel msg = new SJctrSimpleDataModel() {
			@Override
			protected void makeDataObject() {
				SJctrPasswordInterface passwordIf = (SJctrPasswordInterface)SJctrPasswordDC.this.getRelatedDataController().get(0);
				Integer icon = passwordIf.getPassIconId();
				if(icon == null) {
					icon = ICON_WORNING;
				}
				String guid = passwordIf.getPassGuidanceId();

				if(guid == null) {
					String passId = passwordIf.getPassId();
					if(SJctrPasswordInterface.PASS_IDS_USER_PASS.equals(passId)) {
						guid = GUID_COMMON  + GUID_SEP + GUID_FIX_PASS ;
					} else {
						guid = GUID_COMMON  + GUID_SEP + GUID_ONETIME_PASS ;
					}
				}
				SJctrDataObject data = getManageData();
				data.setData(KEY_MSG_ICON, icon);
				data.setData(KEY_MSG_GUIDID, guid);
			}
		};
		addDataObjectModel(KEY_MSG, msg);
		

		SJctrTextBoxDataModel pass = new SJctrTextBoxDataModel();
		// Trimming is off so that spaces the user types stay part of the compared password.
		pass.setTrim(false);
		addDataObjectModel(KEY_PASSWORD, pass);
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	/**
	 * Compares the typed text with the expected password by exact, case-sensitive equality. On a
	 * match it records success, queues every display the related controller lists, then calls the
	 * base OK action. On a mismatch it records the failure and throws that same exception, so the
	 * base OK action does not run.
	 */
	@Override
	protected void dialogOkAction() {
		SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataObjectModel(KEY_PASSWORD);
		String inputPass = textBox.getValue();
		String checkPass = getCheckPassword();
		// パスワード関連メッセージを結果にセット

		SJctrPasswordInterface passwordIf = (SJctrPasswordInterface)getRelatedDataController().get(0);

		SJcException checkResult = null;
		if (inputPass.equals(checkPass)) {
			checkResult = new SJcException(MSGID_COMMON, MSGID_CTRL, MSGID_OK);
			passwordIf.setPassCheckResult(checkResult);
			logUty.putlog("dialogOkAction","passCheck OK");
			List<SJctrRelatedDispDataObject>relatedList = passwordIf.getUpdateDispInfo();
			for (SJctrRelatedDispDataObject related:relatedList) {
				addUpdateDisp(related);
			}
			
			// Rmiコールするので、Exception発生可能性あり
			super.dialogOkAction();
		} else {
			checkResult = new SJcException(MSGID_COMMON, MSGID_CTRL, MSGID_PASS_WRONG);
			passwordIf.setPassCheckResult(checkResult);
			logUty.putlog("dialogOkAction","passCheck NG");
			throw checkResult;
		}


	}

	/**
	 * Chooses the expected password by pass ID. USER_PASS reads the password held in the user
	 * session, which must implement SJbaseUserSessionInterfaceInternal. Any other ID gets a
	 * freshly computed one-time password.
	 */
	private String getCheckPassword() {
		String pass = null;
		SJctrPasswordInterface passwordIf = (SJctrPasswordInterface)getRelatedDataController().get(0);
		String passId = passwordIf.getPassId();
		if (passId.equals(SJctrPasswordInterface.PASS_IDS_USER_PASS)) {
			// ユーザパスワード
			SJbaseUserSessionInterface userSession =getOwner().getUserSession();
			pass = ((SJbaseUserSessionInterfaceInternal)userSession).getPassword();
			logUty.putlog("getCheckPassword","userPass");
		} else {
			// ワンタイムパスワード
			pass = createOneTimePassword();
		}
		return pass;
	}

	/**
	 * Builds a text seed, then folds and shifts it into a 31-bit number printed in hex. Because
	 * the seed holds the current hour, the expected value changes when the hour does. The serial
	 * number comes from entry 0 of the subsystem-info cache, so an empty list throws here.
	 */
	private String createOneTimePassword() {
		String pass = null;
		// 年月日時
		SimpleDateFormat sdf1 = new SimpleDateFormat(FORMAT_YYYYMMDDHH);
		pass = sdf1.format(new Date());

		List<?> infoList = getCache(SJmoGetSubsystemInfo.class);
		
		SJmoSubsystemInfo subsystemInfo = (SJmoSubsystemInfo)infoList.get(0);

		int serialNumber = subsystemInfo.getDKCSNInt();
		pass = pass + String.format(FORMAT_SERIAL_NO, serialNumber);

		// PassIDs
		SJctrPasswordInterface passwordIf = (SJctrPasswordInterface)getRelatedDataController().get(0);
		String passId = passwordIf.getPassId();
		pass = pass + String.format(FORMAT_PASS_ID, passId);
		if (passwordIf.hasPassDetailId()) {
			short detailId =passwordIf.getPassDetailId();
			pass = pass + String.format(FORMAT_DETAIL_ID, detailId);
		}

		logUty.putlog("createOneTimePassword","keyword created");
		
		long passWordNumber1 = 0;
		long passWordNumber2 = 0;
		long passWordNumber = 0;
		int rot = 0;
		int inputLength = pass.length();
		byte[] passWordByte = pass.getBytes();
		// パスワードワードからイベントコードを算出する。
		    for (int i = 0; i < inputLength; i++) {
		    	// Each byte lands in one of four byte lanes by position (shift 0, 8, 16 or 24).
		    	// Number1 XORs the bytes and number2 ORs them, so their XOR keeps only the bits
		    	// set an even, non-zero number of times. The byte sum sets the shift count.
		    	passWordNumber1 ^= ((long) passWordByte[i] << (8 * (i % 4))) ;
		    	passWordNumber2 |= ((long) passWordByte[i] << (8 * (i % 4))) ;
				rot += passWordByte[i];
            }
			rot =  (int) (rot & MASK_ULONG);
			passWordNumber = (long) (passWordNumber1 ^ passWordNumber2);
			long  shiftPassWordNumber = passWordNumber;
			// Each step shifts the value left once and adds the step index. It adds one more when
			// bit 31 was set before the shift.
			for (int i = 0; i < rot; i++) {
				if (((shiftPassWordNumber & MASK_PASS1) != 0 )){
					shiftPassWordNumber = (shiftPassWordNumber << 1) + 1+ i;
				} else {
					shiftPassWordNumber = (shiftPassWordNumber << 1) + i;
				}
			}
			// Keeps 31 bits and pads to eight uppercase hex digits; for example, 0x1A2B gives
			// 00001A2B.
			String ret = String.format(FORMAT_PASSWORD, (shiftPassWordNumber & MASK_PASS2));
			return ret;
			
	}

	/**
	 * Adds an unranged, unfiltered subsystem-info fetch to the parent's set. Its cached result
	 * supplies the serial number that createOneTimePassword reads.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// 親クラスの取得定義を継承
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// 記憶装置シリアル番号を取得する。
		SJmoGetKind_IF kind = new SJmoGetSubsystemInfo();
		SJmoGetRange_IF range = null;
		// キャッシュに対するフィルター条件はなし
		List<?> filterList= null;

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		return set;
	}
}
