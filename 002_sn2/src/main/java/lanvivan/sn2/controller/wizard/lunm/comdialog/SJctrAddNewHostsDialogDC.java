/*
 * Backs a dialog where the user enters an HBA WWN as 16 hex characters and a host name. On
 * construction, checkConstructData pre-fills each text box from the cached input list, but only
 * when every entry shares the same value. On finish, checkEndData runs its checks in a fixed order
 * and stops at the first failure, which records function, module and error code on one SJctrError
 * and throws the exception built from it. On success it caches a one-element list holding the new
 * SJmoWwn under KEY_WWN_DIALOG_OUT. The duplicate checks read caller-supplied cache lists and
 * treat an absent list as empty.
 */
package lanvivan.sn2.controller.wizard.lunm.comdialog;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrAddNewHostsDialogDC extends SJctrDialogDataController {
	
	private static final int DISP_ID = 0x200A002;
	
	public static final String KEY_HBAWWN = "COM_HBAWWN";
	public static final String KEY_HOSTNAME = "COM_HOSTNAME";
	public static final String KEY_FOOTER = "COM_FOOTER";
	public static final String DISP_HBA_WWN_MAX_CHAR = "DISP_HBA_WWN_MAX_CHAR";
	public static final String DISP_HOST_NAME_MAX_CHAR = "DISP_HOST_NAME_MAX_CHAR";
	
	public static final String KEY_WWN_DIALOG_IN = "KEY_WWN_DIALOG_IN";
	public static final String KEY_WWN_DIALOG_OUT = "KEY_WWN_DIALOG_OUT";

	public static final String KEY_AVAILABLE_WWN = "KEY_AVAILABLE_WWN";
	public static final String KEY_BLOCK_WWNSTRING = "KEY_BLOCK_WWNSTRING";
	public static final String KEY_BLOCK_NICKNAME = "KEY_BLOCK_NICKNAME";

	/**
	 * The 16 characters are read as 8 two-digit hex pairs, written to indexes 0 through 7 of the
	 * WWN byte array.
	 */
	public static final int HBAWWN_CHAR_LENGTH = 16;
	
	public SJctrAddNewHostsDialogDC() throws SJcException {
		super(DISP_ID);
		
		// The check methods cast getDataObjectModel results to concrete models, so all three
		// models must be registered here first.
		initDataModel();
	}
	
	private void initDataModel() {
		addDataObjectModel(KEY_HBAWWN, new SJctrTextBoxDataModel());
		addDataObjectModel(KEY_HOSTNAME, new SJctrTextBoxDataModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		
		SJctrTextBoxDataModel txtHBAWWN = (SJctrTextBoxDataModel) getDataObjectModel(KEY_HBAWWN);
		SJctrTextBoxDataModel txtHostName = (SJctrTextBoxDataModel) getDataObjectModel(KEY_HOSTNAME);
		
		txtHBAWWN.setLabel(util.getGuidance("LUNM", DISP_HBA_WWN_MAX_CHAR));
		txtHostName.setLabel(util.getGuidance("LUNM", DISP_HOST_NAME_MAX_CHAR));
	}
	
	@Override
	public boolean checkEndData() {
		boolean ret = true;
		
		SJctrError headErr = new SJctrError(0,0,0);

		SJmoWwn retWwn = new SJmoWwn();
		
		SJctrTextBoxDataModel txtHBAWWN = (SJctrTextBoxDataModel) getDataObjectModel(KEY_HBAWWN);
		SJctrTextBoxDataModel txtHostName = (SJctrTextBoxDataModel) getDataObjectModel(KEY_HOSTNAME);
		
		String textValue = txtHostName.getValue();

		// checkHexHBAWWN writes the parsed bytes into this array. It is handed back through
		// setByWWN only after every text check passes.
		byte[] chgWwn = retWwn.getByWWN();
		ret = this.checkHexHBAWWN(txtHBAWWN, headErr, chgWwn);

		// Each later check runs only while ret is still true, so headErr carries the code of the
		// first failure alone.
		if(ret) {
			ret = this.checkHostNameLength(textValue, headErr);
		}
		
		if(ret) {
			// Rejected host names use the same function and module numbers as the other checks,
			// with their own error code.
			ret = SJctrComUtility.isUsableChar(textValue);
			if(ret == false) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkEndData", "Invalid String : " + textValue);
				headErr.setFunc(10);
				headErr.setModule(22);
				headErr.setError(ADDNEWHOST_ERR4);
			}
		}

		// The nickname is set before the duplicate checks because checkSameWwn and
		// checkContainsHostName read it from retWwn.
		if(ret) {
			retWwn.setByWWN(chgWwn);
			retWwn.setStrWWNNickName(textValue);
			ret = this.checkSameWwn(retWwn, headErr);
		}
		
		if(ret) {
			ret = this.checkContainsWwn(retWwn, headErr);
		}
		
		if(ret) {
			ret = this.checkContainsHostName(retWwn, headErr);
		}
		
		// On failure nothing is cached under the output key, and the dialog receives the exception
		// instead of a false return.
		if (!ret) {
			SJcException exp = headErr.createException();
			throw(exp);
		}

		// The result always holds exactly one entry, the validated WWN with its nickname.
		List<Object> outList = new ArrayList<Object>();
		
		outList.add(retWwn);
		
		this.putCache(KEY_WWN_DIALOG_OUT, outList);

		SJctrLogUty.debug(this.getClass().getSimpleName(), "checkEndData", "return = " + ret);
		
		return ret;
	}
	
	@Override
	public boolean checkConstructData() {
		boolean ret = true;
		
		List<?> targetList = this.getCache(KEY_WWN_DIALOG_IN);
		
		SJctrTextBoxDataModel hbaWwn;
		SJctrTextBoxDataModel hostName;
		
		// With no input, both text boxes keep their current values and construction still reports
		// success.
		if(targetList == null || targetList.size() == 0) {
			SJctrLogUty.info(this.getClass().getSimpleName(), "checkConstructData", "No Contact Data");
			return ret;
		}

		SJctrLogUty.info(this.getClass().getSimpleName(), "checkConstructData", "List Length = " + targetList.size());
		
		// Fields are filled independently: a list with equal WWNs but different names pre-fills
		// only the WWN box.
		if(isAllSameHBAWWN((List<SJmoWwn>)targetList)) {
			hbaWwn = (SJctrTextBoxDataModel) this.getDataObjectModel(KEY_HBAWWN);
			SJmoWwn targetWwn = (SJmoWwn)targetList.get(0);
			hbaWwn.setValue(SJctrComUtility.toWWNDisplay(targetWwn));
		}
		if(isAllSameHostName((List<SJmoWwn>)targetList)) {
			hostName = (SJctrTextBoxDataModel) this.getDataObjectModel(KEY_HOSTNAME);
			SJmoWwn targetWwn = (SJmoWwn)targetList.get(0);
			hostName.setValue(targetWwn.getStrWWNNickName());
		}
		
		return ret;
	}
	
	@Override
	public void restoreControlData(){
		
	}
	/**
	 * Compares toWWNDisplay strings against the first element; the first entry matches itself. For
	 * entries A, A, B the loop breaks at B and returns false.
	 */
	private boolean isAllSameHBAWWN(List<SJmoWwn> targetList) {
		boolean ret = true;
		
		SJmoWwn base = targetList.get(0);
		String baseStr = SJctrComUtility.toWWNDisplay(base);
		
		for(SJmoWwn check : targetList) {
			String chkStr = SJctrComUtility.toWWNDisplay(check);
			if(!baseStr.equals(chkStr)) {
				ret = false;
				break;
			}
		}
		SJctrLogUty.info(this.getClass().getSimpleName(), "isAllSameHBAWWN", "return = " + ret);
		return ret;
	}
	
	private boolean isAllSameHostName(List<SJmoWwn> targetList) {
		boolean ret = true;
		
		SJmoWwn base = targetList.get(0);
		String baseStr = base.getStrWWNNickName();
		
		for(SJmoWwn check : targetList) {
			String chkStr = check.getStrWWNNickName();
			if(!baseStr.equals(chkStr)) {
				ret = false;
				break;
			}
		}
		
		SJctrLogUty.info(this.getClass().getSimpleName(), "isAllSameHostName", "return = " + ret);
		return ret;
	}
	
	/**
	 * ERR1 wrong WWN length, ERR2 non-hex pair, ERR3 host name too long, ERR4 unusable characters,
	 * ERR5 WWN and name pair already present, ERR6 WWN blocked, ERR7 name blocked.
	 */
	public static int ADDNEWHOST_ERR1 = 0x019A86;
	public static int ADDNEWHOST_ERR2 = 0x019A56;
	public static int ADDNEWHOST_ERR3 = 0x019A57;
	public static int ADDNEWHOST_ERR4 = 0x019A58;
	public static int ADDNEWHOST_ERR5 = 0x019A59;
	public static int ADDNEWHOST_ERR6 = 0x019A5A;
	public static int ADDNEWHOST_ERR7 = 0x019A5B;
	
	private boolean checkHexHBAWWN(SJctrTextBoxDataModel txtHBAWWN, SJctrError err, byte[] wwn) {
		boolean ret = true;
		String textValue = txtHBAWWN.getValue();
		
		// Length must be exactly 16, so a 15- or 17-character entry fails here before any parsing.
		if(textValue.length() != HBAWWN_CHAR_LENGTH) {
			// if length is not same 
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkHexHBAWWN", "Text Length Error : length = " + textValue.length());
			err.setFunc(10);
			err.setModule(22);
			err.setError(ADDNEWHOST_ERR1);			
			return false;
		}
		// parse each pair of hex digits into one WWN byte
		int div=0;
		while(div<textValue.length()){
			String subStr = textValue.substring(div, div+2);
			try {
                // Each pair is parsed in base 16 and narrowed to a byte, so "FF" gives 255 and is
                // stored as -1. A pair such as "G0" throws, and the error code records the failing
                // position and text.
                wwn[div/2] = (byte)Short.parseShort(subStr, 16);
			} catch (NumberFormatException e) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkHexHBAWWN", "NumberFormatException : position = " + div + " charactor = " + subStr);
				err.setFunc(10);
				err.setModule(22);
				err.setError(ADDNEWHOST_ERR2);			
				return false;
			}
			div=div+2;
		}
		
		return ret;
	}
	
	private boolean checkHostNameLength(String textValue, SJctrError err) {
		boolean ret = true;
		
		// Up to 64 characters are accepted, including an empty name; 65 fails with ERR3.
		if(textValue.length() > 64) {
			err.setFunc(10);
			err.setModule(22);
			err.setError(ADDNEWHOST_ERR3);
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkHostNameLength", "Host Name length = " + textValue.length());
			ret = false;
		}
		return ret;
	}
	
	private boolean checkSameWwn(SJmoWwn retWwn, SJctrError err) {
		boolean ret = true;
		String retWwnStr = SJctrComUtility.toWWNDisplay(retWwn);
		String retNickname = retWwn.getStrWWNNickName();
		
		List<SJmoWwn> blockWwn = (List<SJmoWwn>)this.getCache(KEY_AVAILABLE_WWN);


		if(blockWwn == null) {
			blockWwn = new ArrayList<SJmoWwn>();
		}
		for(int index = 0; index < blockWwn.size();index++) {
			SJmoWwn wwnData = blockWwn.get(index);
			String chkWwnId = SJctrComUtility.toWWNDisplay(wwnData);
			String chkNickName = wwnData.getStrWWNNickName();
			// Both the WWN display string and the nickname must match to conflict. The same WWN
			// with another name passes here and is left to checkContainsWwn.
			if(chkWwnId.equals(retWwnStr) && (chkNickName.equals(retNickname))) {
				ret = false;
				err.setFunc(10);
				err.setModule(22);
				err.setError(ADDNEWHOST_ERR5);
				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkSameWwn", "Conflict WWN = (Byte:" + retWwnStr + ") (Nickname:" + retNickname + ")");
				break;
			}
		}
		return ret;
	}
	
	private boolean checkContainsWwn(SJmoWwn retWwn, SJctrError err) {
		boolean ret = true;
		List<String> blockWwnList = (List<String>) this.getCache(KEY_BLOCK_WWNSTRING);
		
		if(blockWwnList == null) {
			blockWwnList = new ArrayList<String>();
		}
		String retWwnStr = SJctrComUtility.toWWNDisplay(retWwn);
		// Matching uses String equality, so block-list entries must be in the same toWWNDisplay
		// form as the entered WWN.
		if (blockWwnList.contains(retWwnStr)) {
			ret = false;
			err.setFunc(10);
			err.setModule(22);
			err.setError(ADDNEWHOST_ERR6);
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkContainsWwn", "Conflict WWN = " + retWwnStr);
		}
		return ret;
	}
	
	private boolean checkContainsHostName(SJmoWwn retWwn, SJctrError err) {
		boolean ret = true;
		String chkNickName = retWwn.getStrWWNNickName();
		
		// A blank host name skips the block-list lookup entirely, so empty names never conflict
		// with each other.
		if(chkNickName.length() == 0) {
			return true;
		}
		
		List<String> blockNickname = (List<String>) this.getCache(KEY_BLOCK_NICKNAME);
		
		if(blockNickname == null) {
			blockNickname = new ArrayList<String>();
		}
		
		if(blockNickname.contains(chkNickName)) {
			ret = false;
			err.setFunc(10);
			err.setModule(22);
			err.setError(ADDNEWHOST_ERR7);
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkContainsHostName", "Conflict WWN-Nickname = " + chkNickName);
		}
		return ret;
	}
}
