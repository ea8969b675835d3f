/*
 * Backs the Change SSID dialog that SJctrEditSSIDDC opens for its selected rows. checkStartData
 * reads the selected rows and the SSID utility list from the cache, and requires both to be
 * present and non-empty. It then fills the COM_SSID text model, which checkEndData reads back as
 * four hex digits. checkEndData puts one SJctrSSIDDetail into the cache under KEY_DD40_DIALOG_OUT,
 * the key that SJctrEditSSIDDC.exitChangeSSIDAction reads. That entry has the first selected row's
 * location and the typed SSID.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.changessid;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrSSIDDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

/**
 * <p>
 * Change SSIDデータコントローラです。　<br>
 * </p>
 *
 *
 */
public class SJctrChangeSSIDDC extends SJctrDialogDataController implements
		SJctrCreateLDEVsDef, SJctrCVSMacro {

	//選択されたSSIDデータ
	public List<SJctrSSIDDetail> ssidDetail = null;
	/**
	 * <p>
	 * インスタンスを作成します.
	 * </p>
	 *
	 *
	 * @throws SJcException
	 *             ｺﾝﾄﾛｰﾗ処理例外
	 */
	public SJctrChangeSSIDDC() throws SJcException {
		super(33595456);
		// Both models are registered in the constructor, so COM_SSID exists before checkStartData
		// and checkEndData look it up by key.
		initDataModel();

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDispName() {
		return getComUtility().getGuidance("CVS", "CHANGE_SSID");
	}

	/**
	 *
	 * <p>
	 * PM画面で使用するデータモデルを初期化します。　<br>
	 * <ul>
	 * </ul>
	 * </p>
	 *
	 */
	private void initDataModel() {
		addDataObjectModel("COM_SSID", new SJctrChangeSSIDSSIDDataModel());

		// フッタを設定
		addDataObjectModel("COM_FOOTER",
				new SJctrFooterDataModel(
						SJctrFooterDataModel.BGO_OKCANCEL));
	}

	/**
	 * スタートデータチェックです.
	 * <p>
	 *
	 * </p>
	 *
	 * @return boolean
	 * @return true:OK / false:NG
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;

		// 前画面からCacheしてきたデータを取り出します
		List<?> targetList3 = (List<?>) getCache("SELECT_SSID_DATA");
		@SuppressWarnings("unchecked")
		List<SJmoRscUtilSsid> wkSSIDList = (List<SJmoRscUtilSsid>) getCache(KEY_CLASS_SSID_UTIL);

		// 選択リストの確認
		l1: if (targetList3 == null) {
			ret = false;
		} else if (targetList3.size() == 0) {
			ret = false;
		} else {
			for (Object targetData : targetList3) {
				if (targetData instanceof SJmoSsidDetail) {
					continue;
				} else {
					ret = false;
					break l1;
				}
			}
		}

		// An absent or empty SSID utility list fails the start check even when the selection
		// itself is valid.
		if (wkSSIDList == null) {
			ret = false;
		} else if (wkSSIDList.size() == 0) {
			ret = false;
		}

		// スタートデータが正常設定されている場合は画面のパラメータを設定
		if (ret) {
			this.ssidDetail = (List<SJctrSSIDDetail>) targetList3;

			SJctrSSIDDetail detail = ssidDetail.get(0);
			SJctrChangeSSIDSSIDDataModel ssid = (SJctrChangeSSIDSSIDDataModel) getDataObjectModel("COM_SSID");
			// 同一グループに複数選択された場合は空白表示
			if (ssidDetail.size() == 1) {
				// With one selected row the field shows that row's SSID, for example 255 as
				// "00FF". With several rows it starts blank, so no single row's value is offered.
				ssid.setValue(IntToHex4(detail.getSSID()));
			} else {
				ssid.setValue("");
			}
		} else {
			SJctrCVSUtility.output_Error(200, 22, 105133);
		}
		return ret;
	}

	/**
	 * エンドデータチェックです.
	 * <p>
	 *
	 * </p>
	 *
	 * @return boolean
	 * @return true:OK / false:NG
	 */
	@Override
	public boolean checkEndData() {
		boolean ret = true;
		 SJctrError error = new SJctrError(0,0,0);

		// 値設定のチェック
		SJctrChangeSSIDSSIDDataModel SSIDObj = (SJctrChangeSSIDSSIDDataModel) getDataObjectModel("COM_SSID");
		// 4桁の16進数であることを確認
		if(SSIDObj.getValue().length() != 4){
			// Text that is not exactly four characters is reported first. The range check below
			// then requires 4..65534: "0003" parses to 3 and is reported, and text with a non-hex
			// digit is reported through the NumberFormatException.
			SJctrCVSUtility.output_Error(30, 22, 105233);
		}
		int chgSsid = Hex4ToInt(SSIDObj.getValue());
		try{
			int num = Integer.valueOf(SSIDObj.getValue(), 16);
			if(num < 4 || num > 65534){
				SJctrCVSUtility.output_Error(30, 22, 105153);
			}
		}catch(NumberFormatException e){
			SJctrCVSUtility.output_Error(30, 22, 105153);
		}

		//変更するSSID情報およびもとのSSID情報を格納
		SJctrSSIDDetail detail = ssidDetail.get(0);
		// Only the first selected row's LDKC, CU, LDEV range and new-SSID flag are carried over,
		// together with the SSID the user entered.
		SJctrSSIDDetail chgData = new SJctrSSIDDetail();
		chgData.setLDKC(detail.getLDKC());
		chgData.setCU(detail.getCU());
		chgData.setStartLDEV(detail.getStartLDEV());
		chgData.setEndLDEV(detail.getEndLDEV());
		chgData.setSSID(chgSsid);
		chgData.setNewSSID(detail.getNewSSID());


		List<Object> outList = new ArrayList<Object>();
		outList.add(chgData);
		// The output is always a one-element list, and exitChangeSSIDAction takes element 0 as the
		// lowest SSID it may assign.
		putCache("KEY_DD40_DIALOG_OUT", outList);

		SJctrLogUty.debug(getClass().getSimpleName(), "checkEndData",
				"return = " + ret);
		return ret;
	}

	/**
	 * Reads exactly the first four characters as hex digits, most significant first, so the string
	 * needs at least four characters. "00FF" gives 0*4096 + 0*256 + 15*16 + 15 = 255.
	 */
	private int Hex4ToInt(String HEX4) {
		int Value;

		char[] HexDigit = HEX4.toCharArray();

		Value = Character.digit(HexDigit[0], 16) * 16 * 16 * 16
				+ Character.digit(HexDigit[1], 16) * 16 * 16
				+ Character.digit(HexDigit[2], 16) * 16 + Character.digit(HexDigit[3], 16);

		return Value;
	}
	/**
	 * Emits only the low 16 bits as four upper-case hex digits, high nibble first, so 255 becomes
	 * "00FF" and 0x1ABCD becomes "ABCD".
	 */
	private String IntToHex4(int Value) {
		char[] HEX4 ={
		        Character.forDigit((Value>>12)&0xF, 16),
		        Character.forDigit((Value>>8)&0xF, 16),
		        Character.forDigit((Value>>4)&0xF, 16),
				Character.forDigit((Value>>0)&0xF, 16)
		};

		String Hex4Str = new String(HEX4);
		return Hex4Str.toUpperCase();
    }


    /**
     * Returns true when chgssid equals the first selected row's SSID. Otherwise it returns false
     * if any selected row already holds chgssid, and true if none does.
     */
    public boolean checkSSID(int chgssid){
    	boolean ret = true;

    	SJctrSSIDDetail detail = ssidDetail.get(0);
    	if(detail.getSSID() == chgssid){
    		return true;
    	}
		for(SJmoSsidDetail ssiddetail : ssidDetail){
			if(ssiddetail.getSSID() == chgssid){
				ret = false;
				break;
			}
		}

    	return ret;
    }
}
